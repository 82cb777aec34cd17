/*
 * Shows a bottom-anchored dialog where the user reviews an address and picks how imported data is
 * parsed, on the client or on the server. The constructor stores the address and the mode list.
 * onCreate binds the views and puts the address in the editable field. Each mode entry then sets
 * the label and checked state of the matching radio button, and the radio group is handed to an
 * ImportModeCheckListener built around this dialog. The set button dismisses and passes the
 * trimmed field text to listener.onConfirm, and the close icon only dismisses.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.ImportModeBean;

import app.shared.core.page.screen.course.dialog.ImportModeCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择导入数据解析方式
 */
public class ImportSelecterView extends Dialog {

    /**
     * Must be non-null, since onCreate reads it directly; entries whose mode type matches neither
     * case in onCreate are ignored.
     */
    public List<ImportModeBean> modes;

    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    public interface SelecterListener {
        /**
         * btType is the resource id of the clicked button; the second argument is the edited,
         * trimmed field text.
         */
        void onConfirm(int btType, String cookie);
    }

    public SelecterListener listener;
    public String url;
    @BindView(R.id.textContentUrl)
    public EditText mTextContentUrl;

    @BindView(R.id.rbClient)
    public RadioButton mRbClient;
    @BindView(R.id.rbServer)
    public RadioButton mRbServer;

    public ImportSelecterView(Context context, String url, ArrayList<ImportModeBean> modes) {
        super(context);
        this.url = url;
        this.modes = modes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_selecter);
        ButterKnife.bind(this, getWindow().getDecorView());
        mTextContentUrl.setText(url);
        // When two entries share a type, the later one wins, because each overwrites the same
        // button's text and checked state; an empty list leaves both buttons as the layout defines
        // them.
        if (!modes.isEmpty()) {
            for (ImportModeBean modeBean : modes) {
                if (modeBean.getModeType().equals("ClientImport")) {
                    // The checked state follows isDefault, so an entry with false can uncheck a
                    // button that the layout checked.
                    mRbClient.setChecked(modeBean.isDefault());
                    mRbClient.setText(modeBean.getModeDesc());
                }
                if (modeBean.getModeType().equals("ServerImport")) {
                    mRbServer.setChecked(modeBean.isDefault());
                    mRbServer.setText(modeBean.getModeDesc());
                }
            }
        }
        // Attached after the setChecked calls above, so those initial changes are not reported to
        // it.
        mRadioGroup.setOnCheckedChangeListener(new ImportModeCheckListener(this));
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
            case R.id.btSet:
                dismiss();
                if (listener != null) {
                    // The field is read here, not the url passed in, because the user may have
                    // edited it; for example, "  abc " is sent as "abc".
                    listener.onConfirm(R.id.btSet, mTextContentUrl.getText().toString().trim());
                }
                break;
            case R.id.imgClose:
                dismiss();
                break;
        }
    }
}
