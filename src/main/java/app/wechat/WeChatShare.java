package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;

import app.config.AppConfig;

import net.RetrofitFactory;

import toast.ToastUtil;

/**
 * Sharing to WeChat chats: a page of the mini program (with a picture of the screen as its
 * cover), a picture, and opening a mini program page.
 */
public class WeChatShare {

    /** WeChat refuses thumbnails above 128 KB; covers are scaled to this width. */
    public static final int THUMB_WIDTH = 500;

    /**
     * Shares a mini program page to a chat, titled title, with the view drawn as its cover.
     */
    public static void shareMiniProgram(Context context, String path, String title, View coverView) {
        WeChatManager manager = WeChatManager.getInstance();
        if (!manager.isWeChatInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // Old WeChat versions that cannot open mini programs show this page instead.
        miniProgram.webpageUrl = AppConfig.instance.properties.getProperty(RetrofitFactory.BASE_URL_KEY, "");
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = WeChatManager.MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = title;
        Bitmap cover = drawView(coverView);
        if (cover != null) {
            message.thumbData = toJpeg(scale(cover, THUMB_WIDTH), 80);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        manager.api.sendReq(req);
    }

    /** Shares a picture (such as a screenshot) to a chat. */
    public static void shareImage(Context context, Bitmap bitmap) {
        WeChatManager manager = WeChatManager.getInstance();
        if (!manager.isWeChatInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = toJpeg(scale(bitmap, 150), 80);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        manager.api.sendReq(req);
    }

    /** Opens a page of the mini program in WeChat. */
    public static void launchMiniProgram(Context context, String path) {
        WeChatManager manager = WeChatManager.getInstance();
        if (!manager.isWeChatInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WeChatManager.MINI_PROGRAM_ID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        manager.api.sendReq(req);
    }

    private static Bitmap drawView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap scale(Bitmap bitmap, int width) {
        if (bitmap.getWidth() <= width) {
            return bitmap;
        }
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
