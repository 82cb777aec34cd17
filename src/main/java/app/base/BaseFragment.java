/*
 * Base for the app's fragments. It inflates the layout named by getLayoutId once and keeps that
 * view until onDestroyView, binding ButterKnife to it, and re-attaches the same view if the
 * fragment's view is created again. LazyHelper is marked ready in onActivityCreated and updated on
 * configuration changes and visibility hints, which also forward the hidden state to its target
 * fragment. Toasts are cancelled on pause, stop and view teardown. Subclasses supply getLayoutId
 * and initView, and initView runs only after LazyHelper is ready.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.update.LoadingHelper;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import app.dialog.LoadingDialog;

import lazy.LazyHelper;

import com.gyf.immersionbar.ImmersionBar;

import theme.StatusBarProvider;

import toast.ToastUtil;

public abstract class BaseFragment extends Fragment implements StatusBarProvider {

    /** 本地变量 */
    public Unbinder unbinder;
    // 视图容器
    public View rootView;
    // 是否第一次可见
    public boolean firstVisible = true;
    // 懒加载方法控制
    public LazyHelper lazyHelper = new LazyHelper(this);
    // 父Activity
    public BaseActivity host;

    /** StatusBarProvider */
    /**
     * 初始化系统状态栏
     */
    @Override
    public void initStatusBar() {
        // The bar settings are collected on the builder, and init() comes last to apply them to
        // this fragment.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.autoDarkModeEnable(true);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.colorPrimaryDark);
        statusBar.navigationBarColor(R.color.colorSecondary);
        statusBar.keyboardEnable(true);
        statusBar.init();
    }

    /** act小功能 */
    /**
     * 关闭加载中样式
     */
    public void dismissLoading() {
        // Goes through the shared LoadingHelper, so it closes whichever dialog that helper
        // currently holds, including one opened by another screen.
        LoadingHelper.getInstance().dismiss();
    }

    /**
     * 关闭进度条显示
     */
    public void dismissProgress() {
        LoadingHelper.getInstance().dismissProgress();
    }

    /**
     * 显示加载中样式
     */
    public void showLoading() {
        // Call only while attached, because getContext() is passed straight to the new dialog.
        LoadingHelper loading = LoadingHelper.getInstance();
        Context context = getContext();
        Log.d("f", "showLoading");
        // 先关闭已有的加载框
        loading.dismiss();
        (loading.dialog = new LoadingDialog(context, true)).show();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Unlike showLoading, this leaves creating and tracking the dialog to LoadingHelper.
        LoadingHelper.getInstance().show(getContext());
    }

    /** life cycle */
    /**
     * fragment可见
     */
    public void onUserVisible() {
        // Called by setUserVisibleHint each time the fragment becomes visible to the user;
        // subclasses can override it.
        Log.d("BaseFragment", "userVisible");
    }

    /**
     * fragment实例化时一次性初始化
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * fragment创建
     * @see Fragment#onActivityCreated(Bundle)
     */
    @Override @CallSuper
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ready is set before update() so the lazy helper can act on the current visibility, and
        // initView runs only after that.
        lazyHelper.ready = true;
        lazyHelper.update();
        initView();
    }

    /**
     * fragment生命周期
     * @see Fragment#onAttach(Context)
     */
    @Override @CallSuper
    public void onAttach(@NonNull Context context) {
        Log.i("BaseFragment", "onAttach");
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        host = (BaseActivity) getActivity();
    }

    /**
     * 屏幕旋转
     */
    @Override @CallSuper
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lazyHelper.update();
    }

    /**
     * fragment生命周期<br>
     * @see Fragment#onCreate(Bundle)
     */
    @Override @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i("BaseFragment", "onCreate");
        super.onCreate(savedInstanceState);
    }

    /**
     * fragment生命周期<br>
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i("BaseFragment", "onCreateView");
        // After the first inflation the same view object is reused, so state such as bound views
        // survives until onDestroyView sets rootView to null.
        if (rootView == null) {
            // 如果rootView尚未实例化，则进行实例化
            if (getLayoutId() != 0) {
                rootView = inflater.inflate(getLayoutId(), null);
                // butterknife 绑定
                unbinder = ButterKnife.bind(this, rootView);
            }
        } else {
            // A view can have only one parent, and adding it to a new container without removing
            // it from the old one throws IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                // 先将已有rootView从父容器移出
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        // 返回新实例化的rootView用于显示<br>
        // 非第一次实例化的rootView在上面被移除了
        return rootView;
    }

    /**
     * fragment生命周期
     * @see Fragment#onDestroy()
     */
    @Override @CallSuper
    public void onDestroy() {
        Log.i("BaseFragment", "onDestroy");
        super.onDestroy();
        // 解除引用
        lazyHelper.targetFragment = null;
        lazyHelper.callback = null;
    }

    /**
     * fragment生命周期
     * @see Fragment#onDestroyView()
     */
    @Override @CallSuper
    public void onDestroyView() {
        Log.i("BaseFragment", "onDestroyView");
        super.onDestroyView();
        // unbinder is null when no layout was inflated, so the unbind is skipped in that case.
        if (unbinder != null) {
            // butterknife 释放
            unbinder.unbind();
            unbinder = null;
        }
        ToastUtil.cancel();
        // 解除引用
        rootView = null;
    }

    /**
     * fragment生命周期
     * @see Fragment#onDetach()
     */
    @Override @CallSuper
    public void onDetach() {
        Log.i("BaseFragment", "onDetach");
        super.onDetach();
    }

    /**
     * fragment生命周期<br>
     * @see Fragment#onHiddenChanged(boolean)
     */
    @Override @CallSuper
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is forwarded as a visibility hint to the helper's target fragment, so a
        // hidden parent also marks it invisible.
        Fragment targetFragment = (Fragment) lazyHelper.targetFragment;
        if (targetFragment != null) {
            targetFragment.setUserVisibleHint(!hidden);
        }
        if (isVisible()) {
            boolean resumed = isResumed();
        }
    }

    /**
     * fragment生命周期
     * @see Fragment#onPause()
     */
    @Override @CallSuper
    public void onPause() {
        Log.i("BaseFragment", "onPause");
        super.onPause();
        ToastUtil.cancel();
    }

    /**
     * fragment生命周期
     * @see Fragment#onResume()
     */
    @Override @CallSuper
    public void onResume() {
        Log.i("BaseFragment", "onResume");
        super.onResume();
    }

    /**
     * fragment生命周期
     * @see Fragment#onStart()
     */
    @Override @CallSuper
    public void onStart() {
        Log.i("BaseFragment", "onStart");
        super.onStart();
    }

    /**
     * fragment生命周期
     * @see Fragment#onStop()
     */
    @Override @CallSuper
    public void onStop() {
        Log.i("BaseFragment", "onStop");
        super.onStop();
        ToastUtil.cancel();
    }

    /**
     * fragment生命周期<br>
     * @see Fragment#setUserVisibleHint(boolean)
     */
    @Override @CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // update() runs before onUserVisible, so the lazy helper sees the new hint first.
        lazyHelper.update();
        if (isVisibleToUser) {
            onUserVisible();
            // firstVisible only flips once and logs; there is no separate first-visible hook to
            // override.
            if (firstVisible) {
                firstVisible = false;
                Log.d("BaseFragment", "userFirstVisible");
            }
        } else {
            Log.d("BaseFragment", "userInvisible");
        }
    }

    /**
     * fragment初始化View
     */
    public abstract void initView();

    @Override
    public boolean useStatusBar() {
        // The base class opts every fragment into status bar handling; subclasses can override
        // this to return false.
        return true;
    }
}
