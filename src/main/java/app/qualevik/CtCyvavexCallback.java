/*
 * Handles the reply that carries a school's cyvavex settings for QualeVikActivity and stores it on
 * the activity. If no URL was chosen, a dialog asks the user to supply the school's information
 * and offers three months of membership in return. Otherwise the activity's web view gets a format
 * script and a user agent, loads the URL, and may then show a prompt. Errors stop the loading
 * indicator and show the message.
 */
package app.qualevik;

import app.bundle.ActionDispatcher;
import callback.BaseCallback;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.util.DialogUtils;

public class CtCyvavexCallback extends BaseCallback {
    public final QualeVikActivity activity;

    public CtCyvavexCallback(QualeVikActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showCyvavex(CtJwResponse cyvavexResponse) {
        // Loading stops before the branch, so the indicator is cleared on both the dialog path and
        // the page-load path.
        activity.stopLoading();
        activity.jwResponse = cyvavexResponse;
        String cyvavexUrl = cyvavexResponse.getChosenCyvavexUrl();
        // An empty URL leaves nothing to load, so the dialog replaces the page load.
        if (cyvavexUrl.isEmpty()) {
            DialogUtils.showConfirmDialog(activity, "贵校教务网址发生变更", "诚邀您来补充贵校的教学信息，补充生效后，会赠送您3个月的会员"
                    , new ActionDispatcher(activity, 15));
        } else {
            // An empty format script leaves whatever formatHtmlJs the bridge already holds.
            if (activity.jwResponse.getFormatHtmlJs().length() > 0) {
                activity.webController.jsBridge.formatHtmlJs = activity.jwResponse.getFormatHtmlJs();
            }
            // The user agent is set before loadUrl so the first request already carries it. PC
            // mode sends a desktop browser string, and the other mode sends a mobile Android one.
            if (activity.jwResponse.getCyvavexConfig().openWebAsPC()) {
                activity.webController.webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15");
                activity.webController.webView.loadUrl(cyvavexUrl);
            } else {
                activity.webController.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; EVR-AL00 Build/HUAWEIEVR-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.186 Mobile Safari/537.36 baiduboxapp/11.0.5.12 (Baidu; P1 10)");
                activity.webController.webView.loadUrl(cyvavexUrl);
            }
            // The prompt is optional: it appears only when a title is present, after loading has
            // started.
            if (activity.jwResponse.getPromptTitle().length() > 0) {
                DialogUtils.showAlertDialog(activity, activity.jwResponse.getPromptTitle(), activity.jwResponse.getPromptContent());
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
