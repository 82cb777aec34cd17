/*
 * Loads the user's rule for its editor: on success the received bean replaces the activity's bean,
 * and the views and then the score descriptions are refreshed from it; on error loading stops and
 * an alert shows the message.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;

public class RuleUpdateForUsrLoadCallback extends CtListener {
    public final RuleUpdateForUsrActivity activity;

    public RuleUpdateForUsrLoadCallback(RuleUpdateForUsrActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onPhoneUsageRule(PhoneUsageRuleBean phoneUsageRuleBean) {
        activity.stopLoading();

        activity.ruleBean = phoneUsageRuleBean;
        activity.refreshViews();
        activity.refreshScores();
    }

    @Override
    public void onError(String error) {
        activity.stopLoading();

        DialogUtils.showAlertDialog(activity.activity, "提示", error);
    }
}
