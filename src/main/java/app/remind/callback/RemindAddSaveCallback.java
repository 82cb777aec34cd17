/*
 * Ends the save of a new remind on RemindAddActivity. A returned RemindInfoBean is not read:
 * loading stops and the screen closes. An error stops loading and shows the message, and the
 * activity stays open with its form.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.RemindAddActivity;

public class RemindAddSaveCallback extends CtListener {

    public final RemindAddActivity activity;

    public RemindAddSaveCallback(RemindAddActivity activity) {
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
