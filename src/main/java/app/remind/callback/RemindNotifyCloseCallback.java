/*
 * Ends a close request from RemindNotifyActivity. Success stops loading and closes the screen; an
 * error stops loading and shows the message in an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;

public class RemindNotifyCloseCallback extends CtListener {

    public final RemindNotifyActivity activity;

    public RemindNotifyCloseCallback(RemindNotifyActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

    @Override
    public void onSuccess() {
        activity.stopLoading();
        activity.finish();
    }

}
