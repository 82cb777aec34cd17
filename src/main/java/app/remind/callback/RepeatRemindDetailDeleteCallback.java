/*
 * Finishes deleting a repeating remind from RepeatRemindDetailActivity. showSuccess stops loading
 * and closes the screen; onError stops loading and shows the message while the screen stays.
 */
package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.page.remind.RepeatRemindDetailActivity;

public class RepeatRemindDetailDeleteCallback extends ResultView {

    public final RepeatRemindDetailActivity activity;

    public RepeatRemindDetailDeleteCallback(RepeatRemindDetailActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

    @Override
    public void showSuccess() {
        activity.stopLoading();
        activity.finish();
    }

}
