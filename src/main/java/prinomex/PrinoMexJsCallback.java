/*
 * Receives JsBridge callbacks and posts each one to host.activity's UI thread: a report becomes a
 * GradeJsReportRunnable and a message becomes an ActionRunnable.
 */
package prinomex;

import app.bundle.ActionRunnable;

import jsbridge.JsBridge;

/**
 * 解析成绩js回调
 **/
public class PrinoMexJsCallback implements JsBridge.Callback {
    public final WebHelper host;
    public PrinoMexJsCallback(WebHelper host) {
        this.host = host;
    }

    @Override
    public void onReport(final int code, final String message, final String html, final String jsCode) {
        host.activity.runOnUiThread(
                new GradeJsReportRunnable(this, code, message, html, jsCode)
        );
    }

    @Override
    public void onMessage(String message, String jsCode) {
        host.activity.runOnUiThread(
                new ActionRunnable(this, message, jsCode, 4)
        );
    }

}
