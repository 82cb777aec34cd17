/*
 * Hosts the widget configuration screen. It reads the widget type and id from the launching
 * intent, builds a preview fragment chosen by type plus a ConfigThemeFragment, and places both in
 * one transaction. The theme fragment edits chosenConfig and pushes it to previewFragment. Both
 * save paths here store that same object through ConfigMgr, run WidgetPermissionHelper.check and
 * finish.
 */
package cool.welearn.xsz.widget.config.ui;

import widgetconfig.PreviewFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.widget.config.base.ConfigMgr;
import cool.welearn.xsz.widget.ct.CtPreviewFragment;
import cool.welearn.xsz.widget.punch.PunchPreviewFragment;
import cool.welearn.xsz.widget.rule.PhonePreviewFragment;

import app.util.DialogUtils;

import helper.WidgetPermissionHelper;

public class ConfigUiActivity extends BaseActivity {

    public String widgetType = "";
    public int appWidgetId = 0;
    /**
     * ConfigThemeFragment.applyChanges reads this to push the edited config into the preview.
     */
    public PreviewFragment previewFragment;
    public ConfigThemeFragment themeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.config_ui_activity;
    }

    /**
     * The extras written here use the keys that init reads back.
     */
    public static void start(Context context, String widgetType, int appWidgetId) {
        Intent intent = new Intent(context, ConfigUiActivity.class);
        intent.putExtra("widgetType", widgetType);
        intent.putExtra("appWidgetId", appWidgetId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        widgetType = getIntent().getExtras().getString("widgetType");
        // A missing id reads as 0.
        appWidgetId = getIntent().getExtras().getInt("appWidgetId", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        Bundle bundle;

        //initPreview
        switch (widgetType) {
            case "Ct":
                previewFragment = new CtPreviewFragment();
                break;

            case "Rule_Phone":
                previewFragment = new PhonePreviewFragment();
                break;

            case "Punch":
                previewFragment = new PunchPreviewFragment();
                break;

            default:
                previewFragment = null;
                break;
        }
        // Both fragments get the same type and id, so each loads the same widget config from
        // ConfigMgr.
        bundle = new Bundle();
        bundle.putString("widgetType", widgetType);
        bundle.putInt("appWidgetId", appWidgetId);
        previewFragment.setArguments(bundle);

        transaction.replace(R.id.widgetPreview, previewFragment);

        //initThemeSettings
        themeFragment = new ConfigThemeFragment();
        bundle = new Bundle();
        bundle.putString("widgetType", widgetType);
        bundle.putInt("appWidgetId", appWidgetId);
        themeFragment.setArguments(bundle);

        transaction.replace(R.id.themeLayout, themeFragment);

        // One commit adds both fragments together.
        transaction.commit();
    }

    @OnClick(R.id.btnSaveConfig)
    public void onClick(View view) {
        if (view.getId() == R.id.btnSaveConfig) {
            // Saves the theme fragment's current chosenConfig under this widget id.
            ConfigMgr.getInstance().saveWidgetConfig(appWidgetId, themeFragment.chosenConfig);

            WidgetPermissionHelper.check(this);

            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLeftClick(View view) {
        // The dialog asks whether to save: the first action finishes without saving, and the
        // second repeats the save button's three steps.
        DialogUtils.showCustomDialog(this, "提示",
                "需要保存您的设置吗？",
                "退出", "保存",
                () -> finish(),
                () -> {
                    ConfigMgr.getInstance().saveWidgetConfig(appWidgetId, themeFragment.chosenConfig);
                    WidgetPermissionHelper.check(this);
                    finish();
                });
    }
}
