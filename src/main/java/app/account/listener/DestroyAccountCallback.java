/*
 * Completes the account-destruction request on DestroyAccountActivity: both outcomes hide the
 * loading indicator first, a failure shows the error text in an alert, and success shows a
 * completion tip whose action is handled by a UiEventHandler wrapping this callback.
 */
package app.account.listener;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import app.playback.UiEventHandler;

import cool.welearn.xsz.page.account.DestroyAccountActivity;

public class DestroyAccountCallback extends CtListener {
    public final DestroyAccountActivity activity;

    public DestroyAccountCallback(DestroyAccountActivity activity) {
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
        DialogUtils.showTipDialog(activity.activity, "注销已结束", new UiEventHandler(this,
                9));
    }
}
