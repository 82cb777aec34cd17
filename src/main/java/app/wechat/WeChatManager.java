package app.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.AccountManager;
import app.coursetable.ct.CtListener;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.model.account.WeChatMapResponse;

import toast.ToastUtil;

/**
 * The app's link to WeChat: the registered API, sign-in and binding requests, and opening pages of
 * the companion mini program, which needs a WeChat account bound to the user.
 */
public class WeChatManager {

    /** The app's id at the WeChat open platform (set for a release build). */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** Original id of the companion mini program (set for a release build). */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    public static volatile WeChatManager instance;

    public final IWXAPI api;

    public static WeChatManager getInstance() {
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager(FctApp.instance);
                }
            }
        }
        return instance;
    }

    public WeChatManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Asks WeChat to sign the user in (or to bind the signed-in user); WXEntryActivity gets the
     * answer. The kind travels as the request's state: 0 sign-in, 1 binding before opening the
     * mini program, 2 binding for notifications.
     */
    public void sendAuthRequest(int kind) {
        if (!isWeChatInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(kind);
        api.sendReq(req);
    }

    /** The mini program's home page of the user's institution. */
    public String getInstHomeUrl() {
        return "pkgTeam/page/Inst/InstHome/InstHome?instId=" + AccountManager.getInstance().getInstId();
    }

    /** Opens a page of the mini program. */
    public void openMiniProgram(Context context, String path) {
        WeChatShare.launchMiniProgram(context, path);
    }

    /**
     * Opens a mini program page when the user's WeChat account is bound; otherwise asks WeChat to
     * bind it first.
     */
    public void checkWeChatBinding(Context context, String path) {
        AccountManager.getInstance().fetchWeChatMap(new CtListener(6) {
            @Override
            public void onWeChatMap(WeChatMapResponse response) {
                if (response.getWechatLogin().isIsUsed()) {
                    openMiniProgram(context, path);
                } else {
                    sendAuthRequest(1);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
