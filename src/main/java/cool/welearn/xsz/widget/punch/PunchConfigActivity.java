/*
 * Configuration screen for one punch widget. init reads the widget id, turns it into a storage key
 * with WidgetKeys.keyOf and loads any team id already saved under that key. The team row opens
 * ChooseTeamActivity with request code 1001, and onActivityResult records the chosen team.
 * onResume shows the team's name, or a hint when no team is set. Every exit ends in saveAndFinish:
 * it falls back to the default team when none is chosen, saves the team id, updates punch widgets
 * and returns RESULT_OK with the widget id. Only submit refuses to proceed without a chosen team.
 */
package cool.welearn.xsz.widget.punch;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.team.team.ChooseTeamActivity;
import cool.welearn.xsz.widget.config.ui.ConfigUiActivity;

import app.util.DialogUtils;

import keys.WidgetKeys;

import punchwidget.PunchWidgetUpdater;

import team.TeamCache;

import app.storage.IntentObjectStore;
import store.PunchStore;


public class PunchConfigActivity extends BaseActivity {
    public static final int DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Derived from widgetId in init; every PunchStore read and write for this widget uses this
     * key.
     */
    public String widgetKey = "";
    public int widgetId = 0;

    /**
     * A value of 0 or below means no team is chosen; onResume, submit and saveAndFinish all test
     * this.
     */
    public long teamId = 0;
    public TeamInfoBean team = null;

    @BindView(R.id.teamDesc)
    public TextView mTvTeamDesc;

    @Override
    public int getLayoutId(){
        return R.layout.punch_config_activity;
    }

    @Override
    public void init(){
        Bundle bundle = getIntent().getExtras();
        widgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_WIDGET_ID);
        widgetKey = WidgetKeys.keyOf(widgetId);
        // Restores an earlier choice when the screen is reopened for an existing widget.
        teamId = PunchStore.getInstance().getTeamId(widgetKey);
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
        if(teamId <= 0){
            //配置页面默认BackPress方法时，有可能没有没有进行选择团队的操作，此时先将teamId置为默认团队ID
            teamId = TeamCache.getInstance().getDefaultTeamId();
        }
        PunchStore.getInstance().saveTeamId(widgetKey, teamId);
        // The save comes first, so a widget update that reads PunchStore sees the new team.
        PunchWidgetUpdater.update(this);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    @OnClick({R.id.editGuiInfo, R.id.teamSet, R.id.btnSubmit})
    public void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.teamSet){
            Intent intent = new Intent(this, ChooseTeamActivity.class);
            // Request code 1001 must match the check in onActivityResult.
            startActivityForResult(intent, 1001);
        } else if(viewId == R.id.editGuiInfo){
            ConfigUiActivity.start(this, "Punch", widgetId);
        } else if(viewId == R.id.btnSubmit){
            String errorMsg = "";
            // The only check: a team is required. Otherwise errorMsg stays empty and the dialog is
            // skipped.
            if(teamId <= 0){
                errorMsg = "请选择团队";
            }

            if(errorMsg.length() > 0){
                DialogUtils.showAlertDialog(this, "提示", errorMsg);
                return;
            }

            saveAndFinish();
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    //自定义内容
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                //设置选择的团队
                TeamInfoBean teamBean = (TeamInfoBean) IntentObjectStore.getObject(data, "Key_TeamBean");
                this.team = teamBean;
                this.teamId = teamBean.getTeamId();
                // Only the text is set here. onResume runs after this result, reloads the team
                // from TeamCache by teamId and also sets the text colour.
                mTvTeamDesc.setText(teamBean.getTeamName());
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        //显示团队名
        if(teamId > 0){
            // Looks the team up in TeamCache from the stored id, so the name shows even when the
            // id was only restored in init; the next line expects the lookup to succeed.
            team = TeamCache.getInstance().getTeamInfo(teamId);

            mTvTeamDesc.setText(team.getTeamName());
            mTvTeamDesc.setTextColor(getResources().getColor(R.color.textColorPrimary));
        } else {
            mTvTeamDesc.setText("轻触右上角'设置'来选择团队进行打卡");
            mTvTeamDesc.setTextColor(getResources().getColor(R.color.textColorSecondary));
        }
    }
}
