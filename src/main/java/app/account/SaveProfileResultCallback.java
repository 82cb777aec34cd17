/*
 * Ends the save chain: the listener's onSuccess runs after the re-fetched profile is stored, and a
 * fetch error goes to its onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.usr.UsrProfileBean;

public class SaveProfileResultCallback extends CtListener {

	public final SaveProfileCallback parent;

	public SaveProfileResultCallback(SaveProfileCallback parent) {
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
