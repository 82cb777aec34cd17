/*
 * Screen for syncing or closing three calendar accounts: course table, reminders and punches.
 * Every button first requests calendar read and write permission. doCalendarBiz maps a clicked
 * button to a confirmation dialog whose listener carries out the action. On each resume the screen
 * reloads the current course table info, redraws the last-sync hints and queries the user's punch
 * info in the background.
 */
package cool.welearn.xsz.page.calendar;


import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calendaraccount.CalendarAccountHelper;

import calendarpage.CtClosePunchSynListener;
import calendarpage.CtSynRemindCloseListener;
import calendarpage.PunchInfoCallback;
import calendarpage.RemindSynPunchCloseListener;

import consumer.PermissionResultConsumer;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import app.coursetable.ct.CtManager;

import picker.PickerDialogs;

import app.util.DialogUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import api.PunchApi;
import punch.PunchResponseObserver;

import synsetting.SynSettingManager;

import app.account.AccountManager;
import cool.welearn.xsz.model.punch.PunchPlanSegmentListResponse;

public class CalendarActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CalendarAccountHelper ctCalendarHelper;
    public CtInfoBean ctInfo;
    public CalendarAccountHelper punchCalendarHelper;
    public CalendarAccountHelper remindCalendarHelper;
    /**
     * Starts out null; no code in this class assigns it.
     */
    public PunchPlanSegmentListResponse punchInfo;
    @BindView(R.id.ctName)
    public TextView mTvCtName;
    @BindView(R.id.ctHint)
    public TextView mTvCtHint;
    @BindView(R.id.remindName)
    public TextView mTvRemindName;
    @BindView(R.id.remindHint)
    public TextView mTvRemindHint;
    @BindView(R.id.punchName)
    public TextView mTvPunchName;
    @BindView(R.id.punchHint)
    public TextView mTvPunchHint;

    /**
     * 权限检查
     */
    @OnClick({R.id.ctSynToCalendar, R.id.ctCloseCalendar, R.id.remindSynToCalendar, R.id.remindCloseCalendar,
            R.id.punchSynToCalendar, R.id.punchCloseCalendar})
    @SuppressLint("CheckResult")
    public void onClick(View view) {
        // Requests both calendar permissions at once. The result goes to PermissionResultConsumer
        // together with the clicked view, not straight to doCalendarBiz.
        new RxPermissions(this).request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR).subscribe(new PermissionResultConsumer(this, view, 6));
        getApplicationContext().getContentResolver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_activity;
    }

    @Override
    public void init() {
        // Creates one helper per account, tagged "Ct", "Remind" and "Punch", so each account gets
        // its own helper instance.
        this.ctCalendarHelper = new CalendarAccountHelper(this, "Ct");
        this.remindCalendarHelper = new CalendarAccountHelper(this, "Remind");
        this.punchCalendarHelper = new CalendarAccountHelper(this, "Punch");
    }

    @Override
    public void onResume() {
        super.onResume();
        // ctInfo must be read before refreshCtHint runs, because that method dereferences it to
        // get the course table name.
        this.ctInfo = CtManager.getInstance().ctInfo;
        refreshCtHint();
        refreshRemindHint();
        refreshPunchHint();
        // The loading indicator appears before the request is sent. The reply reaches a
        // PunchInfoCallback built around this activity.
        showLoading();
        PunchApi punchManager = PunchApi.getInstance();
        long userId = AccountManager.getInstance().usrId;
        PunchInfoCallback callback = new PunchInfoCallback(this);
        // The query uses the current user's id, is scheduled through PunchApi, and is observed by
        // a PunchResponseObserver wrapping the callback.
        punchManager.schedule(punchManager.getApi().queryPunchInfo(userId)).subscribe(new PunchResponseObserver(punchManager, callback));
    }

    public void refreshCtHint() {
        this.mTvCtName.setText(this.ctInfo.getCtName());
        SynSettingManager synSettingManager = SynSettingManager.getInstance();
        // A sync timestamp above zero shows a last-sync label plus the formatted time. Zero or
        // below shows the not-yet-synced text.
        this.mTvCtHint.setText((synSettingManager.synSetting.getCtSynTs() > 0 ? 1 : 0) != 0 ? new StringBuilder("上次同步时间：").append(PickerDialogs.formatDateTime(synSettingManager.synSetting.getCtSynTs())).toString() : "尚未同步过");
    }

    public void refreshPunchHint() {
        SynSettingManager synSettingManager = SynSettingManager.getInstance();
        // Follows the same rule with the punch sync timestamp. Only the hint view is updated; the
        // punch name view is left as it is.
        this.mTvPunchHint.setText((synSettingManager.synSetting.getPunchSynTs() > 0 ? 1 : 0) != 0 ? new StringBuilder("上次同步时间：").append(PickerDialogs.formatDateTime(synSettingManager.synSetting.getPunchSynTs())).toString() : "尚未同步过");
    }

    public void refreshRemindHint() {
        SynSettingManager synSettingManager = SynSettingManager.getInstance();
        // Follows the same rule with the reminder sync timestamp, and likewise leaves the reminder
        // name view untouched.
        this.mTvRemindHint.setText((synSettingManager.synSetting.getRemindSynTs() > 0 ? 1 : 0) != 0 ? new StringBuilder("上次同步时间：").append(PickerDialogs.formatDateTime(synSettingManager.synSetting.getRemindSynTs())).toString() : "尚未同步过");
    }

    /**
     * Each listener class serves two buttons, told apart by its integer argument. For example,
     * CtClosePunchSynListener gets 0 for closing the course table and 1 for syncing punches.
     * Changing a pairing or an argument therefore changes which action runs. Close dialogs warn
     * that the calendar entries will be deleted, sync dialogs warn about the wait, and unknown ids
     * do nothing.
     */
    public void doCalendarBiz(View view) {
        switch (view.getId()) {
            case R.id.ctCloseCalendar:
                DialogUtils.showConfirmDialog(this, "确定关闭课表账户吗", "关闭后，日历会删除所有的上课日历信息", new CtClosePunchSynListener(this, 0));
                return;
            case R.id.ctSynToCalendar:
                DialogUtils.showConfirmDialog(this, "提示", "同步会耗时2分钟，请耐心等待", new CtSynRemindCloseListener(this, 0));
                return;
            case R.id.punchCloseCalendar:
                DialogUtils.showConfirmDialog(this, "确定关闭打卡账户吗", "关闭后，日历会删除所有的打卡日历信息", new RemindSynPunchCloseListener(this, 1));
                return;
            case R.id.punchSynToCalendar:
                DialogUtils.showConfirmDialog(this, "提示", "同步会耗时1分钟，请耐心等待", new CtClosePunchSynListener(this, 1));
                return;
            case R.id.remindCloseCalendar:
                DialogUtils.showConfirmDialog(this, "确定关闭待办账户吗", "关闭后，日历会删除所有的待办日历信息", new CtSynRemindCloseListener(this, 1));
                return;
            case R.id.remindSynToCalendar:
                DialogUtils.showConfirmDialog(this, "提示", "同步会耗时1分钟，请耐心等待", new RemindSynPunchCloseListener(this, 0));
                return;
            default:
                return;
        }
    }
}
