/*
 * Completes a save from RepeatRemindEditActivity. The returned RemindRepeatInfoBean is not read:
 * loading stops and the screen closes. An error stops loading and shows the message with the form
 * left open.
 */
package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;

public class RepeatRemindEditSaveCallback extends ResultView {

    public final RepeatRemindEditActivity activity;

    public RepeatRemindEditSaveCallback(RepeatRemindEditActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void showRemindRepeatInfo(RemindRepeatInfoBean remindInfo) {
        activity.stopLoading();
        activity.finish();
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
