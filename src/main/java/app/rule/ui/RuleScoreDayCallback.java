/*
 * Handles the rule fetched for the day score screen: it stores the rule, shows the four rule
 * descriptions, builds a fresh AppEventSummary for the screen's date, and starts a background
 * usage refresh whose completion task loads and binds that day's scores.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.rule.PhoneScoreRule;
import app.usage2.UsageStatsRefresher;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;
import picker.PickerDialogs;
import usage.AppEventSummary;

public class RuleScoreDayCallback extends CtListener {
  public final RuleScoreDayActivity activity;

  public RuleScoreDayCallback(RuleScoreDayActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onPhoneUsageRule(PhoneUsageRuleBean ruleBean) {
    // Both rule and dayData must be set before refreshInBackground is called, since the load task
    // that follows reads them from the activity.
    activity.rule = ruleBean;
    activity.mTvUnlockCountScoreValue.setText(
        PhoneScoreRule.getInstance().describeUnlockRules(activity.rule.getUnlockCount()));
    activity.mTvUsageMinutesScoreValue.setText(
        PhoneScoreRule.getInstance().describeUsageRules(activity.rule.getUsageMinutes()));
    activity.mTvFirstUsageScoreValue.setText(
        PhoneScoreRule.getInstance().describeFirstUsageRules(activity.rule.getBeginTimeMinutes()));
    activity.mTvLastUsageScoreValue.setText(
        PhoneScoreRule.getInstance().describeLastUsageRules(activity.rule.getEndTimeMinutes()));
    // The date string from formatDate(timestamp) keys the summary, and this same object goes to
    // the refresher and later supplies usageDate as both ends of the score range.
    activity.dayData = new AppEventSummary(PickerDialogs.formatDate(activity.timestamp));

    // 读取计分数据
    UsageStatsRefresher.getInstance().refreshInBackground(activity, activity.dayData, new RuleScoreDayLoadTask(activity));
  }

  @Override
  public void onError(String error) {
    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
