/*
 * Base class for the app's screens. onCreate sets the layout from getLayoutId, routes the title
 * bar's left, title and right clicks back to this activity, hides the keyboard, styles the status
 * bar, binds ButterKnife views and then calls init(), so subclasses can use bound fields inside
 * init. The loading helpers all go through the shared LoadingHelper singleton, and pending toasts
 * are cancelled on pause, stop and destroy.
 */
package cool.welearn.xsz.baseui;

import app.update.LoadingHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import app.dialog.LoadingDialog;

import app.ui.TitleBarClickListener;

import toast.ToastUtil;

@SuppressLint("CheckResult")
public abstract class BaseActivity extends AppCompatActivity
        implements TitleBarClickListener {

    public Unbinder unbinder;

    public static final int NO_OPTION = 0;

    /**
     * Points to this activity itself, assigned in onCreate.
     */
    public Context activity;

    /**
     * Stays null when getTitleBarId returns 0 or less, or when the layout has no view with that
     * id.
     */
    public TitleBar titleBar;

    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after the views are bound; the default does nothing.
     */
    public void init() {

    }

    /**
     * Subclasses whose layout has no title bar can return 0 or a negative value to skip the title
     * bar setup.
     */
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        this.finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * The view is inflated against recyclerView for its layout params but not attached (false), so
     * the caller decides where it goes.
     */
    public View createEmptyView(RecyclerView recyclerView, String tips) {
        final View view = this.getLayoutInflater().inflate(R.layout.page_empty_hint, recyclerView, false);
        ((TextView) view.findViewById(R.id.textEmpty)).setText(tips);
        return view;
    }

    public void dismissLoading() {
        LoadingHelper.getInstance().dismiss();
    }

    public void stopLoading() {
        LoadingHelper.getInstance().stop();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }
        // Returns without doing anything when no view has focus or the focused view is not yet
        // attached to a window.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * fitsSystemWindows keeps content out from under the system bars, and keyboardEnable lets the
     * layout adjust when the soft keyboard opens.
     */
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.autoDarkModeEnable(true);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.colorPrimaryDark);
        statusBar.navigationBarColor(R.color.colorSecondary);
        statusBar.keyboardEnable(true);
        statusBar.init();
    }

    public void showLoading() {
        LoadingHelper loadingHelper = LoadingHelper.getInstance();
        Log.d("f", "showLoading");
        // dismiss is called on the helper first, then the new dialog is stored in its dialog
        // field, so the helper tracks only the latest dialog.
        loadingHelper.dismiss();
        (loadingHelper.dialog = new LoadingDialog(this, true)).show();
    }

    public void showUncancellableLoading() {
        LoadingHelper.getInstance().showUncancellable(this);
    }

    public void openActivityAndFinish(Class<? extends BaseActivity> activity) {
        Intent intent = new Intent(this, activity);
        this.startActivity(intent);
        // The current screen is finished after the new one starts, so Back does not return to it.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activity = this;
        setContentView(getLayoutId());

        if (getTitleBarId() > 0) {
            titleBar = findViewById(getTitleBarId());
            // The instanceof test is also false when findViewById returned null.
            if (titleBar instanceof TitleBar) {
                TitleBar bar = findViewById(getTitleBarId());
                // Each of the three views uses the bar as its click listener, and the bar forwards
                // clicks to this activity's onLeftClick, onTitleClick and onRightClick.
                bar.listener = this;
                bar.leftView.setOnClickListener(bar);
                bar.titleView.setOnClickListener(bar);
                bar.rightView.setOnClickListener(bar);
            }
        }
        hideKeyboard();
        initStatusBar();
        // Binding runs after setContentView so the views it looks up already exist in the decor
        // view.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        init();
    }


    @Override
    public void onPause() {
        super.onPause();
        ToastUtil.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtil.cancel();
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the decor view is still available
        // to supply a window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroy();
        // unbinder is nulled after unbinding so it is never unbound a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ToastUtil.cancel();
    }
}
