/*
 * Shows a month of phone usage as four stacked line charts (unlocks, minutes used, first use and
 * last use), with one line per week. refreshData builds a fresh WeekAppUsage for the period around
 * currentTime and seeds an empty AppEventSummary for every day. It then hands that object to an
 * AppUsageMapThread, which calls back into onLoaded. onLoaded regroups the days into weeks, adds
 * them to a dataset, lays out four grids with matching axes and series, and loads the option JSON
 * into the web view. Each refresh replaces monthData, and the callback compares against it to drop
 * results for a period no longer shown.
 */
package cool.welearn.xsz.page.rule.phone;

import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.usage.UsageAccessHelper;
import app.usage2.AppUsageMapThread;
import app.usage2.UsageStatsRefresher;
import app.util.DialogUtils;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chart.ChartOption;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.echart.EchartWebView;

import chart.option.CategoryAxisOption;
import chart.option.ChartDataOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.ValueAxisOption;

import picker.PickerDialogs;

import java.util.ArrayList;
import java.util.List;

import common.LoadCallback;

import common.DateUtils;

import usage.AppEventSummary;
import usage.WeekAppUsage;

public class PhoneUsageMonthActivity extends BaseActivity {

    @BindView(R.id.echartWebView)
    public EchartWebView mEchartWebView;
    @BindView(R.id.dateContent)
    public TextView mTvDateContent;

    /**
     * Seconds, as the 86400-second day steps show. refreshData snaps it to the start of the
     * displayed period.
     */
    public long currentTime = PickerDialogs.nowSeconds();
    public String dateText = PickerDialogs.formatDate(currentTime);

    /**
     * Stays null until the first refreshData, so the month buttons in onClick rely on a refresh
     * having run already.
     */
    public WeekAppUsage monthData = null;

    /**
     * Reused across refreshes. onLoaded clears it before rebuilding, so grids, axes and series do
     * not pile up from earlier loads.
     */
    public ChartOption chartOption = new ChartOption();

    @Override
    public int getLayoutId() {
        return R.layout.phone_month_activity;
    }

    @Override
    public void init() {
        // Tall enough for four grids that are each 180 high: the last one starts at 840, or at 860
        // with five or more weeks.
        mEchartWebView.setChartHeight(1100);
    }

    /**
     * Rebuilds the period and its empty per-day summaries, updates the label, then loads usage in
     * the background if usage access is granted. Otherwise it shows the access dialog and draws
     * nothing.
     */
    public void refreshData() {
        dateText = PickerDialogs.formatDate(currentTime);
        // The constructor chooses the period from currentTime. currentTime is then moved to the
        // period's startTime, so the label and the prev/next steps work from the period's first
        // day.
        monthData = new WeekAppUsage(currentTime);
        currentTime = monthData.startTime;
        dateText = PickerDialogs.formatDate(currentTime);
        // one step is one day in seconds
        for (long i = monthData.startTime; i < monthData.endTime; i += 86400) {
            String date = PickerDialogs.formatDate(i);
            AppEventSummary appSummary = new AppEventSummary(date);
            // Seeding every day up front means the callback's get(date) finds a summary even for
            // days with no usage. The key must match the formatDate call used there.
            monthData.appSummaries.put(date, appSummary);
        }

        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(currentTime));
        if (UsageAccessHelper.isUsageAccessGranted(this)) {
            showLoading();
            UsageStatsRefresher refresher = UsageStatsRefresher.getInstance();
            // Captured so the callback can tell whether a later refresh has since replaced
            // monthData.
            final WeekAppUsage requestedData = monthData;
            LoadCallback onUsageLoaded = new LoadCallback() {

                @Override
                public void onLoaded() {
                    // A newer refresh has replaced this month; its own listener draws the chart.
                    if (requestedData != monthData) {
                        return;
                    }
                    dismissLoading();
                    chartOption.clearAll();

                    WeekAppUsage resData = monthData;
                    String timeLinePrefix = PickerDialogs.formatDate(resData.startTime);

                    ChartDataOption dataset = new ChartDataOption();
                    // flushToList registers the weekday header in the dataset and returns the list
                    // that week rows are appended to. The list is typed Object, hence the cast
                    // when it is read back below.
                    List<Object> unlocks = ScheduleTextUtils.flushToList(dataset, "星期", DateUtils.weekdayNames);

                    // Week rows for the other three charts. Each inner list holds one week.
                    List<List<Integer>> minutes = new ArrayList<>();
                    List<List<String>> starts = new ArrayList<>();
                    List<List<String>> ends = new ArrayList<>();

                    // Buffers for the week being built. They are cleared after each week is
                    // stored.
                    List<Integer> unlockWeekData = new ArrayList<>();
                    List<Integer> minuteWeekData = new ArrayList<>();
                    List<String> startWeekData = new ArrayList<>();
                    List<String> endWeekData = new ArrayList<>();

                    for (long i = resData.startTime; i < resData.endTime; i += 86400) {
                        String date = PickerDialogs.formatDate(i);
                        int weekday = PickerDialogs.getWeekday(i);

                        AppEventSummary appSummary = resData.appSummaries.get(date);

                        // Days with no opens get null rather than zero. Minutes are whole by
                        // integer division, so a duration of 5430 becomes 90.
                        unlockWeekData.add((appSummary.openCount > 0) ? appSummary.openCount : null);
                        minuteWeekData.add((appSummary.openCount > 0) ? (appSummary.duration / 60) : null);
                        // Every day's times get the same prefix, the period's first date, rather
                        // than the day's own date.
                        startWeekData.add(appSummary.prefixedStartTime(timeLinePrefix));
                        endWeekData.add(appSummary.prefixedEndTime(timeLinePrefix));

                        // day 6 or the month's last day closes a week: store that week's values
                        if (weekday == 6 || i + 86400 >= resData.endTime) {
                            // The month's last week runs from Monday, so the days after its last
                            // day are padded at the end; the padding below fills only at the front.
                            for (int d = weekday + 1; d < 7; d++) {
                                unlockWeekData.add(null);
                                minuteWeekData.add(null);
                                startWeekData.add(null);
                                endWeekData.add(null);
                            }
                            // For example, a month ending on weekday 3 gets nulls for 4, 5 and 6
                            // above, so its last week still has seven entries. Copies are stored
                            // because the buffers are cleared and reused straight after; storing
                            // the buffers themselves would leave every week empty.
                            unlocks.add(new ArrayList<>(unlockWeekData));
                            minutes.add(new ArrayList<>(minuteWeekData));
                            starts.add(new ArrayList<>(startWeekData));
                            ends.add(new ArrayList<>(endWeekData));

                            unlockWeekData.clear();
                            minuteWeekData.clear();
                            startWeekData.clear();
                            endWeekData.clear();
                        }
                    }

                    // Each week becomes one series named by its 1-based index. Padding makes all
                    // weeks line up on the weekday columns.
                    for (int i = 0; i < unlocks.size(); i++) {
                        List<Integer> w = (List<Integer>) unlocks.get(i);
                        String weekName = String.format("第%d周", (i + 1));
                        resData.padIntegers(w);
                        dataset.addIntSeries(weekName, w);
                    }

                    // Series are added in the order unlocks, minutes, first use, last use. The
                    // line series built further down follow the same order.
                    for (int i = 0; i < minutes.size(); i++) {
                        List<Integer> w = minutes.get(i);
                        String weekName = String.format("第%d周", (i + 1));
                        resData.padIntegers(w);
                        dataset.addIntSeries(weekName, w);
                    }

                    for (int i = 0; i < starts.size(); i++) {
                        List<String> w = starts.get(i);
                        String weekName = String.format("第%d周", (i + 1));
                        resData.padStrings(w);
                        dataset.addStringSeries(weekName, w);
                    }

                    for (int i = 0; i < ends.size(); i++) {
                        List<String> w = ends.get(i);
                        String weekName = String.format("第%d周", (i + 1));
                        resData.padStrings(w);
                        dataset.addStringSeries(weekName, w);
                    }

                    // Each series loop below builds weekCount lines per grid.
                    int totalWeek = starts.size();
                    // resData is monthData here because the stale check passed, so the weekCount
                    // reads below see this value.
                    resData.weekCount = totalWeek;
                    chartOption.dataset = dataset;
                    // Grid tops are 260 apart and each grid is 180 high: 60, 320, 580, 840, or 80,
                    // 340, 600, 860 when there are five or more weeks.
                    int startPos = 60;
                    if (monthData.weekCount > 4) {
                        startPos = 80;
                    }

                    ChartLayoutOption grid1 = ParseUtils.createTimeRange("80%", "180", 50, startPos);
                    chartOption.grids.add(grid1);
                    startPos += 260;
                    ChartLayoutOption grid2 = ParseUtils.createTimeRange("80%", "180", 50, startPos);
                    chartOption.grids.add(grid2);
                    startPos += 260;
                    ChartLayoutOption grid3 = ParseUtils.createTimeRange("80%", "180", 50, startPos);
                    chartOption.grids.add(grid3);
                    startPos += 260;
                    ChartLayoutOption grid4 = ParseUtils.createTimeRange("80%", "180", 50, startPos);
                    chartOption.grids.add(grid4);

                    // An interval of 0 makes every weekday label show on the category axis.
                    CategoryAxisOption c1 = new CategoryAxisOption();
                    c1.base.map.put("type", "category");
                    c1.setGridIndex(0);
                    c1.axisLabel.map.put("interval", "0");

                    // Each helper call is given the previous axis along with the list. The last
                    // axis, c4, is added directly at the end.
                    CategoryAxisOption c2 = TimetableHelper.addAndCreateEntry(chartOption.xAxes, c1);
                    c2.base.map.put("type", "category");
                    c2.setGridIndex(1);
                    c2.axisLabel.map.put("interval", "0");

                    CategoryAxisOption c3 = TimetableHelper.addAndCreateEntry(chartOption.xAxes, c2);
                    c3.base.map.put("type", "category");
                    c3.setGridIndex(2);
                    c3.axisLabel.map.put("interval", "0");

                    CategoryAxisOption c4 = TimetableHelper.addAndCreateEntry(chartOption.xAxes, c3);
                    c4.base.map.put("type", "category");
                    c4.setGridIndex(3);
                    c4.axisLabel.map.put("interval", "0");
                    chartOption.xAxes.add(c4);


                    // The first two y axes are plain value axes. The last two are time axes
                    // formatted as hours and minutes.
                    ValueAxisOption v1 = new ValueAxisOption();
                    v1.base.map.put("name", "解锁次数");
                    v1.base.map.put("type", "value");
                    v1.setGridIndex(0);
                    v1.axisLabel.map.put("formatter", "{value}次");

                    ValueAxisOption v2 = ParseUtils.addAndCreate(chartOption.yAxes, v1);
                    v2.base.map.put("name", "使用时长（分钟）");
                    v2.base.map.put("type", "value");
                    v2.setGridIndex(1);
                    v2.axisLabel.map.put("formatter", "{value}");

                    ValueAxisOption v3 = ParseUtils.addAndCreate(chartOption.yAxes, v2);
                    v3.base.map.put("name", "首次使用");
                    v3.base.map.put("type", "time");
                    // Ten minutes in milliseconds, the unit time axes use.
                    v3.setMinInterval(600000);
                    v3.setGridIndex(2);
                    v3.axisLabel.map.put("formatter", "{HH}:{mm}");

                    ValueAxisOption v4 = ParseUtils.addAndCreate(chartOption.yAxes, v3);
                    v4.base.map.put("name", "最后使用");
                    v4.base.map.put("type", "time");
                    v4.setMinInterval(600000);
                    v4.setGridIndex(3);
                    v4.axisLabel.map.put("formatter", "{HH}:{mm}");
                    chartOption.yAxes.add(v4);

                    // Each of the four loops adds weekCount line series, and loop k binds them to
                    // grid k through x and y axis index k. The loop order must stay in step with
                    // the dataset loops above.
                    for (int i = 0; i < monthData.weekCount; i++) {
                        LineSeriesOption lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(0);
                        lineSeriesOption.setYAxisIndex(0);
                        chartOption.seriesList.add(lineSeriesOption);
                    }

                    for (int i = 0; i < monthData.weekCount; i++) {
                        LineSeriesOption lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(1);
                        lineSeriesOption.setYAxisIndex(1);
                        chartOption.seriesList.add(lineSeriesOption);
                    }

                    for (int i = 0; i < monthData.weekCount; i++) {
                        LineSeriesOption lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(2);
                        lineSeriesOption.setYAxisIndex(2);
                        chartOption.seriesList.add(lineSeriesOption);
                    }

                    for (int i = 0; i < monthData.weekCount; i++) {
                        LineSeriesOption lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(3);
                        lineSeriesOption.setYAxisIndex(3);
                        chartOption.seriesList.add(lineSeriesOption);
                    }

                    // Logs the full option JSON, then hands it to the chart view.
                    String option = chartOption.toJson();
                    Log.i("PhoneUsageMonthActivity", option);
                    mEchartWebView.loadOption(option);
                }
            };
            // onLoaded runs once the thread has filled monthData's summaries.
            new AppUsageMapThread(refresher, this, monthData, onUsageLoaded).start();
        } else {
            UsageAccessHelper.showUsageAccessDialog(this);
        }
    }


    /**
     * Reloads on every resume, which also redraws after the user returns from the usage-access
     * dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @OnClick({
            R.id.navBack, R.id.sharePage,
            R.id.nextMonth, R.id.preMonth
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                DialogUtils.showScreenshotTip();
                break;
            // endTime + 1 falls just past the current period, so the next refresh builds the
            // following month. preMonth uses startTime - 1, the last second of the previous
            // period.
            case R.id.nextMonth:
                currentTime = monthData.endTime + 1;
                refreshData();
                break;
            case R.id.preMonth:
                currentTime = monthData.startTime - 1;
                refreshData();
                break;
        }
    }
}
