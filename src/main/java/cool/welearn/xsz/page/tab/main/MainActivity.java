/*
 * Hosts the main screen. It ties a bottom navigation bar to a navigation host, registers with the
 * EventBus, asks for permissions up front and checks the session at startup. onCreate creates the
 * MainPresenter before calling super.onCreate. init, an override from BaseActivity, registers with
 * the EventBus that onDestroy later unregisters from. When a network is available, init shows an
 * uncancellable loading dialog and passes a session result to a SessionResultHandler, either after
 * a server check or directly with an empty string.
 */
package cool.welearn.xsz.page.tab.main;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.account.AccountManager;
import app.account.CheckSessionCallback;
import app.bundle.BundleCreator;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.comm.WxShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.RxPermissions;

import presenter.MainPresenter;
import presenter.SessionResultHandler;

import toast.ToastUtil;

/**
 * 总Activit
 */
public class MainActivity extends BaseActivity {

    public final static int NO_TITLE_BAR = 0;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always fall outside the two-second window.
     */
    public long lastBackPressTime = 0L;

    public BottomNavigationView tabBar;
    public MainPresenter presenter;

    @Override
    public int getLayoutId() {
        return cool.welearn.xsz.R.layout.main_activity;
    }

    @Override
    public int getTitleBarId() {
        return NO_TITLE_BAR;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created first so the presenter is already set while super.onCreate runs.
        presenter = new MainPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void init() {

        // This registration is what lets onWxShareEvent receive events on the main thread.
        EventBus.getDefault().register(this);

        tabBar = this.findViewById(cool.welearn.xsz.R.id.tab_bar);

        // The bottom bar and the nav host fragment are kept in step: a tapped item opens its
        // destination, and the current destination's item is shown as checked.
        NavController navController = Navigation.findNavController(this, cool.welearn.xsz.R.id.main_activity_nav_fragment_host);
        NavigationUI.setupWithNavController(tabBar, navController);

        /**
         * 提前获取权限
         */
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).subscribe(BundleCreator.ignoreResult);

        // Permissions are requested before this check, so they are asked for even offline. Without
        // an available active network, the method returns after the toast and skips the loading
        // dialog and the session check.
        NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isAvailable())) {
            ToastUtil.show("网络不佳");
            return;
        }

        // Uncancellable, so the user cannot dismiss it while the session is being resolved.
        super.showUncancellableLoading();
        AccountManager accountManager = AccountManager.getInstance();

        SessionResultHandler helper = new SessionResultHandler(this);
        // The server check runs only when both a positive user id and a session key exist;
        // otherwise the handler gets an empty session result directly, with no network call.
        if (accountManager.usrId > 0L && accountManager.hasSessionKey()) {
            //检测Session的有效性
            accountManager.schedule(accountManager.getApi().checkSession()).subscribe(new CheckSessionCallback(accountManager, helper));
        } else {
            helper.onSessionResult("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event){
    }

    @Override
    public void onBackPressed() {
        // Example: presses at t and t+1500 ms finish the activity, and a gap of exactly 2000 ms
        // also finishes it. Presses at t and t+2500 ms only show the toast again and restart the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtil.show(getString(cool.welearn.xsz.R.string.double_click_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }



}
