/*
 * Finishes a login on LoginActivity: each outcome hides the loading indicator; failure shows the
 * error in an alert, and success reports the device and replaces the login screen.
 */
package app.account.listener;

import app.account.AccountManager;

import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;

import app.util.DialogUtils;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.page.account.LoginActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

public class LoginResultCallback extends CtListener {
    private final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        super(6);
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", error);
    }

    @Override
    public void onLogin(LoginResponse response) {
        this.activity.dismissLoading();
        AccountManager.getInstance().reportDevice();
        // An initialised profile calls loadInUseCt(null) and opens MainActivity; otherwise
        // SetInstActivity opens instead, both through openActivityAndFinish.
        if (response.isInitProfile()) {
            CtManager.getInstance().loadInUseCt(null);
            this.activity.openActivityAndFinish(MainActivity.class);
        } else {
            this.activity.openActivityAndFinish(SetInstActivity.class);
        }
    }
}
