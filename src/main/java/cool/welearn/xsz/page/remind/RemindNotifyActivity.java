/*
 * Settings screen for how reminders are delivered: by app push, by WeChat, how often and how
 * early. onResume shows loading and starts two fetches, the WeChat binding state through
 * AccountManager and the NotifyRemind config through NotifyCourseRepository, each given a callback
 * built with this activity. updateView redraws every row from the shared notifyConfig and
 * weChatInfo, and the two switches edit notifyConfig and then redraw. Submit checks the frequency,
 * permission and WeChat state, multiplies the entered minutes by 60, and saves the config through
 * the repository.
 */
package cool.welearn.xsz.page.remind;

import app.account.AccountManager;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.remind.callback.RemindNotifyCloseCallback;
import app.remind.callback.RemindNotifyConfigCallback;
import app.remind.callback.RemindNotifyFrequencyListener;
import app.remind.callback.RemindNotifyMapCallback;

import codec.ByteCodec;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.account.WeChatMapResponse;
import cool.welearn.xsz.model.config.NotifyConfigBean;

import app.util.DialogUtils;

import listener.ActivityTextClickListener;

import repository.CourseNotifySubscriber;
import repository.NotifyCourseRepository;

import permission.NotifyPermissionUtils;

import app.wechat.WeChatManager;

public class RemindNotifyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final int defaultValue = 0;
    @BindView(R.id.appNotifyApplyPrivilege)
    public TextView mAppNotifyApplyPrivilege;
    @BindView(R.id.appNotifySwitch)
    public Switch mAppNotifySwitch;
    @BindView(R.id.appNotifyTips)
    public TextView mAppNotifyTips;
    @BindView(R.id.hetNotifyFrequency)
    public FormRowEdit mHetNotifyFrequency;
    @BindView(R.id.hetNotifyPreTime)
    public FormRowEdit mHetNotifyPreTime;
    @BindView(R.id.hetNotifyTime)
    public FormRowEdit mHetNotifyTime;
    @BindView(R.id.notifyPreTimeExample)
    public TextView mNotifyPreTimeExample;
    @BindView(R.id.notifyPreTimeUnit)
    public TextView mNotifyPreTimeUnit;
    @BindView(R.id.wechatBindBtn)
    public TextView mWechatBindBtn;
    @BindView(R.id.wechatBindLayout)
    public LinearLayout mWechatBindLayout;
    @BindView(R.id.wechatFollowPaBtn)
    public TextView mWechatFollowPaBtn;
    @BindView(R.id.wechatNotifySwitch)
    public Switch mWechatNotifySwitch;
    @BindView(R.id.wechatNotifyTips)
    public TextView mWechatNotifyTips;
    /**
     * Both start as new instances, so these fields are non-null before either fetch returns.
     */
    public WeChatMapResponse weChatInfo = new WeChatMapResponse();
    public NotifyConfigBean notifyConfig = new NotifyConfigBean();

    @Override
    public int getLayoutId() {
        return R.layout.remind_notify_activity;
    }

    @Override // cool.welearn.xsz.baseui.BaseActivity
    public void init() {
        // The lead-time field accepts digits, which the submit path parses as minutes.
        this.mHetNotifyPreTime.value.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.mAppNotifySwitch.setOnCheckedChangeListener(this);
        this.mWechatNotifySwitch.setOnCheckedChangeListener(this);
        this.mHetNotifyFrequency.setTextClickListener(new RemindNotifyFrequencyListener(this));
        this.mHetNotifyTime.setTextClickListener(new ActivityTextClickListener(this, 26));
    }

    public void updateView() {
        this.mHetNotifyFrequency.setRowValue(this.notifyConfig.getNotifyFrequencyHint());
        this.mHetNotifyTime.setRowValue(this.notifyConfig.getNotifyTime());
        // The stored lead time is divided by 60 using integer division. For example, 900 shows as
        // 15, while 90 shows as 1, so submitting 90 unchanged would save 60.
        this.mHetNotifyPreTime.setRowValue(String.valueOf(this.notifyConfig.getNotifyPreTime().intValue() / 60));
        String notifyFrequency = this.notifyConfig.getNotifyFrequency();
        switch (notifyFrequency) {
            case "OncePerDay":
                // Once per day shows the daily time; once per item shows the lead time with its
                // unit and example.
                this.mHetNotifyTime.setVisibility(View.VISIBLE);
                this.mHetNotifyPreTime.setVisibility(View.GONE);
                this.mNotifyPreTimeUnit.setVisibility(View.GONE);
                this.mNotifyPreTimeExample.setVisibility(View.GONE);
                break;
            case "NoNotify":
                this.mHetNotifyTime.setVisibility(View.GONE);
                this.mHetNotifyPreTime.setVisibility(View.GONE);
                this.mNotifyPreTimeUnit.setVisibility(View.GONE);
                this.mNotifyPreTimeExample.setVisibility(View.GONE);
                break;
            case "OncePerItem":
                this.mHetNotifyTime.setVisibility(View.GONE);
                this.mHetNotifyPreTime.setVisibility(View.VISIBLE);
                this.mNotifyPreTimeUnit.setVisibility(View.VISIBLE);
                this.mNotifyPreTimeExample.setVisibility(View.VISIBLE);
                break;
            // A frequency value other than the three cases above leaves the rows' visibility as it
            // was.
            default:
                break;
        }
        // If this changes the switch, onCheckedChanged fires, writes the matching status back and
        // redraws once more. Setting the state the switch already has sends no callback.
        this.mAppNotifySwitch.setChecked(this.notifyConfig.isAppNotifyEnable());
        if (this.notifyConfig.isAppNotifyEnable()) {
            this.mAppNotifyTips.setText("示例课表APP会准时为你推送提醒事项信息");
        } else {
            this.mAppNotifyTips.setText("开启后，可在手机上接收通知");
        }
        // The request-permission link shows only while the app lacks notification permission, and
        // this is checked again on every redraw.
        this.mAppNotifyApplyPrivilege.setVisibility(NotifyPermissionUtils.hasNotifyPermission(this) ? View.GONE : View.VISIBLE);
        if (this.notifyConfig.isWechatNotifyEnable()) {
            this.mWechatNotifySwitch.setChecked(true);
            this.mWechatBindLayout.setVisibility(View.VISIBLE);
            StringBuilder tips = new StringBuilder();
            // Tips build up line by line: the bound nickname, then the followed account name, then
            // a closing line only when both hold. With neither, the text is empty.
            if (this.weChatInfo.getWechatLogin().isIsUsed()) {
                tips.append("已绑定微信：").append(this.weChatInfo.getWechatLogin().getNickName());
            }
            if (this.weChatInfo.getPublicAccount().isIsFollow()) {
                tips.append("\n已关注公众号：").append(this.weChatInfo.getPublicAccount().getPublicAccountName());
            }
            if (this.weChatInfo.getWechatLogin().isIsUsed() && this.weChatInfo.getPublicAccount().isIsFollow()) {
                tips.append("\n示例服务公众号会准时为你推送提醒事项信息");
            }
            this.mWechatNotifyTips.setText(tips.toString());
            // Each action button stays visible until its step is done.
            this.mWechatBindBtn.setVisibility(this.weChatInfo.getWechatLogin().isIsUsed() ? View.GONE : View.VISIBLE);
            this.mWechatFollowPaBtn.setVisibility(this.weChatInfo.getPublicAccount().isIsFollow() ? View.GONE : View.VISIBLE);
            return;
        }
        // With WeChat disabled, the binding rows are hidden whatever weChatInfo holds.
        this.mWechatNotifySwitch.setChecked(false);
        this.mWechatBindLayout.setVisibility(View.GONE);
        this.mWechatNotifyTips.setText("开启后，可在微信上接收通知");
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // One listener serves both switches, so they are told apart by ID.
        int id = compoundButton.getId();
        if (id == R.id.appNotifySwitch) {
            this.notifyConfig.setAppNotifyStatus(isChecked ? "Enable" : "Disable");
            updateView();
        } else if (id == R.id.wechatNotifySwitch) {
            this.notifyConfig.setWechatNotifyStatus(isChecked ? "Enable" : "Disable");
            updateView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown once per request. Both requests run on every resume, so returning to
        // the screen refetches the binding state and the config.
        showUncancellableLoading();
        AccountManager.getInstance().fetchWeChatMap(new RemindNotifyMapCallback(this));
        showUncancellableLoading();
        NotifyCourseRepository notifyRepository = NotifyCourseRepository.getInstance();
        RemindNotifyConfigCallback configCallback = new RemindNotifyConfigCallback(this);
        notifyRepository.schedule(notifyRepository.getApi().getNotifyConfig("NotifyRemind")).subscribe(new CourseNotifySubscriber(notifyRepository, configCallback));
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            String tip = "";
            // Checks run in order and stop at the first problem: an empty lead time under
            // OncePerItem, then app push enabled without permission, then WeChat enabled but not
            // bound, then WeChat enabled but not followed. The WeChat checks are skipped when the
            // permission message already applies.
            if (this.notifyConfig.getNotifyFrequency().equals("OncePerItem") && this.mHetNotifyPreTime.getRowValue().isEmpty()) {
                tip = "请输入提前时间";
            } else {
                if (this.notifyConfig.isAppNotifyEnable() && !NotifyPermissionUtils.hasNotifyPermission(this)) {
                    tip = "尚未开启APP通知的权限，请到手机里的设置开启APP通知权限";
                } else if (this.notifyConfig.isWechatNotifyEnable()) {
                    if (!this.weChatInfo.getWechatLogin().isIsUsed()) {
                        tip = "尚未绑定微信，请绑定微信后再尝试";
                    } else if (!this.weChatInfo.getPublicAccount().isIsFollow()) {
                        tip = "尚未关注微信公众号，请关注后再尝试";
                    }
                }
            }
            if (tip.length() > 0) {
                DialogUtils.showAlertDialog(this.activity, "提示", tip);
                return;
            }
            // The lead time is parsed whenever the row has text, even under other frequencies,
            // because the row keeps the value updateView wrote. For example, entering 15 stores
            // 900.
            if (!this.mHetNotifyPreTime.getRowValue().isEmpty()) {
                try {
                    this.notifyConfig.setNotifyPreTime(Integer.valueOf(this.mHetNotifyPreTime.getRowValue()).intValue() * 60);
                } catch (NumberFormatException e) {
                    DialogUtils.showAlertDialog(this.activity, "提示", "提前时间无效");
                    return;
                }
            }
            showUncancellableLoading();
            // The whole notifyConfig, including both switch states, is sent, and
            // RemindNotifyCloseCallback receives the result.
            NotifyCourseRepository.getInstance().updateNotifyConfig(this.notifyConfig, new RemindNotifyCloseCallback(this));
        } else if (id == R.id.appNotifyApplyPrivilege) {
            AccountManager.getInstance().reportDevice();
            NotifyPermissionUtils.requestNotifyPermission(this);
        } else if (id == R.id.wechatBindBtn) {
            WeChatManager.getInstance().sendAuthRequest(2);
        } else if (id == R.id.wechatFollowPaBtn) {
            // Passes the account name along with two messages: one saying it was copied, one
            // saying to search for it in WeChat.
            ByteCodec.copyWithTip(this, "示例服务", "已复制公众号名称", "请在微信里搜索公众号关注即可");
        }
    }
}
