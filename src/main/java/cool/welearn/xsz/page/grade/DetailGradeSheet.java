/*
 * Bottom sheet with edit, share, delete and cancel choices: every tap dismisses it, and every tap
 * except cancel is passed on to the callback supplied by the caller.
 */
package cool.welearn.xsz.page.grade;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class DetailGradeSheet extends BaseDialog {

    public DetailGradeSheet(Context context, HtmlText callback) {
        super(context, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_grade;
    }

    @OnClick({R.id.editGrade, R.id.shareGrade, R.id.delGrade, R.id.cancel})
    public void onViewClicked(View v) {
        dismiss();
        if(v.getId()!=R.id.cancel)
            callback.onClick(v);
    }
}
