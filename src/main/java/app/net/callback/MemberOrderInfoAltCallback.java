/*
 * Delivers one membership order's details to a BaseCallback view. A failure passes its message to
 * onError, and a success casts the payload to MemberBuyOrderResponse and passes just
 * getOrderInfo() to onOrderDetailLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderResponse;
import net.ErrorObserver;

public class MemberOrderInfoAltCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberOrderInfoAltCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MemberBuyOrderResponse response = (MemberBuyOrderResponse) data;
        view.onOrderDetailLoaded(response.getOrderInfo());
    }
}
