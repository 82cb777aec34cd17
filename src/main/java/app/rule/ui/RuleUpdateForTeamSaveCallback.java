/*
 * Handles the result of saving the team rule: on success it hides loading and closes the editor
 * with finish(), while an error hides loading, keeps the editor open with its edits, and shows the
 * message in an alert.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;

public class RuleUpdateForTeamSaveCallback extends CtListener {
  public final RuleUpdateForTeamActivity activity;

  public RuleUpdateForTeamSaveCallback(RuleUpdateForTeamActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse response) {
    activity.stopLoading();

    activity.finish();
  }

  @Override
  public void onError(String error) {
    activity.stopLoading();

    DialogUtils.showAlertDialog(activity.activity, "提示", error);
  }
}
