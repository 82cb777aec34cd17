/*
 * Stores the paper info for the content screen and, only when the price is above zero, asks the
 * activity to load the purchase state, so free papers skip that check. Errors clear the loading
 * indicator and show an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public class PaperInfoCallback extends ResultView {
    public final PaperContentActivity activity;

    public PaperInfoCallback(PaperContentActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperInfo(PaperInfoBean paperInfoBean) {
        activity.dismissLoading();
        activity.paperInfo = paperInfoBean;
        if (activity.paperInfo.getPrice() > 0) {
            activity.loadPurchaseState();
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
