/*
 * Sends errors to ResultView.onError the same way as BaseResponseCallback, and answers any
 * BaseResponse success with showSuccess instead of handing data on.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.net.BaseResponse;
import net.ErrorObserver;

public class BaseResponseRefreshCallback extends ErrorObserver {

    public final ResultView resultView;

    public BaseResponseRefreshCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // Any non-BaseResponse result throws ClassCastException here, before the view is told
        // anything.
        BaseResponse response = (BaseResponse) o;
        this.resultView.showSuccess();
    }


}
