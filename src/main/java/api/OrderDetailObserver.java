package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderResponse;
import net.ErrorObserver;

/**
 * Hands one membership buy order, or the error text, to the callback. The presenter argument is
 * accepted but not kept.
 */
public class OrderDetailObserver extends ErrorObserver {

    public final BaseCallback callback;

    public OrderDetailObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        callback.onOrderDetailLoaded(((MemberBuyOrderResponse) data).getOrderInfo());
    }
}
