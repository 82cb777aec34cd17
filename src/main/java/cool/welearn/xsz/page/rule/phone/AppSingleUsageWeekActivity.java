/*
 * Shows one app's usage over a single week as four stacked line charts (open count, minutes used,
 * first use, last use), with one point per day. refreshWeek builds a WeekSummary from weekTime,
 * whose startTime and endTime bound the days, and seeds an AppUsage for each day keyed by
 * formatted date. It then checks usage access and starts a UsageStatsSaveThread, whose callback
 * turns the daily records into chartOption and loads it into the web view. onResume and the
 * previous/next week buttons call refreshWeek.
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
import usage.WeekSummary;
import app.usage2.UsageStatsSaveThread;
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

public class AppSingleUsageWeekActivity extends BaseActivity {

    @BindView(R.id.pageTitle)
    public TextView mPageTitle;

    @BindView(R.id.dateContent)
    public TextView mTvDateContent;

    @BindView(R.id.echartWebView)
    public EchartWebView mEchartWebView;

    /**
     * A time in seconds, like PickerDialogs.nowSeconds(). The week buttons shift it by 604800,
     * which is 7 × 86400.
     */
    public long weekTime;
    public String dateText;

    public String appPackage;

    /**
     * Replaced by every refreshWeek. The callback compares it with the instance it was started
     * for, so a stale load draws nothing.
     */
    public WeekSummary weekUsage;
    /**
     * Reused for every draw and emptied with clearAll first, so each week's grids, axes and series
     * replace the previous ones.
     */
    public ChartOption chartOption;

    public AppSingleUsageWeekActivity() {

        weekTime = PickerDialogs.nowSeconds();
        dateText = PickerDialogs.formatDate(weekTime);

        appPackage = "";
        weekUsage = null;
        chartOption = new ChartOption();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_single_week_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that value reaches
        // getAppLabel, WeekSummary and AppUsage.
        appPackage = intent.getStringExtra("appPackage");

        // 设置标题
        String appLabel = AppInfoHelper.getAppLabel(this, appPackage);
        mPageTitle.setText(appLabel + "(周报)");

        // 初始化echart
        mEchartWebView.setChartHeight(1100);
    }

    public void refreshWeek() {

        // Unlike the month page, dateText and the header keep weekTime itself. The header
        // therefore shows the picked day and its weekday, not the week's first day.
        dateText = PickerDialogs.formatDate(weekTime);

        // 刷新本周
        weekUsage = new WeekSummary(this, appPackage, weekTime);

        // 为每一天填充App使用记录
        for (long i = weekUsage.startTime; i < weekUsage.endTime; i += 86400) {
            // There is one entry per 86400-second step, from startTime up to but not including
            // endTime. The callback looks the entries up again with the same keys.
            String date = PickerDialogs.formatDate(i);
            AppUsage appUsage = new AppUsage(this, date, appPackage);
            weekUsage.appUsages.put(date, appUsage);
        }
        // The header changes before the permission check, so it shows the new week even if loading
        // stops.
        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(weekTime));

        // 首先检查是否授权了。
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            // 未开启应用使用统计权限，申请应用使用统计权限。
            UsageAccessHelper.showUsageAccessDialog(this);
            // Loading stops here, and the next onResume retries, for example after the user comes
            // back from granting access.
            return;
        }

        // 读取所有的数据
        showLoading();
        // Captured so the callback can detect that a later refresh replaced weekUsage while this
        // load ran.
        final WeekSummary requestedUsage = weekUsage;
        UsageStatsSaveThread usageStatsLoadThread = new UsageStatsSaveThread(UsageStatsDao.getInstance(),
                this, weekUsage, new LoadCallback() {
                    @Override
                    public void onLoaded() {
                        // A newer refresh replaced this week; its own callback draws the chart.
                        if (requestedUsage != weekUsage) {
                            return;
                        }
                        dismissLoading();

                        // baseOption
                        chartOption.clearAll();

                        // dataset
                        String dateTextTemp = PickerDialogs.formatDate(weekUsage.startTime);

                        // Every first-use and last-use string in this week is built with the
                        // week's first date (dateTextTemp), not with each day's own date.
                        ChartDataOption dataOption = new ChartDataOption();

                        // 四个折线图
                        ArrayList<Integer> openCounts = ScheduleTextUtils.flushToList(dataOption,
                                "星期", DateUtils.weekdayNames);

                        // 总使用时长（我们使用的单位是分钟）
                        ArrayList<Integer> totalDurations = new ArrayList<>();
                        // 首次使用时间、最后使用时间
                        ArrayList<String> firstUsed = new ArrayList<>();
                        ArrayList<String> lastUsed = new ArrayList<>();

                        // Days without opens add null, not 0, to count and minutes. Minutes come
                        // from integer division, so 119 seconds gives 1.
                        for (long i = weekUsage.startTime; i < weekUsage.endTime; i += 86400) {
                            String date = PickerDialogs.formatDate(i);

                            // refreshWeek seeded this key over the same start/end range.
                            AppUsage appUsage = weekUsage.appUsages.get(date);

                            // 打开次数折线
                            openCounts.add(appUsage.openCount > 0 ? appUsage.openCount : null);

                            // 总使用时长，单位是秒
                            totalDurations.add(appUsage.openCount > 0 ? appUsage.totalDuration / 60 : null);

                            // 首次使用和最后使用保持字符串格式，便于正确显示
                            firstUsed.add(appUsage.prefixedStartTime(dateTextTemp));
                            lastUsed.add(appUsage.prefixedEndTime(dateTextTemp));
                        }

                        // All four series are titled 当前周. They are in the same order as the four
                        // line series added below, so dataset series n goes with chart n.
                        dataOption.addIntSeries("当前周", openCounts);
                        dataOption.addIntSeries("当前周", totalDurations);
                        dataOption.addStringSeries("当前周", firstUsed);
                        dataOption.addStringSeries("当前周", lastUsed);

                        chartOption.dataset = dataOption;

                        // Grid tops are 60, 320, 580 and 840, 260 apart, the same as the month
                        // page's tops when it has four weeks or fewer.
                        ChartLayoutOption builder = ParseUtils.createTimeRange("80%", "180", 50, 60);
                        builder = TimetableHelper.addAndCreateBuilder(chartOption.grids, builder, "80%", "180");
                        builder.setPosition(50, 320);

                        builder = TimetableHelper.addAndCreateBuilder(chartOption.grids, builder, "80%", "180");
                        builder.setPosition(50, 580);

                        builder = TimetableHelper.addAndCreateBuilder(chartOption.grids, builder, "80%", "180");
                        builder.setPosition(50, 840);
                        chartOption.grids.add(builder);

                        // There are four category axes, for grid indexes 0 to 3. An interval of 0
                        // shows every weekday label, and the fourth axis is added to xAxes
                        // directly.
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
                        // time axes for first and last use. The time axes tick every 600000 ms,
                        // which is 10 minutes.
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

                        // There is exactly one line series per chart, each tied to the x/y axis
                        // pair with the same index, 0 to 3.
                        LineSeriesOption lineSeriesOption;
                        lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(0);
                        lineSeriesOption.setYAxisIndex(0);
                        chartOption.seriesList.add(lineSeriesOption);

                        lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(1);
                        lineSeriesOption.setYAxisIndex(1);
                        chartOption.seriesList.add(lineSeriesOption);

                        lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(2);
                        lineSeriesOption.setYAxisIndex(2);
                        chartOption.seriesList.add(lineSeriesOption);

                        lineSeriesOption = new LineSeriesOption();
                        lineSeriesOption.base.map.put("type", "line");
                        lineSeriesOption.setXAxisIndex(3);
                        lineSeriesOption.setYAxisIndex(3);
                        chartOption.seriesList.add(lineSeriesOption);

                        // The JSON is logged at info level on each draw before the web view
                        // renders it.
                        String chartJson = chartOption.toJson();
                        Log.i("AppSingleUsageWeek", chartJson);
                        mEchartWebView.loadOption(chartJson);
                    }
                });
        usageStatsLoadThread.start();
    }

    /**
     * navBack closes the page and sharePage only shows a screenshot tip. The week buttons change
     * weekTime and then reload.
     */
    @OnClick({R.id.navBack, R.id.sharePage, R.id.preWeek, R.id.nextWeek})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                DialogUtils.showScreenshotTip();
                break;
            case R.id.preWeek: {
                // Steps a fixed 604800 seconds. From a Wednesday it lands on the previous
                // Wednesday, and the header shows that day.
                weekTime -= 604800;
                refreshWeek();
            }
            break;
            case R.id.nextWeek: {
                weekTime += 604800;
                refreshWeek();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        // The week is reloaded on every resume, including the first display.
        super.onResume();

        // 初始化
        refreshWeek();
    }
}
