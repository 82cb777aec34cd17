/*
 * Screen for binding a new mobile number to the signed-in account. init shows the currently bound
 * number from AccountManager's cached profile, or an invitation to bind one when none is bound.
 * Tapping the countdown view requests an SMS code for the entered number, and the rebind button
 * sends the number and the code to the bind call. Both paths validate input first, show the
 * loading indicator, and leave the outcome to callbacks built around this activity. The country
 * code is fixed to 86 in both requests.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.AccountManager;
import account.BindMobilePhoneObserver;
import app.account.listener.BindMobileResultCallback;
import app.account.listener.BindMobileSmsCallback;
import app.util.DialogUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

import codec.ByteCodec;

import java.util.TreeMap;

public class BindMobilePhoneActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.phoneTip)
    public TextView mPhoneTip;
    @BindView(R.id.editTextPhone)
    public EditText mEditTextPhone;
    @BindView(R.id.top_longer_line)
    public View mTopLongerLine;
    @BindView(R.id.editTextOpt)
    public EditText mEditTextOpt;
    @BindView(R.id.countDown)
    public CountdownView mCountDown;
    @BindView(R.id.btReBind)
    public Button mBtReBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_num;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void init() {
        // nullToEmpty sends a missing number and an empty number down the same "nothing bound"
        // branch.
        if (ByteCodec.nullToEmpty(AccountManager.getInstance().usrProfile.getMobilePhone()).isEmpty()) {
            mPhoneTip.setText("您可以在此绑定手机号码");
        } else {
            mPhoneTip.setText(String.format("当前绑定的手机号码是 %s  ，你可以在此绑定新的手机号码",
                    ByteCodec.nullToEmpty(AccountManager.getInstance().usrProfile.getMobilePhone())));
        }
    }

    @OnClick({R.id.countDown, R.id.btReBind})
    public void onViewClicked(View view) {
        // Both buttons share this handler through the binding class, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.countDown:
                String phoneForCode = mEditTextPhone.getText().toString().trim();
                // Only a minimum length is checked, so any trimmed text of 11 or more characters
                // passes; for example, a 12-character entry is still sent.
                if (!phoneForCode.isEmpty() && phoneForCode.length() >= 11) {
                    showLoading();
                    // The loading indicator is shown before the request, and BindMobileSmsCallback
                    // receives this activity, so ending the loading state depends on that
                    // callback.
                    AccountManager.getInstance().sendVerifyCode("86", phoneForCode,
                            new BindMobileSmsCallback(this));
                } else {
                    DialogUtils.showAlertDialog(activity, "提示", "请填写合法的手机号");
                }
                break;
            case R.id.btReBind:
                String phoneToBind = mEditTextPhone.getText().toString().trim();
                // The phone is checked before the code, so an empty phone shows the phone alert
                // even when the code is also empty.
                if (!phoneToBind.isEmpty() && phoneToBind.length() >= 11) {
                    String verifyCode = mEditTextOpt.getText().toString().trim();
                    // A code shorter than 4 characters is rejected locally, and no request is
                    // made.
                    if (!verifyCode.isEmpty() && verifyCode.length() >= 4) {
                        showLoading();
                        AccountManager accountManager = AccountManager.getInstance();
                        BindMobileResultCallback callback = new BindMobileResultCallback(this);
                        // TreeMap keeps its keys sorted, so buildBody always receives countryCode,
                        // mobilePhone and verifyCode in that fixed order.
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("countryCode", "86");
                        params.put("mobilePhone", phoneToBind);
                        params.put("verifyCode", verifyCode);
                        // schedule wraps the bindMobilePhone call. The observer is given
                        // both the manager and the callback.
                        accountManager.schedule(accountManager.getApi()
                                        .bindMobilePhone(accountManager.buildBody(params)))
                                .subscribe(new BindMobilePhoneObserver(accountManager, callback));
                    } else {
                        DialogUtils.showAlertDialog(activity, "提示", "请填写合法的验证码");
                    }
                } else {
                    DialogUtils.showAlertDialog(activity, "提示", "请填写合法的手机号");
                }
                break;
        }
    }
}
