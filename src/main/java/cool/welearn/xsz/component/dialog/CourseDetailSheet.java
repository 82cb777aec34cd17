/*
 * Bottom sheet with delete, edit, share and cancel actions for one course on a course detail
 * screen. Clicks go to a single handler, which reaches the screen through the listener field.
 * Delete asks for confirmation and hands the confirm step to a handler. Edit opens the add-course
 * screen and waits for a result. Share sends a WeChat mini-program message that carries a snapshot
 * of the screen. The sheet closes after every click.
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
import cool.welearn.xsz.page.activitys.ci.AddCIActivity;
import cool.welearn.xsz.page.activitys.ci.CIDetailActivity;

import app.common.ui.base.BaseBottomSheet;
import app.common.ui.component.dialog.ConfirmDialog;
import app.common.ui.page.activity.ci.DeleteCourseHandler;
import app.common.ui.page.activity.ci.CourseDetailListener;

import java.io.ByteArrayOutputStream;

public class CourseDetailSheet extends BaseBottomSheet {

    /**
     * Must be a CourseDetailListener when set, since the handler casts it to get the activity;
     * while it is null, every click is a plain dismiss.
     */
    public ActionCallback listener;

    public CourseDetailSheet(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_course;
    }

    @OnClick({R.id.delCourse, R.id.editCourse, R.id.shareCourse, R.id.cancel})
    public void onViewClicked(View view) {
        if (listener != null) {
            int id = view.getId();
            CIDetailActivity activity = ((CourseDetailListener) listener).activity;
            if (id == R.id.delCourse) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show();
                dialog.titleText.setText("\u63d0\u793a");
                dialog.contentText.setText("\u786e\u8ba4\u5220\u9664?");
                // Cancel just closes the dialog; removal of the course happens only through the
                // confirm handler.
                dialog.cancelListener = dialog::dismiss;
                dialog.confirmListener = new DeleteCourseHandler(activity);
            } else if (id == R.id.editCourse) {
                Intent intent = new Intent(activity, AddCIActivity.class);
                // Both the table id and the course info are passed so the add screen edits this
                // course within this table.
                intent.putExtra("intent_key_ctId", activity.ctId);
                intent.putExtra("intent_key_ci_info", activity.ciInfo);
                // Request code 6001 lets the detail activity recognise this result in its
                // onActivityResult.
                activity.startActivityForResult(intent, 6001);
            } else if (id == R.id.shareCourse) {
                // For example, ctId 7 and courseId 12 give a path ending in "ctId=7&courseId=12",
                // followed by the sharer parameter.
                String path = "page/CourseTable/Ci/DetailCi/DetailCi?ctId=" + activity.ctId
                        + "&courseId=" + activity.courseId + "&sharerId=" + "userId";
                String title = activity.courseName;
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
                // The cache is copied because destroyDrawingCache frees it next; a null cache,
                // such as for a view not yet laid out, means the message goes without a thumbnail.
                Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
                mRoutLinearLayout.destroyDrawingCache();
                mRoutLinearLayout.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    // The copy is filled with a solid color and the layout is drawn over it, so
                    // transparent regions end up with that color.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.parseColor("#161617"));
                    mRoutLinearLayout.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Quality 100 is ignored for PNG, which is lossless.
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
        // Reached on every click, including cancel and the case where listener is null.
        dismiss();
    }

    public interface ActionCallback {
    }
}
