/*
 * Feeds the paper-element reply to the cover screen's statistics list: the whole response is kept
 * on the activity and its statQuestion result becomes the adapter's new data in place of earlier
 * rows. Errors show an alert after clearing the loading indicator.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class PaperStatCallback extends ResultView {
    public final PaperCoverActivity activity;

    public PaperStatCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperElements(PaperElementListResponse paperElementListResponse) {
        activity.dismissLoading();
        activity.elementListResponse = paperElementListResponse;
        activity.statAdapter.setNewData(activity.elementListResponse.statQuestion());
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
