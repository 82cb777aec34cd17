/*
 * Handles the team's phone usage rule reply within the rule score loading chain. On success it
 * stores the rule on the RuleScoreLoader and stamps today's usage summary with today's date. It
 * then starts a background usage refresh whose completion handler, a ScoreLoadTask, goes on to
 * compute the week's scores. On error it shows an alert on the loader's activity.
 */
package rulescore;

import app.coursetable.ct.CtListener;
import app.usage2.UsageStatsRefresher;
import app.util.DialogUtils;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import text.HtmlText;

public class PhoneUsageRuleCallback extends CtListener {
    public final RuleScoreLoader loader;
    public final HtmlText callback;

    public PhoneUsageRuleCallback(RuleScoreLoader loader, HtmlText callback) {
        super(5);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse response) {
        // This relies on RuleScoreLoader.load having already set today and created todayUsage;
        // otherwise the next line dereferences null.
        loader.phoneUsageRule = response.getRule();
        // Sets todayUsage.usageDate to today's date string before the background usage refresh.
        loader.todayUsage.usageDate = loader.today;
        UsageStatsRefresher refresher = UsageStatsRefresher.getInstance();
        refresher.refreshInBackground(loader.activity, loader.todayUsage, 
            new ScoreLoadTask(loader, callback));
    }

    @Override
    public void onError(String message) {
        DialogUtils.showAlertDialog(loader.activity, "提示", message);
    }
}
