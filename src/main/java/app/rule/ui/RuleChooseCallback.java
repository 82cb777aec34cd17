/*
 * Receives the rule list result for the rule choosing screen: on success the list replaces the
 * adapter's data, and on error an alert shows the message; both paths first hide the loading
 * indicator.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleChooseActivity;

import java.util.List;

public class RuleChooseCallback extends CtListener {
  public final RuleChooseActivity activity;

  public RuleChooseCallback(RuleChooseActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onList(List ruleBeanList) {
    activity.dismissLoading();

    activity.adapter.setNewData(ruleBeanList);
  }

  @Override
  public void onError(String error) {
    activity.dismissLoading();

    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
