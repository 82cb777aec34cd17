/*
 * Base RxJava observer for server calls that sorts each emitted response by its BaseResponse code
 * and each transport failure by exception type. onSubscribe keeps the Disposable. onNext stops the
 * shared LoadingHelper for any nonzero code, then sends code 0 to handleSuccess, 40203 to a
 * membership dialog, 40001 to a forced return to LoginActivity, 11001 to nothing and any other
 * code to handleBizError. onError turns the exception into a string resource for showError.
 * handleSuccess and showError are empty here, so subclasses override them.
 */
package net;

import app.update.ActivityStack;
import app.update.LoadingHelper;

import app.bundle.MemberDialogOkListener;
import app.bundle.TypedAction;

import app.dialog.AlertDialog;

import app.account.AccountManager;

import toast.ToastUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.page.account.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class ErrorObserver<T> implements Observer<T> {

    /**
     * Null until onSubscribe runs. Because it is public, a caller can dispose it to drop a pending
     * request.
     */
    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        Log.i("ObserverForMgr", "will send request to svr");
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        // Unchecked cast: every T must extend BaseResponse, or a ClassCastException is thrown
        // before any handling.
        BaseResponse baseResp = (BaseResponse) t;
        Log.i("ObserverForMgr", "receive server rsp: " + baseResp.code);
        // 停止loading
        if (baseResp.code != 0) {
            LoadingHelper loadingHelper = LoadingHelper.getInstance();
            loadingHelper.dismiss();
            loadingHelper.clear();
        }
        // 处理返回
        switch (baseResp.code) {
            case 0:
                handleSuccess(t);
                break;
            // Loading was already stopped above, but nothing reaches showError for this code.
            case 11001:
                // 不做处理
                break;
            case 40203:
                // 会员不可用，提示续费或好评领取会员
                Activity top = ActivityStack.getInstance().getTopActivity();
                // With no tracked activity the method just returns. A top activity that is not a
                // BaseActivity also gets no dialog.
                if (top == null) {
                    return;
                }
                if (top instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) top;
                    String msg = baseResp.msg;
                    activity.dismissLoading();
                    activity.stopLoading();
                    AlertDialog dialog = new AlertDialog(activity);
                    dialog.show();
                    dialog.setContent(msg, "你可以续费购买会员，也可以在应用市场上为我们五星好评领取永久会员");
                    dialog.leftButton.setText("好评领永久会员");
                    dialog.rightButton.setText("立即续费");
                    dialog.cancelListener = new MemberDialogOkListener(activity, dialog, 10);
                    dialog.confirmListener = new TypedAction(activity, dialog, 6);
                }
                break;
            case 40001:
                // 会话失效，清除账号并回到登录页
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null && activity instanceof BaseActivity) {
                    BaseActivity base = (BaseActivity) activity;
                    base.dismissLoading();
                    base.stopLoading();
                    ToastUtil.show(base.getString(R.string.timeout_code));
                    // The account is cleared before LoginActivity starts. HeaderInterceptor reads
                    // AccountManager on every request, so later requests use the cleared values.
                    AccountManager.getInstance().clearAccount();
                    Intent intent = new Intent(base, LoginActivity.class);
                    // NEW_TASK plus CLEAR_TASK finishes every activity in the existing task, so
                    // back from the login screen cannot reach pages that used the expired session.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    base.startActivity(intent);
                }
                break;
            default:
                // 处理业务错误，各个请求不同，由各个类补充
                handleBizError(t);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ObserverForMgr", "request server error:" + e.getMessage());
        // 停止loading
        LoadingHelper loadingHelper = LoadingHelper.getInstance();
        loadingHelper.dismiss();
        loadingHelper.clear();
        // 显示错误信息
        String msg = "网络异常";
        // None of these exception types extends another, so the order of checks does not change
        // the result. Any other Throwable keeps the default text.
        if (e instanceof SocketTimeoutException) {
            msg = FctApp.appContext.getString(R.string.error_SocketTimeoutException);
        } else if (e instanceof ConnectException) {
            msg = FctApp.appContext.getString(R.string.error_ConnectException);
        } else if (e instanceof SSLHandshakeException) {
            msg = FctApp.appContext.getString(R.string.error_SSLHandshakeException);
        } else if (e instanceof HttpException) {
            // A 504 or a 404 gets its own string; any other status, for example 500, gets the
            // generic request-failed string.
            int code = ((HttpException) e).code();
            switch (code) {
                case 504:
                    msg = FctApp.appContext.getString(R.string.error_HttpException504);
                    break;
                case 404:
                    msg = FctApp.appContext.getString(R.string.error_HttpException404);
                    break;
                default:
                    msg = FctApp.appContext.getString(R.string.error_request_faild);
            }
        } else if (e instanceof UnknownHostException) {
            msg = FctApp.appContext.getString(R.string.error_UnknownHostException);
        }
        Log.e("ObserverForMgr", msg);
        showError(msg);
    }

    @Override
    public void onComplete() {
        Log.i("ObserverForMgr", "complete server request");
        // Skips a Disposable that was never set or is already disposed. onError never reaches this
        // cleanup.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void handleSuccess(T t) {

    }

    /**
     * Passes the server's msg unchanged to showError, which shows nothing unless it is overridden.
     */
    public void handleBizError(T t) {
        BaseResponse baseResp = (BaseResponse) t;
        showError(baseResp.msg);
    }

    public void showError(String msg) {

    }
}
