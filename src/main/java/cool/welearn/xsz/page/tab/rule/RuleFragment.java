/*
 * Runs the self-discipline tab. On each resume it checks the usage permission and switches between
 * the stats layouts and the permission prompts. With permission granted, it loads scores through
 * RulePresenter, in one of two ways: a forced refresh on TaskExecutor, or presenter.loadScores.
 * Both paths end in RuleCallback.onFinish, which hides the loading view and calls
 * updateScoreViews. updateScoreViews fills the team list, the weekly score chart, the target and
 * actual usage texts with their deductions, the title score and the top three apps, all read from
 * the presenter's shared fields. The paused flag, set in onPause and cleared in onResume, makes a
 * result that arrives while the tab is paused leave the views unchanged.
 */
package cool.welearn.xsz.page.tab.rule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import callback.Callback;

import chart.ChartData;
import chart.ChartSeries;
import chart.LineSeries;
import chart.XAxis;
import chart.YAxis;

import chartutil.ChartUtil;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.rule.phone.AppListUsageDayActivity;
import cool.welearn.xsz.page.rule.phone.HelloRuleActivity;
import cool.welearn.xsz.page.rule.phone.PhoneUsageDayActivity;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import dialog.DialogHelper;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import label.WeekLabels;

import listener.MenuChoiceListener;

import permission.PermissionUtil;

import rule.AppItemListener;
import rule.RulePresenter;
import rule.RuleRefreshTask;
import rule.TeamItemListener;

import screenshot.ShareUtil;

import share.ImageShare;
import share.RouteNavigator;

import usage.AppUsageItem;
import usage.AppUsageStat;

/**
 * The String.format calls below format %d without an explicit Locale, which this annotation
 * silences.
 */
@SuppressLint("DefaultLocale")
public class RuleFragment extends BaseFragment {

    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.ruleSlogan)
    public TextView mTvPageTitle;

    @BindView(R.id.ruleTargetLayout)
    public LinearLayout mRuleTargetLayout;

    @BindView(R.id.targetUnlockCount)
    public TextView mTargetUnlockCount;

    @BindView(R.id.targetUsageTime)
    public TextView mTargetUsageTime;

    @BindView(R.id.targetFirstUsage)
    public TextView mTargetFirstUsage;

    @BindView(R.id.targetLastUsage)
    public TextView mTargetLastUsage;


    @BindView(R.id.ruleScoreLayout)
    public LinearLayout mRuleScoreLayout;

    @BindView(R.id.realUnlockCount)
    public TextView mRealUnlockCount;

    @BindView(R.id.realUsageTime)
    public TextView mRealUsageTime;

    @BindView(R.id.realFirstUsage)
    public TextView mRealFirstUsage;

    @BindView(R.id.realLastUsage)
    public TextView mRealLastUsage;

    @BindView(R.id.scoreOverview)
    public EchartWebView mScoreWebview;

    @BindView(R.id.rvAppStatList)
    public RecyclerView mRvAppStatListView;

    @BindView(R.id.rvTeamList)
    public RecyclerView mRvTeamListView;

    @BindView(R.id.appUsagePermissionLayout)
    public ConstraintLayout mNoAppUsagePermissionLayout;

    @BindView(R.id.phoneUsagePermissionLayout)
    public ConstraintLayout mNoPhoneUsagePermissionLayout;

    @BindView(R.id.phoneUsageStatLayout)
    public LinearLayout mPhoneUsageStatLayout;


    public ItemAdapter appStatAdapter;
    public ItemAdapter teamAdapter;


    /**
     * Set in onPause and cleared in onResume. A load that finishes in between skips the view
     * update.
     */
    public boolean paused = false;
    /**
     * Holds the team list, score map, chart option, target, usage stats, today's score and app
     * usage that updateScoreViews reads.
     */
    public RulePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.tab_rule;
    }

    @OnClick({
            R.id.updateRule,
            R.id.sharePage,
            R.id.grantPhoneUsagePermission,
            R.id.grantAppUsagePermission,
            R.id.phoneUsageDetail,
            R.id.scoreDetail,
            R.id.checkMoreApp,
            R.id.pageMenu,
            R.id.createTeam,
            R.id.joinTeam,
            R.id.refreshPage,
            R.id.ruleSlogan
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pageMenu:
                // The menu offers two help entries, and the choice is handled by
                // MenuChoiceListener.
                DialogHelper.showMenu(new String[]{"手机统计不准", "如何使用自律功能"}, new MenuChoiceListener(this, 28));
                break;
            case R.id.refreshPage:
                // The refresh button forces a full refresh, unlike onResume, which only loads
                // scores.
                this.refreshContent(true);
                break;
            case R.id.updateRule:
                activity.startActivity(new Intent(activity, RuleUpdateForUsrActivity.class));
                break;
            case R.id.sharePage:
                // The screenshot is saved under the app's files directory with a fixed name, then
                // added to the gallery from that path and shared as a bitmap. Later shares reuse
                // the same file name.
                Bitmap bmp = ShareUtil.takeScreenshot(activity);
                String path = activity.getFilesDir().getPath();
                ShareUtil.saveBitmap(path, "小书桌自律.jpg", bmp);
                ShareUtil.insertToGallery(activity, path, "小书桌自律.jpg");
                ImageShare.shareBitmap(activity, bmp);
                break;
            case R.id.scoreDetail:
                activity.startActivity(new Intent(activity, RuleScoreDayActivity.class));
                break;
            case R.id.ruleSlogan:
                HelloRuleActivity.start(activity);
                break;
            case R.id.phoneUsageDetail:
                activity.startActivity(new Intent(activity, PhoneUsageDayActivity.class));
                break;
            case R.id.grantPhoneUsagePermission:
            // Both permission buttons fall through to the same permission request.
            case R.id.grantAppUsagePermission:
                PermissionUtil.requestPermission(this.getContext());
                break;
            case R.id.checkMoreApp:
                activity.startActivity(new Intent(activity, AppListUsageDayActivity.class));
                break;
            case R.id.createTeam:
                // The route strings are page paths passed to RouteNavigator.
                RouteNavigator.getInstance().open(getContext(), "pkgTeam/page/Team/CreateTeam/CreateTeam?createManner=ToInviteUsr");
                break;
            case R.id.joinTeam:
                RouteNavigator.getInstance().open(getContext(), "pkgTeam/page/Team/RecommendTeam/RecommendTeam");
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        mScoreWebview.setChartHeight(160);

        // refreshContent and updateScoreViews both read presenter, so it has to exist before they
        // run.
        presenter = new RulePresenter(getActivity());

        teamAdapter = new ItemAdapter(11);
        mRvTeamListView.setLayoutManager(new LinearLayoutManager(activity));
        mRvTeamListView.setHasFixedSize(true);
        teamAdapter.r(mRvTeamListView);
        teamAdapter.v();
        mRvTeamListView.setAdapter(teamAdapter);
        // Team and app rows each get their own listener object, which takes this fragment.
        teamAdapter.i = new TeamItemListener(this);
        teamAdapter.J(createEmptyView(mRvTeamListView, "暂未加入任何团队"));

        appStatAdapter = new ItemAdapter(10);
        mRvAppStatListView.setLayoutManager(new LinearLayoutManager(activity));
        mRvAppStatListView.setHasFixedSize(true);
        appStatAdapter.r(mRvAppStatListView);
        appStatAdapter.v();
        mRvAppStatListView.setAdapter(appStatAdapter);
        appStatAdapter.i = new AppItemListener(this);
        appStatAdapter.J(createEmptyView(mRvAppStatListView, "暂无数据"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a MainActivity, and
        // requireNonNull throws when its tabInteract is null.
        MainActivity mainActivity = (MainActivity) activity;
        Objects.requireNonNull(mainActivity.tabInteract);
    }


    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        // A resume loads scores without forcing a refresh.
        this.refreshContent(false);
    }

    /**
     * The visibility switch runs on every call, so the layout follows the current permission
     * state. Without permission, the stats and score layouts are hidden, both prompts are shown
     * and a permission request is made.
     */
    public void refreshContent(boolean forceRefreshPremitted) {
        if (PermissionUtil.hasPermission(activity)) {
            mRuleTargetLayout.setVisibility(View.VISIBLE);
            mRuleScoreLayout.setVisibility(View.VISIBLE);
            mNoPhoneUsagePermissionLayout.setVisibility(View.GONE);
            mNoAppUsagePermissionLayout.setVisibility(View.GONE);

            mPhoneUsageStatLayout.setVisibility(View.VISIBLE);
            mRvAppStatListView.setVisibility(View.VISIBLE);
        } else {
            mRuleTargetLayout.setVisibility(View.GONE);
            mRuleScoreLayout.setVisibility(View.GONE);
            mNoPhoneUsagePermissionLayout.setVisibility(View.VISIBLE);
            mNoAppUsagePermissionLayout.setVisibility(View.VISIBLE);

            mPhoneUsageStatLayout.setVisibility(View.GONE);
            mRvAppStatListView.setVisibility(View.GONE);

            PermissionUtil.requestPermission(activity);
        }


        // Permission is checked again here. Without it the method returns before showLoading, so
        // no load starts and the views keep their earlier values.
        if (!PermissionUtil.hasPermission(activity)) {
            return;
        }

        // When forced, RuleRefreshTask runs on TaskExecutor with the presenter and callback.
        // Otherwise the presenter loads scores directly. Either way RuleCallback.onFinish follows.
        if (forceRefreshPremitted) {
            showLoading();
            RuleCallback callback = new RuleCallback();
            TaskExecutor.getInstance().execute(new RuleRefreshTask(presenter, callback));
        } else {
            showLoading();
            presenter.loadScores(new RuleCallback());
        }
    }

    public void updateScoreViews() {
        // onFinish calls hideLoading before this method, so the loading view is hidden even when
        // the update is skipped. The next onResume starts a new load.
        if (paused) {
            return;
        }

        teamAdapter.L(presenter.teamList);

        // chartOption is reused across refreshes and the steps below append series and axes to it,
        // so it is cleared first.
        presenter.chartOption.clear();
        ChartData chartData = new ChartData();
        ArrayList chartDataXAxis = android.support.v4.media.a_2.D(chartData, "星期", WeekLabels.WEEK_DAYS);
        // Scores are added in the map's key order. The loop stops at the first day whose score is
        // not calculated, so later days are left out even if they have scores. For example, with
        // Monday and Tuesday calculated and Wednesday not, the line gets only two points.
        for (String day : presenter.scoreMap.keySet()) {
            RuleScoreBean scoreBean = presenter.scoreMap.get(day);
            if (!scoreBean.hasCalculatedScore()) {
                break;
            }
            chartDataXAxis.add(Integer.valueOf(scoreBean.getScoreFinal()));
        }
        // The score list becomes a chart column with an empty name.
        chartData.addColumn("", chartDataXAxis);
        presenter.chartOption.chartData = chartData;

        ChartSeries chartSeries = ChartUtil.createSeries("80%", "110", 50, 20);
        presenter.chartOption.chartSeries.add(chartSeries);

        XAxis xAxis = new XAxis();
        xAxis.base.attrs.put("type", "category");
        xAxis.setGridIndex(0);
        // An ECharts axisLabel interval of 0 shows the label of every weekday category.
        xAxis.axisLabel.attrs.put("interval", "0");
        presenter.chartOption.xAxes.add(xAxis);

        YAxis yAxis = new YAxis();
        yAxis.base.attrs.put("type", "value");
        yAxis.setGridIndex(0);
        // The formatter appends 分 to each axis value, and the axis is capped at 100 to match the
        // score range.
        yAxis.axisLabel.attrs.put("formatter", "{value}分");
        yAxis.setMax(100);
        presenter.chartOption.yAxes.add(yAxis);

        LineSeries lineSeries = new LineSeries();
        // The line series draws on the first x and y axes added above.
        lineSeries.base.attrs.put("type", "line");
        lineSeries.setXAxisIndex(0);
        lineSeries.setYAxisIndex(0);
        presenter.chartOption.lineSeries.add(lineSeries);

        // The assembled option is serialized to JSON and handed to the WebView chart.
        this.mScoreWebview.loadOption(presenter.chartOption.toJson());

        mTargetUnlockCount.setText(presenter.ruleTarget.getUnlockCountHint());
        mTargetUsageTime.setText(presenter.ruleTarget.getUsageMinutesHint());
        mTargetFirstUsage.setText(presenter.ruleTarget.getBeginTime());
        mTargetLastUsage.setText(presenter.ruleTarget.getEndTime());

        // Each actual-usage text is first set to the plain value in the primary color. When a
        // deduction is above zero, the text is replaced with the value plus the deduction in the
        // accent color. For example, 45 unlocks with a deduction of 5 shows 45次，扣5分. Resetting the
        // color on every call keeps an accent from an earlier refresh from sticking.
        mRealUnlockCount.setText(String.format("%d次", presenter.usageStat.unlockCount));
        mRealUnlockCount.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if(presenter.todayScore.getPhoneScoreUnlockCount() > 0){
            mRealUnlockCount.setText(String.format("%d次，扣%d分", presenter.usageStat.unlockCount, presenter.todayScore.getPhoneScoreUnlockCount()));
            mRealUnlockCount.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        mRealUsageTime.setText(String.format("%s", presenter.usageStat.getUsageTimeText()));
        mRealUsageTime.setTextColor(getResources().getColor(R.color.textColorPrimary));
        // The same plain-or-deducted pattern applies to usage time, first usage and last usage.
        if(presenter.todayScore.getPhoneScoreUsageTime() > 0){
            mRealUsageTime.setText(String.format("%s，扣%d分", presenter.usageStat.getUsageTimeText(), presenter.todayScore.getPhoneScoreUsageTime()));
            mRealUsageTime.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        mRealFirstUsage.setText(String.format("%s", presenter.usageStat.getFirstUsageText()));
        mRealFirstUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if(presenter.todayScore.getPhoneScoreFirstUsage() > 0){
            mRealFirstUsage.setText(String.format("%s，扣%d分", presenter.usageStat.getFirstUsageText(), presenter.todayScore.getPhoneScoreFirstUsage()));
            mRealFirstUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        mRealLastUsage.setText(String.format("%s", presenter.usageStat.getLastUsageText()));
        mRealLastUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if(presenter.todayScore.getPhoneScoreLastUsage() > 0){
            mRealLastUsage.setText(String.format("%s，扣%d分", presenter.usageStat.getLastUsageText(), presenter.todayScore.getPhoneScoreLastUsage()));
            mRealLastUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // The page title shows today's final score.
        mTvPageTitle.setText(String.format("今日自律得分：%d分", presenter.todayScore.getScoreFinal()));

        // Only the first three app entries are listed
        AppUsageStat appUsage = presenter.appUsage;
        ArrayList topApps = new ArrayList<>();
        List<AppUsageItem> apps = appUsage.getSortedApps(0);
        // With fewer than three apps the list is shorter, and with none the adapter shows its
        // empty view.
        for (int i = 0; i < 3; i++) {
            if (apps.size() > i) {
                topApps.add(apps.get(i));
            }
        }
        appStatAdapter.L(topApps);
    }

    /**
     * Callback passed to both load paths. Its onFinish hides the loading view and then redraws the
     * scores.
     */
    private class RuleCallback extends Callback {

        RuleCallback() {
            super(5);
        }

        @Override
        public void onFinish() {
            hideLoading();
            updateScoreViews();
        }
    }
}
