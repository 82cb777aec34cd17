/*
 * Handles the response that tells the grade import page which address to open. The response is
 * stored on the activity. An empty chosen URL asks the user, in a confirm dialog, to supply
 * details, with an ActionDispatcher of code 21 on confirm. Otherwise any format script goes to the
 * JS interface, the WebView's user agent is set to a desktop or mobile string by openWebAsPC, the
 * URL is loaded, and a non-empty prompt title shows a prompt dialog.
 */
package prinomex;

import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;

import callback.BaseCallback;

import app.bundle.ActionDispatcher;

import app.util.DialogUtils;

/**
 * 成绩数据导入回调
 **/
public class PrinoMexJwCallback extends BaseCallback {

    public final PrinoMexActivity activity;

    public PrinoMexJwCallback(PrinoMexActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onGradeJw(GradeJwResponse response) {
        activity.dismissLoading();
        // Stored before the URL check, so the JS report handling later reads the import mode and
        // cyvavex settings from this same response.
        activity.jwResponse = response;
        String cyvavexUrl = response.getChosenCyvavexUrl();
        // isEmpty throws on null, so the response must carry a URL string, even an empty one.
        if (cyvavexUrl.isEmpty()) {
            DialogUtils.showConfirmDialog(activity, "贵校教务网址发生变更",
                    "诚邀您来补充贵校的教学信息，补充生效后，会赠送您3个月的会员", new ActionDispatcher(activity, 21));
        } else {
            // An empty format script leaves any earlier formatHtmlJs on the interface in place.
            if (activity.jwResponse.getFormatHtmlJs().length() > 0) {
                activity.webHelper.jsInterface.formatHtmlJs = activity.jwResponse.getFormatHtmlJs();
            }
            // The user agent is set before loadUrl so that the first request already carries it.
            if (activity.jwResponse.getCyvavexConfig().openWebAsPC()) {
                activity.webHelper.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15");
                activity.webHelper.webView.loadUrl(cyvavexUrl);
            } else {
                activity.webHelper.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Linux; Android 10; EVR-AL00 Build/HUAWEIEVR-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.186 Mobile Safari/537.36 baiduboxapp/11.0.5.12 (Baidu; P1 10)");
                activity.webHelper.webView.loadUrl(cyvavexUrl);
            }
            // The prompt opens after loading has started, so it sits on top of the page.
            if (activity.jwResponse.getPromptTitle().length() > 0) {
                DialogUtils.showAlertDialog(activity, activity.jwResponse.getPromptTitle(), activity.jwResponse.getPromptContent());
            }
        }
    }

}
