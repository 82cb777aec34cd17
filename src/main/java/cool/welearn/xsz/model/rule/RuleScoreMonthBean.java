/*
 * Collects one month of per-day score records keyed by formatted date and reshapes them into chart
 * series, one per week for each of five measures. setDateTime fixes the month's first and last
 * second and their date strings, and setRuleScoreMap supplies the records. getDatasetForEchart
 * then walks the month a day at a time, looks each day up by its formatted date and splits the
 * values into week lists. weekCount is written only by getDatasetForEchart, so getWeekCount is
 * meaningful only after that call.
 */
package cool.welearn.xsz.model.rule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import chart.option.ChartDataOption;
import picker.PickerDialogs;
import app.dom.ScheduleTextUtils;
import constants.AppConstants;
import common.DateUtils;

public class RuleScoreMonthBean {
    /**
     * Month start in epoch seconds; getDatasetForEchart begins its day walk here.
     */
    private long beginTs;
    /**
     * Last second of the month, one before the next month's start, so the walk's strict less-than
     * check still covers the final day.
     */
    private long endTs;
    private String scoreDateBegin;
    private String scoreDateEnd;
    /**
     * Keys must be the strings PickerDialogs.formatDate returns; getDatasetForEchart expects an
     * entry for every day from beginTs up to endTs.
     */
    private Map<String, RuleScoreBean> ruleScoreMap;
    /**
     * Number of week lists produced by the most recent getDatasetForEchart; zero after reset.
     */
    private int weekCount;
    public RuleScoreMonthBean() {
        reset();
    }

    public long getBeginTs() {
        return beginTs;
    }

    /**
     * Works in two passes: a day walk fills five week-by-week lists, then each week becomes a
     * named series after padWeekInteger.
     */
    public ChartDataOption getDatasetForEchart() {
        ChartDataOption chartDataOption = new ChartDataOption();
        List<List<Integer>> monthScoreFinally = ScheduleTextUtils.flushToList(chartDataOption,"星期",
                DateUtils.weekdayNames);
        List<List<Integer>> mUnLockCount = new ArrayList<>();
        List<List<Integer>> mUsageTime = new ArrayList<>();
        List<List<Integer>> mFirstUseTime = new ArrayList<>();
        List<List<Integer>> mLastUseTime = new ArrayList<>();
        //每周临时数据
        List<Integer> weekScoreFinalTempList = new ArrayList<>();
        List<Integer> weekUnListPhoneTempList = new ArrayList<>();
        List<Integer> weekUsageTimePhoneTempList = new ArrayList<>();
        List<Integer> weekFirstUsageTimePhoneTempList = new ArrayList<>();
        List<Integer> weekLastUsageTimePhoneTempList = new ArrayList<>();
        // Stepping by 86400 seconds relies on beginTs and endTs being in seconds, as setDateTime
        // stores them.
        long tsStep = getBeginTs();
        while(tsStep < getEndTs()){
            String dateStr = PickerDialogs.formatDate(tsStep);
            // The close check below treats 6 as a week's last index, and the padding loop relies
            // on indexes running from 0 to 6.
            int weekDayIdx = PickerDialogs.getWeekday(tsStep);

            RuleScoreBean scoreBean = getRuleScoreMap().get(dateStr);
            weekScoreFinalTempList.add(scoreBean.getScoreFinal_Echart());
            weekUnListPhoneTempList.add(scoreBean.getPhoneScoreUnlockCount_Echart());
            weekUsageTimePhoneTempList.add(scoreBean.getPhoneScoreUsageTime_Echart());
            weekFirstUsageTimePhoneTempList.add(scoreBean.getPhoneScoreFirstUsage_Echart());
            weekLastUsageTimePhoneTempList.add(scoreBean.getPhoneScoreLastUsage_Echart());
            // Advancing before the close check lets tsStep >= endTs detect that the day just added
            // was the month's last.
            tsStep += 24 * 60 * 60L;
            // A week closes on the day with index 6 or on the month's last day. Copies are stored
            // because the temp lists are cleared and reused for the next week.
            if(weekDayIdx == 6 || tsStep >= getEndTs()){
                // The month's last week runs from Monday, so the days after its last day are
                // padded at the end; padWeekInteger fills only at the front.
                for (int d = weekDayIdx + 1; d < 7; d++) {
                    // For example, a last day with index 2 gets four nulls, for indexes 3 to 6.
                    weekScoreFinalTempList.add(null);
                    weekUnListPhoneTempList.add(null);
                    weekUsageTimePhoneTempList.add(null);
                    weekFirstUsageTimePhoneTempList.add(null);
                    weekLastUsageTimePhoneTempList.add(null);
                }
                monthScoreFinally.add(new ArrayList<>(weekScoreFinalTempList));
                mUnLockCount.add(new ArrayList<>(weekUnListPhoneTempList));
                mUsageTime.add(new ArrayList<>(weekUsageTimePhoneTempList));
                mFirstUseTime.add(new ArrayList<>(weekFirstUsageTimePhoneTempList));
                mLastUseTime.add(new ArrayList<>(weekLastUsageTimePhoneTempList));
                weekScoreFinalTempList.clear();
                weekUnListPhoneTempList.clear();
                weekUsageTimePhoneTempList.clear();
                weekFirstUsageTimePhoneTempList.clear();
                weekLastUsageTimePhoneTempList.clear();
            }
        }
        //按周重新排列列表
        for (int i=0;i<monthScoreFinally.size();i++){
            List<Integer> list = monthScoreFinally.get(i);
            // padWeekInteger changes the stored copy in place; a first week that starts mid-week,
            // say three days for indexes 4 to 6, gets four leading nulls.
            chartDataOption.addIntSeries(String.format("第%d周",i+1),padWeekInteger(list));
        }
        for (int i=0;i<mUnLockCount.size();i++){
            List<Integer> list = mUnLockCount.get(i);
            chartDataOption.addIntSeries(String.format("第%d周",i+1),padWeekInteger(list));
        }
        for (int i=0;i<mUsageTime.size();i++){
            List<Integer> list = mUsageTime.get(i);
            chartDataOption.addIntSeries(String.format("第%d周",i+1),padWeekInteger(list));
        }
        for (int i=0;i<mFirstUseTime.size();i++){
            List<Integer> list = mFirstUseTime.get(i);
            chartDataOption.addIntSeries(String.format("第%d周",i+1),padWeekInteger(list));
        }
        for (int i=0;i<mLastUseTime.size();i++){
            List<Integer> list = mLastUseTime.get(i);
            chartDataOption.addIntSeries(String.format("第%d周",i+1),padWeekInteger(list));
        }
        weekCount = monthScoreFinally.size();
        return chartDataOption;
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


    public int getWeekCount() {
        return weekCount;
    }

    /**
     * Prepends nulls until the list has seven entries, changing and returning the same list; a
     * list already at seven or more comes back unchanged.
     */
    public List<Integer> padWeekInteger(List<Integer> list){
        int listSize = list.size();
        for (int i=0;i<7-listSize;i++){
            list.add(0, null);
        }
        return list;
    }

    /**
     * A fresh TreeMap keeps keys in sorted order; timestamps and counts return to zero and strings
     * to empty.
     */
    public void reset () {
        this.beginTs = 0;
        this.endTs = 0;
        this.scoreDateBegin = "";
        this.scoreDateEnd = "";
        this.ruleScoreMap = new TreeMap<>();
        this.weekCount = 0;
    }

    public void setBeginTs(long beginTs) {
        this.beginTs = beginTs;
    }
    //通过日期方式设置时间
    public void setDateTime(String dateTimeDay){
        //开始时间
        SimpleDateFormat sdfBegin = new SimpleDateFormat("yyyy-MM-dd");
        // The day is parsed as yyyy-MM-dd in GMT+8, then the calendar from
        // AppConstants.newCalendar is moved to the first of that month at 00:00:00.
        sdfBegin.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Calendar calBegin = AppConstants.newCalendar();

        // On a ParseException the error is swallowed and the calendar keeps the time newCalendar
        // gave it, so beginTs is still assigned.
        try {
            calBegin.setTime(sdfBegin.parse(dateTimeDay));
            calBegin.set(Calendar.DAY_OF_MONTH,1);
            calBegin.set(Calendar.HOUR_OF_DAY,0);
            calBegin.set(Calendar.MINUTE,0);
            calBegin.set(Calendar.SECOND,0);
        } catch (ParseException e) {
        }
        long dateTimeTsBegin = calBegin.getTime().getTime();
        // Milliseconds divided by 1000 give seconds, the unit the day walk steps in.
        this.beginTs = dateTimeTsBegin/1000;

        //结束时间
        SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd");
        sdfEnd.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Calendar calEnd = AppConstants.newCalendar();
        try {
            calEnd.setTime(sdfEnd.parse(dateTimeDay));
            // Adding a month before setting day 1 gives midnight on the first of the next month;
            // Calendar.add carries December into January of the following year.
            calEnd.add(Calendar.MONTH, 1);
            calEnd.set(Calendar.DAY_OF_MONTH,1);
            calEnd.set(Calendar.HOUR_OF_DAY,0);
            calEnd.set(Calendar.MINUTE,0);
            calEnd.set(Calendar.SECOND,0);
        } catch (ParseException e) {
        }
        // Subtracting one second makes endTs the month's last second: if the next month starts at
        // second S, endTs is S − 1.
        long dateTimeTsEnd = calEnd.getTime().getTime() / 1000 - 1;
        this.endTs = dateTimeTsEnd;
        // Both strings come from the timestamps just computed, in the same format the day walk
        // uses as map keys.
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
    
    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }
}
