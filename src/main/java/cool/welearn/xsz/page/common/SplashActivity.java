/*
 * Chooses the first screen after launch and opens it after a one-second delay. Without a stored
 * privacy agreement the next page is PrivacyDeclareActivity. Otherwise services are started, and
 * the user goes to login when no session key exists, to MainActivity when logged in, and to
 * SetInstActivity when a session key exists without a login. The delayed navigation runs on the
 * main thread through SplashNavigator.
 */
package cool.welearn.xsz.page.common;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.account.AccountManager;
import app.push.AppBootstrap;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.account.LoginActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import java.util.concurrent.TimeUnit;

import navigation.SplashNavigator;

public class SplashActivity extends BaseActivity {
    public static final int FLAG_DEFAULT = 0;

    public Disposable timerDisposable;

    @Override
    public void init() {
        Class<?> nextPage = PrivacyDeclareActivity.class;
        if (AccountManager.getInstance().agreedPrivacy) {
            AppBootstrap.initialize();
            if (!AccountManager.getInstance().hasSessionKey()) {
                nextPage = LoginActivity.class;
            } else {
                if (AccountManager.getInstance().isLoggedIn()) {
                    nextPage = MainActivity.class;
                } else {
                    nextPage = SetInstActivity.class;
                }
            }
        }
        timerDisposable = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashNavigator(this, nextPage, 4));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending timer keeps the navigation from firing after this activity is
        // destroyed, for example when the user backs out within the first second.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

}
