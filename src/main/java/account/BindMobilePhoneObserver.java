package account;

import app.account.AccountManager;
import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import net.ErrorObserver;

/**
 * Observer of usr/bindMobilePhone. On success the profile is fetched again so the new number
 * shows everywhere, then the caller hears onLogin with the server's answer (a LoginResponse when
 * the server sends its fields, else null).
 */
public class BindMobilePhoneObserver extends ErrorObserver {
    public final AccountManager accountManager;
    public final CtListener callback;

    public BindMobilePhoneObserver(AccountManager accountManager, CtListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void showError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        final LoginResponse response = obj instanceof LoginResponse ? (LoginResponse) obj : null;
        accountManager.fetchUsrProfile(new CtListener(6) {
            @Override
            public void onUsrProfile(UsrProfileBean usrProfile) {
                callback.onLogin(response);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }
}
