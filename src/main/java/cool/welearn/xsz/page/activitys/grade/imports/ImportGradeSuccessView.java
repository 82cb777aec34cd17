/*
 * Bottom-sheet dialog shown after grades are imported. It reads the imported grade JSON to show
 * how many grades were imported, and forwards taps on two of its buttons to a listener before
 * closing. The close button only dismisses the dialog.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnovik.parser.html.bean.GradeJson;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;

import app.core.main.page.activity.grade.listener.ImportGradeSuccessCallback;
import app.core.main.json.JsonUtils;

public class ImportGradeSuccessView extends Dialog {

    /**
     * Grade data as JSON; it is parsed into GradeJson in onCreate, not in the constructor.
     */
    public String json;
    /**
     * May be null, in which case both action buttons just close the dialog. When it is set, it
     * must also be an ImportGradeSuccessCallback, or the cast in onViewClicked throws
     * ClassCastException.
     */
    public ResultListener listener;
    @BindView(R.id.tipTitle)
    public TextView mTipTitle;

    public ImportGradeSuccessView(Context context, String json) {
        super(context);
        this.json = json;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_grade_success);

        // Binding comes after setContentView, because the views it looks for exist only once the
        // layout is set.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        GradeJson gradeJson = JsonUtils.fromJson(json, GradeJson.class);
        // With a null grade list the title keeps its layout text; 12 grades give "成功导入 12 门成绩".
        if (gradeJson.getGradeList() != null)
            mTipTitle.setText(String.format("成功导入 %d 门成绩", gradeJson.getGradeList().size()));

        // 获取屏幕信息
        WindowManager wm = (WindowManager) FctApp.instance.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        Window window = this.getWindow();
        // Anchors the dialog to the bottom of the screen, as full width and only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());  //设置空白背景
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击外部区域可关闭
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.imgClose, R.id.importExption, R.id.btFillCt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.importExption:
                // The tapped view's id is passed on, so one callback can tell the two buttons
                // apart; the dialog closes whether or not a listener is set.
                if (listener != null) {
                    ((ImportGradeSuccessCallback) listener).onResult(R.id.importExption);
                }
                dismiss();
                break;
            case R.id.btFillCt:
                if (listener != null) {
                    ((ImportGradeSuccessCallback) listener).onResult(R.id.btFillCt);
                }
                dismiss();
                break;

        }
    }

    public interface ResultListener {

    }
}
