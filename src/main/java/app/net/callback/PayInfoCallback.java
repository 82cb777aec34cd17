/*
 * Routes a payment-info request to a ResultView. Failure text goes to onError, and the success
 * payload, cast to PayInfoResponse, is passed whole to showPayInfo.
 */
package app.net.callback;

import cool.welearn.xsz.model.pay.PayInfoResponse;
import manager.BaseManager;
import net.ErrorObserver;

public class PayInfoCallback extends ErrorObserver {
    public final ResultView view;

    public PayInfoCallback(BaseManager baseManager, ResultView callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        PayInfoResponse response = (PayInfoResponse) data;
        view.showPayInfo(response);
    }
}
