/*
 * Shows a bottom-anchored, full-width dialog listing import tips one per line, optionally with a
 * picture loaded from a url. onCreate binds the views, decides the mode from whether url is empty
 * and sizes the window. It then joins tipList into the text view and either hides the picture and
 * sets a fixed title, or shows the picture and loads it. Each bound click dismisses first. The
 * help button opens JwImportHelpActivity with the tips and url, and tapping the picture opens
 * PhotoPreviewActivity for the same url.
 */
package cool.welearn.xsz.page.activitys.ct.frameview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.base.PhotoPreviewActivity;
import cool.welearn.xsz.page.activitys.ct.imports.JwImportHelpActivity;

import common.ui.nav.launch.MapUtil;
import app.shared.core.util.StringUtils;

import java.util.ArrayList;

/**
 * 导入提示框
 */
public class ImportTipsView extends Dialog {

    /**
     * Must be non-null when the dialog is shown, since onCreate reads its size; it is also passed
     * on to the help screen.
     */
    public ArrayList<String> tipList;
    @BindView(R.id.textTip)
    public TextView mTextTip;

    @BindView(R.id.tipImg)
    public ImageView mTipImg;
    @BindView(R.id.tipTitle)
    public TextView mTipTitle;

    public String url;

    /**
     * Recomputed in onCreate from whether url is empty, so its initial false never drives the
     * display.
     */
    public Boolean isImported = false;
    public Context context;

    /**
     * Leaves url null, for callers with no picture to show.
     */
    public ImportTipsView(Context context, ArrayList<String> tipList) {
        super(context);
        this.tipList = tipList;
        this.context = context;
    }

    public ImportTipsView(Context context, ArrayList<String> tipList, String url) {
        super(context);
        this.tipList = tipList;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_tips);
        ButterKnife.bind(this, getWindow().getDecorView());

        // true selects the text-only presentation below, with the picture hidden.
        isImported = StringUtils.isEmpty(url);
        StringBuilder builder = new StringBuilder();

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

        // A separator follows every tip except the last, so ["a","b","c"] becomes "a\nb\nc" with
        // no trailing newline; an empty list gives empty text.
        for (int i = 0; i < tipList.size(); i++) {
            builder.append(tipList.get(i));
            builder.append(i == (tipList.size() - 1) ? ("") : ("\n"));
        }
        mTextTip.setText(builder.toString());

        if (isImported) {
            mTipImg.setVisibility(View.GONE);
            // The title is replaced only in the text-only case; otherwise the layout's own title
            // stays.
            mTipTitle.setText("导入成绩小贴士");
        } else {
            mTipImg.setVisibility(View.VISIBLE);
            StringUtils.loadImage(context, url, mTipImg);
        }

    }

    @OnClick
    public void onViewClicked(View view) {
        // Dismissal happens before any new screen starts, so the dialog closes whichever view was
        // clicked, including the close icon.
        dismiss();
        switch (view.getId()) {
            case R.id.btMoreHelp:
                Intent intent = new Intent(context, JwImportHelpActivity.class);
                // The tips and url travel as extras under the keys "key_tiplist" and "intent_url".
                intent.putStringArrayListExtra("key_tiplist", tipList);
                intent.putExtra("intent_url", url);
                context.startActivity(intent);
                break;
            case R.id.tipImg:
                // Only reachable when url is non-empty, because the picture is GONE otherwise and
                // cannot be tapped.
                MapUtil.startWithExtra(context, PhotoPreviewActivity.class, "intent_url", url);
                break;
        }
    }
}
