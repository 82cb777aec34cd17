package app.rule.ui;

import app.rule.PhoneScoreRule;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;
import common.LoadCallback;

/**
 * Passed to the usage refresh. onLoaded() reads rule and dayData from the activity when it runs, not
 * when it is constructed.
 */
public class RuleScoreDayLoadTask implements LoadCallback {

    public final RuleScoreDayActivity activity;

    public RuleScoreDayLoadTask(RuleScoreDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        PhoneScoreRule.getInstance().loadScores(activity, activity.rule, activity.dayData.usageDate, activity.dayData.usageDate, new RuleScoreDayBindCallback(activity));
    }
}
