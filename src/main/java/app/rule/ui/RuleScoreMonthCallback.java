/*
 * Handles the rule fetched for the month score screen: it hides loading, keeps the rule on the
 * activity and, only on success, starts loadScores(); an error hides loading and shows an alert
 * instead.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleScoreMonthActivity;

public class RuleScoreMonthCallback extends CtListener {
  public final RuleScoreMonthActivity activity;

  public RuleScoreMonthCallback(RuleScoreMonthActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onPhoneUsageRule(PhoneUsageRuleBean ruleBean) {
    activity.dismissLoading();

    activity.rule = ruleBean;
    // 读取本月积分数据
    activity.loadScores();
  }

  @Override
  public void onError(String error) {
    activity.dismissLoading();

    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
