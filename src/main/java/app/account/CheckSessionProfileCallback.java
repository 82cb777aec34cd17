/*
 * Second step of the session check: once fetchUsrProfile has stored the new profile, it hands the
 * saved CheckSessionResponse to the original listener's onCheckSession, and errors go to that
 * listener's onError.
 */
package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.CheckSessionResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

public class CheckSessionProfileCallback extends CtListener {

    public final CheckSessionCallback parent;
    public final CheckSessionResponse response;

    public CheckSessionProfileCallback(CheckSessionCallback parent, CheckSessionResponse response) {
        super(6);
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onUsrProfile(UsrProfileBean usrProfile) {
        parent.callback.onCheckSession(response);
    }

    @Override
    public void onError(String errorMessage) {
        parent.callback.onError(errorMessage);
    }
}
