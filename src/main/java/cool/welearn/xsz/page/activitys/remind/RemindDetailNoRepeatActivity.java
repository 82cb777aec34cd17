/*
 * Shows one non-repeating reminder passed in as JSON and lets the user act on it from a bottom
 * sheet. start packs the JSON under "key_remindinfo", and both initData and onNewIntent run
 * bindRemind. bindRemind parses the JSON, fills the detail rows, and keeps remindId, remindJson
 * and remindSummary in public fields. onRightClick opens RemindDetailSheet with a listener built
 * from this activity, and onRemindDeleted shows a toast and closes the screen.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.dialog.RemindDetailSheet;
import cool.welearn.xsz.engine.model.RemindInfoBean;

import d.b.a.a.a_2;

import cool.welearn.xsz.baseui.BaseActivity;
import common.app.core.base.BasePresenter;
import common.app.core.format.StringUtils;
import common.app.core.mvp.view.RemindDetailNoRepeatView;
import common.app.core.mvp.presenter.RemindDetailNoRepeatPresenter;
import common.app.core.page.callback.remind.NoRepeatDetailSheetListener;
import common.app.core.util.JsonUtils;
import toast.ToastUtil;

public class RemindDetailNoRepeatActivity extends BaseActivity implements RemindDetailNoRepeatView {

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

    @BindView(R.id.hetRemindTime)
    public HorizontalEditText mHetRemindTime;

    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;

    @BindView(R.id.hetRemark)
    public HorizontalEditText mHetRemark;
    /**
     * Both are set by bindRemind and hold the last bound reminder's id and its one-line summary.
     */
    public String remindId;
    public String remindSummary;

    /**
     * The extra key here must match the one bindRemind reads.
     */
    public static void start(Context context, String remindJson) {
        a_2.q(context, RemindDetailNoRepeatActivity.class,
                "key_remindinfo", remindJson);
    }

    public String remindJson;

    @Override
    public BasePresenter createPresenter() {
        return new RemindDetailNoRepeatPresenter();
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
        mHetRemindStatus.setEditText(remindBean.getStatus().equals("TODO") ? "待完成" : "已完成");
        mHetRemindType.setEditText(StringUtils.formatRemindType(remindBean.getRemindType()));
        mHetRemindName.setEditText(remindBean.getRemindName());
        mHetRemindAddress.setEditText(remindBean.getOccurAddress());
        mHetRemindTime.setEditText(String.format("%s %s",
                remindBean.getOccurDate(), remindBean.getOccurTime()));
        mRmHomePreShow.setText(remindBean.getRmHomePreShow());
        mHetRemark.setEditText(remindBean.getRemark());
        remindSummary = remindBean.getRemindName() + "，" +
                (remindBean.getStatus().equals("TODO") ? "待完成" : "已完成") + "，" +
                String.format("%s %s %s", remindBean.getOccurDate(),
                        StringUtils.getWeekday(remindBean.getOccurDate()),
                        remindBean.getOccurTime());
    }

    @Override
    public void onRemindDeleted() {
        ToastUtil.show("提醒已删除");
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinding here lets a reused instance show the reminder from the newest intent instead
        // of the first one.
        bindRemind(intent);
    }

    @Override
    public int getTitleBarResId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remind_detail_norepeat;
    }

    @Override
    public void onRightClick(View view) {
        RemindDetailSheet sheet = new RemindDetailSheet(this);
        sheet.show();
        // The listener is built from this activity and attached to the sheet after it is shown.
        sheet.listener = new NoRepeatDetailSheetListener(this);
    }
}
