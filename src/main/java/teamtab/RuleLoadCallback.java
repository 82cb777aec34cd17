package teamtab;

import java.util.Map;

import app.coursetable.ct.CtListener;
import app.net.callback.ResultView;
import app.rule.PhoneScoreRule;
import app.usage.UsageAccessHelper;
import app.usage2.UsageStatsRefresher;
import common.LoadCallback;
import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.tab.team.TeamFragment;

/**
 * Takes the team's rule into the team tab, then today's phone usage and the user's score under
 * that rule: the final score and what was deducted for what.
 */
public class RuleLoadCallback extends CtListener {
    public final TeamFragment fragment;

    public RuleLoadCallback(TeamFragment fragment) {
        super(5);
        this.fragment = fragment;
    }

    @Override
    public void onPhoneUsageRuleResponse(PhoneUsageRuleResponse response) {
        fragment.phoneUsageRule = response.getRule();
        // Without usage access there is nothing to score; the tab shows its permission hint.
        if (!UsageAccessHelper.isUsageAccessGranted(fragment.host)) {
            return;
        }
        UsageStatsRefresher.getInstance().refreshInBackground(fragment.host, fragment.todayUsage, new LoadCallback() {
            @Override
            public void onLoaded() {
                PhoneScoreRule.getInstance().loadScores(fragment.host, fragment.phoneUsageRule,
                        fragment.today, fragment.today, new ResultView(5) {
                            @Override
                            public void showMap(Map scores) {
                                RuleScoreBean score = (RuleScoreBean) scores.get(fragment.today);
                                fragment.ruleScore = score != null ? score : new RuleScoreBean();
                                showScore();
                            }
                        });
            }
        });
    }

    public void showScore() {
        RuleScoreBean score = fragment.ruleScore;
        fragment.mTvRuleScore.setText(score.getScoreFinalHint());
        // Example: "解锁扣5分 时长扣0分 首次扣0分 最后扣10分".
        fragment.mTvRuleScoreMinus.setText(String.format("解锁扣%d分 时长扣%d分 首次扣%d分 最后扣%d分",
                score.getPhoneScoreUnlockCount(), score.getPhoneScoreUsageTime(),
                score.getPhoneScoreFirstUsage(), score.getPhoneScoreLastUsage()));
    }

    @Override
    public void onError(String message) {
        fragment.mTvRuleScore.setText("");
        fragment.mTvRuleScoreMinus.setText(message);
    }
}
