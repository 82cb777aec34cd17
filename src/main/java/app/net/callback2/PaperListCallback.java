/*
 * Connects a network observer to a ResultView. Errors reach onError, and a successful paper list
 * response is handed whole to showPaperList.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperListResponse;
import net.ErrorObserver;

public class PaperListCallback extends ErrorObserver {

    public final ResultView resultView;

    public PaperListCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The result must be a PaperListResponse, or the cast throws ClassCastException.
        PaperListResponse response = (PaperListResponse) o;
        this.resultView.showPaperList(response);
    }


}
