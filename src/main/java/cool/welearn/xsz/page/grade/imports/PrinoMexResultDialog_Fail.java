/*
 * Shows an import failure dialog with a tips text, re-import and contact buttons, and a close
 * icon. onCreate writes in the tips saved by the constructor once the views exist. A button tap
 * dismisses the dialog first, then hands the clicked view to the callback, which tells the buttons
 * apart by id.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import text.HtmlText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

public class PrinoMexResultDialog_Fail extends BaseDialog {
    @BindView(R.id.txtTips)
    public TextView mTxtTips;
    @BindView(R.id.btnReImport)
    public Button mBtnReImport;
    @BindView(R.id.btnContactCS)
    public Button mBtnContactCS;
    public String tips;

    public PrinoMexResultDialog_Fail(Context context, String tips, HtmlText callback) {
        super(context, callback);
        this.tips = tips;
    }

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_result_fail_dialog;
    }

    @OnClick({R.id.btnReImport, R.id.btnContactCS, R.id.imgClose})
    public void onClickView(View view) {
        dismiss();
        // The close icon stops here, so the callback never sees it.
        if (view.getId() != R.id.imgClose) {
            callback.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTxtTips.setText(tips);
    }
}
