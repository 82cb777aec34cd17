package jsbridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The object the school-system page talks to. It is added to the WebView under {@link #NAME}; the
 * download script from the server (CtJwResponse/GradeJwResponse.downloadHtmlJs, run with loadUrl
 * when the user taps import) collects the page and calls {@link #report}, and may call
 * {@link #message} to show a hint. formatHtmlJs, when the server supplies one, is run on every
 * page that finishes loading, before the user looks for the table.
 */
public class JsBridge {

    /**
     * Name of the JS object, the same one the older import pages registered.
     */
    public static final String NAME = "local_obj";

    /**
     * Receives what the page script reports. The calls come on the WebView's JS thread, so
     * implementations move to the UI thread themselves.
     */
    public interface Callback {
        /**
         * code 0 means html holds the page to import; any other code carries an error message.
         * extra is the script's own data: a JSON text (course import: the table image) or "".
         */
        void onReport(int code, String message, String html, String extra);

        /**
         * A hint for the user; jsCode, when not empty, runs in the page after the hint is shown.
         */
        void onMessage(String message, String jsCode);
    }

    public String formatHtmlJs = "";
    public Callback callback;

    public JsBridge(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void report(int code, String message, String html, String extra) {
        Log.d("JsBridge", "report: " + code + ", " + message);
        callback.onReport(code, message == null ? "" : message, html == null ? "" : html,
                extra == null ? "" : extra);
    }

    @JavascriptInterface
    public void report(int code, String message, String html) {
        report(code, message, html, "");
    }

    @JavascriptInterface
    public void message(String message, String jsCode) {
        callback.onMessage(message == null ? "" : message, jsCode == null ? "" : jsCode);
    }

    @JavascriptInterface
    public String getFormatHtmlJs() {
        return formatHtmlJs;
    }

    /**
     * Prepares the WebView for a school system: JavaScript, DOM storage, zoom and wide viewport as
     * those sites expect, the bridge under {@link #NAME}, the progress bar fed from the page load,
     * and formatHtmlJs run after each page.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void attach(WebView webView, final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.addJavascriptInterface(this, NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // School systems open their pages in the same view; only web links stay here.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (formatHtmlJs != null && formatHtmlJs.length() > 0) {
                    view.evaluateJavascript(formatHtmlJs, null);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs a script from the server in the page: "javascript:" URLs go through loadUrl as the
     * download scripts do, plain code through evaluateJavascript.
     */
    public static void run(WebView webView, String jsCode) {
        if (jsCode == null || jsCode.length() == 0) {
            return;
        }
        if (jsCode.startsWith("javascript:")) {
            webView.loadUrl(jsCode);
        } else {
            webView.evaluateJavascript(jsCode, null);
        }
    }
}
