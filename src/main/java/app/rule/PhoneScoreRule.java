/*
 * Scores one user's phone use per day against a phone usage rule, deducting points in four
 * categories: unlock count, usage minutes, time of first use and time of last use. loadScores
 * first recalculates yesterday and today through calculateScores. It then fills the requested date
 * range from scoreCache, then from the t_phone_usage_score table, then from the server through
 * RemoteScoreCallback, stopping at the first stage that covers every date still flagged for
 * recalculation. calculateScores waits for a StatsRefreshThread to finish, turns each day's
 * AppEventSummary into four deductions using tables built from the shared static lists, and
 * caches, stores and uploads each result. The describe methods render the same tables as text.
 */
package app.rule;

import android.app.Activity;
import android.database.Cursor;

import app.account.AccountManager;
import app.db.DbHelper;
import app.net.callback.ResultView;
import app.timetable.ParseUtils;
import app.usage2.StatsRefreshThread;
import app.usage2.UsageStatsRefresher;
import manager.BaseManager;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.team.TeamMemberBean;
import picker.PickerDialogs;
import common.LoadCallback;
import team.TeamCache;
import usage.AppEventSummary;
import usagestats.UsageDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 手机使用规则打分：按解锁次数、使用时长、第一次和最后一次使用手机的时间分别扣分
 */
public class PhoneScoreRule extends BaseManager {
    /**
     * Shared lazily created instance; volatile so the double-checked locking in getInstance
     * publishes a fully constructed object to other threads.
     */
    public static volatile PhoneScoreRule instance = null;
    public static PhoneScoreRule getInstance() {
        if (instance == null) {
            synchronized (PhoneScoreRule.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new PhoneScoreRule();
                }
            }
        }
        return instance;
    }

    //扣分与分界点的对应关系
    public static ArrayList<Integer> scoreLevels = new ArrayList<>();
    static {
        // Deduction for each band, indexed in parallel with the four step lists below; the last
        // entry, 20, is the largest deduction per category and the fallback when a value fits no
        // band.
        scoreLevels.add(0);
        scoreLevels.add(5);
        scoreLevels.add(10);
        scoreLevels.add(20);
    }

    //解锁次数下的扣分累进值步长
    public static ArrayList<Integer> unlockCountSteps = new ArrayList<>();
    static {
        // Offsets added to the rule's base unlock count to give each band's upper bound; the last
        // offset makes the top band effectively unbounded.
        unlockCountSteps.add(0);
        unlockCountSteps.add(5);
        unlockCountSteps.add(10);
        unlockCountSteps.add(1000*1000);
    }

    //使用时长下的扣分累进值步长（分钟）
    public static ArrayList<Integer> usageMinuteSteps = new ArrayList<>();
    static {
        // Offsets in minutes added to the rule's base usage minutes; the last, 60*24, puts the top
        // band's bound a full day above the base.
        usageMinuteSteps.add(0);
        usageMinuteSteps.add(5);
        usageMinuteSteps.add(10);
        usageMinuteSteps.add(60*24);
    }

    //首次使用安卓手机时间下的扣分累进值步长（分钟）
    public static ArrayList<Integer> firstUsageGaps = new ArrayList<>();
    static{
        // Band widths in minutes used by buildFirstUsageTable to step backwards from the rule's
        // begin time; entry 0 is not read, because the first band runs from the begin time to the
        // end of the day.
        firstUsageGaps.add(0);
        firstUsageGaps.add(5);
        firstUsageGaps.add(10);
        firstUsageGaps.add(60*24);
    }

    //最后使用安卓手机时间下的扣分累进值步长（分钟）
    public static ArrayList<Integer> lastUsageOffsets = new ArrayList<>();
    static {
        // Offsets in minutes added to the rule's end time to give each band's upper bound in
        // buildLastUsageTable.
        lastUsageOffsets.add(0);
        lastUsageOffsets.add(5);
        lastUsageOffsets.add(10);
        lastUsageOffsets.add(60*24);
    }

    //分数缓存
    public Map<String, RuleScoreBean> scoreCache = new TreeMap<>();

    //根据日期范围生成空的分数对象
    public final Map<String, RuleScoreBean> buildScoreRules(PhoneUsageRuleBean rule, String dateBegin, String dateEnd) {
        Map<String, RuleScoreBean> mapFull = new TreeMap<>();

        // Both ends are inclusive; if dateBegin parses later than dateEnd the loop does not run
        // and the map is empty.
        long from = PickerDialogs.parseDate(dateBegin);
        long to = PickerDialogs.parseDate(dateEnd);
        // Advances one day per pass, counted in seconds like the nowSeconds value passed to
        // formatDate in loadScores.
        for (long i = from; i <= to; i+=24*60*60*1) {
            String date = PickerDialogs.formatDate(i);

            RuleScoreBean score = new RuleScoreBean();
            // The owner comes from the logged-in account, not from rule.getUsrId().
            score.setUsrId(AccountManager.getInstance().usrId);
            score.setTeamId(rule.getTeamId());
            // Only team rules carry a main group; if the team is missing from TeamCache.memberMaps
            // or the user is not a member, the main group of a new TeamMemberBean is used instead
            // of failing.
            if (score.getTeamId() > 0) {
                //从团队缓存中查找成员所在的主分组
                TeamCache.getInstance();
                TeamMemberBean member = new TeamMemberBean();
                Map<Long, TeamMemberBean> members = TeamCache.memberMaps.get(score.getTeamId());
                if (members != null && members.containsKey(score.getUsrId())) {
                    member = members.get(score.getUsrId());
                }
                score.setMainGroupId(member.getMainGroupId());
            }
            score.setPhoneUsageRuleId(rule.getRuleId());
            score.setScoreDate(date);
            mapFull.put(score.getScoreDate(), score);
        }
        return mapFull;
    }

    //加载对应日期的分数，加载前会先计算今天和昨天的分数
    public void loadScores(final Activity activity, final PhoneUsageRuleBean rule, final String fromDate, final String toDate, final ResultView callback) {
        // Runs after yesterday's and today's scores are recalculated; the map it receives is
        // ignored because those results are already in scoreCache, where the memory stage can pick
        // them up.
        ResultView afterCalculation = new ResultView(5) {
            @Override
            public void showMap(Map scoresCalculated) {
                //尝试加载内存缓存
                Map<String, RuleScoreBean> scoresResult = buildScoreRules(rule, fromDate, toDate);
                boolean loadFromCacheSuccess = true;
                for (RuleScoreBean item : scoresResult.values()) {
                    // Only beans still flagged by needRecalculateScore are looked up; the others
                    // stay as built.
                    if (!item.needRecalculateScore()) continue;

                    RuleScoreBean scoreFromCache = scoreCache.get(item.getScoreDate());
                    // A cached score is accepted only if it no longer needs recalculation and
                    // carries the same rule id, so a score cached under another rule is not
                    // reused.
                    if (scoreFromCache == null || scoreFromCache.needRecalculateScore()
                            || scoreFromCache.getPhoneUsageRuleId() != item.getPhoneUsageRuleId()) {
                        loadFromCacheSuccess = false;
                    } else {
                        // Replacing the value of an existing key is not a structural change to a
                        // TreeMap, so doing it while iterating values() does not throw
                        // ConcurrentModificationException. Hits stay in scoresResult even when
                        // another date misses, so the database stage only looks up the remaining
                        // dates.
                        scoresResult.put(item.getScoreDate(), scoreFromCache);
                    }
                }
                // The caller is answered from memory alone, with no database or network work.
                if (loadFromCacheSuccess) callback.showMap(scoresResult);
                if (loadFromCacheSuccess) return;

                //尝试加载数据库缓存
                long usrId = rule.getUsrId();
                long teamId = rule.getTeamId();
                // Date bounds are compared as strings in SQL and are inclusive on both ends; user
                // and team come from the rule.
                String[] args = {String.valueOf(usrId), String.valueOf(teamId), fromDate, toDate};
                Map<String, RuleScoreBean> scoresFromDb = new TreeMap<>();
                Cursor cursor = DbHelper.getInstance().getReadableDatabase()
                        .query("t_phone_usage_score", null,
                        "usr_id = ? and team_id = ? and score_date >= ? and score_date <= ?", args, null, null,
                        "score_date desc");
                // Rows arrive sorted by score_date descending but are keyed by date in a TreeMap,
                // so the SQL order only matters when two rows share a date, and then the row read
                // last wins.
                while (cursor.moveToNext()) {
                    RuleScoreBean score = new RuleScoreBean();
                    score.setUsrId(cursor.getLong(cursor.getColumnIndexOrThrow("usr_id")));
                    score.setTeamId(cursor.getLong(cursor.getColumnIndexOrThrow("team_id")));
                    score.setMainGroupId(cursor.getLong(cursor.getColumnIndexOrThrow("main_group_id")));
                    score.setScoreDate(cursor.getString(cursor.getColumnIndexOrThrow("score_date")));
                    score.setScoreFinal(cursor.getInt(cursor.getColumnIndexOrThrow("score_final")));
                    score.setScoreCalculateTime(cursor.getString(cursor.getColumnIndexOrThrow("score_calculate_time")));
                    score.setPhoneUsageRuleId(cursor.getLong(cursor.getColumnIndexOrThrow("phone_usage_rule_id")));
                    score.setPhoneScoreUnlockCount(cursor.getInt(cursor.getColumnIndexOrThrow("phone_score_unlock_count")));
                    score.setPhoneScoreUsageTime(cursor.getInt(cursor.getColumnIndexOrThrow("phone_score_usage_time")));
                    score.setPhoneScoreFirstUsage(cursor.getInt(cursor.getColumnIndexOrThrow("phone_score_first_usage")));
                    score.setPhoneScoreLastUsage(cursor.getInt(cursor.getColumnIndexOrThrow("phone_score_last_usage")));
                    score.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("create_time")));
                    score.setLastModifyTime(cursor.getString(cursor.getColumnIndexOrThrow("last_modify_time")));
                    score.setClientDbCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("client_db_create_time")));
                    scoresFromDb.put(score.getScoreDate(), score);
                }
                cursor.close();

                boolean loadFromDbSuccess = true;
                for (RuleScoreBean item : scoresResult.values()) {
                    if (!item.needRecalculateScore()) continue;

                    RuleScoreBean scoreFromDb = scoresFromDb.get(item.getScoreDate());
                    // Rows are matched by date alone; the query has already narrowed them to this
                    // user and team.
                    if (scoreFromDb == null || scoreFromDb.needRecalculateScore()) {
                        loadFromDbSuccess = false;
                    } else {
                        scoresResult.put(item.getScoreDate(), scoreFromDb);
                        // Database hits are also copied into scoreCache so a later call can finish
                        // at the memory stage.
                        scoreCache.put(item.getScoreDate(), scoreFromDb);
                    }
                }
                if (loadFromDbSuccess) callback.showMap(scoresResult);
                if (loadFromDbSuccess) return;

                //尝试加载服务器
                RequestManager requestManager = RequestManager.getInstance();
                long ruleUsrId = rule.getUsrId();
                // remoteCallback carries the partly filled scoresResult and the caller's callback,
                // so the server step continues with only the dates neither cache could supply.
                RemoteScoreCallback remoteCallback = new RemoteScoreCallback(PhoneScoreRule.this, callback, scoresResult, activity, rule);
                // The server query is by user and date range only; RemoteScoreCallback drops
                // entries belonging to other teams.
                requestManager.schedule(requestManager.getApi().getUsrScoreList(ruleUsrId, fromDate, toDate))
                        .subscribe(new ScoreListCallbackA(requestManager, remoteCallback));
            }
        };
        //今天和昨天的分数需要重新从统计信息中计算
        long nowTs = PickerDialogs.nowSeconds();
        // Subtracting 24*60*60 seconds gives a timestamp one day earlier, so the range below
        // normally holds two dates, yesterday and today.
        nowTs -= 24*60*60;
        String yesterday = PickerDialogs.formatDate(nowTs);
        Map<String, RuleScoreBean> scoresToBeCalculated = buildScoreRules(rule, yesterday, PickerDialogs.currentDate());
        // afterCalculation is called only from calculateScores' refresh callback, after those two
        // days have been cached, stored and queued for upload.
        calculateScores(activity, rule, scoresToBeCalculated, afterCalculation);
    }

    /**
     * 从统计信息里计算分数，并把计算的分数存入scores结构里
     */
    public final void calculateScores(final Activity activity, final PhoneUsageRuleBean rule, final Map<String, RuleScoreBean> scores, final ResultView callback) {
        //只收集需要重新计算分数的项
        final List<AppEventSummary> summaries = new ArrayList<>();
        // beans and summaries are filled in step, so index i of one matches index i of the other
        // when onLoaded reads them; each summary is created for its bean's date.
        final List<RuleScoreBean> beans = new ArrayList<>();
        for(RuleScoreBean bean : scores.values()) {
            // Beans already scored are neither recalculated nor uploaded again, but stay in scores
            // and reach callback unchanged.
            if (!bean.needRecalculateScore()) continue;
            beans.add(bean);
            summaries.add(new AppEventSummary(bean.getScoreDate()));
        }

        UsageStatsRefresher refresher = UsageStatsRefresher.getInstance();
        LoadCallback onRefreshed = new LoadCallback() {
            @Override
            public void onLoaded() {
                for (int i=0; i<summaries.size(); i++) {
                    AppEventSummary summary = summaries.get(i);
                    RuleScoreBean score = beans.get(i);

                    //1、计算（解锁次数）的分数，打分规则是与（解锁次数）的扣分分界点有关
                    score.setPhoneScoreUnlockCount(calculateUnlockCountScore(summary, rule));

                    //2、计算（使用时长）的分数，打分规则是与（使用时长）的扣分分界点有关
                    score.setPhoneScoreUsageTime(calculateUsageTimeScore(summary, rule));

                    //3、计算（第一次开启手机）的分数，打分规则是与（第一次开启手机）的扣分分界点有关
                    score.setPhoneScoreFirstUsage(calculateFirstUsageScore(summary, rule));

                    //4、计算（最后一次开启手机）的分数，打分规则是与（最后一次开启手机）的扣分分界点有关
                    score.setPhoneScoreLastUsage(calculateLastUsageScore(summary, rule));

                    //更新总分数，保存
                    score.updateScoreFinal();
                    // The score is cached and written to the local database before the upload
                    // starts, so local stages can answer later loads whatever the upload result.
                    scoreCache.put(score.getScoreDate(), score);
                    UsageDatabase.insertPhoneUsageScore(score);

                    //上传分数
                    RequestManager requestManager = RequestManager.getInstance();
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("teamId", score.getTeamId());
                    params.put("mainGroupId", score.getMainGroupId());
                    params.put("scoreDate", score.getScoreDate());
                    params.put("scoreFinal", score.getScoreFinal());
                    params.put("scoreCalculateTime", score.getScoreCalculateTime());
                    params.put("phoneUsageRuleId", score.getPhoneUsageRuleId());
                    params.put("phoneScoreUnlockCount", score.getPhoneScoreUnlockCount());
                    params.put("phoneScoreUsageTime", score.getPhoneScoreUsageTime());
                    params.put("phoneScoreFirstUsage", score.getPhoneScoreFirstUsage());
                    params.put("phoneScoreLastUsage", score.getPhoneScoreLastUsage());
                    // Upload failures are not reported anywhere: the observer gets a null next
                    // callback, and ScoreUploadCallback only forwards errors when one is set.
                    requestManager.schedule(requestManager.getApi().addScore(requestManager.buildBody(params)))
                            .subscribe(new ScoreUploadCallback(requestManager, null));
                }
                // Called once after every collected summary is scored, with the whole map,
                // including beans that did not need recalculation.
                callback.showMap(scores);
            }
        };
        // The thread receives the refresher, the summaries and onRefreshed; the scores are
        // computed only inside onRefreshed, after the thread reports completion.
        StatsRefreshThread calculation = new StatsRefreshThread(refresher, summaries, activity, onRefreshed);
        calculation.start();
    }

    public int getMaxScore() {
        // Returns the last deduction level, 20 with the current table.
        return scoreLevels.get(scoreLevels.size() - 1);
    }

    //第一次使用安卓手机的扣分累进表，从设置的时间往前推
    public ArrayList<ArrayList<Integer>> buildFirstUsageTable(int beginTimeMinutes) {
        // Builds three parallel rows: index 0 holds lower bounds, 1 upper bounds, both in minutes
        // of the day, and 2 the deductions.
        ArrayList<Integer> alFrom = new ArrayList<>();
        ArrayList<Integer> alTo = new ArrayList<>();
        ArrayList<Integer> alDeduction = new ArrayList<>();

        ArrayList<ArrayList<Integer>> table = new ArrayList<>();
        table.add(alFrom);
        table.add(alTo);
        table.add(alDeduction);

        // Bands grow backwards from the begin time. With beginTimeMinutes 420: band 0 is 420 to
        // 1439 (0 points), band 1 is 414 to 419 (5), band 2 is 403 to 413 (10), band 3 is -1038 to
        // 402 (20), so the negative last lower bound takes in every earlier minute.
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i == 0) {
                alFrom.add(beginTimeMinutes);
                alTo.add(24*60-1);
            } else {
                // Each earlier band ends one minute before the later band starts and spans its gap
                // plus one minute, since both ends are inclusive.
                alTo.add(alFrom.get(i-1)-1);
                alFrom.add(alTo.get(i) - firstUsageGaps.get(i));
            }
            alDeduction.add(scoreLevels.get(i));
        }
        return  table;
    }
    public String describeFirstUsageRules(int beginTimeMinutes) {
        ArrayList<ArrayList<Integer>> table = buildFirstUsageTable(beginTimeMinutes);
        String text = "";
        // One line per band, separated by newlines with none after the last: the latest band reads
        // as "from and later", the earliest as "to and earlier", the rest as ranges. With 420 the
        // bounds shown are 420, 414 to 419, 403 to 413 and 402, each converted by
        // minutesToTimeText.
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i == 0) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%s及以后，扣%d分\n", PickerDialogs.minutesToTimeText(table.get(0).get(i)), table.get(2).get(i)))
                        .toString();
                continue;
            }
            if (i == scoreLevels.size()-1) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%s及以前，扣%d分", PickerDialogs.minutesToTimeText(table.get(1).get(i)), table.get(2).get(i)))
                        .toString();
                continue;
            }
            text = ParseUtils.newBuilderFrom(text)
                    .append(String.format("%s到%s，扣%d分\n", PickerDialogs.minutesToTimeText(table.get(0).get(i)), PickerDialogs.minutesToTimeText(table.get(1).get(i)), table.get(2).get(i)))
                    .toString();
        }
        return text;
    }
    private int calculateFirstUsageScore(AppEventSummary summary, PhoneUsageRuleBean rule) {
        int beginTimeMinutes = rule.getBeginTimeMinutes();
        int result = 0;
        // A day with no recorded first use (startTime not positive) costs nothing.
        if (summary.startTime > 0) {
            ArrayList<ArrayList<Integer>> table = buildFirstUsageTable(beginTimeMinutes);
            //不在任何区间内时扣最多的分
            result = scoreLevels.get(scoreLevels.size() - 1);
            // Bands are tried from latest to earliest and the first whose lower bound the
            // first-use minute reaches wins. With begin 420, a first use at minute 418 fails band
            // 0, passes band 1 and costs 5.
            for (int i=0; i<scoreLevels.size(); i++) {
                int firstPhoneUsageTime = summary.startTime > 0 ? PickerDialogs.timeTextToMinutes(summary.startTimeText()) : 0;
                if (firstPhoneUsageTime < table.get(0).get(i)) continue;
                result = table.get(2).get(i);
                break;
            }
        }
        return result;
    }

    //最后一次使用安卓手机的扣分累进表
    //0到过那个分界点了
    public ArrayList<ArrayList<Integer>> buildLastUsageTable(int endTimeMinutes) {
        ArrayList<Integer> alFrom = new ArrayList<>();
        ArrayList<Integer> alTo = new ArrayList<>();
        ArrayList<Integer> alDeduction = new ArrayList<>();

        ArrayList<ArrayList<Integer>> table = new ArrayList<>();
        table.add(alFrom);
        table.add(alTo);
        table.add(alDeduction);

        // Bands grow forwards from midnight: each upper bound is the end time plus an offset and
        // each lower bound follows the previous upper bound. With endTimeMinutes 1320: 0 to 1320
        // (0), 1321 to 1325 (5), 1326 to 1330 (10), 1331 to 2760 (20); the top bound passes the
        // end of the day, so every minute of the day falls in some band.
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i== 0) {
                alFrom.add(0);
            } else {
                alFrom.add(alTo.get(i-1) + 1);
            }
            alTo.add(lastUsageOffsets.get(i) + endTimeMinutes);
            alDeduction.add(scoreLevels.get(i));
        }
        return  table;
    }
    public String describeLastUsageRules(int endTimeMinutes) {
        ArrayList<ArrayList<Integer>> table = buildLastUsageTable(endTimeMinutes);
        String text = "";
        // Same layout as describeFirstUsageRules with the wording reversed: the first band reads
        // as "to and earlier", the last as "from and later".
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i == 0) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%s及以前，扣%d分\n", PickerDialogs.minutesToTimeText(table.get(1).get(i)), table.get(2).get(i)))
                        .toString();
                continue;
            }
            if (i == scoreLevels.size()-1) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%s及以后，扣%d分", PickerDialogs.minutesToTimeText(table.get(0).get(i)), table.get(2).get(i)))
                        .toString();
                continue;
            }
            text = ParseUtils.newBuilderFrom(text)
                    .append(String.format("%s到%s，扣%d分\n", PickerDialogs.minutesToTimeText(table.get(0).get(i)), PickerDialogs.minutesToTimeText(table.get(1).get(i)), table.get(2).get(i)))
                    .toString();
        }
        return text;
    }
    private int calculateLastUsageScore(AppEventSummary summary, PhoneUsageRuleBean rule) {
        int endTimeMinutes = rule.getEndTimeMinutes();
        int result = 0;
        // A day with no recorded last use costs nothing.
        if (summary.endTime > 0) {
            ArrayList<ArrayList<Integer>> table = buildLastUsageTable(endTimeMinutes);
            //不在任何区间内时扣最多的分
            result = scoreLevels.get(scoreLevels.size() - 1);
            // The first band whose upper bound is not below the last-use minute wins; with end
            // 1320, a last use at 1323 lands in band 1 and costs 5.
            for (int i=0; i<scoreLevels.size(); i++) {
                int lastPhoneUsageTime = summary.endTime > 0 ? PickerDialogs.timeTextToMinutes(summary.endTimeText()) : 0;
                if (lastPhoneUsageTime > table.get(1).get(i)) continue;
                result = table.get(2).get(i);
                break;
            }
        }
        return result;
    }

    //解锁次数的扣分累进表
    //0到过那个分界点了
    public ArrayList<ArrayList<Integer>> buildUnlockCountTable(int baseUnlockCount) {
        ArrayList<Integer> alFrom = new ArrayList<>();
        ArrayList<Integer> alTo = new ArrayList<>();
        ArrayList<Integer> alDeduction = new ArrayList<>();

        ArrayList<ArrayList<Integer>> table = new ArrayList<>();
        table.add(alFrom);
        table.add(alTo);
        table.add(alDeduction);

        // With baseUnlockCount 30 the bands are 0 to 30 (0), 31 to 35 (5), 36 to 40 (10) and 41 to
        // 1000030 (20).
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i== 0) {
                alFrom.add(0);
            } else {
                alFrom.add(alTo.get(i-1) + 1);
            }
            alTo.add(unlockCountSteps.get(i) + baseUnlockCount);
            alDeduction.add(scoreLevels.get(i));
        }
        return  table;
    }
    public String describeUnlockRules(int baseUnlockCount) {
        ArrayList<ArrayList<Integer>> table = buildUnlockCountTable(baseUnlockCount);
        String text = "";
        // The first line reads "to and fewer", the last "from and more", the middle ones as
        // ranges; with base 30 they show 30, 31 to 35, 36 to 40 and 41.
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i == 0) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%d次及以下，扣%d分\n", table.get(1).get(i), table.get(2).get(i)))
                        .toString();
                continue;
            }
            if (i == scoreLevels.size()-1) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%d次及以上，扣%d分", table.get(0).get(i), table.get(2).get(i)))
                        .toString();
                continue;
            }
            text = ParseUtils.newBuilderFrom(text)
                    .append(String.format("%d次到%d次，扣%d分\n", table.get(0).get(i), table.get(1).get(i), table.get(2).get(i)))
                    .toString();
        }
        return text;
    }
    private int calculateUnlockCountScore(AppEventSummary summary, PhoneUsageRuleBean rule) {
        int baseUnlockCount = rule.getUnlockCount();
        int result = 0;
        // Zero unlocks costs nothing; counts above the top bound fall through to the default
        // maximum.
        if (summary.openCount > 0) {
            ArrayList<ArrayList<Integer>> table = buildUnlockCountTable(baseUnlockCount);
            //不在任何区间内时扣最多的分
            result = scoreLevels.get(scoreLevels.size() - 1);
            for (int i=0; i<scoreLevels.size(); i++) {
                // With base 30, 33 unlocks exceed band 0's bound of 30 but not band 1's 35, so the
                // deduction is 5.
                if (summary.openCount > table.get(1).get(i)) continue;
                result = table.get(2).get(i);
                break;
            }
        }
        return result;
    }

    //使用时长的扣分累进表
    //0到过那个分界点了
    public ArrayList<ArrayList<Integer>> buildUsageTimeTable(int baseUsageMinutes) {
        ArrayList<Integer> alFrom = new ArrayList<>();
        ArrayList<Integer> alTo = new ArrayList<>();
        ArrayList<Integer> alDeduction = new ArrayList<>();

        ArrayList<ArrayList<Integer>> table = new ArrayList<>();
        table.add(alFrom);
        table.add(alTo);
        table.add(alDeduction);

        // With baseUsageMinutes 120 the bands are 0 to 120 (0), 121 to 125 (5), 126 to 130 (10)
        // and 131 to 1560 (20).
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i== 0) {
                alFrom.add(0);
            } else {
                alFrom.add(alTo.get(i-1) + 1);
            }
            alTo.add(usageMinuteSteps.get(i) + baseUsageMinutes);
            alDeduction.add(scoreLevels.get(i));
        }
        return  table;
    }
    public String describeUsageRules(int baseUsageMinutes) {
        ArrayList<ArrayList<Integer>> table = buildUsageTimeTable(baseUsageMinutes);
        String text = "";
        // Same layout as describeUnlockRules, counted in minutes.
        for (int i=0; i<scoreLevels.size(); i++) {
            if (i == 0) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%d分钟及以下，扣%d分\n", table.get(1).get(i), table.get(2).get(i)))
                        .toString();
                continue;
            }
            if (i == scoreLevels.size()-1) {
                text = ParseUtils.newBuilderFrom(text)
                        .append(String.format("%d分钟及以上，扣%d分", table.get(0).get(i), table.get(2).get(i)))
                        .toString();
                continue;
            }
            text = ParseUtils.newBuilderFrom(text)
                    .append(String.format("%d分钟到%d分钟，扣%d分\n", table.get(0).get(i), table.get(1).get(i), table.get(2).get(i)))
                    .toString();
        }
        return text;
    }
    private int calculateUsageTimeScore(AppEventSummary summary, PhoneUsageRuleBean rule) {
        int baseUsageMinutes = rule.getUsageMinutes();
        int result = 0;
        // duration is divided by 60 before being compared with minute bounds, so it is taken as
        // seconds; less than a minute truncates to 0 and costs nothing.
        if (summary.duration/60 > 0) {
            ArrayList<ArrayList<Integer>> table = buildUsageTimeTable(baseUsageMinutes);
            //不在任何区间内时扣最多的分
            result = scoreLevels.get(scoreLevels.size() - 1);
            for (int i=0; i<scoreLevels.size(); i++) {
                // With base 120, 7500 seconds is 125 minutes, inside band 1 (121 to 125), giving
                // 5; more than 1560 minutes keeps the default 20.
                if (summary.duration/60 > table.get(1).get(i)) continue;
                result = table.get(2).get(i);
                break;
            }
        }
        return result;
    }
}
