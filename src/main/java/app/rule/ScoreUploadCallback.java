/*
 * Observes a score upload: errors go to the optional next callback and are dropped when it is
 * null, as in calculateScores, and success needs no further action.
 */
package app.rule;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.rule.RuleScoreResponse;
import net.ErrorObserver;

public class ScoreUploadCallback extends ErrorObserver {
    public final ResultView nextCallback;

    public ScoreUploadCallback(RequestManager requestManager, ResultView nextCallback) {
        this.nextCallback = nextCallback;
    }

    @Override
    public void showError(String message) {
        if (nextCallback != null) {
            nextCallback.onError(message);
        }
    }

    @Override
    public void handleSuccess(Object response) {
        //上传成功后不需要做其他的
        RuleScoreResponse r = (RuleScoreResponse)response;
    }
}
