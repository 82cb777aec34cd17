/*
 * Shows and edits the course notification settings. onResume starts two asynchronous loads: the
 * WeChat binding map through AccountManager, and the "NotifyCourse" config through
 * NotifyCourseRepository. Each load gets a callback that is handed this activity. refreshViews
 * renders notifyConfig and wechatMap into the form, and it runs again whenever a switch changes
 * the config. The submit click checks the form against both objects, turns the lead time from
 * minutes into seconds and sends the config with an ActivityFinishCallback.
 */
package cool.welearn.xsz.page.ct.set.notify;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.util.DialogUtils;
import app.account.AccountManager;
import app.notify.ActivityFinishCallback;
import app.notify.NotifyConfigLoadCallback;
import app.notify.NotifyCoursePicker;
import app.notify.NotifyFrequencyPicker;
import app.notify.NotifyTimePicker;
import app.notify.WeChatBindCallback;
import app.wechat.WeChatManager;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.model.config.NotifyConfigBean;

import codec.ByteCodec;
import permission.NotifyPermissionUtils;
import repository.CourseNotifySubscriber;
import repository.NotifyCourseRepository;

public class CtNotifyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int INITIAL_STATE = 0;

    @BindView(R.id.hetNotifyFrequency)
    public FormRowEdit mHetNotifyFrequency;
    @BindView(R.id.hetNotifyTime)
    public FormRowEdit mHetNotifyTime;
    @BindView(R.id.hetNotifyContent)
    public FormRowEdit mHetNotifyContent;

    @BindView(R.id.hetNotifyPreTime)
    public FormRowEdit mHetNotifyPreTime;
    @BindView(R.id.notifyPreTimeUnit)
    public TextView mNotifyPreTimeUnit;
    @BindView(R.id.notifyPreTimeExample)
    public TextView mNotifyPreTimeExample;

    @BindView(R.id.appNotifyTips)
    public TextView mAppNotifyTips;
    @BindView(R.id.appNotifySwitch)
    public Switch mAppNotifySwitch;
    @BindView(R.id.appNotifyApplyPrivilege)
    public TextView mAppNotifyApplyPrivilege;

    @BindView(R.id.wechatNotifyTips)
    public TextView mWechatNotifyTips;
    @BindView(R.id.wechatNotifySwitch)
    public Switch mWechatNotifySwitch;
    @BindView(R.id.wechatBindLayout)
    public LinearLayout mWechatBindLayout;
    @BindView(R.id.wechatBindBtn)
    public TextView mWechatBindBtn;
    @BindView(R.id.wechatFollowPaBtn)
    public TextView mWechatFollowPaBtn;


    /**
     * Current binding state and config, both starting as freshly built objects. refreshViews and
     * the submit checks read only these two fields, so loaded data shows up only once it has been
     * stored here.
     */
    public WeChatMapResponse wechatMap = new WeChatMapResponse();
    public NotifyConfigBean notifyConfig = new NotifyConfigBean();


    @Override
    public int getLayoutId() {
        return R.layout.course_notify_activity;
    }

    @Override
    public void init() {
        // The lead-time row accepts digits only; submit reads this value as minutes and multiplies
        // it by 60.
        mHetNotifyPreTime.value.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Both switches report to onCheckedChanged, which writes the new status into notifyConfig
        // and rerenders.
        mAppNotifySwitch.setOnCheckedChangeListener(this);
        mWechatNotifySwitch.setOnCheckedChangeListener(this);

        // Each row's text click opens a picker built with this activity; one picker instance per
        // row is created here and used for every later click.
        mHetNotifyFrequency.setTextClickListener(new NotifyTimePicker(this));
        mHetNotifyTime.setTextClickListener(new NotifyCoursePicker(this));
        mHetNotifyContent.setTextClickListener(new NotifyFrequencyPicker(this));
    }

    /**
     * Rebuilds every section from notifyConfig and wechatMap, keeping no state of its own, so it
     * can be rerun at any time to bring the views back in line with those two fields.
     */
    public void refreshViews() {
        // 提醒方式
        mHetNotifyFrequency.setRowValue(notifyConfig.getNotifyFrequencyHint());
        mHetNotifyTime.setRowValue(notifyConfig.getNotifyTime());
        mHetNotifyContent.setRowValue(notifyConfig.getNotifyCourseHint());
        // The lead time is stored in seconds and shown in whole minutes with truncation: 900 shows
        // "15", and 90 shows "1".
        mHetNotifyPreTime.setRowValue(String.valueOf(notifyConfig.getNotifyPreTime() / 60));
        // Frequency picks the visible rows. Per-item shows the lead-time row with its unit and
        // example, per-day shows the time and content rows, and no-notify hides all five. Any
        // other value leaves visibility as it was.
        switch (notifyConfig.getNotifyFrequency()) {
            case "OncePerItem":
                mHetNotifyTime.setVisibility(View.GONE);
                mHetNotifyContent.setVisibility(View.GONE);
                mHetNotifyPreTime.setVisibility(View.VISIBLE);
                mNotifyPreTimeUnit.setVisibility(View.VISIBLE);
                mNotifyPreTimeExample.setVisibility(View.VISIBLE);
                break;
            case "NoNotify":
                mHetNotifyTime.setVisibility(View.GONE);
                mHetNotifyContent.setVisibility(View.GONE);
                mHetNotifyPreTime.setVisibility(View.GONE);
                mNotifyPreTimeUnit.setVisibility(View.GONE);
                mNotifyPreTimeExample.setVisibility(View.GONE);
                break;
            case "OncePerDay":
                mHetNotifyTime.setVisibility(View.VISIBLE);
                mHetNotifyContent.setVisibility(View.VISIBLE);
                mHetNotifyPreTime.setVisibility(View.GONE);
                mNotifyPreTimeUnit.setVisibility(View.GONE);
                mNotifyPreTimeExample.setVisibility(View.GONE);
                break;
        }
        // APP通知
        mAppNotifySwitch.setChecked(notifyConfig.isAppNotifyEnable());
        if (notifyConfig.isAppNotifyEnable()) {
            mAppNotifyTips.setText("晴川课表APP会准时为你推送课程信息");
        } else {
            mAppNotifyTips.setText("开启后，可在手机上接收通知");
        }
        // The privilege link follows the system permission, checked again on every refresh; it is
        // not stored in the config.
        mAppNotifyApplyPrivilege.setVisibility(NotifyPermissionUtils.hasNotifyPermission(this) ? View.GONE : View.VISIBLE);
        // 微信推送
        if (notifyConfig.isWechatNotifyEnable()) {
            mWechatNotifySwitch.setChecked(true);
            mWechatBindLayout.setVisibility(View.VISIBLE);
            // The tip text grows in order: the bound nickname, then the followed account name,
            // then the ready line only when both steps are done.
            String wxTips = "";
            if (wechatMap.getWechatLogin().isIsUsed()) {
                wxTips = TimetableHelper.newBuilderOfTwo(wxTips, "已绑定微信：").append(wechatMap.getWechatLogin().getNickName()).toString();
            }
            if (wechatMap.getPublicAccount().isIsFollow()) {
                wxTips = TimetableHelper.newBuilderOfTwo(wxTips, "\n已关注公众号：").append(wechatMap.getPublicAccount().getPublicAccountName()).toString();
            }
            if (wechatMap.getWechatLogin().isIsUsed() && wechatMap.getPublicAccount().isIsFollow()) {
                wxTips = ParseUtils.concat(wxTips, "\n晴川服务公众号会准时为你推送课程信息");
            }

            mWechatNotifyTips.setText(wxTips);
            // The bind and follow buttons show only for the step that is still missing.
            mWechatBindBtn.setVisibility(wechatMap.getWechatLogin().isIsUsed() ? View.GONE : View.VISIBLE);
            mWechatFollowPaBtn.setVisibility(wechatMap.getPublicAccount().isIsFollow() ? View.GONE : View.VISIBLE);
        } else {
            mWechatNotifySwitch.setChecked(false);
            mWechatBindLayout.setVisibility(View.GONE);
            mWechatNotifyTips.setText("开启后，可在微信上接收通知");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        switch (switchView.getId()) {
            case R.id.appNotifySwitch:
                // The config holds status strings, so the boolean becomes "Enable" or "Disable"
                // before the rerender.
                notifyConfig.setAppNotifyStatus(isChecked ? "Enable" : "Disable");
                refreshViews();
                break;
            case R.id.wechatNotifySwitch:
                notifyConfig.setWechatNotifyStatus(isChecked ? "Enable" : "Disable");
                refreshViews();
                break;
        }
    }

    /* ————————————————————————————— 生命周期 ————————————————————————————— */
    @Override
    public void onResume() {
        // This runs every time the screen returns to the foreground, so binding state and config
        // are fetched again after the user leaves, for example for the system permission settings
        // or WeChat.
        super.onResume();
        // One blocking loading indicator is requested for each of the two requests started below.
        showUncancellableLoading();
        AccountManager.getInstance().fetchWeChatMap(new WeChatBindCallback(this));
        showUncancellableLoading();
        NotifyCourseRepository repository = NotifyCourseRepository.getInstance();
        NotifyConfigLoadCallback callback = new NotifyConfigLoadCallback(this);
        // The config request goes through repository.schedule before subscribing, and
        // CourseNotifySubscriber receives both the repository and the callback.
        repository.schedule(repository.getApi().getNotifyConfig("NotifyCourse")).subscribe(new CourseNotifySubscriber(repository, callback));
    }

    @OnClick({R.id.appNotifyApplyPrivilege, R.id.btnSubmit, R.id.wechatBindBtn, R.id.wechatFollowPaBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.appNotifyApplyPrivilege:
                // The device is reported before the permission request starts.
                AccountManager.getInstance().reportDevice();
                NotifyPermissionUtils.requestNotifyPermission(this);
                break;
            case R.id.btnSubmit:
                // Checks run in order and only the first failure is shown. A missing lead time
                // matters only for per-item frequency, an enabled app channel needs the system
                // permission, and an enabled WeChat channel needs a bound account first and a
                // followed account second.
                String submitError = "";
                if (notifyConfig.getNotifyFrequency().equals("OncePerItem") && mHetNotifyPreTime.getRowValue().isEmpty()) {
                    submitError = "请输入提前时间";
                } else if (notifyConfig.isAppNotifyEnable() && !NotifyPermissionUtils.hasNotifyPermission(this)) {
                    submitError = "尚未开启APP通知的权限，请到手机里的设置开启APP通知权限";
                } else if (notifyConfig.isWechatNotifyEnable()) {
                    if (!wechatMap.getWechatLogin().isIsUsed()) {
                        submitError = "尚未绑定微信，请绑定微信后再尝试";
                    } else if (!wechatMap.getPublicAccount().isIsFollow()) {
                        submitError = "尚未关注微信公众号，请关注后再尝试";
                    }
                }
                if (submitError.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", submitError);
                    return;
                }
                // The lead time is parsed whenever the row has text, even if the row is hidden
                // because the frequency is not per-item; for example, "15" is stored as 900
                // seconds.
                if (!mHetNotifyPreTime.getRowValue().isEmpty()) {
                    try {
                        notifyConfig.setNotifyPreTime(Integer.valueOf(mHetNotifyPreTime.getRowValue()) * 60);
                    } catch (NumberFormatException e) {
                        DialogUtils.showAlertDialog(activity, "提示", "提前时间无效");
                        return;
                    }
                }

                // Reached only after every check passed and any lead-time text parsed.
                showUncancellableLoading();
                NotifyCourseRepository.getInstance().updateNotifyConfig(notifyConfig, new ActivityFinishCallback(this));
                break;
            case R.id.wechatBindBtn:
                WeChatManager.getInstance().sendAuthRequest(2);
                break;
            case R.id.wechatFollowPaBtn:
                // Copies the account name and shows the two tip strings, because following happens
                // inside WeChat rather than on this screen.
                ByteCodec.copyWithTip(this, "晴川服务", "已复制公众号名称", "请在微信里搜索公众号关注即可");
                break;
        }
    }
}
