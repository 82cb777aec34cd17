/*
 * Feeds a membership order list request into a BaseCallback view. Error text reaches onError, and
 * a successful payload is cast to MemberBuyOrderListResponse and passed unopened to
 * onOrderListLoaded, so handling an empty list is left to the view.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import net.ErrorObserver;

public class MemberOrderListAltCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberOrderListAltCallback(MembershipPresenter baseManager, BaseCallback callback) {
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
