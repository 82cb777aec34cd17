/*
 * Maps a plain API reply onto a CtListener: success calls onSuccess with the reply body unused,
 * and failure passes the message to onError. No profile re-fetch follows, unlike the save and
 * refresh chains.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.net.BaseResponse;

import net.ErrorObserver;

public class ResponseCallback extends ErrorObserver {

    public final CtListener callback;

    public ResponseCallback(AccountManager accountManager, CtListener callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        @SuppressWarnings("unused") BaseResponse rsp = (BaseResponse) obj;
        callback.onSuccess();
    }
}
