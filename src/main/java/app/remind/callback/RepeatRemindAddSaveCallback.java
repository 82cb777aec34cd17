/*
 * Ends the save of a repeating remind on RemindAddActivity through the ResultView hooks. A
 * returned RemindRepeatInfoBean stops loading and closes the screen. An error stops loading and
 * shows the message, keeping the form open.
 */
package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;
import cool.welearn.xsz.page.remind.RemindAddActivity;

public class RepeatRemindAddSaveCallback extends ResultView {

    public final RemindAddActivity activity;

    public RepeatRemindAddSaveCallback(RemindAddActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void showRemindRepeatInfo(RemindRepeatInfoBean info) {
        activity.stopLoading();
        activity.finish();
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
