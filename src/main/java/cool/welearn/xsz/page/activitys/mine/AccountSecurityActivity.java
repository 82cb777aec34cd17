/*
 * Account settings page with three actions: the phone row opens phone binding, the unbind row
 * opens account destruction, and the log-out button asks for confirmation first. Every click
 * reaches one handler that picks the action by view id, and onResume refreshes the phone row each
 * time the page comes back to the front.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.account.BindMobilePhoneActivity;
import cool.welearn.xsz.page.account.DestroyAccountActivity;
import app.playback.UiEventHandler;
import android.text.TextUtils;
import app.util.DialogUtils;
import app.account.AccountManager;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.hivPhoneNum)
    public HorizontalItemView mHivPhoneNum;

    /**
     * The ids listed here must match the views the binding class wires; an id with no case below
     * is ignored by the switch.
     */
    @OnClick({R.id.hivPhoneNum, R.id.hivUnBind, R.id.btLogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hivPhoneNum:
                startActivity(new Intent(AccountSecurityActivity.this, BindMobilePhoneActivity.class));
                break;
            case R.id.hivUnBind:
                startActivity(new Intent(AccountSecurityActivity.this, DestroyAccountActivity.class));
                break;
            case R.id.btLogOut:
                // Confirming runs UiEventHandler kind 23: the account is cleared, WeChat is
                // unregistered and the login page starts a fresh task.
                DialogUtils.showConfirmDialog(AccountSecurityActivity.this, "提示", "确定退出吗？",
                        new UiEventHandler(AccountSecurityActivity.this, 23));
                break;
        }

    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void init() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_account;
    }

    /**
     * The label is set in onResume rather than init, so a number bound on another page shows
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        // TextUtils.isEmpty treats null and an empty string alike, so a profile with no number in
        // either form shows the bind prompt instead of a blank label.
        if (TextUtils.isEmpty(AccountManager.getInstance().usrProfile.getMobilePhone())) {
            mHivPhoneNum.setRightText("绑定手机号");
        } else {
            mHivPhoneNum.setRightText(AccountManager.getInstance().usrProfile.getMobilePhone());
        }
    }
}
