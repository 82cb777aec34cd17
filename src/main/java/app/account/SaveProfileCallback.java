/*
 * After a profile save succeeds, re-fetches the profile so the local cache holds the server's
 * copy. The listener hears onSuccess only once SaveProfileResultCallback sees that fetch finish;
 * errors go to onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.net.BaseResponse;

import net.ErrorObserver;

public class SaveProfileCallback extends ErrorObserver {

	public final AccountManager accountManager;
	public final CtListener callback;

	public SaveProfileCallback(AccountManager accountManager, CtListener callback) {
		this.accountManager = accountManager;
		this.callback = callback;
	}

	@Override
	public void showError(String errorMsg) {
		callback.onError(errorMsg);
	}

	@Override
	public void handleSuccess(Object obj) {
		@SuppressWarnings("unused") BaseResponse rsp = (BaseResponse) obj;
		accountManager.fetchUsrProfile(new SaveProfileResultCallback(this));
	}
}
