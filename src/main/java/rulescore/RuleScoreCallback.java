/*
 * Receives the computed score map for the week and records it on the loader together with today's
 * entry. It then requests the team's score list for today only, and TeamScoreCallback turns that
 * list into the member ranking.
 */
package rulescore;

import cool.welearn.xsz.model.rule.RuleScoreBean;

import java.util.Map;

import app.net.callback.ResultView;
import app.rule.RequestManager;
import app.rule.ScoreListCallbackB;
import text.HtmlText;

public class RuleScoreCallback extends ResultView {

    public final RuleScoreLoader loader;
    public final HtmlText callback;

    public RuleScoreCallback(RuleScoreLoader loader, HtmlText callback) {
        super(5);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void showMap(Map scoreMaps) {
        loader.scoreMap = scoreMaps;
        // get returns null when the map has no entry for today's date string, and todayScore then
        // becomes null.
        RuleScoreBean todayBean = loader.scoreMap.get(loader.today);
        loader.todayScore = todayBean;

        RequestManager manager = RequestManager.getInstance();
        ResultView teamScoreCallback = new TeamScoreCallback(loader, callback);
        // Start and end dates are both today, so the requested range covers a single day.
        manager.schedule(manager.getApi().getTeamScoreList(loader.teamId, loader.today, loader.today))
                .subscribe(new ScoreListCallbackB(manager, teamScoreCallback));
    }
}
