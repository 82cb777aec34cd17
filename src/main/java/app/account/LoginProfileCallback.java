/*
 * Last step of login: after the profile fetch succeeds it reports the original LoginResponse
 * through onLogin. The fetched profile goes unused, since AccountManager has already cached it.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

public class LoginProfileCallback extends CtListener {

	public final LoginCallback parent;
	public final LoginResponse response;

	public LoginProfileCallback(LoginCallback parent, LoginResponse response) {
		super(6);
		this.parent = parent;
		this.response = response;
	}

	@Override
	public void onUsrProfile(UsrProfileBean usrProfile) {
		parent.callback.onLogin(response);
	}

	@Override
	public void onError(String errorMessage) {
		parent.callback.onError(errorMessage);
	}
}
