/*
 * Handles the purchase-order lookup for the paper on the cover screen, clearing the loading
 * indicator on either outcome and showing any error message in an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperBuyOrderBean;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class BuyStatusCallback extends ResultView {
    public final PaperCoverActivity activity;

    public BuyStatusCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperBuyOrder(PaperBuyOrderBean paperBuyOrderBean) {
        activity.dismissLoading();
        // A null order means no purchase; only a non-null one marks it loaded and appends the
        // bought suffix, which needs paperInfo already set.
        activity.loaded = paperBuyOrderBean != null;
        if (activity.loaded) {
            activity.mPriceValue.setText(activity.paperInfo.getPriceHint() + "（已购买）");
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
