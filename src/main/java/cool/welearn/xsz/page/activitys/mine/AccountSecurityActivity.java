package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.page.action.mine.LogOutAction;
import shared.app.core.text.StringUtils;
import shared.app.core.ui.dialog.ConfirmDialog;
import shared.app.core.util.SpUtils;

/**
 * Account and security page. It shows the bound phone number and leads to phone binding, account
 * removal and logout.
 */
public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.hivPhoneNum)
    public HorizontalItemView mHivPhoneNum;

    /**
     * One handler serves all three bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.hivPhoneNum, R.id.hivUnBind, R.id.btLogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hivPhoneNum:
                startActivity(new Intent(AccountSecurityActivity.this, PhoneNumActivity.class));
                break;
            case R.id.hivUnBind:
                startActivity(new Intent(AccountSecurityActivity.this, DestroyAccountActivity.class));
                break;
            case R.id.btLogOut:
                // Logout is only attached to the confirm dialog here, not run, so the user must
                // confirm first.
                ConfirmDialog confirmDialog = new ConfirmDialog(AccountSecurityActivity.this);
                confirmDialog.show();
                confirmDialog.titleText.setText("提示");
                confirmDialog.messageText.setText("确定退出吗？");
                confirmDialog.dismissAction = () -> confirmDialog.dismiss();
                confirmDialog.logOutAction = new LogOutAction(AccountSecurityActivity.this);
                break;
        }

    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initView() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_account;
    }

    /**
     * The label is set in onResume rather than initView, so a number bound on another page shows
     * when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A missing or empty stored number shows the bind prompt instead of a number.
        if (StringUtils.nullToEmpty(SpUtils.getString("phone_num")).isEmpty()) {
            mHivPhoneNum.setRightText("绑定手机号");
        } else {
            mHivPhoneNum.setRightText(StringUtils.nullToEmpty(SpUtils.getString("phone_num")));
        }
    }
}
