/*
 * Drives the login screen: it switches between a logo view and a phone-number form, requests an
 * SMS code, submits phone plus code, or starts WeChat authorization. Every bound click goes
 * through onViewClicked, which drops repeat clicks and validates input before handing a request
 * body to the LoginPresenter from createPresenter. Results come back through the LoginView
 * methods. onCodeSent starts the countdown on the send-code view. onLoginSuccess stores the
 * session in SpUtils and opens the next screen depending on whether a profile exists. Both login
 * paths stay blocked until the agreement checkbox is ticked.
 */
package cool.welearn.xsz.page.activitys.common;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.CountdownView;
import cool.welearn.xsz.engine.model.LoginResponse;
import cool.welearn.xsz.page.MainActivity;
import cool.welearn.xsz.page.activitys.mine.SetSchoolActivity;

import d.j.a.f_2;
import d.q.d.v;

import app.shared.core.base.BaseActivity;
import app.shared.core.base.BasePresenter;
import app.shared.core.mvp.ApiService;
import app.shared.core.mvp.http.ApiClient;
import app.shared.core.mvp.presenter.LoginCallback;
import app.shared.core.mvp.presenter.LoginPresenter;
import app.shared.core.mvp.presenter.SmsCallback;
import app.shared.core.mvp.view.LoginView;
import app.shared.core.util.SpUtils;
import app.shared.core.util.ToastUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * These fields are assigned by LoginActivity_ViewBinding from the inflated layout and set back
     * to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.countDown)
    public CountdownView mCountdownView;
    @BindView(R.id.btLogin)
    public Button mLogin;
    @BindView(R.id.weChatLogin)
    public Button mWeChatLogin;
    @BindView(R.id.textProtocol)
    public TextView mProtocol;
    @BindView(R.id.phoneLogin)
    public TextView mPhoneLogin;
    @BindView(R.id.editTextPhone)
    public EditText mEditTextPhone;
    @BindView(R.id.editTextOpt)
    public EditText mEditTextOpt;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.phoneLoginLayout)
    public LinearLayout mPhoneLoginLayout;
    @BindView(R.id.logoLayout)
    public LinearLayout mLogoLayout;
    @BindView(R.id.backLayout)
    public RelativeLayout mBackLayout;


    @Override
    public BasePresenter createPresenter() {
        // onViewClicked casts presenter to LoginPresenter, which holds only because this method
        // returns one.
        return new LoginPresenter();
    }
    @Override
    public void initView() {


        if(!FctApp.wxApi.isWXAppInstalled()){
            // INVISIBLE keeps the button's layout space; the backImg branch repeats this install
            // check when leaving phone mode.
            mWeChatLogin.setVisibility(View.INVISIBLE);
        }


        SpannableString spannableString = new SpannableString("我已阅读并同意遵守用户服务协议 和 用户隐私政策");
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(LoginActivity.this, "https://www.site.example/terms.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.yellow));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(LoginActivity.this, "https://www.site.example/privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.yellow));
                ds.setUnderlineText(false);
            }
        };
        // Offsets count characters of this exact string: 9 to 15 covers the six characters of the
        // service agreement title and 18 to 24 the six of the privacy policy title, skipping the
        // spaces at 15 and 17, so editing the text means recounting both ranges.
        spannableString.setSpan(service, 9, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacy, 18, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and neither link would open.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpUtils.putBoolean("spkey_hasreadpermisson", true);
    }

    @Override
    public void initStatusBar() {

        f_2 mImmersionBar = f_2.o(this);
        mImmersionBar.d(true);
        mImmersionBar.m(R.color.windowBackground);
        mImmersionBar.i(R.color.colorPrimary);
        mImmersionBar.h(true);
        mImmersionBar.f();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onError(String err) {
    }

    @OnClick({R.id.backImg ,R.id.countDown, R.id.btLogin, R.id.weChatLogin, R.id.phoneLogin})
    public void onViewClicked(View view) {

        // ignore a second click within one second
        long interval = SystemClock.elapsedRealtime() - lastClickTime;
        // Example: a click 400 ms after the last accepted one gives interval 400 and returns
        // without updating lastClickTime, so the one-second window counts from the last accepted
        // click, not the last attempt.
        if (interval > 0L && interval <= 1000L) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
        }

        switch (view.getId()) {
            case R.id.backImg:
                mBackLayout.setVisibility(View.INVISIBLE);
                mLogoLayout.setVisibility(View.VISIBLE);
                mPhoneLoginLayout.setVisibility(View.INVISIBLE);
                mLogin.setVisibility(View.GONE);
                mWeChatLogin.setVisibility(FctApp.wxApi.isWXAppInstalled()?View.VISIBLE:View.INVISIBLE);
                mPhoneLogin.setVisibility(View.VISIBLE);

                break;
            case R.id.countDown: {
                LoginPresenter loginPresenter = (LoginPresenter) presenter;
                String phone = mEditTextPhone.getText().toString().trim();
                // After trimming, only emptiness and a minimum length of 11 are checked:
                // 13800138000 passes, a 10-digit number gets the format toast, and longer input is
                // still sent.
                if (phone.isEmpty()) {
                    ToastUtil.showToast("请填写手机号");
                    break;
                }
                if (phone.length() < 11) {
                    ToastUtil.showToast("请填写正确格式的手机号");
                    break;
                }
                HashMap map = new HashMap();
                // The country code is fixed to 86; the presenter turns the map into a request body
                // and subscribes the call with SmsCallback.
                map.put("countryCode", "86");
                map.put("mobilePhone", phone);
                loginPresenter.subscribe(ApiClient.create(ApiService.class).sendVerifyCode(loginPresenter.toRequestBody(map)),
                        new SmsCallback(loginPresenter, loginPresenter.view));
                break;
            }
            case R.id.btLogin:
                // The nesting decides which toast appears: agreement first, then phone (non-empty,
                // at least 11 characters), then code (at least 4 characters).
                if (mCheckBox.isChecked()) {
                    LoginPresenter loginPresenter = (LoginPresenter) presenter;
                    String phone = mEditTextPhone.getText().toString().trim();
                    String code = mEditTextOpt.getText().toString().trim();
                    if (!phone.isEmpty() && phone.length() >= 11) {
                        if (!code.isEmpty() && code.length() >= 4) {
                            HashMap map = new HashMap();
                            map.put("countryCode", "86");
                            map.put("mobilePhone", phone);
                            map.put("verifyCode", code);
                            loginPresenter.subscribe(ApiClient.create(ApiService.class).login(loginPresenter.toRequestBody(map)),
                                    new LoginCallback(loginPresenter, loginPresenter.view, true));
                        } else {
                            ToastUtil.showToast("请填写合法的验证码");
                        }
                    } else {
                        ToastUtil.showToast("请填写合法的手机号");
                    }
                } else {
                    ToastUtil.showToast("请勾选服务协议和隐私政策");
                }
                break;
            case R.id.phoneLogin:
                // Phone mode: shows the form, login button and back bar and removes the logo and
                // WeChat button; the backImg branch reverses each of these.
                mBackLayout.setVisibility(View.VISIBLE);
                mPhoneLoginLayout.setVisibility(View.VISIBLE);
                mLogin.setVisibility(View.VISIBLE);
                mWeChatLogin.setVisibility(View.GONE);
                mPhoneLogin.setVisibility(View.INVISIBLE);
                mLogoLayout.setVisibility(View.GONE);
                break;
            case R.id.weChatLogin:
                if (mCheckBox.isChecked()) {
                    // wxAuthType is set before the install check, so it changes even when no
                    // request is sent.
                    FctApp.wxAuthType = 0;
                    if (!FctApp.wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast("您还未安装微信客户端！");
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // sendReq hands off to the WeChat app, so the authorization result does not
                    // come back through this method.
                    FctApp.wxApi.sendReq(req);
                } else {
                    ToastUtil.showToast("请勾选服务协议和隐私政策");
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse rsp) {
        v.t0();
        // The number is read from the input field at success time, so it is whatever the field
        // holds then.
        SpUtils.putString("phone_num", mEditTextPhone.getText().toString().trim());
        SpUtils.putString("userId", rsp.getUsrId());
        SpUtils.putString("session_key", rsp.getSessionKey());
        SpUtils.putBoolean("spkey_isinitprofile", rsp.getInitProfile());
        // The same flag just stored decides the next screen: MainActivity when a profile exists,
        // SetSchoolActivity otherwise.
        if(rsp.getInitProfile()){
            launchActivity(MainActivity.class);
        }else {
            launchActivity(SetSchoolActivity.class);
        }
    }

    @Override
    public void onCodeSent() {
        // The label is saved before counting, and disabling the view stops another code request
        // while the countdown runs.
        mCountdownView.defaultText = mCountdownView.getText();
        mCountdownView.setEnabled(false);
        // Resetting to totalTime makes every send start a full countdown.
        mCountdownView.remainingTime = mCountdownView.totalTime;
        // the view itself is the countdown Runnable
        mCountdownView.post(mCountdownView);
        ToastUtil.showToast("验证码发送成功");
    }
}
