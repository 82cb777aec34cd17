/*
 * Completes a login. On success it stores the returned user id and session key, starts
 * SyncManager's sync, then fetches the profile and leaves onLogin to LoginProfileCallback;
 * failures go straight to onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.LoginResponse;

import net.ErrorObserver;
import sync.SyncManager;

public class LoginCallback extends ErrorObserver {

	public final AccountManager accountManager;
	public final CtListener callback;

	public LoginCallback(AccountManager accountManager, CtListener callback) {
		this.accountManager = accountManager;
		this.callback = callback;
	}

	@Override
	public void showError(String errorMsg) {
		callback.onError(errorMsg);
	}

	@Override
	public void handleSuccess(Object obj) {
		LoginResponse response = (LoginResponse) obj;
		// setUsrId must run before fetchUsrProfile, because the fetch requests the profile for the
		// stored usrId.
		accountManager.setUsrId(response.getUsrId());
		accountManager.setSessionKey(response.getSessionKey());
		SyncManager.getInstance().sync();
		accountManager.fetchUsrProfile(new LoginProfileCallback(this, response));
	}
}
