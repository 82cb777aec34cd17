/*
 * Bridges a network response that carries only a BaseResponse to a CtListener. Failure text goes
 * to onError, and success triggers the inherited onSuccess with no data.
 */
package app.coursetable.ct;

import cool.welearn.xsz.model.net.BaseResponse;

import net.ErrorObserver;

public class BaseResponseCallback extends ErrorObserver {

    public final CtListener listener;

    public BaseResponseCallback(CtManager ctManager, CtListener listener) {
        this.listener = listener;
    }

    @Override
    public void showError(String errorInfo) {
        listener.onError(errorInfo);
    }

    @Override
    public void handleSuccess(Object val) {
        BaseResponse ctInfoResponse = (BaseResponse)val;
        listener.onSuccess();
    }
}
