/*
 * A bottom dialog that offers edit, delete, share and cancel and passes the choice to an HtmlText
 * listener supplied by the caller.
 */
package cool.welearn.xsz.page.ci;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import text.HtmlText;

public class DetailCiSheet extends BaseDialog {

    public HtmlText listener;

    public DetailCiSheet(Context context, HtmlText listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_detail_course;
    }

    @OnClick({R.id.editCourse, R.id.delCourse, R.id.shareCourse, R.id.cancel})
    public void onClickView(View view) {
        // The sheet closes on every choice; only cancel stops there without reaching the listener.
        dismiss();
        if (view.getId() != R.id.cancel) {
            listener.onClick(view);
        }
    }
}
