/*
 * Forwards network results to a BaseCallback view. A failure passes its message to onError, and a
 * success, cast to BaseResponse, only triggers the argument-free onSuccess.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.net.BaseResponse;
import net.ErrorObserver;

public class BaseResponseCallback extends ErrorObserver {
    public final BaseCallback view;

    public BaseResponseCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        BaseResponse response = (BaseResponse) data;
        view.onSuccess();
    }
}
