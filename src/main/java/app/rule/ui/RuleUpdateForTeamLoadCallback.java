/*
 * Loads the team rule for its editor: on success the response's rule replaces the activity's bean
 * outright, unlike the template path that copies fields into the existing bean, and the views and
 * score descriptions are refreshed from it; on error an alert shows.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

public class RuleUpdateForTeamLoadCallback extends CtListener {
  public final RuleUpdateForTeamActivity activity;

  public RuleUpdateForTeamLoadCallback(RuleUpdateForTeamActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse response) {
    activity.stopLoading();

    activity.ruleBean = response.getRule();
    activity.refreshViews();
    activity.refreshScores();
  }

  @Override
  public void onError(String error) {
    activity.stopLoading();

    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
