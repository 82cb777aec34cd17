/*
 * Runs once the background usage refresh finishes. It asks PhoneScoreRule to compute scores for
 * the loader's rule from weekStart to weekEnd and hands the result to a RuleScoreCallback carrying
 * the same HtmlText callback.
 */
package rulescore;

import common.LoadCallback;
import app.rule.PhoneScoreRule;
import text.HtmlText;

public class ScoreLoadTask implements LoadCallback {
    public final RuleScoreLoader loader;
    public final HtmlText callback;

    public ScoreLoadTask(RuleScoreLoader loader, HtmlText callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        PhoneScoreRule rule = PhoneScoreRule.getInstance();
        rule.loadScores(loader.activity, loader.phoneUsageRule, loader.weekStart, loader.weekEnd, new RuleScoreCallback(loader, callback));
    }
}
