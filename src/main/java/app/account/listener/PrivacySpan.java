/*
 * Clickable span for the login screen's privacy-policy link: a tap opens the policy page in the
 * in-app WebViewActivity, and drawing uses the form-button text colour without an underline.
 */
package app.account.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.WebView.WebViewActivity;
import cool.welearn.xsz.page.account.LoginActivity;

import androidx.core.content.ContextCompat;

public class PrivacySpan extends ClickableSpan {
    private final LoginActivity activity;

    public PrivacySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(this.activity, "https://www.courseapp.example/privacy.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, so the colour and underline overrides must
        // come after it.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.activity, R.color.textColorButtonForm));
        ds.setUnderlineText(false);
    }
}
