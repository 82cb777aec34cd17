/*
 * Passes the outcome of an order list request to a BaseCallback view. A failure forwards its
 * message to onError, and a success casts the data to MemberBuyOrderListResponse and gives the
 * whole response to onOrderListLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import net.ErrorObserver;

public class MemberOrderListCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberOrderListCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MemberBuyOrderListResponse response = (MemberBuyOrderListResponse) data;
        view.onOrderListLoaded(response);
    }
}
