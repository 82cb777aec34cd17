package account;

import app.account.AccountManager;
import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.usr.UsrProfileBean;

import net.ErrorObserver;

/**
 * Observer of the first-login institution choice (usr/initUsrProfile). On success the profile is
 * fetched again, so it carries the new institution before the caller hears onSuccess: the splash
 * counts an account as logged in only when its stored profile has an institution.
 */
public class AccountConsumer extends ErrorObserver {
    public final AccountManager accountManager;
    public final CtListener callback;

    public AccountConsumer(AccountManager accountManager, CtListener callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void showError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        accountManager.fetchUsrProfile(new CtListener(6) {
            @Override
            public void onUsrProfile(UsrProfileBean usrProfile) {
                callback.onSuccess();
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }
}
