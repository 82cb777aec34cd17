/*
 * Last step of the reload chain. It null-checks the original listener before both onSuccess and
 * onError, matching ReloadProfileCallback, so a listener-less reload ends quietly.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.usr.UsrProfileBean;

public class ReloadProfileResultCallback extends CtListener {

	public final ReloadProfileCallback parent;

	public ReloadProfileResultCallback(ReloadProfileCallback parent) {
		super(6);
		this.parent = parent;
	}

	@Override
	public void onUsrProfile(UsrProfileBean usrProfile) {
		if (parent.callback != null) {
			parent.callback.onSuccess();
		}
	}

	@Override
	public void onError(String errorMessage) {
		if (parent.callback != null) {
			parent.callback.onError(errorMessage);
		}
	}
}
