/*
 * Shows an import-failure message passed to the constructor and lets the user pick a follow-up
 * action. Every tap dismisses the dialog; taps on anything but the close icon are passed to the
 * callback, which tells the actions apart by view id.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

import text.HtmlText;

public class QualeVikResultDialog_Fail extends BaseDialog {

    @BindView(R.id.txtTips)
    public TextView mTxtTips;
    @BindView(R.id.btnReImport)
    public Button mBtnReImport;
    @BindView(R.id.btnContactCS)
    public Button mBtnContactCS;

    public String message;

    public QualeVikResultDialog_Fail(Context context, String errMsg, HtmlText callback) {
        super(context, callback);
        this.message = errMsg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_result_fail_dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message is set in onCreate, after the layout's views are bound.
        mTxtTips.setText(message);
    }


    @OnClick
    public void onViewClicked(View view) {
        dismiss();
        int id = view.getId();
        if (id != R.id.imgClose) {
            callback.onClick(view);
        }
    }


}
