package presenter;

import app.account.AccountManager;
import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.account.CheckSessionResponse;
import cool.welearn.xsz.page.tab.main.MainActivity;

import toast.ToastUtil;

/**
 * End of the session check the main screen runs at start: a valid session (with the profile
 * refreshed) or no session at all both come to onSessionResult, a failure with its message. An
 * expired session never gets here: the server answers 40001 and ErrorObserver opens the login
 * page.
 */
public class SessionResultHandler extends CtListener {

    public final MainActivity activity;

    public SessionResultHandler(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCheckSession(CheckSessionResponse checkSessionResponse) {
        onSessionResult("");
    }

    @Override
    public void onError(String msg) {
        onSessionResult(msg);
    }

    /**
     * An empty message means the check passed or was not needed. A signed-in user's table is then
     * brought up to date and the device reported for push.
     */
    public void onSessionResult(String msg) {
        // The main screen showed the loading dialog before the check.
        activity.stopLoading();
        if (msg != null && !msg.isEmpty()) {
            ToastUtil.show(msg);
            return;
        }
        AccountManager accountManager = AccountManager.getInstance();
        if (accountManager.isLoggedIn()) {
            activity.presenter.loadInUseCt();
            accountManager.reportDevice();
        }
    }
}
