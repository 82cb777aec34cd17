/*
 * Handles the WeChat binding lookup for QualeVikActivity. If the response shows the WeChat login
 * is already used, it opens the mini program at WeChatManager's inst home URL. Otherwise it sends
 * a WeChat auth request with the argument 1.
 */
package app.qualevik;

import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import app.wechat.WeChatManager;
import app.wechat.WeChatShare;

public class WeChatMapCallback extends CtListener {
    public final QualeVikActivity activity;

    public WeChatMapCallback(QualeVikActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // Errors stop loading first, then show the message in a plain alert.
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onWeChatMap(WeChatMapResponse response) {
        activity.stopLoading();
        // Loading has already stopped, so both the launch and the auth request begin with the
        // indicator cleared.
        if (response.getWechatLogin().isIsUsed()) {
            WeChatShare.launchMiniProgram(activity.activity, WeChatManager.getInstance().getInstHomeUrl());
        } else {
            WeChatManager.getInstance().sendAuthRequest(1);
        }
    }
}
