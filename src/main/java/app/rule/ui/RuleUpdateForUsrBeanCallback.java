/*
 * Applies a chosen rule template to the user's own rule in its editor by copying the template's
 * values into the existing bean, then redraws the views and the score descriptions.
 */
package app.rule.ui;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;

public class RuleUpdateForUsrBeanCallback extends CtListener {
    public final RuleUpdateForUsrActivity activity;

    public RuleUpdateForUsrBeanCallback(RuleUpdateForUsrActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onPhoneUsageRule(PhoneUsageRuleBean ruleBean) {
        activity.stopLoading();

        // The template's id is kept as the tpl id, not as the bean's rule id; unlike the team
        // version, name and description are copied too, along with the limits and the time window.
        activity.ruleBean.setRuleIdTpl(ruleBean.getRuleId());
        activity.ruleBean.setRuleName(ruleBean.getRuleName());
        activity.ruleBean.setRuleDesc(ruleBean.getRuleDesc());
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
