/*
 * Login screen offering WeChat sign-in or a phone number plus SMS code, with a checkbox for the
 * service terms and privacy policy. init hides the WeChat button when WeChat is missing and makes
 * the two document names in the agreement text clickable. onViewClicked switches between the logo
 * view and the phone form, records the agreement on AccountManager, requests codes and starts
 * logins. Both login paths require the ticked checkbox, while requesting a code does not; results
 * go to the callback objects passed with each request.
 */
package cool.welearn.xsz.page.account;

import app.account.AccountManager;
import app.account.LoginCallback;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.TreeMap;

import app.account.listener.LoginResultCallback;
import app.account.listener.LoginSmsCallback;
import app.account.listener.PrivacySpan;
import app.account.listener.TermsSpan;

import app.util.DialogUtils;

import app.wechat.WeChatManager;

public class LoginActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.countDown)
    public CountdownView mCountdownView;
    //电话登陆按钮
    @BindView(R.id.btLogin)
    public Button mLogin;
    //微信登陆按钮
    @BindView(R.id.weChatLogin)
    public Button mWeChatLogin;
    @BindView(R.id.textProtocol)
    public TextView mProtocol;
    //登陆hint文
    @BindView(R.id.phoneLogin)
    public TextView mPhoneLogin;
    //电话号码输入框
    @BindView(R.id.editTextPhone)
    public EditText mEditTextPhone;
    //登录验证码输入框
    @BindView(R.id.editTextOpt)
    public EditText mEditTextOpt;
    //同意协议复选框
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    //返回按钮
    @BindView(R.id.backImg)
    public ImageView mBackImg;
    @BindView(R.id.phoneLoginLayout)
    public LinearLayout mPhoneLoginLayout;
    @BindView(R.id.logoLayout)
    public LinearLayout mLogoLayout;
    // 返回按钮Layout
    @BindView(R.id.backLayout)
    public RelativeLayout mBackLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_login;
    }

    @Override
    public void init() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (!WeChatManager.getInstance().isWeChatInstalled()) {
            mWeChatLogin.setVisibility(View.INVISIBLE);
        }

        SpannableString text = new SpannableString(
                "我已阅读并同意遵守用户服务协议 和 用户隐私政策"
        );
        // Indices count characters: the first 9 come before "用户服务协议", which spans 9 to 15; " 和 "
        // takes 15 to 18; "用户隐私政策" spans 18 to 24, the end of the 24-character text. Changing the
        // wording means recomputing these.
        text.setSpan(new TermsSpan(this), 9, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new PrivacySpan(this), 18, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocol.setText(text);
        // LinkMovementMethod is what passes touches in the text on to clickable spans.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 where MyProfileActivity returns R.id.titleBar.
        return 0;
    }

    @Override
    public void initStatusBar() {
        // Status bar icons switch between dark and light automatically, content is fitted below
        // the system bars, and keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.autoDarkModeEnable(true);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.colorPrimaryDark);
        statusBar.navigationBarColor(R.color.colorSecondary);
        statusBar.keyboardEnable(true);
        statusBar.init();
    }

    @OnClick({R.id.weChatLogin, R.id.countDown, R.id.btLogin, R.id.phoneLogin, R.id.checkbox, R.id.backImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Stores the box's state after the click, so AccountManager follows every tick and
                // untick.
                AccountManager.getInstance().setAgreedPrivacy(mCheckBox.isChecked());
                break;
            case R.id.countDown:
                String phone = mEditTextPhone.getText().toString().trim();
                // Only length is checked: after trimming, an empty entry or one under 11
                // characters is rejected, e.g. "1381234567" (10) fails. The country code is fixed
                // at "86", and sending a code does not need the checkbox.
                if (phone.isEmpty() || phone.length() < 11) {
                    DialogUtils.showAlertDialog(activity, "提示", "请填写合法的手机号");
                    return;
                }

                showLoading();
                AccountManager.getInstance().sendVerifyCode("86", phone, new LoginSmsCallback(this));
                break;
            case R.id.weChatLogin:
                if (!mCheckBox.isChecked()) {
                    DialogUtils.showAlertDialog(activity, "提示", "请勾选服务协议和隐私政策");
                    return;
                }

                WeChatManager.getInstance().sendAuthRequest(0);
                break;
            case R.id.btLogin:
                // The phone login checks agreement, then phone length, then code length (at least
                // 4 after trimming), and stops at the first failure.
                if (!mCheckBox.isChecked()) {
                    DialogUtils.showAlertDialog(activity, "提示", "请勾选服务协议和隐私政策");
                    break;
                }

                String mobilePhone = mEditTextPhone.getText().toString().trim();
                if (mobilePhone.isEmpty() || mobilePhone.length() < 11) {
                    DialogUtils.showAlertDialog(activity, "提示", "请填写合法的手机号");
                    break;
                }

                String verifyCode = mEditTextOpt.getText().toString().trim();
                if (verifyCode.isEmpty() || verifyCode.length() < 4) {
                    DialogUtils.showAlertDialog(activity, "提示", "请填写合法的验证码");
                    break;
                }

                showLoading();
                AccountManager accountManager = AccountManager.getInstance();
                LoginResultCallback callback = new LoginResultCallback(this);
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("countryCode", "86");
                params.put("mobilePhone", mobilePhone);
                params.put("verifyCode", verifyCode);
                // Keys go into a TreeMap, so they are ordered countryCode, mobilePhone,
                // verifyCode; LoginCallback wraps a LoginResultCallback holding this activity.
                accountManager.schedule(accountManager.getApi().loginByPhone(accountManager.buildBody(params)))
                        .subscribe(new LoginCallback(accountManager, callback));
                break;
            case R.id.phoneLogin:
                // Opening the phone form clears the agreement on both the checkbox and
                // AccountManager, so the user must tick it again here.
                mCheckBox.setChecked(false);
                AccountManager.getInstance().setAgreedPrivacy(false);
                mBackLayout.setVisibility(View.VISIBLE);
                mPhoneLoginLayout.setVisibility(View.VISIBLE);
                mLogin.setVisibility(View.VISIBLE);
                mWeChatLogin.setVisibility(View.GONE);
                mPhoneLogin.setVisibility(View.INVISIBLE);
                mLogoLayout.setVisibility(View.GONE);
                break;
            case R.id.backImg:
                // Going back restores the logo view without touching the agreement state; as in
                // init, the WeChat button reappears only if WeChat is installed.
                mBackLayout.setVisibility(View.INVISIBLE);
                mLogoLayout.setVisibility(View.VISIBLE);
                mPhoneLoginLayout.setVisibility(View.INVISIBLE);
                mLogin.setVisibility(View.GONE);
                if (WeChatManager.getInstance().isWeChatInstalled())
                    mWeChatLogin.setVisibility(View.VISIBLE);
                else
                    mWeChatLogin.setVisibility(View.INVISIBLE);
                mPhoneLogin.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
