/*
 * Last step of the second login chain: after the profile is cached, it reports the saved
 * LoginResponse through onLogin, and errors go to onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

public class SecondLoginProfileCallback extends CtListener {

	public final SecondLoginCallback parent;
	public final LoginResponse response;

	public SecondLoginProfileCallback(SecondLoginCallback parent, LoginResponse response) {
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
