/*
 * Configuration screen for an app widget. init reads the widget id from the launching intent.
 * Every way out of the screen (title-bar left button, back key, submit) ends in saveAndFinish,
 * which returns RESULT_OK carrying that id. The style button opens ConfigUiActivity for type "Ct"
 * with the same id, and submit first triggers WidgetUpdater.
 */
package cool.welearn.xsz.widget.ct;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.widget.config.ui.ConfigUiActivity;

import widget.WidgetUpdater;

public class CtConfigActivity extends BaseActivity{
    /**
     * Fallback id when the launching intent has no widget id; it is passed back unchanged in the
     * result.
     */
    public static final int DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;
    public int widgetId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ct_config_activity;
    }

    @Override
    public void init(){
        Bundle bundle = getIntent().getExtras();
        // Expects the launching intent to carry extras; if the id key is absent, widgetId becomes
        // DEFAULT_WIDGET_ID.
        widgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_WIDGET_ID);
    }

    //////////////////////////////////////////////////////////////////////////////////
    //标题栏操作区
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLeftClick(View view){
        saveAndFinish();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //菜单处理
    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    //////////////////////////////////////////////////////////////////////////////////
    //界面功能操作
    //////////////////////////////////////////////////////////////////////////////////

    public void saveAndFinish(){
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The app widget host keeps a widget only when its configuration activity returns
        // RESULT_OK with the widget id. Since back and the title button also come here, leaving
        // the screen never cancels the widget.
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @OnClick({R.id.editGuiInfo, R.id.btnSubmit})
    public void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.editGuiInfo){
            ConfigUiActivity.start(this, "Ct", widgetId);
        } else if(viewId == R.id.btnSubmit){
            // Only submit triggers this refresh before closing; leaving by back or the title
            // button closes without it.
            WidgetUpdater.updateBiz(this);
            saveAndFinish();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
