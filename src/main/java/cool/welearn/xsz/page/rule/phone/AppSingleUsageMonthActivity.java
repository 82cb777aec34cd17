/*
 * Shows one app's usage over a calendar month as four stacked line charts (open count, minutes
 * used, first use, last use), with one line per week. refreshMonth builds a WeekUsage from
 * dateMillis and seeds one AppUsage per day, keyed by formatted date. It then checks usage access
 * and starts a UsageStatsLoadThread. That thread's callback splits the days into weekly rows,
 * fills chartOption and loads its JSON into the web view. onResume and the previous/next month
 * buttons call refreshMonth, and the buttons step from the bounds of the monthUsage that the last
 * refresh left behind.
 */
package cool.welearn.xsz.page.rule.phone;

import appinfo.AppInfoHelper;
import common.LoadCallback;
import chart.ChartOption;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.util.DialogUtils;
import chart.option.CategoryAxisOption;
import chart.option.ChartDataOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.ValueAxisOption;
import app.usage.UsageAccessHelper;
import common.DateUtils;
import picker.PickerDialogs;
import usage.AppUsage;
import usage.WeekUsage;
import app.usage2.UsageStatsLoadThread;
import app.usage2.UsageStatsDao;
import app.dom.ScheduleTextUtils;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.echart.EchartWebView;

import java.util.ArrayList;

public class AppSingleUsageMonthActivity extends BaseActivity {

    @BindView(R.id.pageTitle)
    public TextView mPageTitle;

    @BindView(R.id.dateContent)
    public TextView mTvDateContent;

    @BindView(R.id.echartWebView)
    public EchartWebView mEchartWebView;

    /**
     * A time in seconds: it starts from PickerDialogs.nowSeconds(), and days are stepped from it
     * in units of 86400. After each refresh it equals the month's startTime.
     */
    public long dateMillis;
    public String dateText;

    public String appPackage;

    /**
     * Null until the first refreshMonth. onClick reads its startTime and endTime, so the month
     * buttons rely on onResume having run a refresh first. Each refresh replaces it, and the load
     * callback compares against it.
     */
    public WeekUsage monthUsage;

    /**
     * One instance is reused for every draw. The callback calls clearAll before refilling it, so
     * grids, axes and series from an earlier month do not pile up.
     */
    public ChartOption chartOption;

    public AppSingleUsageMonthActivity() {
        dateMillis = PickerDialogs.nowSeconds();
        dateText = PickerDialogs.formatDate(dateMillis);
        // Replaced in init by the "appPackage" intent extra.
        appPackage = "";

        monthUsage = null;

        chartOption = new ChartOption();

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_single_month_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. That value then goes to
        // getAppLabel and to every WeekUsage and AppUsage built later.
        appPackage = intent.getStringExtra("appPackage");

        // 设置标题
        String appLabel = AppInfoHelper.getAppLabel(this, appPackage);
        mPageTitle.setText(appLabel + "(月报)");

        // 初始化echart
        mEchartWebView.setChartHeight(1100);
    }

    // 刷新当前月份
    public void refreshMonth() {

        // This dateText from the requested time is replaced a few lines down by the month's first
        // date, once WeekUsage has fixed the bounds.
        dateText = PickerDialogs.formatDate(dateMillis);
        // WeekUsage decides the month bounds from dateMillis. Everything after this line works
        // from its startTime and endTime.
        monthUsage = new WeekUsage(this, appPackage, dateMillis);

        // Snapping to startTime makes the header and weekday label show the month's first day,
        // whatever day inside the month was requested.
        dateText = PickerDialogs.formatDate(monthUsage.startTime);
        dateMillis = monthUsage.startTime;

        // 为每一天填充App使用记录
        for (long i = monthUsage.startTime; i < monthUsage.endTime; i += 86400) {
            // There is one entry per 86400-second step, from startTime up to but not including
            // endTime; for example, a 30-day month gives 30 entries. The callback rebuilds the
            // same keys over the same range to read them back.
            String date = PickerDialogs.formatDate(i);
            AppUsage appUsage = new AppUsage(this, date, appPackage);
            monthUsage.appUsages.put(date, appUsage);
        }

        // The header is updated before the permission check, so it shows the new month even when
        // loading stops for lack of access.
        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(dateMillis));

        // 首先检查是否授权了。
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            // 未开启应用使用统计权限，申请应用使用统计权限。
            UsageAccessHelper.showUsageAccessDialog(this);
            // Returning here leaves the chart as it was last drawn. Because onResume calls
            // refreshMonth again, coming back to the page reruns this check.
            return;
        }

        // 读取所有的数据
        showLoading();
        // Captured so the callback can tell whether a later refresh replaced monthUsage while this
        // load was running.
        final WeekUsage requestedUsage = monthUsage;
        // The thread gets monthUsage with its per-day map already seeded. The callback reads the
        // daily AppUsage entries back out of that same object.
        UsageStatsLoadThread usageStatsLoadThread = new UsageStatsLoadThread(UsageStatsDao.getInstance(),
                this, monthUsage, new LoadCallback() {
                    @Override
                    public void onLoaded() {
                        // A newer refresh replaced this month; its own callback draws the chart.
                        if (requestedUsage != monthUsage) {
                            return;
                        }
                        dismissLoading();

                        // baseOption
                        chartOption.clearAll();

                        // dataset
                        String dateTextTemp = PickerDialogs.formatDate(monthUsage.startTime);

                        // 四个折线图
                        ChartDataOption dataOption = new ChartDataOption();
                        // The return value serves as the outer list that collects one open-count
                        // row per week. The other three outer lists start empty.
                        ArrayList<ArrayList<Integer>> openCountsList = ScheduleTextUtils.flushToList(dataOption,
                                "星期", DateUtils.weekdayNames);
                        // 总使用时长（我们使用的单位是分钟）
                        ArrayList<ArrayList<Integer>> totalDurationsList = new ArrayList<>();
                        // 首次使用时间、最后使用时间
                        ArrayList<ArrayList<String>> firstUsedList = new ArrayList<>();
                        ArrayList<ArrayList<String>> lastUsedList = new ArrayList<>();

                        // 使用临时List按周填充
                        ArrayList<Integer> openCounts = new ArrayList<>();
                        ArrayList<Integer> totalDurations = new ArrayList<>();
                        ArrayList<String> firstUsed = new ArrayList<>();
                        ArrayList<String> lastUsed = new ArrayList<>();
                        for (long i = monthUsage.startTime; i < monthUsage.endTime; i += 86400) {
                            String date = PickerDialogs.formatDate(i);
                            // A dayOfWeek of 6, or the month's last day, closes a week in the
                            // grouping below.
                            int day = PickerDialogs.getWeekday(i);

                            // refreshMonth seeded this date key over the same range. Days with no
                            // opens add null instead of 0 for both count and minutes. Minutes use
                            // integer division, so 150 seconds becomes 2.
                            AppUsage appUsage = monthUsage.appUsages.get(date);

                            // 打开次数折线
                            openCounts.add(appUsage.openCount > 0 ? appUsage.openCount : null);

                            // 总使用时长，单位是秒
                            totalDurations.add(appUsage.openCount > 0 ? appUsage.totalDuration / 60 : null);


                            // 首次使用和最后使用保持字符串格式，便于正确显示
                            firstUsed.add(appUsage.prefixedStartTime(dateTextTemp));
                            lastUsed.add(appUsage.prefixedEndTime(dateTextTemp));

                            // When a week closes, each working list is copied into its outer list
                            // and then cleared. Storing the list itself would not do, because
                            // clear() would also empty the stored week.

                            // 复制一份到主List
                            if (day == 6 || i + 86400 >= monthUsage.endTime) {
                                // The month's last week runs from Monday, so the days after its
                                // last day are padded at the end; the padding below fills only at
                                // the front.
                                for (int d = day + 1; d < 7; d++) {
                                    // If the month's last day has day value 3, d runs 4, 5 and 6,
                                    // appending three nulls to each list. When day is 6, the loop
                                    // adds nothing.
                                    openCounts.add(null);
                                    totalDurations.add(null);
                                    firstUsed.add(null);
                                    lastUsed.add(null);
                                }
                                // 复制副本
                                openCountsList.add(new ArrayList<>(openCounts));
                                totalDurationsList.add(new ArrayList<>(totalDurations));
                                firstUsedList.add(new ArrayList<>(firstUsed));
                                lastUsedList.add(new ArrayList<>(lastUsed));

                                // 每周清空数据
                                openCounts.clear();
                                totalDurations.clear();
                                firstUsed.clear();
                                lastUsed.clear();
                            }
                        }

                        // 添加各个折线
                        int i = 0;
                        // Dataset series go in a fixed order: open counts for weeks 1..n, then
                        // minutes, then first use, then last use. The seriesList loops below
                        // mirror that order, n per chart.
                        for (ArrayList<Integer> openCount : openCountsList) {

                            String seriesTitle = String.format("第%d周", ++i);
                            // A row can hold fewer than 7 entries before this call. The first row
                            // only covers the month's first weekday through day 6, for example 4
                            // entries when the month starts on day 3.
                            monthUsage.padIntegerListIfNeed(openCount);
                            dataOption.addIntSeries(seriesTitle, openCount);
                        }
                        i = 0;
                        for (ArrayList<Integer> totalDuration : totalDurationsList) {
                            String seriesTitle = String.format("第%d周", ++i);
                            monthUsage.padIntegerListIfNeed(totalDuration);
                            dataOption.addIntSeries(seriesTitle, totalDuration);
                        }
                        i = 0;
                        for (ArrayList<String> firstUse : firstUsedList) {
                            String seriesTitle = String.format("第%d周", ++i);
                            monthUsage.padStringListIfNeed(firstUse);
                            dataOption.addStringSeries(seriesTitle, firstUse);
                        }
                        i = 0;
                        for (ArrayList<String> lastUse : lastUsedList) {
                            String seriesTitle = String.format("第%d周", ++i);
                            monthUsage.padStringListIfNeed(lastUse);
                            dataOption.addStringSeries(seriesTitle, lastUse);
                        }

                        // weekCount must be set before the grid and series loops read it. For
                        // example, a 31-day month whose first day has day value 5 closes a week
                        // after 2 days, then four full weeks, then one day, giving 6.
                        monthUsage.weekCount = firstUsedList.size();

                        chartOption.dataset = dataOption;

                        // 四个图表纵向排列，周数多于4时顶部留出更多空间
                        int gridTop = (monthUsage.weekCount > 4) ? 80 : 60;
                        // Grid tops step by 260: 60, 320, 580 and 840, or 80, 340, 600 and 860
                        // when there are more than four weeks.
                        ChartLayoutOption builder = ParseUtils.createTimeRange("80%", "180", 50, gridTop);
                        chartOption.grids.add(builder);

                        gridTop += 260;
                        builder = ParseUtils.createTimeRange("80%", "180", 50, gridTop);
                        chartOption.grids.add(builder);
                        gridTop += 260;
                        builder = ParseUtils.createTimeRange("80%", "180", 50, gridTop);
                        chartOption.grids.add(builder);
                        gridTop += 260;
                        builder = ParseUtils.createTimeRange("80%", "180", 50, gridTop);
                        chartOption.grids.add(builder);

                        // There are four category axes, for grid indexes 0 to 3. An interval of 0
                        // shows every weekday label, and the fourth axis is added to xAxes
                        // directly at the end.
                        CategoryAxisOption categoryAxisOption = new CategoryAxisOption();
                        categoryAxisOption.base.map.put("type", "category");

                        categoryAxisOption.setGridIndex(0);
                        categoryAxisOption.axisLabel.map.put("interval", "0");
                        categoryAxisOption = TimetableHelper.addAndCreateEntry(chartOption.xAxes, categoryAxisOption);
                        categoryAxisOption.base.map.put("type", "category");
                        categoryAxisOption.setGridIndex(1);
                        categoryAxisOption.axisLabel.map.put("interval", "0");
                        categoryAxisOption = TimetableHelper.addAndCreateEntry(chartOption.xAxes, categoryAxisOption);
                        categoryAxisOption.base.map.put("type", "category");
                        categoryAxisOption.setGridIndex(2);
                        categoryAxisOption.axisLabel.map.put("interval", "0");
                        categoryAxisOption = TimetableHelper.addAndCreateEntry(chartOption.xAxes, categoryAxisOption);
                        categoryAxisOption.base.map.put("type", "category");
                        categoryAxisOption.setGridIndex(3);
                        categoryAxisOption.axisLabel.map.put("interval", "0");

                        chartOption.xAxes.add(categoryAxisOption);

                        // There is one y-axis per grid: value axes for counts and minutes, and
                        // time axes for first and last use. The time axes use an interval of
                        // 600000 ms, a tick every 10 minutes.
                        ValueAxisOption valueAxisOption = new ValueAxisOption();
                        valueAxisOption.base.map.put("name", "打开次数");
                        valueAxisOption.base.map.put("type", "value");
                        valueAxisOption.setGridIndex(0);
                        valueAxisOption.axisLabel.map.put("formatter", "{value}次");

                        valueAxisOption = ParseUtils.addAndCreate(chartOption.yAxes, valueAxisOption);
                        valueAxisOption.base.map.put("name", "使用时长（分钟）");
                        valueAxisOption.base.map.put("type", "value");
                        valueAxisOption.setGridIndex(1);
                        valueAxisOption.axisLabel.map.put("formatter", "{value}");

                        valueAxisOption = ParseUtils.addAndCreate(chartOption.yAxes, valueAxisOption);
                        valueAxisOption.base.map.put("name", "首次使用");
                        valueAxisOption.base.map.put("type", "time");
                        valueAxisOption.setInterval(600000);
                        valueAxisOption.setGridIndex(2);
                        valueAxisOption.axisLabel.map.put("formatter", "{HH}:{mm}");

                        valueAxisOption = ParseUtils.addAndCreate(chartOption.yAxes, valueAxisOption);
                        valueAxisOption.base.map.put("name", "最后使用");
                        valueAxisOption.base.map.put("type", "time");
                        valueAxisOption.setInterval(600000);
                        valueAxisOption.setGridIndex(3);
                        valueAxisOption.axisLabel.map.put("formatter", "{HH}:{mm}");

                        chartOption.yAxes.add(valueAxisOption);

                        // Each chart gets weekCount line series tied to its own x/y axis pair, for
                        // 4 × weekCount in all (24 for six weeks). They are added in the same
                        // order as the dataset series.
                        LineSeriesOption lineSeriesOption;
                        for (i = 0; i < monthUsage.weekCount; ++i) {
                            lineSeriesOption = new LineSeriesOption();
                            lineSeriesOption.base.map.put("type", "line");
                            lineSeriesOption.setXAxisIndex(0);
                            lineSeriesOption.setYAxisIndex(0);
                            chartOption.seriesList.add(lineSeriesOption);
                        }
                        for (i = 0; i < monthUsage.weekCount; ++i) {
                            lineSeriesOption = new LineSeriesOption();
                            lineSeriesOption.base.map.put("type", "line");
                            lineSeriesOption.setXAxisIndex(1);
                            lineSeriesOption.setYAxisIndex(1);
                            chartOption.seriesList.add(lineSeriesOption);
                        }
                        for (i = 0; i < monthUsage.weekCount; ++i) {
                            lineSeriesOption = new LineSeriesOption();
                            lineSeriesOption.base.map.put("type", "line");
                            lineSeriesOption.setXAxisIndex(2);
                            lineSeriesOption.setYAxisIndex(2);
                            chartOption.seriesList.add(lineSeriesOption);
                        }
                        for (i = 0; i < monthUsage.weekCount; ++i) {
                            lineSeriesOption = new LineSeriesOption();
                            lineSeriesOption.base.map.put("type", "line");
                            lineSeriesOption.setXAxisIndex(3);
                            lineSeriesOption.setYAxisIndex(3);
                            chartOption.seriesList.add(lineSeriesOption);
                        }

                        // The option JSON is logged at info level on every draw, then handed to
                        // the web view.
                        String chartJson = chartOption.toJson();
                        Log.i("AppSingleUsageMonth", chartJson);
                        mEchartWebView.loadOption(chartJson);

                    }
                });
        usageStatsLoadThread.start();
    }

    /**
     * preMonth and nextMonth dereference monthUsage, so they depend on refreshMonth having already
     * run.
     */
    @OnClick({R.id.navBack, R.id.sharePage, R.id.preMonth, R.id.nextMonth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                DialogUtils.showScreenshotTip();
                break;
            case R.id.preMonth: {

                // One second before the current start falls in the previous month, so the next
                // WeekUsage is built from a time in that month.
                dateMillis = monthUsage.startTime - 1;
                refreshMonth();
            }
            break;
            case R.id.nextMonth: {
                // One second past endTime lies after every day the loops covered, which puts the
                // rebuild in the following month.
                dateMillis = monthUsage.endTime + 1;
                refreshMonth();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        // The month is reloaded on every resume, including the first display, so its data is read
        // again each time the page comes back.
        super.onResume();

        // 初始化
        refreshMonth();
    }
}
