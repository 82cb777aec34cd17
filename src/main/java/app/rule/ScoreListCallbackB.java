/*
 * Passes the result of a network call to a ResultView. An error string goes to onError, and a
 * success value, cast to RuleScoreListResponse, goes to showRuleScoreList.
 */
package app.rule;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import net.ErrorObserver;

public class ScoreListCallbackB extends ErrorObserver{
    public final ResultView presenter;

    public ScoreListCallbackB(RequestManager manager, ResultView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String errorInfo) {
        presenter.onError(errorInfo);
    }

    @Override
    public void handleSuccess(Object o) {
        // The cast throws ClassCastException if the observed value is any other type.
        RuleScoreListResponse response= (RuleScoreListResponse) o;
        presenter.showRuleScoreList(response);
    }
}
