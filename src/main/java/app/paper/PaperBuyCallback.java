/*
 * Turns a successful purchase-order reply on the content screen into a payment flow by handing the
 * order's id, seller, amount and description to the pay center under the kind "Paper"; errors
 * clear the loading indicator and are shown in an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperBuyOrderBean;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;
import cool.welearn.xsz.page.pay.PayCenterActivity;

public class PaperBuyCallback extends ResultView {
    public final PaperContentActivity activity;

    public PaperBuyCallback(PaperContentActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperBuyOrder(PaperBuyOrderBean paperBuyOrderBean) {
        activity.dismissLoading();
        PayCenterActivity.startPay(activity.activity, "Paper", paperBuyOrderBean.getOrderId(),
                paperBuyOrderBean.getSellerId(), paperBuyOrderBean.getOrderAmount(), paperBuyOrderBean.getOrderDesc());
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
