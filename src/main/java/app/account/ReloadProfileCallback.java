/*
 * Same flow as the refresh chain, but the listener may be null. Success triggers a profile
 * re-fetch through ReloadProfileResultCallback, and errors are forwarded only when a listener
 * exists, so a reload can run without one.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.net.BaseResponse;

import net.ErrorObserver;

public class ReloadProfileCallback extends ErrorObserver {

	public final AccountManager accountManager;
	public final CtListener callback;

	public ReloadProfileCallback(AccountManager accountManager, CtListener callback) {
		this.accountManager = accountManager;
		this.callback = callback;
	}

	@Override
	public void showError(String errorMsg) {
		if (callback != null) {
			callback.onError(errorMsg);
		}
	}

	@Override
	public void handleSuccess(Object obj) {
		@SuppressWarnings("unused") BaseResponse rsp = (BaseResponse) obj;
		accountManager.fetchUsrProfile(new ReloadProfileResultCallback(this));
	}
}
