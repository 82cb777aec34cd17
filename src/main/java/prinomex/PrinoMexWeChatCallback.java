/*
 * Reacts to the WeChat mapping lookup during grade import. An error closes loading and shows an
 * alert. When getWechatLogin reports isIsUsed, the WeChat mini program is launched at the URL from
 * getInstHomeUrl; otherwise a WeChat auth request is sent with argument 1.
 */
package prinomex;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import app.wechat.WeChatManager;
import app.wechat.WeChatShare;

import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;

/**
 * 导入成绩的微信回调
 **/
public class PrinoMexWeChatCallback extends CtListener {

    public final PrinoMexActivity activity;

    public PrinoMexWeChatCallback(PrinoMexActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onWeChatMap(WeChatMapResponse res) {
        activity.dismissLoading();
        if (res.getWechatLogin().isIsUsed()) {
            WeChatShare.launchMiniProgram(activity.activity, WeChatManager.getInstance().getInstHomeUrl());
        } else {
            WeChatManager.getInstance().sendAuthRequest(1);
        }
    }

}
