/*
 * Shows one repeating reminder passed in as JSON and offers actions through a bottom sheet. start
 * stores the JSON under "key_remindinfo", and initData and onNewIntent call bindRemind. bindRemind
 * parses it, fills the rows, and records remindId, remindJson, remindStatus and remindSummary.
 * Unlike the non-repeating screen, the status drives the title and the status row's visibility.
 * The time rows depend on whether first and current occurrence times are present. onRightClick
 * opens RemindDetailSheet with a RepeatDetailSheetListener built from this activity;
 * onRemindDeleted shows a toast and finishes.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.dialog.RemindDetailSheet;
import cool.welearn.xsz.engine.model.RemindInfoBean;

import d.b.a.a.a_2;

import cool.welearn.xsz.baseui.BaseActivity;
import common.app.core.base.BasePresenter;
import common.app.core.format.StringUtils;
import common.app.core.mvp.view.RemindDetailRepeatView;
import common.app.core.mvp.presenter.RemindDetailRepeatPresenter;
import common.app.core.page.callback.remind.RepeatDetailSheetListener;
import common.app.core.util.JsonUtils;
import toast.ToastUtil;

public class RemindDetailRepeatActivity extends BaseActivity implements RemindDetailRepeatView {

    @BindView(R.id.routLinearLayout)
    public LinearLayout mRoutLinearLayout;

    @BindView(R.id.hetRemindStatus)
    public HorizontalEditText mHetRemindStatus;

    @BindView(R.id.hetRemindType)
    public HorizontalEditText mHetRemindType;

    @BindView(R.id.hetRemindName)
    public HorizontalEditText mHetRemindName;

    @BindView(R.id.hetRemindAddress)
    public HorizontalEditText mHetRemindAddress;

    @BindView(R.id.hetRemindFirstTime)
    public HorizontalEditText mHetRemindFirstTime;

    @BindView(R.id.hetRemindNowTime)
    public HorizontalEditText mHetRemindNowTime;

    @BindView(R.id.hetRmHomePreShow)
    public HorizontalEditText mHetRmHomePreShow;

    @BindView(R.id.hetRemindRate)
    public HorizontalEditText mHetRemindRate;

    @BindView(R.id.hetRemark)
    public HorizontalEditText mHetRemark;

    public String remindId;

    public String remindSummary;

    public static void start(Context context, String remindJson) {
        a_2.q(context, RemindDetailRepeatActivity.class,
                "key_remindinfo", remindJson);
    }

    public String remindJson;
    public String remindStatus = "待完成";

    @Override
    public BasePresenter createPresenter() {
        return new RemindDetailRepeatPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bindRemind(intent);
    }

    public final void bindRemind(Intent intent) {
        remindJson = intent.getStringExtra("key_remindinfo");
        RemindInfoBean remindBean = JsonUtils.fromJson(remindJson, RemindInfoBean.class);
        remindId = remindBean.getRemindId();
        String status = remindBean.getStatus();
        remindStatus = status;
        switch(status){
            case "TODO":
                mHetRemindStatus.setEditText("待完成");
                break;
            case "DONE":
                mHetRemindStatus.setEditText("已完成");
                break;
            default:
                titleBar.titleView.setText("重复提醒");
                titleBar.post(titleBar);
                mHetRemindStatus.setEditText("重复提醒");
                mHetRemindStatus.setVisibility(View.GONE);
                break;
        }
        Log.d("RemindDetailRepeatActiv",remindBean.getRemindType());
        mHetRemindType.setEditText(StringUtils.formatRemindType(remindBean.getRemindType()));
        mHetRemindName.setEditText(remindBean.getRemindName());
        mHetRemindAddress.setEditText(remindBean.getOccurAddress());
        String remindTimeDisplay;
        // If either occurrence time is empty, the first-time row falls back to date plus time, the
        // current-time row is hidden, and the summary adds the weekday. Otherwise both rows show
        // the stored strings and the summary uses the first one.
        if(remindBean.getOccurTimeFirst().isEmpty()||remindBean.getOccurTimeCurrent().isEmpty()) {
            mHetRemindFirstTime.setEditText(String.format("%s %s",
                    remindBean.getOccurDate(), remindBean.getOccurTime()));
            mHetRemindNowTime.setVisibility(View.GONE);
            remindTimeDisplay = String.format("%s %s %s", remindBean.getOccurDate(),
                    StringUtils.getWeekday(remindBean.getOccurDate()),
                    remindBean.getOccurTime());

        }else{
            mHetRemindFirstTime.setEditText(remindBean.getOccurTimeFirst());
            mHetRemindNowTime.setEditText(remindBean.getOccurTimeCurrent());
            remindTimeDisplay = remindBean.getOccurTimeFirst();
        }
        // For example, a pre-show value of 3 reads 提前 3 天显示, meaning show three days ahead.
        mHetRmHomePreShow.setEditText(String.format("提前 %s 天显示",remindBean.getRmHomePreShow()));
        mHetRemark.setEditText(remindBean.getRemark());
        // The rate text has a line break after 重复; with interval 2 it reads 每 2 <unit> 重复一次, where
        // the unit comes from StringUtils.formatRepeatUnit.
        mHetRemindRate.setEditText(String.format("重复\n每 %s %s 重复一次",remindBean.getRepeatInterval(), StringUtils.formatRepeatUnit(remindBean.getRepeatUnit())));
        // Built from the row text rather than the status code, so a repeating status contributes
        // 重复提醒 to the summary.
        remindSummary = remindBean.getRemindName() + "，" +
                mHetRemindStatus.getEditText() + "，" +
                remindTimeDisplay;
    }

    @Override
    public void onRemindDeleted() {
        ToastUtil.show("提醒已删除");
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinding lets a reused instance show the reminder carried by the newest intent.
        bindRemind(intent);
    }

    @Override
    public int getTitleBarResId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remind_detail_repeat;
    }

    @Override
    public void onRightClick(View view) {
        RemindDetailSheet sheet = new RemindDetailSheet(this);
        sheet.show();
        sheet.listener = new RepeatDetailSheetListener(this);

    }
}
