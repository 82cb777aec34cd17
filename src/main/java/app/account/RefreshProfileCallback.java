/*
 * After a profile-change request succeeds, re-fetches the profile so the cached copy matches the
 * server, and reports success only after that fetch through RefreshProfileResultCallback. Any
 * failure goes to onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.net.BaseResponse;

import net.ErrorObserver;

public class RefreshProfileCallback extends ErrorObserver {

	public final AccountManager accountManager;
	public final CtListener callback;

	public RefreshProfileCallback(AccountManager accountManager, CtListener callback) {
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
		accountManager.fetchUsrProfile(new RefreshProfileResultCallback(this));
	}
}
