/*
 * Connects a network observer to a ResultView. Errors reach onError, and a success passes the
 * order info from a buy-order response to showPaperBuyOrder.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperBuyOrderResponse;
import net.ErrorObserver;

public class PaperOrderCallback extends ErrorObserver {

    public final ResultView resultView;

    public PaperOrderCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        PaperBuyOrderResponse response = (PaperBuyOrderResponse) o;
        // Only getOrderInfo's value reaches the view, and a null result throws
        // NullPointerException at this call.
        this.resultView.showPaperBuyOrder(response.getOrderInfo());
    }

}
