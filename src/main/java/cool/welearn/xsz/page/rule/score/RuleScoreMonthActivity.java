/*
 * Monthly self-discipline score page that draws five stacked line charts in an ECharts web view.
 * refresh works out the month from a timestamp in seconds, resets monthData to that date and
 * checks usage access. It then fetches the user's rule through PhoneUsageRuleStore with a
 * RuleScoreMonthCallback built on this activity, or, once rule is set, calls loadScores.
 * loadScores asks PhoneScoreRule for scores over monthData's date range. When the map arrives, it
 * rebuilds echartOption from scratch and hands the JSON to the web view. The month buttons move
 * the timestamp just outside the current range and refresh again.
 */
package cool.welearn.xsz.page.rule.score;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.echart.EchartWebView;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.model.rule.RuleScoreMonthBean;

import app.net.callback.ResultView;
import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.rule.ui.RuleScoreMonthCallback;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.usage.UsageAccessHelper;
import app.util.DialogUtils;
import chart.ChartOption;
import chart.option.CategoryAxisOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.ValueAxisOption;
import picker.PickerDialogs;
import common.DateUtils;

import java.util.Map;

public class RuleScoreMonthActivity extends BaseActivity {
    public @BindView(R.id.echartWebView) EchartWebView mEchartWebView;
    public @BindView(R.id.dateContent) TextView mTvDateContent;


    /**
     * Current time in seconds at creation; the month buttons replace it with a time just before or
     * just after the range being shown.
     */
    public long timestamp = PickerDialogs.nowSeconds();
    public String dateText = PickerDialogs.formatDate(timestamp);
    /**
     * Nothing in this class assigns it, and while it stays null refresh fetches the rule instead
     * of scoring.
     */
    public PhoneUsageRuleBean rule = null;
    /**
     * Reused across months: refresh resets it and sets the new date instead of creating a new
     * bean.
     */
    public RuleScoreMonthBean monthData = new RuleScoreMonthBean();
    /**
     * A single option object serves every chart build; showMap clears it before filling it again.
     */
    public ChartOption echartOption = new ChartOption();

    @Override
    public int getLayoutId() {
        return R.layout.rule_score_month_activity;
    }

    //刷新页面
    public void refresh() {
        dateText = PickerDialogs.formatDate(timestamp);
        // Resetting before setDateTime keeps values from the previous month out of the new one,
        // and the month buttons later read getBeginTs and getEndTs from this bean.
        monthData.reset();
        monthData.setDateTime(dateText);
        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(timestamp));

        // The header already shows the new date when this dialog stops the refresh.
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            UsageAccessHelper.showUsageAccessDialog(this);
            return;
        }

        //查询规则数据
        if (rule == null) {
            // Loading is shown here, and the fetch result goes to the callback, which receives
            // this activity.
            showLoading();
            PhoneUsageRuleStore
                    .getInstance().fetchRuleForUser(new RuleScoreMonthCallback(this));
        } else {
            // Once the rule is known, month navigation skips the fetch and goes straight to
            // scoring.
            loadScores();
        }
    }

    @Override
    public void init() {
        // The last grid below sits at 1120 with a height of 180, reaching 1300, so this height
        // leaves room for all five charts.
        mEchartWebView.setChartHeight(1360);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @OnClick({R.id.navBack, R.id.sharePage, R.id.preMonth, R.id.nextMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                // Sharing on this page only shows a screenshot tip; no image is captured.
                DialogUtils.showScreenshotTip();
                break;
            case R.id.preMonth:
                // One second before the month's first timestamp falls in the previous month, so
                // refresh lands there; for example, a begin of 1,000,000 gives 999,999.
                timestamp = monthData.getBeginTs() - 1;
                refresh();
                break;
            case R.id.nextMonth:
                // One second after getEndTs moves the timestamp into the following month.
                timestamp = monthData.getEndTs() + 1;
                refresh();
                break;
                default :
                    break;
        }
    }

    //计算规则得分
    public void loadScores() {
        // Shown again even if refresh already showed it; showMap dismisses it first thing.
        showLoading();
        //计算规则得分
        PhoneScoreRule.getInstance().loadScores(this, rule,
                monthData.getScoreDateBegin(), monthData.getScoreDateEnd(),
                new ResultView(5) {
                    @Override
                    public void showMap(Map map) {
                        dismissLoading();
                        // The score map must be stored in monthData before getDatasetForEchart
                        // reads the dataset from it.
                        monthData.setRuleScoreMap(map);
                        //与Echarts结合
                        echartOption.clearAll();

                        // The clearAll just above empties the grids, axes and series of the
                        // previous build, so moving between months does not stack extra charts.
                        echartOption.dataset = monthData.getDatasetForEchart();

                        ChartLayoutOption layoutOption = null;
                        //布局一
                        layoutOption = ParseUtils.createTimeRange("80%", "180", 50, 80);

                        //布局二
                        layoutOption = TimetableHelper.addAndCreateBuilder(echartOption.grids, layoutOption,  "80%", "180");
                        // Each addAndCreateBuilder call gets the previous layout and the grid
                        // list; the second position values step by 260 (80, 340, 600, 860, 1120),
                        // which is the 180 height plus an 80 gap.
                        layoutOption.setPosition(50, 340);

                        //布局三
                        layoutOption = TimetableHelper.addAndCreateBuilder(echartOption.grids, layoutOption,  "80%", "180");
                        layoutOption.setPosition(50, 600);

                        //布局四
                        layoutOption = TimetableHelper.addAndCreateBuilder(echartOption.grids, layoutOption,  "80%", "180");
                        layoutOption.setPosition(50, 860);

                        //布局五
                        layoutOption = TimetableHelper.addAndCreateBuilder(echartOption.grids, layoutOption,  "80%", "180");
                        layoutOption.setPosition(50, 1120);
                        // The fifth layout is never passed to another addAndCreateBuilder call, so
                        // it is appended to the grid list directly.
                        echartOption.grids.add(layoutOption);
                        //坐标轴
                        CategoryAxisOption hourAxis1 = null;
                        CategoryAxisOption hourAxis2 = null;
                        CategoryAxisOption hourAxis3 = null;
                        CategoryAxisOption hourAxis4 = null;
                        CategoryAxisOption hourAxis5 = null;
                        ValueAxisOption valueAxis1 = null;
                        ValueAxisOption valueAxis2 = null;
                        ValueAxisOption valueAxis3 = null;
                        ValueAxisOption valueAxis4 = null;
                        ValueAxisOption valueAxis5 = null;

                        //布局一
                        hourAxis1 = new CategoryAxisOption();
                        // Each category x-axis is tied to one grid by index, 0 to 4; an axisLabel
                        // interval of "0" makes ECharts draw every category label instead of
                        // skipping some.
                        hourAxis1.base.map.put("type", "category");
                        hourAxis1.setGridIndex(0);
                        hourAxis1.axisLabel.map.put("interval", "0");

                        hourAxis2 = new CategoryAxisOption();
                        hourAxis2.base.map.put("type", "category");
                        hourAxis2.setGridIndex(1);
                        hourAxis2.axisLabel.map.put("interval", "0");

                        hourAxis3 = new CategoryAxisOption();
                        hourAxis3.base.map.put("type", "category");
                        hourAxis3.setGridIndex(2);
                        hourAxis3.axisLabel.map.put("interval", "0");

                        hourAxis4 = new CategoryAxisOption();
                        hourAxis4.base.map.put("type", "category");
                        hourAxis4.setGridIndex(3);
                        hourAxis4.axisLabel.map.put("interval", "0");

                        hourAxis5 = new CategoryAxisOption();
                        hourAxis5.base.map.put("type", "category");
                        hourAxis5.setGridIndex(4);
                        hourAxis5.axisLabel.map.put("interval", "0");

                        // The order of xAxes sets the axis indexes the series use below: entry 0
                        // belongs to the first grid.
                        echartOption.xAxes.add(hourAxis1);
                        echartOption.xAxes.add(hourAxis2);
                        echartOption.xAxes.add(hourAxis3);
                        echartOption.xAxes.add(hourAxis4);
                        echartOption.xAxes.add(hourAxis5);


                        valueAxis1 = new ValueAxisOption();
                        valueAxis1.base.map.put("name", "自律得分");
                        valueAxis1.base.map.put("type", "value");
                        valueAxis1.setGridIndex(0);
                        // The overall score axis is capped at 100, while the four deduction axes
                        // use PhoneScoreRule's maximum score.
                        valueAxis1.setMax(100);
                        // ECharts replaces {value} with each tick value, so the labels read as a
                        // number followed by 分.
                        valueAxis1.axisLabel.map.put("formatter", "{value}分");

                        valueAxis2 = new ValueAxisOption();
                        valueAxis2.base.map.put("name", "解锁次数扣分");
                        valueAxis2.base.map.put("type", "value");
                        valueAxis2.setGridIndex(1);
                        valueAxis2.setMax(PhoneScoreRule.getInstance().getMaxScore());
                        valueAxis2.axisLabel.map.put("formatter", "{value}分");

                        valueAxis3 = new ValueAxisOption();
                        valueAxis3.base.map.put("name", "使用时长扣分");
                        valueAxis3.base.map.put("type", "value");
                        valueAxis3.setGridIndex(2);
                        valueAxis3.setMax(PhoneScoreRule.getInstance().getMaxScore());
                        valueAxis3.axisLabel.map.put("formatter", "{value}分");

                        valueAxis4 = new ValueAxisOption();
                        valueAxis4.base.map.put("name", "首次使用扣分");
                        valueAxis4.base.map.put("type", "value");
                        valueAxis4.setGridIndex(3);
                        valueAxis4.setMax(PhoneScoreRule.getInstance().getMaxScore());
                        valueAxis4.axisLabel.map.put("formatter", "{value}分");

                        valueAxis5 = new ValueAxisOption();
                        valueAxis5.base.map.put("name", "最后使用扣分");
                        valueAxis5.base.map.put("type", "value");
                        valueAxis5.setGridIndex(4);
                        valueAxis5.setMax(PhoneScoreRule.getInstance().getMaxScore());
                        valueAxis5.axisLabel.map.put("formatter", "{value}分");

                        echartOption.yAxes.add(valueAxis1);
                        echartOption.yAxes.add(valueAxis2);
                        echartOption.yAxes.add(valueAxis3);
                        echartOption.yAxes.add(valueAxis4);
                        echartOption.yAxes.add(valueAxis5);

                        //折线图，布局一
                        LineSeriesOption seriesOption = null;
                        // Each grid gets getWeekCount() line series bound to its own x and y axis;
                        // with 5 weeks this adds 25 series in total, grouped grid by grid in
                        // seriesList.
                        for (int index = 0; index < monthData.getWeekCount(); index++) {
                            seriesOption = new LineSeriesOption();
                            seriesOption.base.map.put("type", "line");
                            seriesOption.setXAxisIndex(0);
                            seriesOption.setYAxisIndex(0);
                            echartOption.seriesList.add(seriesOption);
                        }
                        //折线图，布局二
                        seriesOption = null;
                        for (int index = 0; index < monthData.getWeekCount(); index++) {
                            seriesOption = new LineSeriesOption();
                            seriesOption.base.map.put("type", "line");
                            seriesOption.setXAxisIndex(1);
                            seriesOption.setYAxisIndex(1);
                            echartOption.seriesList.add(seriesOption);
                        }
                        //折线图，布局三
                        seriesOption = null;
                        for (int index = 0; index < monthData.getWeekCount(); index++) {
                            seriesOption = new LineSeriesOption();
                            seriesOption.base.map.put("type", "line");
                            seriesOption.setXAxisIndex(2);
                            seriesOption.setYAxisIndex(2);
                            echartOption.seriesList.add(seriesOption);
                        }
                        //折线图，布局四
                        seriesOption = null;
                        for (int index = 0; index < monthData.getWeekCount(); index++) {
                            seriesOption = new LineSeriesOption();
                            seriesOption.base.map.put("type", "line");
                            seriesOption.setXAxisIndex(3);
                            seriesOption.setYAxisIndex(3);
                            echartOption.seriesList.add(seriesOption);
                        }
                        //折线图，布局五
                        seriesOption = null;
                        for (int index = 0; index < monthData.getWeekCount(); index++) {
                            seriesOption = new LineSeriesOption();
                            seriesOption.base.map.put("type", "line");
                            seriesOption.setXAxisIndex(4);
                            seriesOption.setYAxisIndex(4);
                            echartOption.seriesList.add(seriesOption);
                        }
                        // The whole option is serialized once and logged, and then the same JSON
                        // is loaded into the web view.
                        String echartJson = echartOption.toJson();
                        Log.i("RuleScoreMonthActivity", echartJson);
                        mEchartWebView.loadOption(echartJson);

                    }
                });

    }
}
