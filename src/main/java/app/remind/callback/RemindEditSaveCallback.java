/*
 * Completes a save from RemindEditActivity. The returned RemindInfoBean is not used: loading stops
 * and the screen closes. On error, loading stops and the message is shown, with the edited form
 * left in place.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.RemindEditActivity;

public class RemindEditSaveCallback extends CtListener {

    public final RemindEditActivity activity;

    public RemindEditSaveCallback(RemindEditActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onRemindInfo(RemindInfoBean remindInfo) {
        activity.stopLoading();
        activity.finish();
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
