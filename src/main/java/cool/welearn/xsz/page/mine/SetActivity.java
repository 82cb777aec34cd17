/*
 * Settings screen with account security, a dark mode switch, a version check, and the terms and
 * privacy pages. init shows the current dark mode state and the installed version name. Toggling
 * the switch updates ThemeManager's settings object, applies the AppCompat night mode, saves the
 * settings as JSON in LocalPreferences and brings the DialogX theme in line. The version row shows
 * loading and subscribes an UpdateCallback, paired with a CheckVersionView, to the summary request
 * scheduled by UpdateManager.
 */
package cool.welearn.xsz.page.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.DialogX;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.WebView.WebViewActivity;
import cool.welearn.xsz.page.activitys.mine.AccountSecurityActivity;

import listener.CheckVersionView;

import app.storage.LocalPreferences;

import theme.ThemeManager;

import update.UpdateCallback;
import update.UpdateManager;

import app.util.AppInfoUtils;
import app.util.JsonUtils;

public class SetActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.hivAccountSecurity)
    public ActionListRow mHivAccountSecurity;
    @BindView(R.id.darkModeSwitch)
    public Switch mDarkModeSwitch;
    @BindView(R.id.hivCheckVersion)
    public ActionListRow mHivCheckVersion;
    @BindView(R.id.terms)
    public ActionListRow mHivTerms;
    @BindView(R.id.privacy)
    public ActionListRow mHivPrivasy;


    /**
     * The switch starts from ThemeManager's current state, and the version row shows the
     * installed version name. Nothing is saved until the switch is tapped.
     */
    @Override
    public void init() {
        mDarkModeSwitch.setChecked(
                ThemeManager.getInstance().isDarkMode()
        );
        mHivCheckVersion.setRightText(
                AppInfoUtils.getVersionName()
        );
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * The dark mode switch is listed here too, so its change is handled on click rather than
     * through a checked-change listener.
     */
    @OnClick({
            R.id.hivAccountSecurity,
            R.id.darkModeSwitch,
            R.id.hivCheckVersion,
            R.id.terms,
            R.id.privacy,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hivAccountSecurity:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.darkModeSwitch: {
                ThemeManager darkModeManager = ThemeManager.getInstance();
                // A Switch toggles itself before its click listener runs, so this value is already
                // the new state.
                boolean checked = mDarkModeSwitch.isChecked();
                // Writes the new state into the shared settings object that is serialized below.
                darkModeManager.appSet.setInDarkMode(checked);
                // Branches on the state ThemeManager reports rather than on checked, so the night
                // mode follows whatever isDarkMode returns after the update.
                if (darkModeManager.isDarkMode()) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                // persist the app settings as JSON
                LocalPreferences localPreferences = LocalPreferences.getInstance();
                String appSetJson = JsonUtils.toJson(darkModeManager.appSet);
                SharedPreferences.Editor editor = localPreferences.prefs.edit();
                // The App_Set key holds the whole settings object, not just the dark mode flag,
                // and apply writes it in the background.
                editor.putString("App_Set", appSetJson);
                editor.apply();
                // Uses the same isDarkMode result so that DialogX dialogs match the app's night
                // mode.
                DialogX.globalTheme = ThemeManager.getInstance().isDarkMode()
                        ? DialogX.THEME.DARK
                        : DialogX.THEME.LIGHT;
                break;
            }
            case R.id.hivCheckVersion:
                showLoading();
                UpdateManager.getInstance().schedule(
                        UpdateManager.getInstance().getApi().getBizSummary()
                ).subscribe(
                        new UpdateCallback(
                                UpdateManager.getInstance(),
                                new CheckVersionView(this)
                        )
                );
                break;
            case R.id.privacy:
                // The privacy and terms rows each open a fixed page in WebViewActivity.
                WebViewActivity.start(this, "https://www.studyapp.example/privacy.html");
                break;
            case R.id.terms:
                WebViewActivity.start(this, "https://www.studyapp.example/terms.html");
                break;
            default:
        }
    }
}
