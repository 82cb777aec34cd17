/*
 * Shows one week of phone usage as four stacked line charts (unlocks, minutes used, first use and
 * last use), each with a single line for the week. refreshData builds a WeekAppSummary around
 * currentTime, seeds an empty summary for every day and passes it to a PhoneUsageMapThread. Its
 * callback, onLoaded, turns the days into four dataset series, builds four grids with paired axes
 * and one series each, and loads the option JSON into the web view. The week buttons move
 * currentTime by whole weeks. Each refresh replaces weekData, and the callback checks against it
 * to ignore results for a week no longer requested.
 */
package cool.welearn.xsz.page.rule.phone;

import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.usage.UsageAccessHelper;
import app.usage2.PhoneUsageMapThread;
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
import usage.WeekAppSummary;

public class PhoneUsageWeekActivity extends BaseActivity {

    @BindView(R.id.echartWebView)
    public EchartWebView mEchartWebView;
    @BindView(R.id.dateContent)
    public TextView mTvDateContent;

    /**
     * Unlike the month page, this is not snapped to the week's start, so the label shows the date
     * of currentTime itself.
     */
    public long currentTime = PickerDialogs.nowSeconds();
    public String dateText = PickerDialogs.formatDate(currentTime);
    public WeekAppSummary weekData = null;
    public ChartOption chartOption = new ChartOption();

    @Override
    public int getLayoutId() {
        return R.layout.phone_week_activity;
    }

    @Override
    public void init() {
        mEchartWebView.setChartHeight(1100);
    }

    public void refreshData() {
        dateText = PickerDialogs.formatDate(currentTime);
        // The week's start and end come from the constructor. The loop below and the callback both
        // iterate over that same range.
        weekData = new WeekAppSummary(currentTime);
        // one step is one day in seconds
        for (long i = weekData.startTime; i < weekData.endTime; i += 86400) {
            String date = PickerDialogs.formatDate(i);
            AppEventSummary appSummary = new AppEventSummary(date);
            // Seeding every day guarantees the callback's get(date) returns a summary, using the
            // same date key.
            weekData.appSummaries.put(date, appSummary);
        }
        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(currentTime));
        if (UsageAccessHelper.isUsageAccessGranted(this)) {
            showLoading();
            UsageStatsRefresher refresher = UsageStatsRefresher.getInstance();
            // Compared in the callback to detect that a newer refresh has replaced weekData.
            final WeekAppSummary requestData = weekData;
            LoadCallback onUsageLoaded = new LoadCallback() {

                @Override
                public void onLoaded() {
                    dismissLoading();
                    chartOption.clearAll();

                    // By the time this check runs, the loading indicator has been dismissed and
                    // the chart option cleared.
                    if (requestData != weekData) {
                        return;
                    }
                    WeekAppSummary resData = requestData;
                    String timeLinePrefix = PickerDialogs.formatDate(resData.startTime);

                    ChartDataOption dataset = new ChartDataOption();
                    // Here the list returned by flushToList takes day values directly, since only
                    // one week is shown.
                    List<Object> intDaySeries = ScheduleTextUtils.flushToList(dataset, "星期", DateUtils.weekdayNames);
                    List<Integer> minuteWeekData = new ArrayList<>();
                    List<String> startWeekData = new ArrayList<>();
                    List<String> endWeekData = new ArrayList<>();

                    for (long i = resData.startTime; i < resData.endTime; i += 86400) {
                        String date = PickerDialogs.formatDate(i);
                        AppEventSummary appSummary = resData.appSummaries.get(date);
                        // Days with no opens become null instead of zero. Duration is cut to whole
                        // minutes, so 5430 becomes 90.
                        intDaySeries.add((appSummary.openCount > 0) ? appSummary.openCount : null);
                        minuteWeekData.add((appSummary.openCount > 0) ? (appSummary.duration / 60) : null);
                        startWeekData.add(appSummary.prefixedStartTime(timeLinePrefix));
                        endWeekData.add(appSummary.prefixedEndTime(timeLinePrefix));
                    }
                    // The four series share one name and are added in the order unlocks, minutes,
                    // first use, last use, matching the four line series below. The raw cast lets
                    // the Object-typed list pass as an int series.
                    dataset.addIntSeries("当前周", (List) intDaySeries);
                    dataset.addIntSeries("当前周", minuteWeekData);
                    dataset.addStringSeries("当前周", startWeekData);
                    dataset.addStringSeries("当前周", endWeekData);

                    chartOption.dataset = dataset;

                    // Grids are 180 high, with tops at 60, 320, 580 and 840. Each builder call is
                    // given the previous grid and the list, and grid4 is added directly.
                    ChartLayoutOption grid1 = ParseUtils.createTimeRange("80%", "180", 50, 60);
                    ChartLayoutOption grid2 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid1, "80%", "180");
                    grid2.setPosition(50, 320);
                    ChartLayoutOption grid3 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid2, "80%", "180");
                    grid3.setPosition(50, 580);
                    ChartLayoutOption grid4 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid3, "80%", "180");
                    grid4.setPosition(50, 840);
                    chartOption.grids.add(grid4);

                    // An interval of 0 shows every weekday label. Each helper call is given the
                    // previous axis, and c4 is added at the end.
                    CategoryAxisOption c1 = new CategoryAxisOption();
                    c1.base.map.put("type", "category");
                    c1.setGridIndex(0);
                    c1.axisLabel.map.put("interval", "0");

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

                    // There is one line per grid because only one week is shown. Line k uses x and
                    // y axis index k, which point to grid k.
                    LineSeriesOption lineSeriesOption1 = new LineSeriesOption();
                    lineSeriesOption1.base.map.put("type", "line");
                    lineSeriesOption1.setXAxisIndex(0);
                    lineSeriesOption1.setYAxisIndex(0);
                    chartOption.seriesList.add(lineSeriesOption1);

                    LineSeriesOption lineSeriesOption2 = new LineSeriesOption();
                    lineSeriesOption2.base.map.put("type", "line");
                    lineSeriesOption2.setXAxisIndex(1);
                    lineSeriesOption2.setYAxisIndex(1);
                    chartOption.seriesList.add(lineSeriesOption2);

                    LineSeriesOption lineSeriesOption3 = new LineSeriesOption();
                    lineSeriesOption3.base.map.put("type", "line");
                    lineSeriesOption3.setXAxisIndex(2);
                    lineSeriesOption3.setYAxisIndex(2);
                    chartOption.seriesList.add(lineSeriesOption3);

                    LineSeriesOption lineSeriesOption4 = new LineSeriesOption();
                    lineSeriesOption4.base.map.put("type", "line");
                    lineSeriesOption4.setXAxisIndex(3);
                    lineSeriesOption4.setYAxisIndex(3);
                    chartOption.seriesList.add(lineSeriesOption4);

                    // Logs the full option JSON before loading it into the chart view.
                    String option = chartOption.toJson();
                    Log.i("PhoneUsageWeekActivity", option);
                    mEchartWebView.loadOption(option);
                }
            };
            new PhoneUsageMapThread(refresher, this, weekData, onUsageLoaded).start();
        } else {
            UsageAccessHelper.showUsageAccessDialog(this);
        }
    }


    /**
     * Reloads on every resume, so the chart redraws after returning from the usage-access dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @OnClick({
            R.id.navBack, R.id.sharePage,
            R.id.nextWeek, R.id.preWeek
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                DialogUtils.showScreenshotTip();
                break;
            // Moving by a whole week keeps the same weekday, and the next refresh builds the week
            // from the shifted time.
            case R.id.nextWeek:
                // one week in seconds
                currentTime += 604800;
                refreshData();
                break;
            case R.id.preWeek:
                currentTime -= 604800;
                refreshData();
                break;
        }
    }
}
