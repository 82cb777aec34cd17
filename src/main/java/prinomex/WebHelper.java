package prinomex;

import android.webkit.WebView;
import android.widget.ProgressBar;

import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;

import jsbridge.JsBridge;

/**
 * Holds the grade import page's WebView and its JS bridge. What the page script reports goes to
 * PrinoMexJsCallback, which runs the import on the activity's UI thread.
 */
public class WebHelper {
    public final PrinoMexActivity activity;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final JsBridge jsInterface;

    public WebHelper(PrinoMexActivity activity, WebView webView, ProgressBar progressBar) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.jsInterface = new JsBridge(new PrinoMexJsCallback(this));
        jsInterface.attach(webView, progressBar);
    }
}
