package app.account;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.CheckSessionResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

/**
 * Second step of the session check. After the profile is fetched and stored, the caller gets the
 * original session response, not the profile.
 */
public class CheckSessionProfileCallback extends CtListener {

    public final CheckSessionCallback ctx;
    public final CheckSessionResponse response;

    public CheckSessionProfileCallback(CheckSessionCallback ctx, CheckSessionResponse response) {
        super(6);
        this.ctx = ctx;
        this.response = response;
    }

    @Override
    public void onUsrProfile(UsrProfileBean usrProfile) {
        ctx.callback.onCheckSession(response);
    }

    @Override
    public void onError(String errorMessage) {
        ctx.callback.onError(errorMessage);
    }
}
