/*
 * Connects a network observer to a ResultView. Errors reach onError, and a success unwraps the
 * paper from the info response for showPaperInfo.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperInfoResponse;
import net.ErrorObserver;

public class PaperInfoCallback extends ErrorObserver {

    public final ResultView resultView;

    public PaperInfoCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        PaperInfoResponse response = (PaperInfoResponse) o;
        // The view gets only the paper, so a null response throws NullPointerException at
        // getPaper.
        this.resultView.showPaperInfo(response.getPaper());
    }


}
