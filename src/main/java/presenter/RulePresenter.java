package presenter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.coursetable.ct.CtListener;
import app.net.callback.ResultView;
import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.usage2.UsageStatsDao;
import app.usage2.UsageStatsRefresher;
import app.usage2.UsageStatsThread;
import app.util.DialogUtils;
import chart.ChartOption;
import common.LoadCallback;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.team.TeamInfoBean;
import picker.PickerDialogs;
import team.TeamCache;
import usage.AppEventSummary;
import usage.AppUsage;
import usage.DayUsage;

/**
 * Data behind the self-discipline dashboard (RuleActivity): the user's rule, today's phone usage
 * and per-app usage, this week's scores and the user's teams. loadData runs the chain
 * rule → today's usage → week scores → app usage and reports once at the end.
 */
public class RulePresenter {
    public final Activity activity;

    public List<TeamInfoBean> teamList = new ArrayList<>();
    public ChartOption chartOption = new ChartOption();

    public String today = "";
    public String weekStart = "";
    public String weekEnd = "";

    /** The user's own rule: the targets shown at the top. */
    public PhoneUsageRuleBean ruleTarget = new PhoneUsageRuleBean();
    /** Today's unlocks, time in use, first and last use. */
    public AppEventSummary phoneUsage = new AppEventSummary();
    /** Today's usage per app. */
    public DayUsage appUsage;
    /** This week's scores keyed by date (yyyy-MM-dd), Monday first. */
    public Map<String, RuleScoreBean> weekScores = new TreeMap<>();
    public RuleScoreBean todayScore = new RuleScoreBean();

    public RulePresenter(Activity activity) {
        this.activity = activity;
        this.appUsage = new DayUsage(PickerDialogs.nowSeconds());
    }

    /**
     * Copies the teams TeamCache holds, in team-id order.
     */
    public void loadTeams() {
        this.teamList = new ArrayList<>(TeamCache.teamInfos.values());
    }

    /**
     * Reloads everything but the teams; callback.onLoaded runs on the UI thread when done, also
     * after a failed rule fetch (the page then shows what it had).
     */
    public void loadData(final LoadCallback callback) {
        today = PickerDialogs.currentDate();
        long mondayTimestamp = PickerDialogs.weekStartOf(today);
        weekStart = PickerDialogs.formatDate(mondayTimestamp);
        // 604800 seconds = 7 days; the week ends on Sunday 23:59:59.
        weekEnd = PickerDialogs.formatDate(mondayTimestamp + 604800 - 1L);

        PhoneUsageRuleStore.getInstance().fetchRuleForUser(new CtListener(5) {
            @Override
            public void onPhoneUsageRule(PhoneUsageRuleBean rule) {
                ruleTarget = rule;
                phoneUsage = new AppEventSummary(today);
                UsageStatsRefresher.getInstance().refreshInBackground(activity, phoneUsage, new LoadCallback() {
                    @Override
                    public void onLoaded() {
                        loadScores(callback);
                    }
                });
            }

            @Override
            public void onError(String message) {
                DialogUtils.showAlertDialog(activity, "提示", message);
                callback.onLoaded();
            }
        });
    }

    /**
     * Scores of this week under the user's rule (today's is calculated from the fresh usage),
     * then today's per-app usage.
     */
    public void loadScores(final LoadCallback callback) {
        PhoneScoreRule.getInstance().loadScores(activity, ruleTarget, weekStart, weekEnd, new ResultView(5) {
            @Override
            public void showMap(Map scores) {
                weekScores = new TreeMap<String, RuleScoreBean>(scores);
                RuleScoreBean score = weekScores.get(today);
                todayScore = (score != null) ? score : new RuleScoreBean();
                appUsage = new DayUsage(PickerDialogs.nowSeconds());
                new UsageStatsThread(UsageStatsDao.getInstance(), activity, appUsage, callback).start();
            }

            @Override
            public void onError(String msg) {
                DialogUtils.showAlertDialog(activity, "提示", msg);
                callback.onLoaded();
            }
        });
    }

    /**
     * Marks today's stored figures as stale, so the next loadData recalculates them instead of
     * reusing them (after the user switched how usage is counted).
     */
    public void resetCalculateTimes() {
        phoneUsage.calculateTime = "";
        todayScore.setScoreCalculateTime("");
        RuleScoreBean cached = PhoneScoreRule.getInstance().scoreCache.get(today);
        if (cached != null) {
            cached.setScoreCalculateTime("");
        }
        for (AppUsage usage : appUsage.appUsages.values()) {
            usage.calculateTime = "";
        }
    }
}
