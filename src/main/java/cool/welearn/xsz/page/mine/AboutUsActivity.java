/*
 * Fills the about page: it shows the version name and links three rows to their screens. The terms
 * and privacy rows open the fixed addresses in WebViewActivity, and the contact row opens customer
 * service.
 */
package cool.welearn.xsz.page.mine;

import android.widget.TextView;

import app.util.AppInfoUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.WebView.WebViewActivity;

/**
 * About the app: name and version, the service terms and privacy policy, and a way to customer
 * service.
 */
public class AboutUsActivity extends BaseActivity {
    public static final String TERMS_URL = "https://www.studyapp.example/terms.html";
    public static final String PRIVACY_URL = "https://www.studyapp.example/privacy.html";

    public TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {
        mTvVersion = findViewById(R.id.tvVersion);
        // The version text is read from AppInfoUtils on each init, so it needs no change when the
        // app's version changes.
        mTvVersion.setText("版本 " + AppInfoUtils.getVersionName());
        findViewById(R.id.aboutTerms).setOnClickListener(v -> WebViewActivity.start(this, TERMS_URL));
        findViewById(R.id.aboutPrivacy).setOnClickListener(v -> WebViewActivity.start(this, PRIVACY_URL));
        findViewById(R.id.aboutContact).setOnClickListener(v -> CustomerServiceActivity.start(this));
    }
}
