package app.qualevik;

import android.webkit.WebView;
import android.widget.ProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.AlertDialog;
import app.util.DialogUtils;

import cool.welearn.xsz.model.ct.jsbridge.JsCtExtraInfoBean;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;

import jsbridge.JsBridge;

/**
 * Holds the course import page's WebView and its JS bridge. The download script reports the
 * table page's HTML and, for tables shown as a picture, the picture as Base64 text in the extra
 * JSON ({"ctImgBase64": "..."}); the report is turned into an import on the UI thread.
 */
public class WebViewHolder implements JsBridge.Callback {
    public final QualeVikActivity activity;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final JsBridge jsBridge;

    public WebViewHolder(QualeVikActivity activity, WebView webView, ProgressBar progressBar) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.jsBridge = new JsBridge(this);
        jsBridge.attach(webView, progressBar);
    }

    @Override
    public void onReport(final int code, final String message, final String html, final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleReport(code, message, html, extra);
            }
        });
    }

    @Override
    public void onMessage(final String message, final String jsCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (jsCode.length() == 0) {
                    DialogUtils.showAlertDialog(activity, "提示", message);
                    return;
                }
                // The script that came with the hint runs once the user has read it.
                DialogUtils.showOkDialog(activity, "提示", message, new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        JsBridge.run(webView, jsCode);
                    }
                });
            }
        });
    }

    /**
     * Code 0 with HTML imports the page (and keeps a picture found beside it as the table's
     * image); a picture alone is offered for recognition (OCR); any other code shows the message.
     */
    public void handleReport(int code, String message, String html, String extra) {
        if (code != 0) {
            DialogUtils.showAlertDialog(activity, "提示", message);
            return;
        }
        JsCtExtraInfoBean extraInfo = new JsCtExtraInfoBean();
        if (extra.length() > 0) {
            try {
                extraInfo.setCtImgBase64(new JSONObject(extra).optString("ctImgBase64", ""));
            } catch (JSONException e) {
                DialogUtils.showAlertDialog(activity, "提示", "课表数据有误，请重试");
                return;
            }
        }
        activity.ctHtml = html;
        activity.mExtraInfo = extraInfo;
        if (!extraInfo.hasCtImg()) {
            activity.importCtData(null);
        } else if (html.length() == 0) {
            DialogUtils.showConfirmDialog(activity, "发现课表图片",
                    "是否识别图片中的课程？识别后可逐门核对修改", new QualeVikActionListener(activity, 1));
        } else {
            activity.showUncancellableLoading();
            new CtImageSaveThread(activity).start();
        }
    }
}
