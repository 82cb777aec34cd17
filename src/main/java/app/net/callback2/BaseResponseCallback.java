/*
 * Routes a network observer's outcome to a ResultView: failures pass their message to onError, and
 * success shows a generic confirmation.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.net.BaseResponse;
import net.ErrorObserver;

public class BaseResponseCallback extends ErrorObserver {

    public final ResultView resultView;

    public BaseResponseCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The result must be a BaseResponse, otherwise the cast throws ClassCastException.
        BaseResponse response = (BaseResponse) o;
        this.resultView.showSuccess();
    }
}
