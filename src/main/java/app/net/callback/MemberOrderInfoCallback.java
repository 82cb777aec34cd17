/*
 * Reports a membership order lookup to a BaseCallback view. An error string goes to onError, while
 * a success is cast to MemberBuyOrderResponse and its order info alone goes to
 * onOrderDetailLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderResponse;
import net.ErrorObserver;

public class MemberOrderInfoCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberOrderInfoCallback(MembershipPresenter baseManager, BaseCallback callback) {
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
