/*
 * Connects a network observer to a ResultView. Errors reach onError, and a successful collection
 * response is handed whole to showUsrCollection.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.UsrCollectionResponse;
import net.ErrorObserver;

public class UsrCollectionCallback extends ErrorObserver {

    public final ResultView resultView;

    public UsrCollectionCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The result must be a UsrCollectionResponse, or the cast throws ClassCastException.
        UsrCollectionResponse response = (UsrCollectionResponse) o;
        this.resultView.showUsrCollection(response);
    }

}
