package callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

import app.config.AppConfig;
import app.util.DialogUtils;
import app.wechat.WeChatManager;
import callback.BaseCallback;
import callback.InviteKeyViewCallback;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

/**
 * Shares the invite link with the key the server made for this user into a WeChat chat, from an
 * activity (reward plan, phone-rule intro). A friend who registers through it earns the user the
 * invite reward; the share result comes back as a WxShareEvent.
 */
public class InviteKeyCallback extends BaseCallback<String> {

    public final BaseActivity activity;

    public InviteKeyCallback(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void showInviteKey(String inviteKey) {
        activity.dismissLoading();
        // The same page and query as the invite from the mine tab.
        String url = AppConfig.instance.properties.getProperty("invite-url",
                InviteKeyViewCallback.DEFAULT_INVITE_URL) + "?inviteKey=" + inviteKey;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = "小书桌课表：一起学 ";
        message.description = "支持2700多所大中专院校，一键导入课表，一键查看考试成绩";
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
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
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
