/*
 * Finishes the server stage of PhoneScoreRule.loadScores: it receives the user's score list, keeps
 * the entries for the rule's team and uses them to fill dates still needing recalculation in the
 * shared scores map. Each hit is also put in the calculator's scoreCache and the local database.
 * Dates the server could not supply are left to calculateScores, which reports the map through the
 * original callback.
 */
package app.rule;

import android.app.Activity;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import usagestats.UsageDatabase;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RemoteScoreCallback extends ResultView {
    //以下是传入参数
    public final PhoneScoreRule calculator;
    public final ResultView callback;
    public final Map scores;
    public final Activity activity;
    public final PhoneUsageRuleBean rule;

    /**
     * scores is the map loadScores already filled from memory and database; it is updated in
     * place.
     */
    public RemoteScoreCallback(PhoneScoreRule calculator, ResultView callback, Map scores, Activity activity, PhoneUsageRuleBean rule) {
        super(5);
        this.calculator = calculator;
        this.callback = callback;
        this.scores = scores;
        this.activity = activity;
        this.rule = rule;
    }

    @Override
    public void showRuleScoreList(RuleScoreListResponse response) {
        List<RuleScoreBean> ruleScoreList = response.getScoreList();
        Map<String, RuleScoreBean> serverRuleScores = new TreeMap<>();
        // If the server returns a date twice, the later entry wins. The list holds the user's
        // scores under every team, so only this rule's team is kept, as in the database step.
        for (RuleScoreBean item : ruleScoreList) {
            if (item.getTeamId() != rule.getTeamId()) continue;
            serverRuleScores.put(item.getScoreDate(), item);
        }

        //如果都from server 可以直接callback
        boolean loadFromServerSuccess = true;
        for (RuleScoreBean item : ((Map<String, RuleScoreBean>) scores).values()) {
            if (!item.needRecalculateScore()) continue;

            RuleScoreBean scoreFromServer = serverRuleScores.get(item.getScoreDate());
            if (scoreFromServer == null || scoreFromServer.needRecalculateScore()) {
                loadFromServerSuccess = false;
            } else {
                ((Map<String, RuleScoreBean>) scores).put(item.getScoreDate(), scoreFromServer);
                calculator.scoreCache.put(item.getScoreDate(), scoreFromServer);
                UsageDatabase.insertPhoneUsageScore(scoreFromServer);
            }
        }
        // When every remaining date came from the server the callback is answered here;
        // calculateScores still runs afterwards and calls callback once more after its refresh.
        if (loadFromServerSuccess) callback.showMap(scores);
        //仍需重新计算的分数在本地计算
        calculator.calculateScores(activity, rule, scores, callback);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
