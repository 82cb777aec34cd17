/*
 * Handles the rule fetched for the week score screen. After hiding loading it stores the rule in
 * ruleBean and then calls loadScores(), in that order, so the load sees the new rule; on error it
 * shows an alert and loads nothing.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleScoreWeekActivity;

public class RuleScoreWeekCallback extends CtListener {
    public final RuleScoreWeekActivity activity;

    public RuleScoreWeekCallback(RuleScoreWeekActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onPhoneUsageRule(PhoneUsageRuleBean phoneUsageRuleBean) {
        activity.dismissLoading();

        activity.ruleBean = phoneUsageRuleBean;

        activity.loadScores();
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();

        DialogUtils.showAlertDialog(activity.activity, "提示", error);
    }
}
