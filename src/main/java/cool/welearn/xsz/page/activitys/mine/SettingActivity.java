/*
 * Settings screen that shows the installed version and offers a version check, account security,
 * and the terms and privacy pages. initData writes the version name into the check-version row.
 * Tapping that row sends checkVersion through SettingPresenter with a CheckVersionObserver. The
 * activity implements SettingView's showUpdateDialog and showForceUpdateDialog by showing an
 * UpdateDialog. The other rows open AccountSecurityActivity or load a fixed web page in
 * WebViewActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;
import cool.welearn.xsz.engine.model.SummaryResponse;
import cool.welearn.xsz.page.activitys.common.WebViewActivity;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.widget.UpdateDialog;
import shared.app.core.util.StringUtils;
import shared.app.core.net.ApiService;
import shared.app.core.net.contract.SettingView;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.SettingPresenter;
import shared.app.core.net.presenter.CheckVersionObserver;

public class SettingActivity extends BaseActivity implements SettingView {

    @BindView(R.id.hivCheckVersion)
    public HorizontalItemView mHivCheckVersion;

    @Override
    public void initData() {
        // Filled once when the screen starts; it is not refreshed after a version check.
        mHivCheckVersion.setRightText(StringUtils.getVersionName());
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showUpdateDialog(SummaryResponse.NotifyBean notifyBean) {
        // Both dialogs use the tag "update", and the only difference is the boolean passed to
        // UpdateDialog: false here, true for the forced variant.
        new UpdateDialog(notifyBean, false).showDialog(getSupportFragmentManager(), "update");
    }

    @Override
    public void showForceUpdateDialog(SummaryResponse.NotifyBean notifyBean) {
        new UpdateDialog(notifyBean, true).showDialog(getSupportFragmentManager(), "update");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @OnClick({R.id.hivCheckVersion, R.id.hivAccountSecurity, R.id.terms, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hivCheckVersion:
                SettingPresenter presenter = (SettingPresenter) mPresenter;
                // Each tap sends a new checkVersion request, built with a fresh ApiService client.
                presenter.subscribe(
                        ApiClient.create(ApiService.class)
                                .checkVersion(),
                        new CheckVersionObserver(
                                presenter,
                                presenter.mView)
                );
                break;
            case R.id.hivAccountSecurity:
                Intent intent = new Intent(SettingActivity.this, AccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.terms:
                // Terms and privacy open the same WebViewActivity and differ only in the page
                // address they pass.
                WebViewActivity.start(SettingActivity.this, "https://www.studyapp.example/terms.html");
                break;
            case R.id.privacy:
                WebViewActivity.start(SettingActivity.this, "https://www.studyapp.example/privacy.html");
                break;
            default:
                break;
        }
    }
}
