package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import cool.welearn.xsz.model.membership.ShipRightsResponse;
import net.ErrorObserver;

/**
 * Hands the member and free rights list, or the error text, to the callback. The presenter argument
 * is accepted but not kept.
 */
public class MemberRightsObserver extends ErrorObserver {

    public final BaseCallback callback;

    public MemberRightsObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        callback.onRightsLoaded((ShipRightsResponse) data);
    }
}
