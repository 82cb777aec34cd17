package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import net.ErrorObserver;

/**
 * Tells the callback that an order was cancelled, or hands it the error text. The presenter
 * argument is accepted but not kept.
 */
public class CancelOrderObserver extends ErrorObserver {

    public final BaseCallback callback;

    public CancelOrderObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        // The answer carries nothing but its code.
        callback.onSuccess();
    }
}
