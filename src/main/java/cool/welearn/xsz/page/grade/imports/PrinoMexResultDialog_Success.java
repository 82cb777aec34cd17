/*
 * Shows a success dialog whose title gives the number of imported grades, with buttons to check
 * grades or continue importing and a close icon. The listener is kept in its own field rather than
 * passed to the base dialog, and only the check-grade tap reaches it.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;

import java.util.List;

public class PrinoMexResultDialog_Success extends BaseDialog {
    @BindView(R.id.txtTitle)
    public TextView mTxtTitle;
    public List<GradeInfoBean> grades;
    public HtmlText listener;

    public PrinoMexResultDialog_Success(Context context, List<GradeInfoBean> grades, HtmlText listener) {
        super(context);
        this.grades = grades;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_result_success_dialog;
    }

    @OnClick({R.id.btnCheckGrade, R.id.btnContinueImport, R.id.imgClose})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btnContinueImport:
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.btnCheckGrade:
                dismiss();
                listener.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the list's size is used, so a list of 3 grades puts 3 in place of %d; a null list
        // throws here.
        mTxtTitle.setText(String.format("成功导入 %d 门成绩", grades.size()));
    }
}
