/*
 * Lets the user edit the academic-system address and pick an import mode for a CtJwResponse, then
 * on confirm writes both back into that response and notifies the callback. The constructor copies
 * the current URL and mode type from the response; onCreate fills the form from them and from the
 * response's mode list. importModeType is the value written back, and nothing in this class
 * changes it after construction, so a new choice must come through ImportOptionCheckListener,
 * which is given this dialog.
 */
package cool.welearn.xsz.page.ct.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.cyvavex.ImportModeBean;

import text.HtmlText;

import app.qualevik.ImportOptionCheckListener;

public class QualeVikOptionDialog extends BaseDialog {

    @BindView(R.id.textContentUrl)
    public EditText mTextContentUrl;
    @BindView(R.id.rbClient)
    public RadioButton mRbClient;
    @BindView(R.id.rbServer)
    public RadioButton mRbServer;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    public CtJwResponse cyvavexResponse;
    public String chosenUrl;
    public String importModeType;


    public QualeVikOptionDialog(Context context, CtJwResponse cyvavexResponse, HtmlText callback) {
        super(context, callback);
        this.cyvavexResponse = cyvavexResponse;
        this.chosenUrl = cyvavexResponse.getChosenCyvavexUrl();
        this.importModeType = cyvavexResponse.getImportModeType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_option_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 教务地址
        mTextContentUrl.setText(chosenUrl);
        // 导入模式
        List<ImportModeBean> importModes = cyvavexResponse.getImportMode();
        // Only modes typed "ClientImport" or "ServerImport" reach a button; others are ignored,
        // and every mode must have a non-null type or equals throws.
        for (ImportModeBean importModeBean : importModes) {
            if (importModeBean.getModeType().equals("ClientImport")) {
                mRbClient.setChecked(importModeBean.isDefault());
                mRbClient.setText(importModeBean.getModeDesc());
            }
            if (importModeBean.getModeType().equals("ServerImport")) {
                mRbServer.setChecked(importModeBean.isDefault());
                mRbServer.setText(importModeBean.getModeDesc());
            }
        }

        // The listener is added after the loop so the initial setChecked calls do not reach it.
        mRadioGroup.setOnCheckedChangeListener(new ImportOptionCheckListener(this));
    }

    @OnClick
    public void onViewClick(View view) {
        // Dismisses on every tap; only btSet writes back and calls the callback, so closing leaves
        // the response unchanged.
        dismiss();
        int id = view.getId();
        if (id == R.id.btSet) {
            this.cyvavexResponse.setChosenCyvavexUrl(mTextContentUrl.getText().toString().trim());
            this.cyvavexResponse.setChosenImportModeType(importModeType);
            callback.onClick(view);
        }
    }

    public static final int DEFAULT_MODE = 0;
}
