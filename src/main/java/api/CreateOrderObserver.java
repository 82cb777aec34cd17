package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderResponse;
import net.ErrorObserver;

/**
 * Hands the membership buy order the server created, or the error text, to the callback. The
 * presenter argument is accepted but not kept.
 */
public class CreateOrderObserver extends ErrorObserver {

    public final BaseCallback callback;

    public CreateOrderObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        // The created order is what the pay centre is opened with.
        callback.onMemberBuyOrder(((MemberBuyOrderResponse) data).getOrderInfo());
    }
}
