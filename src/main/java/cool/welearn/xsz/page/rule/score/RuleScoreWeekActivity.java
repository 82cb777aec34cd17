/*
 * Shows one week of phone-usage scores as five stacked line charts in an ECharts web view, and
 * lets the user step back or forward a week at a time. Every reload goes through refresh, which
 * onResume and the two week buttons call. refresh turns currentTime into the date label, resets
 * weekBean to that date and checks usage access. It then either fetches the user's rule through a
 * RuleScoreWeekCallback or, once ruleBean is set, calls loadScores. loadScores asks PhoneScoreRule
 * for the scores between weekBean's begin and end dates, stores the returned map in weekBean, and
 * rebuilds the reused chartOption before handing its JSON to the web view.
 */
package cool.welearn.xsz.page.rule.score;

import common.DateUtils;
import app.net.callback.ResultView;
import picker.PickerDialogs;
import app.rule.PhoneScoreRule;
import app.rule.PhoneUsageRuleStore;
import app.rule.ui.RuleScoreWeekCallback;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.usage.UsageAccessHelper;
import app.util.DialogUtils;
import chart.ChartOption;
import chart.option.CategoryAxisOption;
import chart.option.ChartDataOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.ValueAxisOption;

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
import cool.welearn.xsz.model.rule.RuleScoreWeekBean;

import java.util.Map;

public class RuleScoreWeekActivity extends BaseActivity {

    /**
     * Timestamp in seconds for the shown date. It starts at the current time, and in this class it
     * changes only by 604800 from the week buttons, so the weekday stays the same.
     */
    public long currentTime = PickerDialogs.nowSeconds();

    public String dateText = PickerDialogs.formatDate(currentTime);

    /**
     * Not assigned in this class. While it is null, refresh fetches the rule instead of calling
     * loadScores, so refresh never asks for scores without a rule.
     */
    public PhoneUsageRuleBean ruleBean = null;

    /**
     * Reused across weeks. refresh resets it and sets the date, and loadScores reads its date
     * range and then stores the returned score map, which also supplies the chart dataset.
     */
    public RuleScoreWeekBean weekBean = new RuleScoreWeekBean();

    /**
     * Reused across reloads, so loadScores must clear it before adding grids, axes and series;
     * otherwise each week would append another five of each.
     */
    public ChartOption chartOption = new ChartOption();

    @BindView(R.id.dateContent)
    public TextView mTvDateContent;

    @BindView(R.id.echartWebView)
    public EchartWebView mEchartWebView;

    @Override
    public int getLayoutId() {
        return R.layout.rule_score_week_activity;
    }

    @Override
    public void init() {
        // Fixed chart height that has to hold the five grids loadScores stacks, with offsets up to
        // 1080 and heights of 180. Moving or adding grids means changing this value too.
        mEchartWebView.setChartHeight(1360);
    }

    /**
     * The date label is updated before the permission check, so it shows the new week even when
     * access is missing and nothing loads.
     */
    public void refresh() {
        dateText = PickerDialogs.formatDate(currentTime);
        // Reset comes first, so no scores from the previous week remain when the load is skipped
        // or never answers.
        weekBean.reset();
        weekBean.setDateTime(dateText);
        mTvDateContent.setText(dateText + " " + DateUtils.formatWeekday(currentTime));

        //未开启 弹窗
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            UsageAccessHelper.showUsageAccessDialog(this);
            return;
        }

        if (ruleBean == null) {
            // The spinner stays up through the rule fetch; the only dismissLoading in this class
            // is in loadScores' result handler.
            showLoading();
            PhoneUsageRuleStore.getInstance().fetchRuleForUser(new RuleScoreWeekCallback(this));
        } else {
            loadScores();
        }
    }

    @OnClick({R.id.navBack, R.id.sharePage, R.id.preWeek, R.id.nextWeek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                DialogUtils.showScreenshotTip();
                break;
            // One press moves back 604800 seconds, e.g. 1700000000 becomes 1699395200, and refresh
            // reloads that week.
            case R.id.preWeek: {
                // one week in seconds
                currentTime -= 604800;
                this.refresh();
                break;
            }
            case R.id.nextWeek: {
                // Nothing caps this step, so weeks after the current one can be opened too.
                currentTime += 604800;
                this.refresh();
                break;
            }
        }
    }

    /**
     * This is also the first load: init only sizes the chart, so the initial data request comes
     * from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.refresh();
    }

    /**
     * Needs ruleBean set and weekBean's date range prepared by refresh. The anonymous ResultView's
     * showMap runs when the scores arrive.
     */
    public void loadScores() {
        showLoading();
        PhoneScoreRule.getInstance().loadScores(this, ruleBean, weekBean.getScoreDateBegin(), weekBean.getScoreDateEnd(), new ResultView(5) {
            @Override
            public void showMap(Map beanMap) {
                dismissLoading();
                // The new map must be in weekBean before the dataset is read from it a few lines
                // below.
                weekBean.setRuleScoreMap(beanMap);

                chartOption.clearAll();

                // One dataset serves all five series, each of which picks its grid through its
                // axis indices.
                ChartDataOption dataOption = weekBean.getDatasetForEchart();
                chartOption.dataset = dataOption;

                //grids
                ChartLayoutOption grid1 = ParseUtils.createTimeRange("80%", "180", 50, 40);
                ChartLayoutOption grid2 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid1, "80%", "180");
                grid2.setPosition(50, 300);
                ChartLayoutOption grid3 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid2, "80%", "180");
                grid3.setPosition(50, 560);
                ChartLayoutOption grid4 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid3, "80%", "180");
                grid4.setPosition(50, 820);
                ChartLayoutOption grid5 = TimetableHelper.addAndCreateBuilder(chartOption.grids, grid4, "80%", "180");
                grid5.setPosition(50, 1080);
                chartOption.grids.add(grid5);

                //xAxis
                CategoryAxisOption xAxis1 = new CategoryAxisOption();
                xAxis1.base.map.put("type", "category");
                xAxis1.setGridIndex(0);
                xAxis1.axisLabel.map.put("interval", "0");

                CategoryAxisOption xAxis2 = new CategoryAxisOption();
                xAxis2.base.map.put("type", "category");
                xAxis2.setGridIndex(1);
                xAxis2.axisLabel.map.put("interval", "0");

                CategoryAxisOption xAxis3 = new CategoryAxisOption();
                xAxis3.base.map.put("type", "category");
                xAxis3.setGridIndex(2);
                xAxis3.axisLabel.map.put("interval", "0");

                CategoryAxisOption xAxis4 = new CategoryAxisOption();
                xAxis4.base.map.put("type", "category");
                xAxis4.setGridIndex(3);
                xAxis4.axisLabel.map.put("interval", "0");

                CategoryAxisOption xAxis5 = new CategoryAxisOption();
                xAxis5.base.map.put("type", "category");
                xAxis5.setGridIndex(4);
                xAxis5.axisLabel.map.put("interval", "0");

                // Insertion order gives each axis its index, which the series refer to through
                // setXAxisIndex.
                chartOption.xAxes.add(xAxis1);
                chartOption.xAxes.add(xAxis2);
                chartOption.xAxes.add(xAxis3);
                chartOption.xAxes.add(xAxis4);
                chartOption.xAxes.add(xAxis5);

                //yAxis
                ValueAxisOption yAxis1 = new ValueAxisOption();
                yAxis1.base.map.put("name", "自律得分");
                yAxis1.base.map.put("type", "value");
                yAxis1.setGridIndex(0);
                yAxis1.setMax(100);
                yAxis1.axisLabel.map.put("formatter", "{value}分");

                ValueAxisOption yAxis2 = new ValueAxisOption();
                yAxis2.base.map.put("name", "解锁次数扣分");
                yAxis2.base.map.put("type", "value");
                yAxis2.setGridIndex(1);
                yAxis2.setMax(PhoneScoreRule.getInstance().getMaxScore());
                yAxis2.axisLabel.map.put("formatter", "{value}分");

                ValueAxisOption yAxis3 = new ValueAxisOption();
                yAxis3.base.map.put("name", "使用时长扣分");
                yAxis3.base.map.put("type", "value");
                yAxis3.setGridIndex(2);
                yAxis3.setMax(PhoneScoreRule.getInstance().getMaxScore());
                yAxis3.axisLabel.map.put("formatter", "{value}分");

                ValueAxisOption yAxis4 = new ValueAxisOption();
                yAxis4.base.map.put("name", "首次使用扣分");
                yAxis4.base.map.put("type", "value");
                yAxis4.setGridIndex(3);
                yAxis4.setMax(PhoneScoreRule.getInstance().getMaxScore());
                yAxis4.axisLabel.map.put("formatter", "{value}分");

                ValueAxisOption yAxis5 = new ValueAxisOption();
                yAxis5.base.map.put("name", "最后使用扣分");
                yAxis5.base.map.put("type", "value");
                yAxis5.setGridIndex(4);
                yAxis5.setMax(PhoneScoreRule.getInstance().getMaxScore());
                yAxis5.axisLabel.map.put("formatter", "{value}分");

                chartOption.yAxes.add(yAxis1);
                chartOption.yAxes.add(yAxis2);
                chartOption.yAxes.add(yAxis3);
                chartOption.yAxes.add(yAxis4);
                chartOption.yAxes.add(yAxis5);

                //series
                LineSeriesOption series1 = new LineSeriesOption();
                series1.base.map.put("type", "line");
                series1.setXAxisIndex(0);
                series1.setYAxisIndex(0);

                LineSeriesOption series2 = new LineSeriesOption();
                series2.base.map.put("type", "line");
                series2.setXAxisIndex(1);
                series2.setYAxisIndex(1);

                LineSeriesOption series3 = new LineSeriesOption();
                series3.base.map.put("type", "line");
                series3.setXAxisIndex(2);
                series3.setYAxisIndex(2);

                LineSeriesOption series4 = new LineSeriesOption();
                series4.base.map.put("type", "line");
                series4.setXAxisIndex(3);
                series4.setYAxisIndex(3);

                LineSeriesOption series5 = new LineSeriesOption();
                series5.base.map.put("type", "line");
                series5.setXAxisIndex(4);
                series5.setYAxisIndex(4);

                chartOption.seriesList.add(series1);
                chartOption.seriesList.add(series2);
                chartOption.seriesList.add(series3);
                chartOption.seriesList.add(series4);
                chartOption.seriesList.add(series5);

                // The whole option is serialized anew for each load and logged before the web view
                // renders it.
                String echart = chartOption.toJson();

                Log.i("RuleScoreWeekActivity", echart);

                mEchartWebView.loadOption(echart);
            }
        });
    }
}
