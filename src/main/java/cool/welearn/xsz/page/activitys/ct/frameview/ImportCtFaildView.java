/*
 * Shows a bottom-anchored, full-width dialog telling the user that a timetable import failed, with
 * the constructor's text shown as the tip. onCreate inflates the layout and binds the views, which
 * sets mTextTip, then fills in the tip and sizes the window, so tipText must be set before the
 * dialog is first shown. Clicks arrive in onViewClicked. It always closes the dialog, and only for
 * the re-import and contact buttons does it pass that button's resource id to listener, if one was
 * assigned.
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

/**
 * 导入课表失败对话框
 */
public class ImportCtFaildView extends Dialog {

    public String tipText;
    @BindView(R.id.textTip)
    public TextView mTextTip;

    public ImportCtFaildView(Context context, String tipText) {
        super(context);
        this.tipText = tipText;
    }

    public interface CtFaildListener {
        void onButtonClick(int btType);
    }

    /**
     * Optional callback that stays null unless a caller assigns it; without it, button clicks only
     * dismiss the dialog.
     */
    public CtFaildListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_ct_faild);
        // Must follow setContentView, because binding looks the views up in the inflated decor
        // view; until then mTextTip is null.
        ButterKnife.bind(this, getWindow().getDecorView());

        mTextTip.setText(tipText);

        WindowManager wm = (WindowManager) FctApp.appContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 显示在底部，宽度铺满全屏
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // An empty drawable replaces the default dialog background, so only the layout's own
        // drawing shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Dismissal comes before the switch, so every bound click closes the dialog, including the
        // close icon, which has no case below.
        dismiss();
        switch (view.getId()) {
            case R.id.btReImport:
                if (listener != null) {
                    listener.onButtonClick(R.id.btReImport);
                }
                break;
            case R.id.btContactServer:
                if (listener != null) {
                    listener.onButtonClick(R.id.btContactServer);
                }
                break;
        }
    }
}
