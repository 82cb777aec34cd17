/*
 * Hosts the setup screen that appears when a phone-usage widget is added, reading the widget id
 * from the launching intent and handing it back when the screen closes. On every resume it checks
 * usage-access permission and shows one of two fixed messages, so the text updates after the user
 * returns from the system settings. Buttons open the permission dialog, open the appearance editor
 * for this widget id, or confirm. Confirming only closes the screen once usage access is granted.
 */
package cool.welearn.xsz.widget.rule;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.widget.config.ui.ConfigUiActivity;

import app.util.DialogUtils;
import app.usage.UsageAccessHelper;

public class PhoneConfigActivity extends BaseActivity {
    @BindView(R.id.privilegeDesc)
    public TextView mTvPrivilegeDesc;

    /**
     * Used when the intent carries no widget id, so the id can be told apart from any real one.
     */
    public static final int DEFAULT_APP_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;
    public int appWidgetId = DEFAULT_APP_WIDGET_ID;

    @Override
    public void init() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Runs before any result is sent, so every later return path reports this id.
        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_APP_WIDGET_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rule_phone_config_activity;
    }

    @Override
    public void onLeftClick(View view) {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Always reports RESULT_OK with the id, so back and the left title button also confirm the
     * widget, with no permission check.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        // The permission is read again here rather than in init, because the user may grant it in
        // system settings and come back.
        super.onResume();

        String privilegeDesc;
        if (UsageAccessHelper.isUsageAccessGranted(this)) {
            privilegeDesc = "小书桌只在您的手机上进行分析，助您养成自律的好习惯";
        } else {
            privilegeDesc = "自律功能需要使用情况访问权限，轻触右上角'设置'以开启";
        }

        mTvPrivilegeDesc.setText(privilegeDesc);
    }

    @OnClick({R.id.grantPrivilege, R.id.editGuiInfo, R.id.btnSubmit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.grantPrivilege) {
            UsageAccessHelper.showUsageAccessDialog(this);
        } else if (id == R.id.editGuiInfo) {
            String widgetType = "Rule_Phone";
            // Passes the type string and this widget's id so that the editor's settings apply to
            // this widget instance only.
            ConfigUiActivity.start(this, widgetType, appWidgetId);
        } else if (id == R.id.btnSubmit) {
            // Only this path enforces the permission; without it the user gets an alert and the
            // screen stays open.
            if (UsageAccessHelper.isUsageAccessGranted(this)) {
                finishWithResult();
            } else {
                String title = "未授权访问权限";
                String text = "轻触右上角'设置'以授权访问权限";
                DialogUtils.showAlertDialog(this, title, text);
            }
        }
    }

}
