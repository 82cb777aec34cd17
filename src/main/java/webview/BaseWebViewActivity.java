package webview;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

/**
 * A page that shows one web page under the title bar. Subclasses give the address in getUrl;
 * one that returns null loads the page itself (for example with postUrl) after onCreate.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    public WebView webView;

    public abstract String getUrl();

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay inside this page instead of opening an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleBar != null && title != null) {
                    titleBar.setTitle(title);
                }
            }
        });
        String url = getUrl();
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    /**
     * Back walks the page history first and closes the page only at its first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
