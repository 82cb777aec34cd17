/*
 * Shows a bottom-anchored, full-width dialog reporting a successful timetable import; the
 * constructor's text is a JSON document, not display text. onCreate inflates and binds the layout,
 * parses that JSON into a course list, titles the dialog with the course count, then sizes the
 * window. Clicks on the fill and exception entries pass their resource id to listener through a
 * cast to ImportResultHandler and then dismiss. The close icon only dismisses.
 */
package cool.welearn.xsz.page.activitys.ct.frameview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CiListInfoBean;

import app.shared.core.page.screen.course.result.ImportResultHandler;
import app.shared.core.json.JsonUtils;

import java.util.List;

/**
 * 导入课表成功对话框
 */
public class ImportCtSuccessView extends Dialog {

    public String tipText;
    @BindView(R.id.tipTitle)
    public TextView mTipTitle;

    public ImportCtSuccessView(Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public interface CtSuccessListener {
    }

    /**
     * Typed as the empty CtSuccessListener but called through a cast to ImportResultHandler, so
     * whatever is assigned here must implement that type or a click throws ClassCastException.
     */
    public CtSuccessListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_ct_success);
        ButterKnife.bind(this, getWindow().getDecorView());
        // tipText must be JSON shaped like CiListInfoBean; for example, a list of three course
        // instances makes the title read "成功导入 3 门课".
        List<CiInfoBean> ciList = JsonUtils.fromJson(tipText, CiListInfoBean.class).getCourseInstanceList();
        mTipTitle.setText(String.format("成功导入 %d 门课", ciList.size()));

        WindowManager wm = (WindowManager) FctApp.appContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 显示在底部，宽度铺满全屏
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btFillCt:
                if (listener != null) {
                    ((ImportResultHandler) listener).onButtonClick(R.id.btFillCt);
                }
                // Dismissal runs after the callback here, so the handler runs while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.importExption:
                if (listener != null) {
                    ((ImportResultHandler) listener).onButtonClick(R.id.importExption);

                }
                dismiss();
                break;
            // The close icon ends the dialog without notifying listener.
            case R.id.imgClose:
                dismiss();
                break;
        }

    }
}
