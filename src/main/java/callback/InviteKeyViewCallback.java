package callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

import app.config.AppConfig;
import app.util.DialogUtils;
import app.wechat.WeChatManager;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.me.MineFragment;

/**
 * Shares the invite link carrying the key the server made for this user into a WeChat chat. A
 * friend who registers through it earns the user the invite reward.
 */
public class InviteKeyViewCallback extends BaseCallback<String> {
    /** Page the invite link opens; application.properties may name another with invite-url. */
    public static final String DEFAULT_INVITE_URL = "https://share.example/invite.html";

    public final MineFragment fragment;

    public InviteKeyViewCallback(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public void showInviteKey(String inviteKey) {
        fragment.dismissLoading();
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        String url = AppConfig.instance.properties.getProperty("invite-url", DEFAULT_INVITE_URL)
                + "?inviteKey=" + inviteKey;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = "小书桌课表：一起学 ";
        message.description = "支持2700多所大中专院校，一键导入课表，一键查看考试成绩";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        if (thumb != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, bos);
            message.thumbData = bos.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        // Into a chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatManager.getInstance().api.sendReq(req);
    }

    @Override
    public void onError(String msg) {
        fragment.dismissLoading();
        DialogUtils.showAlertDialog(fragment.getContext(), "提示", msg);
    }
}
