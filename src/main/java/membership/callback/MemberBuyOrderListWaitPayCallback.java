/*
 * Reports an action taken from the unpaid-orders list. Success stops loading and reloads the
 * orders, and failure stops loading and alerts.
 */
package membership.callback;

import cool.welearn.xsz.page.membership.MemberBuyOrderListWaitPayActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberBuyOrderListWaitPayCallback extends BaseCallback {
    public final MemberBuyOrderListWaitPayActivity activity;

    public MemberBuyOrderListWaitPayCallback(MemberBuyOrderListWaitPayActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

    @Override
    public void onSuccess() {
        activity.stopLoading();
        // Reloading after success keeps the list in step with the server, for example by dropping
        // an order that is no longer waiting for payment.
        activity.loadOrders();
    }

}
