package cool.welearn.xsz.page.tab.main;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.AccountManager;
import app.account.CheckSessionCallback;
import app.bundle.BundleCreator;
import app.nav.IntegerSet;
import app.nav.MenuCheckListener;
import app.nav.NavItemSelectedListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.comm.WxShareEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionRequester;

import presenter.MainPresenter;
import presenter.SessionResultHandler;

import util.ToastUtil;

/**
 * 总Activit
 */
public class MainActivity extends BaseActivity {

    public final static int DEFAULT_INT = 0;

    public long lastBackPressTime = 0L;

    public BottomNavigationView tabBar;
    public MainPresenter presenter;

    @Override
    public int getLayoutId() {
        return cool.welearn.xsz.R.layout.main_activity;
    }

    @Override
    public int getTitleBarId() {
        return DEFAULT_INT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter already exists during anything the base
        // onCreate runs.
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

        EventBus.getDefault().register(this);

        tabBar = this.findViewById(cool.welearn.xsz.R.id.tab_bar);

        IntegerSet topLevelDestinations = new IntegerSet(cool.welearn.xsz.R.id.main_fragment_home,
                cool.welearn.xsz.R.id.main_fragment_friend,
                cool.welearn.xsz.R.id.main_fragment_discover,
                cool.welearn.xsz.R.id.main_fragment_mine);

        // Look up the nav host view, then the NavController attached to it
        View hostView;
        // From API 28, requireViewById throws by itself when the view is missing. Older versions
        // use findViewById with the same check done by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(cool.welearn.xsz.R.id.main_activity_nav_fragment_host);
        } else {
            hostView = findViewById(cool.welearn.xsz.R.id.main_activity_nav_fragment_host);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.b(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362660");
        }
        tabBar.setOnNavigationItemSelectedListener(new NavItemSelectedListener(navController));
        // The tab bar is held weakly so the listener kept by the NavController does not keep the
        // view alive.
        final WeakReference<BottomNavigationView> weakReference = new WeakReference<>(tabBar);
        MenuCheckListener menuCheckListener = new MenuCheckListener(weakReference, navController);
        // Notify the listener of the current destination before registering it
        if (!navController.h.isEmpty()) {
            NavBackStackEntry lastEntry = navController.h.peekLast();
            menuCheckListener.onDestinationChanged(navController, lastEntry.a, lastEntry.b);
        }
        navController.l.add(menuCheckListener);

        /**
         * 提前获取权限
         */
        new PermissionRequester(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).subscribe(BundleCreator.typeTwentyFour);

        // Permissions are requested before this check, so they are asked for even offline. Without
        // an available active network, the method returns after the toast and skips releaseLoading
        // and the session check.
        NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isAvailable())) {
            ToastUtil.show("网络不佳");
            return;
        }

        super.releaseLoading();
        AccountManager accountManager = AccountManager.getInstance();

        SessionResultHandler helper = new SessionResultHandler(this);
        // The session is checked over the network only for a known user (id above 0) who has a
        // stored session key. Otherwise the handler is called at once, with no request.
        if (accountManager.userId > 0L && accountManager.hasSessionKey()) {
            //检测Session的有效性
            accountManager.schedule(accountManager.getApi().checkSession()).subscribe(new CheckSessionCallback(accountManager, helper));
        } else {
            helper.onSessionResult("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WxShareEvent event){
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes the activity. Otherwise a toast is shown and the
        // timer restarts. Presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms
        // only show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtil.show(getString(cool.welearn.xsz.R.string.double_click_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }



}
