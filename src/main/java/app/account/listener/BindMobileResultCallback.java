/*
 * Reacts to the outcome of binding a new mobile number on BindMobilePhoneActivity: both paths
 * first dismiss the loading indicator, then an error shows an alert with the error text and a
 * login response shows a success tip whose action goes to an ActionDispatcher bound to the
 * activity.
 */
package app.account.listener;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import app.bundle.ActionDispatcher;

import cool.welearn.xsz.model.account.LoginResponse;
import cool.welearn.xsz.page.account.BindMobilePhoneActivity;

public class BindMobileResultCallback extends CtListener {
    private final BindMobilePhoneActivity activity;

    public BindMobileResultCallback(BindMobilePhoneActivity activity) {
        super(6);
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", error);
    }

    @Override
    public void onLogin(LoginResponse response) {
        activity.dismissLoading();
        DialogUtils.showTipDialog(this.activity.activity, "新手机号绑定成功", new ActionDispatcher(this.activity,
                12));
    }
}
