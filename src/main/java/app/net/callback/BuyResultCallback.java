/*
 * Routes a purchase-result request to a ResultView. The error message goes to onError, and the
 * successful payload, cast to BuyResultResponse, is handed whole to showBuyResult.
 */
package app.net.callback;

import cool.welearn.xsz.model.pay.BuyResultResponse;
import manager.BaseManager;
import net.ErrorObserver;

public class BuyResultCallback extends ErrorObserver {
    public final ResultView view;

    public BuyResultCallback(BaseManager baseManager, ResultView callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        BuyResultResponse response = (BuyResultResponse) data;
        view.showBuyResult(response);
    }
}
