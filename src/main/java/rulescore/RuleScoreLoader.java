/*
 * Holds the shared state for building a team's rule score view and starts the chain that fills it.
 * load sets the dates and team, then requests the phone usage rule. PhoneUsageRuleCallback,
 * ScoreLoadTask, RuleScoreCallback and TeamScoreCallback then run in that order, each writing into
 * these public fields and passing the same HtmlText callback along until onLoaded is called.
 * sortWithCurrentUserFirst reorders memberScores once the team scores arrive.
 */
package rulescore;

import android.app.Activity;

import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.team.TeamInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.account.AccountManager;
import sorting.ScoreAscComparator;
import picker.PickerDialogs;
import app.rule.PhoneRuleService;
import app.rule.RuleReplyCallbackAlt;
import ranking.ScoreDescComparator;
import team.TeamCache;
import text.HtmlText;
import usage.AppEventSummary;

public class RuleScoreLoader {

    public long teamId = 0;
    public Activity activity;
    /**
     * Today's date string, empty until load runs. It keys scoreMap and bounds the team score
     * request.
     */
    public String today = "";
    public TeamInfoBean team = new TeamInfoBean();
    public PhoneUsageRuleBean phoneUsageRule = new PhoneUsageRuleBean();
    public RuleScoreBean todayScore = new RuleScoreBean();
    /**
     * Bounds of the current week as formatted dates, set by load and passed to the score
     * calculation.
     */
    public String weekStart = "";
    public String weekEnd = "";
    /**
     * Null until load creates a summary for today.
     */
    public AppEventSummary todayUsage = null;
    public Map<String, RuleScoreBean> scoreMap = new TreeMap<>();
    /**
     * True orders memberScores by ScoreDescComparator, false by ScoreAscComparator.
     */
    public boolean sortByScore = true;
    public List<RuleScoreBean> memberScores = new ArrayList<>();

    public RuleScoreLoader(Activity activity, long teamId) {
        this.activity = activity;
        this.teamId = teamId;
    }

    public void load(HtmlText callback) {
        // basic data
        today = PickerDialogs.currentDate();
        team = TeamCache.getInstance().getTeamInfo(teamId);
        todayUsage = new AppEventSummary(today);
        // weekEnd is one second before the next week begins. With a week start of t, it formats t
        // + 604799, the last second of that week.
        long mondayTimestamp = PickerDialogs.weekStartOf(today);
        weekStart = PickerDialogs.formatDate(mondayTimestamp);
        // 604800 seconds = 7 days
        weekEnd = PickerDialogs.formatDate(mondayTimestamp + 604800 - 1L);
        // phone usage rule
        PhoneRuleService service = PhoneRuleService.getInstance();
        PhoneUsageRuleCallback ruleCallback = new PhoneUsageRuleCallback(this, callback);
        // The reply is wrapped by RuleReplyCallbackAlt and delivered to ruleCallback, which
        // continues the chain.
        service.schedule(service.getApi().getTeamRule(teamId))
          .subscribe(new RuleReplyCallbackAlt(service, ruleCallback));
    }

    public void sortWithCurrentUserFirst() {
        if (sortByScore) {
            Collections.sort(memberScores, ScoreDescComparator.INSTANCE);
        } else {
            Collections.sort(memberScores, ScoreAscComparator.INSTANCE);
        }
        // The list is rebuilt after sorting. An entry whose user id equals the signed-in user's is
        // inserted at index 0, and all others are appended in sorted order. Sorted [A, B(me), C]
        // becomes [B, A, C]. If several entries match, the last one ends up first.
        List<RuleScoreBean> currentUserFirst = new ArrayList<>();
        for (RuleScoreBean b : memberScores) {
            if (b.getUsrId() == AccountManager.getInstance().usrId) {
                currentUserFirst.add(0, b);
            } else {
                currentUserFirst.add(b);
            }
        }
        memberScores = currentUserFirst;
    }
}
