package cool.welearn.xsz.component.WebView;

import android.content.Context;
import android.content.Intent;

import webview.BaseWebViewActivity;

/**
 * Shows a web page whose address comes with the intent, such as the service terms and the privacy
 * policy.
 */
public class WebViewActivity extends BaseWebViewActivity {
    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
