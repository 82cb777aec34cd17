/*
 * Applies a picked rule template to the team rule being edited by copying the template's values
 * into the existing bean, then redraws the views and the score descriptions.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

public class RuleUpdateForTeamBeanCallback extends CtListener {
  public final RuleUpdateForTeamActivity activity;

  public RuleUpdateForTeamBeanCallback(RuleUpdateForTeamActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onPhoneUsageRule(PhoneUsageRuleBean ruleBean) {
    activity.stopLoading();

    // The template's id goes into the tpl slot, and name and description are not copied, so the
    // bean keeps its own id and text while taking the template's limits and time window.
    activity.ruleBean.setRuleIdTpl(ruleBean.getRuleId());
    activity.ruleBean.setUnlockCount(ruleBean.getUnlockCount());
    activity.ruleBean.setUsageSeconds(ruleBean.getUsageSeconds());
    activity.ruleBean.setBeginTimeSeconds(ruleBean.getBeginTimeSeconds());
    activity.ruleBean.setEndTimeSeconds(ruleBean.getEndTimeSeconds());
    activity.refreshViews();
    activity.refreshScores();
  }

  @Override
  public void onError(String error) {
    activity.stopLoading();

    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
