/*
 * Finishes a delete started from RemindDetailActivity. Success stops loading and closes the detail
 * screen; an error stops loading and shows the message while the screen stays open.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.page.remind.RemindDetailActivity;

public class RemindDetailDeleteCallback extends CtListener {

    public final RemindDetailActivity activity;

    public RemindDetailDeleteCallback(RemindDetailActivity activity) {
        super(4);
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
