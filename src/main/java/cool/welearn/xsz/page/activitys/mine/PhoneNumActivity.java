/*
 * Binds a new mobile phone number in two steps: request an SMS code, then submit the number
 * together with the code. Tapping the countdown view checks the number's length and posts it with
 * country code "86" to sendVerifyCode. onSmsSent, the callback for a sent code, then starts the
 * countdown. Tapping the rebind button checks both inputs and posts them to bindMobilePhone, and
 * onBindSuccess stores the number under "phone_num" and shows a dialog whose confirm action closes
 * the screen. Each request is subscribed through PhoneNumPresenter.addSubscribe, with an observer
 * built from the presenter and its view.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

import e.a.a.c.BaseActivity;
import e.a.a.c.BasePresenter;
import e.a.a.d.l.ConfirmDialog;
import e.a.a.e.StringUtils;
import e.a.a.f.b.PhoneNumView;
import e.a.a.f.d.ApiClient;
import e.a.a.f.ApiService;
import e.a.a.f.e.SendCodeObserver;
import e.a.a.f.e.VerifyCodeObserver;
import e.a.a.f.e.PhoneNumPresenter;
import e.a.a.j.SpUtils;
import e.a.a.j.ToastUtil;

import java.util.HashMap;

public class PhoneNumActivity extends BaseActivity implements PhoneNumView {


    @BindView(R.id.phoneTip)
    public TextView mPhoneTip;
    @BindView(R.id.editTextPhone)
    public EditText mEditTextPhone;
    @BindView(R.id.editTextOpt)
    public EditText mEditTextOpt;
    @BindView(R.id.countDown)
    public CountdownView mCountDown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_num;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PhoneNumPresenter();
    }

    @Override
    public void initView() {
        // nullToEmpty makes a missing key and an empty stored value both select the "no number
        // bound yet" tip.
        if (StringUtils.nullToEmpty(SpUtils.get("phone_num")).isEmpty()){
            mPhoneTip.setText("您可以在此绑定手机号码");
        }else {
            mPhoneTip.setText(String.format("当前绑定的手机号码是 %s  ，你可以在此绑定新的手机号码",StringUtils.nullToEmpty(SpUtils.get("phone_num"))));
        }

    }

    @Override
    public void onSmsSent() {
        // remember the button text, disable it and start counting down from the full duration
        mCountDown.originalText = mCountDown.getText();
        mCountDown.setEnabled(false);
        // post takes a Runnable, so the CountdownView itself is the task that gets queued.
        // Starting from totalSeconds means every successful send restarts the full count, while
        // the disabled view blocks another tap until it is enabled again.
        mCountDown.remainingSeconds = mCountDown.totalSeconds;
        mCountDown.post(mCountDown);
        ToastUtil.show("验证码发送成功");
    }

    @OnClick({R.id.countDown, R.id.btReBind})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.countDown: {
                PhoneNumPresenter phonePresenter = (PhoneNumPresenter) presenter;
                String phone = mEditTextPhone.getText().toString().trim();
                // The number check only requires at least 11 characters after trimming. An
                // 11-character input is sent, while a 10-character input shows the toast and sends
                // nothing.
                if (!phone.isEmpty() && phone.length() >= 11) {
                    // createBody turns this raw map into the request body, and the country code is
                    // always "86".
                    HashMap map = new HashMap();
                    map.put("countryCode", "86");
                    map.put("mobilePhone", phone);
                    phonePresenter.addSubscribe(ApiClient.create(ApiService.class).sendVerifyCode(phonePresenter.createBody(map)), new SendCodeObserver(phonePresenter, phonePresenter.view));
                } else {
                    ToastUtil.show("请填写合法的手机号");
                }
                break;
            }
            case R.id.btReBind: {
                PhoneNumPresenter phonePresenter = (PhoneNumPresenter) presenter;
                String phone = mEditTextPhone.getText().toString().trim();
                String code = mEditTextOpt.getText().toString().trim();
                if (!phone.isEmpty() && phone.length() >= 11) {
                    // The code needs at least 4 characters after trimming. The phone is checked
                    // first, so when both inputs are invalid only the phone message appears.
                    if (!code.isEmpty() && code.length() >= 4) {
                        HashMap map = new HashMap();
                        map.put("countryCode", "86");
                        map.put("mobilePhone", phone);
                        map.put("verifyCode", code);
                        phonePresenter.addSubscribe(ApiClient.create(ApiService.class).bindMobilePhone(phonePresenter.createBody(map)), new VerifyCodeObserver(phonePresenter, phonePresenter.view));
                    } else {
                        ToastUtil.show("请填写合法的验证码");
                    }
                } else {
                    ToastUtil.show("请填写合法的手机号");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        // The stored number is read from the input field when this callback runs, not taken from
        // the request that was sent.
        SpUtils.put("phone_num",mEditTextPhone.getText().toString().trim());
        ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.show();
        dialog.titleView.setText("提示");
        dialog.contentView.setText("新手机号绑定成功");
        // The screen closes only when the dialog's confirm action runs. The dialog is shown before
        // its title and content texts are set.
        dialog.confirmListener = () -> {
            finish();
        };
    }
}
