package app.account.listener;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import cool.welearn.xsz.component.ViewGroup.CountdownView;
import cool.welearn.xsz.page.account.BindMobilePhoneActivity;

import toast.ToastUtil;

/**
 * Handles the reply to a request for the bind-phone SMS code. Both paths dismiss the loading
 * indicator before showing anything.
 */
public class BindMobileSmsCallback extends CtListener {
    private final BindMobilePhoneActivity activity;

    public BindMobileSmsCallback(BindMobilePhoneActivity activity) {
        super(6);
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", error);
    }

    @Override
    public void onSuccess() {
        activity.dismissLoading();
        // 启动倒计时
        CountdownView countDown = activity.mCountDown;
        // Keep the current label in finishText, disable the button and reset remaining to total,
        // then post the view as its own Runnable to start ticking.
        countDown.finishText = countDown.getText();
        countDown.setEnabled(false);
        countDown.remainingSeconds = countDown.totalTime;
        countDown.post(countDown);
        ToastUtil.show("验证码发送成功");
    }
}
