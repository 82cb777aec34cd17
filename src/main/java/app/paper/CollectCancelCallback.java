/*
 * Completes a cancel-collection request on the cover screen: on success it clears the collected
 * flag and redraws the collect button from it; on error it shows the message.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class CollectCancelCallback extends ResultView {
    public final PaperCoverActivity activity;

    public CollectCancelCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void showSuccess() {
        activity.dismissLoading();
        // The flag must change before the refresh, which reads it.
        activity.collected = false;
        activity.refreshCollectButton();
    }
}
