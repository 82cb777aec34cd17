package cool.welearn.xsz.component.echart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one ECharts chart. The page assets/echart/echart.html holds the ECharts library and a
 * single chart; setChartHeight and loadOption call into it. Calls made before the page has
 * finished loading are kept and run once it has.
 */
public class EchartWebView extends WebView {
    public static final String PAGE_URL = "file:///android_asset/echart/echart.html";

    /** Chart height in CSS pixels; 0 keeps the page's default. */
    public int chartHeight = 0;
    /** The last option handed to loadOption, shown again whenever the page (re)loads. */
    public String option = null;
    public boolean pageLoaded = false;

    public EchartWebView(Context context) {
        super(context);
        init();
    }

    public EchartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EchartWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                applyHeight();
                applyOption();
            }
        });
        loadUrl(PAGE_URL);
    }

    /**
     * Sets the chart's height in CSS pixels, e.g. 1100 for four charts stacked one under another.
     */
    public void setChartHeight(int height) {
        this.chartHeight = height;
        applyHeight();
    }

    /**
     * Draws the chart from an ECharts option in JSON, replacing whatever it showed before.
     */
    public void loadOption(String optionJson) {
        this.option = optionJson;
        applyOption();
    }

    public void applyHeight() {
        if (pageLoaded && chartHeight > 0) {
            evaluateJavascript("setChartHeight(" + chartHeight + ");", null);
        }
    }

    public void applyOption() {
        if (pageLoaded && option != null) {
            // The option is JSON, so it is a valid JavaScript object literal as it stands.
            evaluateJavascript("loadOption(" + option + ");", null);
        }
    }
}
