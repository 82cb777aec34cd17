/*
 * Shows an options dialog where the user edits the address to use and picks an import mode, then
 * saves both back into a GradeJwResponse. The constructor copies the chosen address and the import
 * mode type from jwResponse. onCreate shows the address, sets the two radio buttons from
 * jwResponse's import mode list, and attaches a PrinoMexOptionCheckListener built with this
 * dialog. onViewClick writes the values back on confirm and notifies the callback given to the
 * base dialog.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.cyvavex.ImportModeBean;

import text.HtmlText;

import prinomex.PrinoMexOptionCheckListener;

public class PrinoMexOptionDialog extends BaseDialog {

    public GradeJwResponse jwResponse;
    public String chosenUrl;
    /**
     * Starts as jwResponse.getImportModeType(), and btSet saves whatever value it holds at that
     * moment. It is public, and the check listener is given this dialog.
     */
    public String importModeType;

    @Override
    public int getLayoutId() {
        return R.layout.grade_import_option_dialog;
    }

    @BindView(R.id.textContentUrl)
    public EditText mTextContentUrl;

    @BindView(R.id.rbClient)
    public RadioButton mRbClient;
    @BindView(R.id.rbServer)
    public RadioButton mRbServer;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    public PrinoMexOptionDialog(Context context,
                                   GradeJwResponse jwResponse
                                   ,HtmlText callback) {
        super(context,callback);
        this.jwResponse=jwResponse;
        chosenUrl=jwResponse.getChosenCyvavexUrl();
        importModeType=jwResponse.getImportModeType();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTextContentUrl.setText(chosenUrl);

        // Only the mode types ClientImport and ServerImport change the buttons; other types are
        // ignored. If a type appears more than once, the last entry sets the text and the checked
        // state.
        for (ImportModeBean importModeItem:jwResponse.getImportMode()){

            if(importModeItem.getModeType().equals("ClientImport")) {
                mRbClient.setChecked(importModeItem.isDefault());
                mRbClient.setText(importModeItem.getModeDesc());
            }
            if (importModeItem.getModeType().equals("ServerImport")){
                mRbServer.setChecked(importModeItem.isDefault());
                mRbServer.setText(importModeItem.getModeDesc());
            }
        }

        mRadioGroup.setOnCheckedChangeListener(new PrinoMexOptionCheckListener(this));
    }


    @OnClick
    public void onViewClick(View v){
        this.dismiss();
        switch (v.getId()){
            case R.id.btSet:
                jwResponse.setChosenCyvavexUrl(mTextContentUrl.getText().toString().trim());
                jwResponse.setChosenImportModeType(importModeType);
                callback.onClick(v);
                break;
        }
    }

}
