/*
 * Completes a collect request on the cover screen: on success it sets the collected flag and
 * redraws the collect button; on error it shows the message in an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class CollectSuccessCallback extends ResultView {
    public final PaperCoverActivity activity;

    public CollectSuccessCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }

    @Override
    public void showSuccess() {
        activity.dismissLoading();
        activity.collected = true;
        activity.refreshCollectButton();
    }
}
