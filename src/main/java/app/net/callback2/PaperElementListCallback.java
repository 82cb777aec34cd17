/*
 * Connects a network observer to a ResultView. Errors reach onError, and a successful paper
 * element list response is handed whole to showPaperElements.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import net.ErrorObserver;

public class PaperElementListCallback extends ErrorObserver {

    public final ResultView resultView;

    public PaperElementListCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The result must be a PaperElementListResponse, or the cast throws ClassCastException.
        PaperElementListResponse response = (PaperElementListResponse) o;
        this.resultView.showPaperElements(response);
    }
}
