package app.rule.ui;

import app.rule.PhoneScoreRule;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;
import task.ErrorListener;

/**
 * Passed to the usage refresh. load() reads rule and dayData from the activity when it runs, not
 * when it is constructed.
 */
public class RuleScoreDayLoadTask extends ErrorListener {

    public final RuleScoreDayActivity activity;

    public RuleScoreDayLoadTask(RuleScoreDayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void load() {
        PhoneScoreRule.getInstance().loadScores(activity, activity.rule, activity.dayData.packageName, activity.dayData.packageName, new RuleScoreDayBindCallback(activity));
    }
}
