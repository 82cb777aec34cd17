/*
 * Handles a session-check reply: an error goes straight to the listener, while success first
 * re-fetches the profile and only afterwards reports the CheckSessionResponse through
 * CheckSessionProfileCallback.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.CheckSessionResponse;

import net.ErrorObserver;

public class CheckSessionCallback extends ErrorObserver {

	public final AccountManager accountManager;
	public final CtListener callback;

	public CheckSessionCallback(AccountManager accountManager, CtListener callback) {
		this.accountManager = accountManager;
		this.callback = callback;
	}

	@Override
	public void showError(String errorMsg) {
		callback.onError(errorMsg);
	}

	@Override
	public void handleSuccess(Object obj) {
		CheckSessionResponse response = (CheckSessionResponse) obj;
		// The response travels inside the child callback, so onCheckSession fires only after the
		// cached profile is updated.
		accountManager.fetchUsrProfile(new CheckSessionProfileCallback(this, response));
	}
}
