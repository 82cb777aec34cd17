/*
 * Forwards the outcome of a membership-rights request to a BaseCallback view. Error text goes to
 * onError, and the successful payload, cast to ShipRightsResponse, is passed whole to
 * onRightsLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.ShipRightsResponse;
import net.ErrorObserver;

public class ShipRightsCallback extends ErrorObserver {
    public final BaseCallback view;

    public ShipRightsCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        ShipRightsResponse response = (ShipRightsResponse) data;
        view.onRightsLoaded(response);
    }
}
