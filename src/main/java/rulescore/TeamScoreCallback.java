/*
 * Builds the final ranked member list from today's team score list and the cached team members.
 * Each cached member gets either its returned score, relabelled with the member's nickname, or a
 * fresh empty score for the team. The list is ranked by descending score and reordered with the
 * signed-in user first, and then the HtmlText callback is told loading finished. Errors show an
 * alert on the loader's activity.
 */
package rulescore;

import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import cool.welearn.xsz.model.team.TeamMemberBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.net.callback.ResultView;
import ranking.ScoreDescComparator;
import app.util.DialogUtils;
import text.HtmlText;
import team.TeamCache;

public class TeamScoreCallback extends ResultView {
    public final RuleScoreLoader loader;
    public final HtmlText callback;

    public TeamScoreCallback(RuleScoreLoader loader, HtmlText callback) {
        super(5);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void showRuleScoreList(RuleScoreListResponse response) {
        List<RuleScoreBean> scoreList = response.getScoreList();
        // Indexes scores by user id; if two entries share an id, the later one wins.
        TreeMap<Long, RuleScoreBean> memberScoreMap = new TreeMap<>();
        for (RuleScoreBean m : scoreList) {
            memberScoreMap.put(m.getUsrId(), m);
        }

        TeamCache.getInstance();
        long teamId = loader.teamId;
        // A team missing from memberMaps yields an empty list, and memberScores then ends up
        // empty. Scores for users who are not cached members are never added.
        List<TeamMemberBean> members = TeamCache.memberMaps.containsKey(teamId)
                ? new ArrayList<>(TeamCache.memberMaps.get(teamId).values())
                : new ArrayList<>();
        // A new list replaces any earlier result instead of appending to it.
        loader.memberScores = new ArrayList<>();
        for (TeamMemberBean m : members) {
            if (memberScoreMap.containsKey(m.getMemberId())) {
                RuleScoreBean score = memberScoreMap.get(m.getMemberId());
                score.setUsrNickName(m.getNickName());
                loader.memberScores.add(score);
            } else {
                // Members without a returned score get a new bean with only user id, team id and
                // nickname set.
                RuleScoreBean score = new RuleScoreBean();
                score.setUsrId(m.getMemberId());
                score.setTeamId(loader.teamId);
                score.setUsrNickName(m.getNickName());
                loader.memberScores.add(score);
            }
        }

        // A rank is the zero-based index after the descending sort and is set only for entries
        // with a calculated score. With three calculated scores first, they get ranks 0, 1 and 2.
        // Uncalculated entries keep their rank but still take up indexes.
        Collections.sort(loader.memberScores, ScoreDescComparator.INSTANCE);
        for (int i = 0; i < loader.memberScores.size(); i++) {
            RuleScoreBean score = loader.memberScores.get(i);
            if (score.hasCalculatedScore()) {
                score.setScoreFinalRank(i);
            }
        }

        // Forces score-descending order before the signed-in user is moved to the front.
        loader.sortByScore = true;
        loader.sortWithCurrentUserFirst();
        callback.onLoaded();
    }

    @Override
    public void onError(String message) {
        DialogUtils.showAlertDialog(loader.activity, "提示", message);
    }
}
