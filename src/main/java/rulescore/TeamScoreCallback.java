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
        RuleScoreLoader rl = loader;
        List<RuleScoreBean> bigList2 = response.getScoreList();
        // Indexed by user id so each member can find its score; a later duplicate id overwrites
        // the earlier entry.
        TreeMap<Long, RuleScoreBean> memberScoreMap = new TreeMap<>();
        for (RuleScoreBean m : bigList2) {
            memberScoreMap.put(m.getUsrId(), m);
        }

        TeamCache.getInstance();
        long teamId = rl.teamId;
        // Members come from the cache filled by RuleLoadTask; with no cached team, memberScores
        // ends up empty.
        List<TeamMemberBean> datas = TeamCache.memberMaps.containsKey(teamId)
                ? new ArrayList<>(TeamCache.memberMaps.get(teamId).values())
                : new ArrayList<>();
        rl.memberScores = new ArrayList<>();
        for (TeamMemberBean m : datas) {
            if (memberScoreMap.containsKey(m.getMemberId())) {
                RuleScoreBean score = memberScoreMap.get(m.getMemberId());
                score.setUsrNickName(m.getNickName());
                rl.memberScores.add(score);
            } else {
                // Members without a score still get a row: a new bean carrying their id, team and
                // nickname.
                RuleScoreBean score = new RuleScoreBean();
                score.setUsrId(m.getMemberId());
                score.setTeamId(rl.teamId);
                score.setUsrNickName(m.getNickName());
                rl.memberScores.add(score);
            }
        }

        // A rank is the zero-based index after sorting. Only rows with a calculated score get one;
        // the others keep their default.
        Collections.sort(rl.memberScores, ScoreDescComparator.INSTANCE);
        for (int i = 0; i < rl.memberScores.size(); i++) {
            RuleScoreBean s2 = rl.memberScores.get(i);
            if (s2.hasCalculatedScore()) {
                s2.setScoreFinalRank(i);
            }
        }

        // The list is reset to score order with the current user moved to the top, then the view
        // is refreshed.
        rl.sortByScore = true;
        rl.sortWithCurrentUserFirst();
        callback.onLoaded();
    }

    @Override
    public void onError(String message) {
        DialogUtils.showAlertDialog(loader.activity, "提示", message);
    }
}
