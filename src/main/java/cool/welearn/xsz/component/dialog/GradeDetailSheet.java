/*
 * Bottom sheet with edit, delete, share and cancel actions for one grade entry on a grade detail
 * screen. Every click goes to one handler, which reaches the screen through the listener field.
 * Delete asks for confirmation and gives the confirm step to a separate handler. Edit opens the
 * add-grade screen with the grade info. Share sends a WeChat mini-program message whose title is
 * built from two of the screen's input rows and whose thumbnail is a snapshot of the screen. The
 * sheet closes after any click.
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
import cool.welearn.xsz.page.activitys.grade.AddGradeActivity;
import cool.welearn.xsz.page.activitys.grade.GradeDetailActivity;

import app.common.ui.base.BaseBottomSheet;
import app.common.ui.component.dialog.ConfirmDialog;
import app.common.ui.page.activity.grade.DeleteGradeHandler;
import app.common.ui.page.activity.grade.GradeDetailListener;

import java.io.ByteArrayOutputStream;

public class GradeDetailSheet extends BaseBottomSheet {
    /**
     * Must be a GradeDetailListener when set, because the handler casts it to reach the activity;
     * while it is null, clicks only close the sheet.
     */
    public ActionCallback listener;

    public GradeDetailSheet(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_grade;
    }

    @OnClick({R.id.editGrade, R.id.delGrade, R.id.shareGrade, R.id.cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            int id = view.getId();
            GradeDetailActivity activity = ((GradeDetailListener) listener).activity;
            if (id == R.id.delGrade) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show();
                dialog.titleText.setText("\u63d0\u793a");
                dialog.contentText.setText("\u786e\u8ba4\u5220\u9664?");
                // Cancel only closes the dialog; deleting is left to the confirm handler.
                dialog.cancelListener = dialog::dismiss;
                dialog.confirmListener = new DeleteGradeHandler(activity);
            } else if (id == R.id.editGrade) {
                String gradeInfo = activity.gradeInfo;
                Intent intent = new Intent(activity, AddGradeActivity.class);
                // The grade info is a String and travels under the "key_gradeinfo" key; no result
                // is requested back.
                intent.putExtra("key_gradeinfo", gradeInfo);
                activity.startActivity(intent);
            } else if (id == R.id.shareGrade) {
                // The query carries the grade id, so the shared link opens this grade.
                String path = "page/Grade/DetailGrade/DetailGrade?gradeId=" + activity.gradeId
                        + "&sharerId=" + "userId";
                // Both parts come from HorizontalEditText.getEditText, so they are trimmed and an
                // empty row contributes an empty string; " Math " and "90" end up as "Math", a
                // separator, then "90".
                String title = activity.mHetCourseName.getEditText() + "\uff0c\u6210\u7ee9\uff1a"
                        + activity.mHetCourseGrade.getEditText();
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
                // The cache is copied because it is freed right after; a null cache, for example
                // for a view that has not been laid out, leaves the message without a thumbnail.
                Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
                mRoutLinearLayout.destroyDrawingCache();
                mRoutLinearLayout.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    // The copy is filled with a solid color and the layout is drawn on top, so
                    // transparent areas take that color.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.parseColor("#161617"));
                    mRoutLinearLayout.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect.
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
        // Runs after every click, including cancel and when listener is null.
        dismiss();
    }

    public interface ActionCallback {
    }
}
