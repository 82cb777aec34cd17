/*
 * Ends the refresh chain: once the re-fetched profile is cached, it calls the original listener's
 * onSuccess, or passes an error message to its onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.usr.UsrProfileBean;

public class RefreshProfileResultCallback extends CtListener {

	public final RefreshProfileCallback parent;

	public RefreshProfileResultCallback(RefreshProfileCallback parent) {
		super(6);
		this.parent = parent;
	}

	@Override
	public void onUsrProfile(UsrProfileBean usrProfile) {
		parent.callback.onSuccess();
	}

	@Override
	public void onError(String errorMessage) {
		parent.callback.onError(errorMessage);
	}
}
