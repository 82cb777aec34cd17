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
        loader.phoneUsageRule = response.getRule();
        // Sets ruleStore.usageDate to today's date string before the background usage refresh.
        loader.ruleStore.usageDate = loader.today;
        UsageStatsRefresher refresher = UsageStatsRefresher.getInstance();
        RuleScoreLoader rl = loader;
        HtmlText cb = callback;
        // ScoreLoadTask continues the chain once the refresh reports that it has finished.
        refresher.refreshInBackground(rl.activity, rl.ruleStore, 
            new ScoreLoadTask(rl, cb));
    }

    @Override
    public void onError(String message) {
        DialogUtils.showAlertDialog(loader.activity, "提示", message);
    }
}
