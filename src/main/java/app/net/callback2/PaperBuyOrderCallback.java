/*
 * Connects a network observer to a ResultView. Errors go to onError, and a success passes only the
 * order info from the buy-order response to showPaperBuyOrder.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperBuyOrderResponse;
import net.ErrorObserver;

public class PaperBuyOrderCallback extends ErrorObserver {

    public final ResultView resultView;

    public PaperBuyOrderCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        PaperBuyOrderResponse response = (PaperBuyOrderResponse) o;
        // A null result passes the cast but fails here with NullPointerException when getOrderInfo
        // is called.
        this.resultView.showPaperBuyOrder(response.getOrderInfo());
    }

}
