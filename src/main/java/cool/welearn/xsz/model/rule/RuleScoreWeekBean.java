/*
 * Holds one week of per-day score records and turns them into five unnamed chart series.
 * setDateTime sets a seven-day window from the given date, the records arrive through
 * setRuleScoreMap, and getDatasetForEchart reads the map in its own key order without using that
 * window.
 */
package cool.welearn.xsz.model.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import chart.option.ChartDataOption;
import picker.PickerDialogs;
import app.dom.ScheduleTextUtils;
import common.DateUtils;

public class RuleScoreWeekBean {
    private long beginTs;
    private long endTs;
    private String scoreDateBegin;
    private String scoreDateEnd;
    /**
     * reset installs a TreeMap, so keys are read in sorted order; a map passed to setRuleScoreMap
     * keeps its own iteration order.
     */
    private Map<String, RuleScoreBean> ruleScoreMap;

    public RuleScoreWeekBean() {
        reset();
    }

    public long getBeginTs() {
        return beginTs;
    }

    public ChartDataOption getDatasetForEchart() {
        ChartDataOption dataSet = new ChartDataOption();
        List<Integer> weekScoreFinally = ScheduleTextUtils.flushToList(dataSet,"星期", DateUtils.weekdayNames);
        List<Integer> mUnLockCount = new ArrayList<>();
        List<Integer> mUsageTime = new ArrayList<>();
        List<Integer> mFirstUseTime = new ArrayList<>();
        List<Integer> mLastUseTime = new ArrayList<>();
        for (String dateStr : ruleScoreMap.keySet()) {
            RuleScoreBean scoreBean = ruleScoreMap.get(dateStr);
            // A break, not a skip: after the first day without a calculated score no later key is
            // read, so each series holds only the leading run of scored days.
            if (!scoreBean.hasCalculatedScore()) {
                break;
            } else {
                weekScoreFinally.add(scoreBean.getScoreFinal_Echart());
                mUnLockCount.add(scoreBean.getPhoneScoreUnlockCount_Echart());
                mUsageTime.add(scoreBean.getPhoneScoreUsageTime_Echart());
                mFirstUseTime.add(scoreBean.getPhoneScoreFirstUsage_Echart());
                mLastUseTime.add(scoreBean.getPhoneScoreLastUsage_Echart());
            }
        }
        // Series go in unnamed, in the order final score, unlock count, usage time, first use,
        // last use; the first list is the one flushToList returned.
        dataSet.addIntSeries("",weekScoreFinally);
        dataSet.addIntSeries("",mUnLockCount);
        dataSet.addIntSeries("",mUsageTime);
        dataSet.addIntSeries("",mFirstUseTime);
        dataSet.addIntSeries("",mLastUseTime);
        return dataSet;
    }

    public long getEndTs() {
        return endTs;
    }

    public Map<String, RuleScoreBean> getRuleScoreMap() {
        return ruleScoreMap;
    }

    public String getScoreDateBegin() {
        return scoreDateBegin;
    }

    public String getScoreDateEnd() {
        return scoreDateEnd;
    }
    public void reset () {
        this.beginTs = 0;
        this.endTs = 0;
        this.scoreDateBegin = "";
        this.scoreDateEnd = "";
        this.ruleScoreMap = new TreeMap<>();
    }

    public void setBeginTs(long beginTs) {
        this.beginTs = beginTs;
    }

    //通过日期方式设置时间
    public void setDateTime(String dateTimeDay){
        // The end is the start plus 7 × 86400 − 1 = 604799 seconds, one second before the same
        // moment seven days later.
        this.beginTs = PickerDialogs.parseDate(dateTimeDay);
        this.endTs = PickerDialogs.parseDate(dateTimeDay) + 7 * 24 * 60 * 60
                - 1;
        this.scoreDateBegin = PickerDialogs.formatDate(beginTs);
        this.scoreDateEnd = PickerDialogs.formatDate(endTs);
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public void setRuleScoreMap(Map<String, RuleScoreBean> ruleScoreMap) {
        this.ruleScoreMap = ruleScoreMap;
    }

    public void setScoreDateBegin(String scoreDateBegin) {
        this.scoreDateBegin = scoreDateBegin;
    }

    public void setScoreDateEnd(String scoreDateEnd) {
        this.scoreDateEnd = scoreDateEnd;
    }
}
