package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import net.ErrorObserver;

/**
 * Hands the list of all the user's membership buy orders, or the error text, to the callback. The
 * presenter argument is accepted but not kept.
 */
public class OrderListObserver extends ErrorObserver {

    public final BaseCallback callback;

    public OrderListObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        callback.onOrderListLoaded((MemberBuyOrderListResponse) data);
    }
}
