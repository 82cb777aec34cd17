/*
 * Handles the result of requesting a login SMS code: failure hides the loading indicator and shows
 * the error in an alert, while success hides it, restarts the countdown view and shows a toast.
 */
package app.account.listener;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import cool.welearn.xsz.component.ViewGroup.CountdownView;
import cool.welearn.xsz.page.account.LoginActivity;

import toast.ToastUtil;

public class LoginSmsCallback extends CtListener {
    private final LoginActivity activity;

    public LoginSmsCallback(LoginActivity activity) {
        super(6);
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", error);
    }

    @Override
    public void onSuccess() {
        this.activity.dismissLoading();
        // 启动倒计时
        CountdownView countdownView = this.activity.mCountdownView;
        // The same steps as the bind-phone flow: the countdown view is disabled and restarted from
        // totalTime, with its current text kept in finishText.
        countdownView.finishText = countdownView.getText();
        countdownView.setEnabled(false);
        countdownView.remainingSeconds = countdownView.totalTime;
        countdownView.post(countdownView);
        ToastUtil.show("验证码发送成功");
    }
}
