/*
 * Shows and edits one notification configuration, for course or reminder notifications depending
 * on the bizType extra, and saves it to the server. initView reads the extra, builds the frequency
 * labels and checks whether the system lets the app post notifications. onResume then requests the
 * WeChat binding info and the stored config, whose responses arrive in showWeChatInfo and
 * showConfig. Both responses and the two switches share the config object and the cached
 * wechatStatusText, so the WeChat tip ends up right whichever response comes first. The commit
 * button copies the pre-time field into config and posts every config field, and onSaveSuccess
 * closes the page.
 */
package cool.welearn.xsz.page.activitys.common;

import a.h.b.h_2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.base.BaseActivity;
import cool.welearn.xsz.base.BasePresenter;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.NotifyConfigBean;
import cool.welearn.xsz.engine.model.WeChatMapResponse;
import cool.welearn.xsz.network.ApiService;
import cool.welearn.xsz.network.client.ApiClient;
import cool.welearn.xsz.network.contract.NotificationView;
import cool.welearn.xsz.network.presenter.NotificationPresenter;
import cool.welearn.xsz.network.presenter.NotifyConfigCallback;
import cool.welearn.xsz.network.presenter.SaveConfigCallback;
import cool.welearn.xsz.network.presenter.UserInfoCallback;
import cool.welearn.xsz.util.ToastUtil;
import cool.welearn.xsz.widget.dialog.ConfirmDialog;

import d.c.a.f.d_2;
import d.q.d.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends BaseActivity implements NotificationView, CompoundButton.OnCheckedChangeListener {

    /**
     * Compared against NotifyCourse and NotifyRemind below; any other value gets only two
     * frequency options and no OncePerItem label. It is set in initView, so nothing may use it
     * before initView has run.
     */
    public String bizType;
    public d_2<String> contentPicker;
    public d_2<String> timePicker;
    public d_2<String> preTimePicker;
    public List<String> frequencyOptions;
    public List<String> contentOptions;
    public List<String> timeOptions = v.l0();
    public List<String> preTimeOptions = v.p0();
    /**
     * Starts as an empty bean so switch callbacks have an object to write into before showConfig
     * replaces it with the server's copy; the commit button sends whatever this holds.
     */
    public NotifyConfigBean.ConfigBean config = new NotifyConfigBean.ConfigBean();
    /**
     * Tip text last built by showWeChatInfo. It is null until that response arrives, and it is
     * shown under the WeChat switch whenever the switch is on.
     */
    public String wechatStatusText;

    @BindView(R.id.hetNotifyFrequency)
    public HorizontalEditText mHetNotifyFrequency;
    @BindView(R.id.hetNotifyTime)
    public HorizontalEditText mHetNotifyTime;
    @BindView(R.id.hetNotifyContent)
    public HorizontalEditText mHetNotifyContent;
    @BindView(R.id.hetNotifyPreTime)
    public HorizontalEditText mHetNotifyPreTime;
    @BindView(R.id.tipTextNotifyApp)
    public TextView mTipTextNotifyApp;
    @BindView(R.id.switchButtonApp)
    public Switch mSwitchButtonApp;
    @BindView(R.id.openNotify)
    public TextView mOpenNotify;
    @BindView(R.id.tipTextNotifyWeChat)
    public TextView mTipTextNotifyWeChat;
    @BindView(R.id.switchButtonWeChat)
    public Switch mSwitchButtonWeChat;
    @BindView(R.id.bindWeChat)
    public TextView mBindWeChat;
    @BindView(R.id.textTipA)
    public TextView mTextTipA;
    @BindView(R.id.textTipB)
    public TextView mTextTipB;
    @BindView(R.id.followPublicAccount)
    public TextView mFollowPublicAccount;
    @BindView(R.id.wxBtmLayout)
    public LinearLayout mWxBtmLayout;

    /**
     * The two content labels are the same strings showConfig maps TheDay and NextDay to.
     */
    public NotificationActivity() {
        ArrayList<String> list = new ArrayList<>();
        list.add("当日课程");
        list.add("次日课程");
        contentOptions = list;
    }

    /**
     * Launches the page for one bizType; the extra key "bizetype" must match the one initView
     * reads, or bizType comes back null there.
     */
    public static void start(Context mContext, String bizType) {
        Intent intent = new Intent(mContext, NotificationActivity.class);
        intent.putExtra("bizetype", bizType);
        mContext.startActivity(intent);
    }

    @Override
    public void showConfig(NotifyConfigBean.ConfigBean config) {
        // Keeps the server's bean so later switch changes and the commit step edit this copy.
        this.config = config;
        // Maps server frequency codes to the labels initView offers; a code missing from the map
        // looks up null, which is then passed to setEditText.
        HashMap<String, String> frequencyNames = new HashMap<>();
        frequencyNames.put("NoNotify", "不发通知");
        frequencyNames.put("OncePerDay", "每日一次");
        if (bizType.equals("NotifyCourse")) {
            frequencyNames.put("OncePerItem", "每门课程一次");
        } else if (bizType.equals("NotifyRemind")) {
            frequencyNames.put("OncePerItem", "每项提醒一次");
        }
        mHetNotifyFrequency.setEditText(frequencyNames.get(config.getNotifyFrequency()));
        mHetNotifyTime.setEditText(config.getNotifyTime());
        if (bizType.equals("NotifyCourse")) {
            HashMap<String, String> contentNames = new HashMap<>();
            contentNames.put("TheDay", "当日课程");
            contentNames.put("NextDay", "次日课程");
            mHetNotifyContent.setEditText(contentNames.get(config.getNotifyCourse()));
        }
        // The stored pre-time is 60 times the shown number, using integer division: 900 shows as
        // 15 and 90 as 1. The commit step multiplies by 60 again.
        mHetNotifyPreTime.setEditText(String.valueOf(config.getNotifyPreTime() / 60));
        // setChecked calls onCheckedChanged only when the state actually changes, and that
        // callback rewrites the matching status in config and the tip text.
        mSwitchButtonApp.setChecked(config.getAppNotifyStatus().equalsIgnoreCase("Enable"));
        mSwitchButtonWeChat.setChecked(config.getWechatNotifyStatus().equalsIgnoreCase("Enable"));
        updateFieldVisibility(config.getNotifyFrequency());
        // The WeChat area is also set here because setChecked raises no callback when the switch
        // is already in this state. If showWeChatInfo has not answered yet, wechatStatusText is
        // still null; showWeChatInfo later fills the tip itself when the switch is on.
        if (config.getWechatNotifyStatus().equalsIgnoreCase("Enable")) {
            mWxBtmLayout.setVisibility(View.VISIBLE);
            mTipTextNotifyWeChat.setText(wechatStatusText);
        } else {
            mWxBtmLayout.setVisibility(View.GONE);
            mTipTextNotifyWeChat.setText("开启后，可在微信上接收通知");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to NotificationPresenter in onResume and onViewClicked rely on this returned
        // type.
        return new NotificationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, and the equals calls below would
        // then throw, so every caller must pass bizType.
        String bizType = getIntent().getStringExtra("bizetype");
        this.bizType = bizType;

        // The order matches showConfig's labels: NoNotify, OncePerDay, then the OncePerItem label
        // for the two known bizType values.
        ArrayList<String> list = new ArrayList<>();
        list.add("不发通知");
        list.add("每日一次");
        if (bizType.equals("NotifyCourse"))
            list.add("每门课程一次");
        else if (bizType.equals("NotifyRemind"))
            list.add("每项提醒一次");
        frequencyOptions = list;

        // Digits-only keyboard for the pre-time, which the commit step parses with
        // Integer.valueOf.
        mHetNotifyPreTime.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Registered here, before any config arrives, so the setChecked calls in showConfig reach
        // onCheckedChanged.
        mSwitchButtonApp.setOnCheckedChangeListener(this);
        mSwitchButtonWeChat.setOnCheckedChangeListener(this);

        // 检查是否开启通知
        Context applicationContext = getApplicationContext();
        h_2 notificationManager = new h_2(applicationContext);
        // Stays true unless a check says otherwise, so a failed or unavailable check keeps the
        // open-settings link hidden.
        boolean enabled = true;
        if (Build.VERSION.SDK_INT >= 24) {
            enabled = notificationManager.b.areNotificationsEnabled();
        } else {
            // Before API 24 the notification permission is read from AppOps by reflection
            AppOpsManager appOps = (AppOpsManager) applicationContext.getSystemService("appops");
            ApplicationInfo applicationInfo = notificationManager.a.getApplicationInfo();
            String packageName = notificationManager.a.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                // OP_POST_NOTIFICATION is static, so the argument to get is ignored.
                // checkOpNoThrow returns AppOpsManager.MODE_ALLOWED, which is 0, when posting is
                // allowed, and any other mode marks notifications as off.
                int op = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                if ((Integer) checkOpNoThrow.invoke(appOps, op, uid, packageName) != 0) {
                    enabled = false;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // Treated as enabled when the check is not available
            }
        }
        // The link to system settings appears only when notifications are off. This check runs
        // once here, and onResume does not repeat it.
        mOpenNotify.setVisibility(enabled ? View.GONE : View.VISIBLE);

        // The frequency, time and content choices open through listener objects given this
        // activity; the pre-time field has none and is typed directly.
        mHetNotifyFrequency.setTextClick(new FrequencyClickListener(this));
        mHetNotifyTime.setTextClick(new TimeClickListener(this));
        mHetNotifyContent.setTextClick(new ContentClickListener(this));
    }

    /**
     * Shows only the fields that matter for the chosen frequency. NoNotify hides every field and
     * tip, OncePerDay shows time and content, and OncePerItem shows the pre-time and both tips. An
     * unknown code leaves visibility as it was.
     */
    public final void updateFieldVisibility(String notifyFrequency) {
        switch (notifyFrequency) {
            case "NoNotify":
                mHetNotifyTime.setVisibility(View.GONE);
                mHetNotifyContent.setVisibility(View.GONE);
                mHetNotifyPreTime.setVisibility(View.GONE);
                mTextTipA.setVisibility(View.GONE);
                mTextTipB.setVisibility(View.GONE);
                break;
            case "OncePerDay":
                mHetNotifyTime.setVisibility(View.VISIBLE);
                mHetNotifyContent.setVisibility(View.VISIBLE);
                mHetNotifyPreTime.setVisibility(View.GONE);
                mTextTipA.setVisibility(View.GONE);
                mTextTipB.setVisibility(View.GONE);
                break;
            case "OncePerItem":
                mHetNotifyTime.setVisibility(View.GONE);
                mHetNotifyContent.setVisibility(View.GONE);
                mHetNotifyPreTime.setVisibility(View.VISIBLE);
                mTextTipA.setVisibility(View.VISIBLE);
                mTextTipB.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Applied after the switch so it overrides the OncePerDay case, which means reminder pages
        // never show the content field.
        if (bizType.equals("NotifyRemind")) {
            // 提醒通知没有下面选项
            mHetNotifyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWeChatInfo(WeChatMapResponse obj) {
        // The bind and follow links are shown only for the steps not done yet.
        WeChatMapResponse.WechatLoginBean wechatLogin = obj.getWechatLogin();
        mBindWeChat.setVisibility(wechatLogin.isIsUsed() ? View.GONE : View.VISIBLE);
        WeChatMapResponse.PublicAccountBean publicAccount = obj.getPublicAccount();
        mFollowPublicAccount.setVisibility(publicAccount.isIsFollow() ? View.GONE : View.VISIBLE);

        // Builds up to three lines. For example, a bound and followed course page gives the
        // nickname line, the account line and the course-push line. When only the account is
        // followed, the text starts with a line break.
        String text = "";
        if (wechatLogin.isIsUsed())
            text = text + "已绑定微信:" + wechatLogin.getNickName();
        if (publicAccount.isIsFollow())
            text = text + "\n已关注公众号:" + publicAccount.getPublicAccountName();
        if (wechatLogin.isIsUsed() && publicAccount.isIsFollow()){
            if (bizType.equals("NotifyCourse"))
                text = text + "\n小书桌服务公众号会准时为你推送课程信息";
            else
                text = text + "\n小书桌服务公众号会准时为你推送提醒事项信息";
        }
        wechatStatusText = text;
        // When the switch is off the text is only cached; turning the switch on shows it through
        // onCheckedChanged.
        if (mSwitchButtonWeChat.isChecked())
            mTipTextNotifyWeChat.setText(text);
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean status) {
        // Each switch writes its status to config as Enable or Disable, the strings showConfig
        // compares case-insensitively, and swaps its own tip text.
        switch (b.getId()) {
            case R.id.switchButtonApp:
                config.setAppNotifyStatus(status ? "Enable" : "Disable");
                if (status)
                    if (bizType.equals("NotifyCourse"))
                        mTipTextNotifyApp.setText("小书桌课表APP会准时为你推送课程信息");
                    else
                        mTipTextNotifyApp.setText("小书桌课表APP会准时为你推送提醒事项信息");
                else
                    mTipTextNotifyApp.setText("开启后，可在手机上接收通知");
                break;
            // Also shows or hides the WeChat bind and follow area, the same way showConfig does.
            case R.id.switchButtonWeChat:
                config.setWechatNotifyStatus(status ? "Enable" : "Disable");
                if (status){
                    mWxBtmLayout.setVisibility(View.VISIBLE);
                    mTipTextNotifyWeChat.setText(wechatStatusText);
                } else {
                    mWxBtmLayout.setVisibility(View.GONE);
                    mTipTextNotifyWeChat.setText("开启后，可在微信上接收通知");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests go out on every resume, so coming back from WeChat or the settings screen
        // refreshes the binding info and the config. The arriving config replaces any unsaved
        // edits held in config.
        NotificationPresenter weChatPresenter = (NotificationPresenter) presenter;
        weChatPresenter.subscribe(ApiClient.create(ApiService.class).getWeChatMap(),
                new UserInfoCallback(weChatPresenter, weChatPresenter.view));
        NotificationPresenter configPresenter = (NotificationPresenter) presenter;
        configPresenter.subscribe(ApiClient.create(ApiService.class).getNotifyConfig(bizType),
                new NotifyConfigCallback(configPresenter, configPresenter.view, true));
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.show("通知设置成功");
        closePage();
    }

    @OnClick({R.id.bindWeChat, R.id.followPublicAccount, R.id.btCommit, R.id.openNotify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openNotify:
                v.t0();
                Context applicationContext = getApplicationContext();
                // The package name and uid are passed as extras to the notification settings
                // screen.
                String packageName = applicationContext.getPackageName();
                int uid = applicationContext.getApplicationInfo().uid;
                try {
                    Intent intent = new Intent();
                    // NEW_TASK is needed because the start goes through the application context,
                    // not through this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Both branches use the same action; only the extra keys differ, with the
                        // android.provider keys on API 26+ and app_package and app_uid on older
                        // systems.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                        intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", packageName);
                        intent.putExtra("app_uid", uid);
                    }
                    applicationContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fall back to the app details screen
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
                        // An Activity context starts the details screen for result with request
                        // code 201; any other context needs NEW_TASK instead.
                        if (applicationContext instanceof Activity) {
                            ((Activity) applicationContext).startActivityForResult(intent, 201);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            applicationContext.startActivity(intent);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case R.id.bindWeChat:
                // Shared static state, written before the install check, so it is set even when
                // the toast path leaves early.
                FctApp.wxAuthType = 3;
                if(!FctApp.wxApi.isWXAppInstalled()){
                    ToastUtil.show("您还未安装微信客户端！");
                    break;
                }

                // snsapi_userinfo asks WeChat for authorization with user-info scope, and state is
                // returned with the auth response.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                FctApp.wxApi.sendReq(req);
                break;

            case R.id.followPublicAccount:
                // Copies the account name to the clipboard, then a dialog tells the user to search
                // for it in WeChat; confirming only dismisses the dialog.
                copyToClipboard("小书桌服务", null);
                ConfirmDialog mConfirmDialog =
                        new ConfirmDialog(this, true);
                mConfirmDialog.show();
                // Title and content are filled in after show(), through the views the dialog
                // exposes.
                mConfirmDialog.titleView.setText("提示");
                mConfirmDialog.contentView.setText("已复制公众号名称，请在微信里搜索公众号关注即可");
                mConfirmDialog.confirmListener = () -> mConfirmDialog.dismiss();
                break;

            case R.id.btCommit:
                // 准备参数
                if (!mHetNotifyPreTime.getEditText().isEmpty()) {
                    // Reached only for a non-blank pre-time, so a blank field keeps config's
                    // current value. For example, "15" is stored as 900. Text that Integer.valueOf
                    // rejects, such as a number too large for int, shows a toast, and the break
                    // skips the save.
                    try {
                        config.setNotifyPreTime(Integer.valueOf(mHetNotifyPreTime.getEditText()) * 60);
                    } catch (NumberFormatException e) {
                        ToastUtil.show("提前时间无效");
                        break;
                    }
                }
                NotificationPresenter savePresenter = (NotificationPresenter) presenter;
                // Every field is sent, including ones hidden for the chosen frequency, all read
                // from config.
                HashMap<String, Object> params = new HashMap<>();
                params.put("bizType", config.getBizType());
                params.put("notifyFrequency", config.getNotifyFrequency());
                params.put("notifyTime", config.getNotifyTime());
                params.put("notifyPreTime", config.getNotifyPreTime());
                params.put("notifyCourse", config.getNotifyCourse());
                params.put("appNotifyStatus", config.getAppNotifyStatus());
                params.put("wechatNotifyStatus", config.getWechatNotifyStatus());
                // The presenter's toRequestBody turns the map into the request body.
                savePresenter.subscribe(ApiClient.create(ApiService.class).setNotifyConfig(savePresenter.toRequestBody(params)),
                        new SaveConfigCallback(savePresenter, savePresenter.view, true));

                break;
        }
    }


}
