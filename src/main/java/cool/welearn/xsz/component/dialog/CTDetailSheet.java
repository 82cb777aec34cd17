/*
 * Bottom sheet with edit, delete, share and cancel actions for a course table shown on a detail
 * screen. Every click goes to one handler, which reaches the screen through the listener field.
 * Delete opens a confirmation dialog whose confirm step is handed to a separate handler. Edit
 * opens the create screen with the current table info. Share sends a WeChat mini-program message
 * that uses a snapshot of the screen as its thumbnail. The sheet dismisses itself after any click.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.page.activitys.ct.CreateCTActivity;
import cool.welearn.xsz.page.activitys.ct.CtDetailActivity;

import app.common.ui.base.BaseBottomSheet;
import app.common.ui.component.dialog.ConfirmDialog;
import app.common.ui.page.activity.ct.CtDetailListener;
import app.common.ui.page.activity.ct.DeleteCtHandler;

import java.io.ByteArrayOutputStream;

public class CTDetailSheet extends BaseBottomSheet {
    /**
     * Must be a CtDetailListener when set, because the handler casts it to reach the activity;
     * while it is null, clicks only dismiss the sheet.
     */
    public ActionCallback listener;

    public CTDetailSheet(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_ct;
    }

    /**
     * All four ids arrive here through the matching binding class.
     */
    @OnClick({R.id.editCt, R.id.delCt, R.id.shareCt, R.id.cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            int id = view.getId();
            CtDetailActivity activity = ((CtDetailListener) listener).activity;
            if (id == R.id.delCt) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show();
                dialog.titleText.setText("\u63d0\u793a");
                dialog.contentText.setText("\u786e\u8ba4\u5220\u9664?");
                // Cancel only closes the dialog; any deleting is left to the confirm handler.
                dialog.cancelListener = dialog::dismiss;
                dialog.confirmListener = new DeleteCtHandler(activity);
            } else if (id == R.id.editCt) {
                CtInfoBean ctInfo = activity.ctInfo;
                Intent intent = new Intent(activity, CreateCTActivity.class);
                // The screen's current table info goes along as an extra so the create screen can
                // start from it.
                intent.putExtra("intent_key_ctinfo", ctInfo);
                activity.startActivity(intent);
            } else if (id == R.id.shareCt) {
                // The query carries the current table id, so the shared link opens the same table.
                String path = "page/CourseTable/Ct/CtSchedule/CtSchedule?ctId=" + activity.ctId
                        + "&sharerId=" + "userId";
                // The table name is followed by a suffix formatted from the begin year, end year
                // and semester; begin 2020 and end 2021 appear in it as "2020~2021".
                String title = activity.ctInfo.getCtName() + String.format("\uff0c%s~%s\u5b66\u5e74 %s",
                        activity.ctInfo.getCollegeYearBegin(), activity.ctInfo.getCollegeYearEnd(),
                        activity.ctInfo.getSemester());
                ViewGroup mRoutLinearLayout = activity.mRoutLinearLayout;
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "https://www.app.example/";
                miniProgram.miniprogramType = 0;
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgram.path = path;
                WXMediaMessage message = new WXMediaMessage(miniProgram);
                message.title = title;
                // 截取页面内容作为分享缩略图
                mRoutLinearLayout.setDrawingCacheEnabled(true);
                mRoutLinearLayout.buildDrawingCache();
                Bitmap cache = mRoutLinearLayout.getDrawingCache();
                // The cache is copied because destroyDrawingCache below frees it; a null cache,
                // for example when the view has not been laid out, leaves the message without a
                // thumbnail.
                Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
                mRoutLinearLayout.destroyDrawingCache();
                mRoutLinearLayout.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    // The copy is filled with a solid color and the layout is drawn again on top,
                    // so transparent areas get that color instead of staying clear.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.parseColor("#161617"));
                    mRoutLinearLayout.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    message.thumbData = stream.toByteArray();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "miniProgram";
                req.message = message;
                req.scene = 0;
                api.sendReq(req);
            }
        }
        // Runs for every click, including cancel and when listener is null.
        dismiss();
    }

    public interface ActionCallback {
    }
}
