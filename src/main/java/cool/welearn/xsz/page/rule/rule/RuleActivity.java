/*
 * Shows a daily self-discipline screen: the user's teams, a weekly score line chart, today's
 * targets beside the measured phone usage, and the three most-used apps. init sets up the two list
 * adapters and the presenter. Both onResume and the refresh button call refresh. refresh first
 * switches the permission-dependent sections on whether usage access is granted, and stops there
 * if it is not. Otherwise it loads data through the presenter, reloading the team list first when
 * asked, and the completion callback calls updateScoreData, which copies the presenter's fields
 * into the views. The paused flag keeps callbacks that finish late from drawing into a screen that
 * is no longer in front.
 */
package cool.welearn.xsz.page.rule.rule;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ui.MiscItemAdapter;
import app.schedule.ui.MultiTypeAdapter;
import common.LoadCallback;
import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import common.DateUtils;
import app.util.DialogUtils;
import image.BitmapUtil;
import listener.YearPickListener;
import app.usage.UsageAccessHelper;
import app.wechat.WeChatManager;
import app.wechat.WeChatShare;

import ruledata.AppItemClickListener;
import presenter.RulePresenter;
import ruledata.TeamItemClickListener;
import ruledata.TeamLoadTask;

import butterknife.BindView;
import butterknife.OnClick;

import chart.option.CategoryAxisOption;
import chart.option.ChartDataOption;
import chart.option.ChartLayoutOption;
import chart.option.LineSeriesOption;
import chart.option.ValueAxisOption;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.echart.EchartWebView;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.rule.phone.AppListUsageDayActivity;
import cool.welearn.xsz.page.rule.phone.HelloRuleActivity;
import cool.welearn.xsz.page.rule.phone.PhoneUsageDayActivity;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;

import team.TeamCache;
import usage.AppUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * The String.format calls below use the default locale, and this annotation only silences the lint
 * warning about that.
 */
@SuppressLint("DefaultLocale")
public class RuleActivity extends BaseActivity {
    /**
     * These view fields are filled by RuleActivity_ViewBinding from ids in rule_activity, and that
     * class sets them back to null in unbind.
     */
    @BindView(R.id.pageTitle)
    public TextView mTvPageTitle;
    @BindView(R.id.teamList)
    public RecyclerView mRvTeamListView;

    @BindView(R.id.ruleTargetLayout)
    public LinearLayout mRuleTargetLayout;
    @BindView(R.id.targetUnlockCountValue)
    public TextView mTargetUnlockCount;
    @BindView(R.id.targetUsageTimeValue)
    public TextView mTargetUsageTime;
    @BindView(R.id.targetFirstUsageValue)
    public TextView mTargetFirstUsage;
    @BindView(R.id.targetLastUsageValue)
    public TextView mTargetLastUsage;

    @BindView(R.id.ruleScoreLayout)
    public LinearLayout mRuleScoreLayout;
    @BindView(R.id.scoreWebview)
    public EchartWebView mScoreWebview;

    /**
     * refresh shows the two "no permission" layouts and the statistics views as alternatives,
     * never both at once.
     */
    @BindView(R.id.noPhoneUsagePermissionLayout)
    public ConstraintLayout mNoPhoneUsagePermissionLayout;
    @BindView(R.id.phoneUsageStatLayout)
    public LinearLayout mPhoneUsageStatLayout;
    @BindView(R.id.realUnlockCountValue)
    public TextView mRealUnlockCount;
    @BindView(R.id.realUsageTimeValue)
    public TextView mRealUsageTime;
    @BindView(R.id.realFirstUsageValue)
    public TextView mRealFirstUsage;
    @BindView(R.id.realLastUsageValue)
    public TextView mRealLastUsage;

    @BindView(R.id.noAppUsagePermissionLayout)
    public ConstraintLayout mNoAppUsagePermissionLayout;
    @BindView(R.id.appStatList)
    public RecyclerView mRvAppStatListView;

    /**
     * teamAdapter is fed presenter.teamList, and appStatAdapter is fed at most three apps, both in
     * updateScoreData.
     */
    public MultiTypeAdapter teamAdapter;
    public MiscItemAdapter appStatAdapter;
    /**
     * refresh and updateScoreData read the loaded data from this object: team list, week scores,
     * targets, phone and app usage, and the chart option.
     */
    public RulePresenter presenter;


    public static final int initialIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.rule_activity;
    }

    @Override
    public void init() {
        // The chart height is set here, before any option is loaded into the web view.
        mScoreWebview.setChartHeight(160);

        // refresh and updateScoreData both dereference presenter, so it has to exist before either
        // of them runs.
        this.presenter = new RulePresenter(this);

        // 团队列表初始化
        teamAdapter = new MultiTypeAdapter(9);

        mRvTeamListView.setLayoutManager(new LinearLayoutManager(activity));
        mRvTeamListView.setHasFixedSize(true);
        teamAdapter.bindToRecyclerView(mRvTeamListView);
        teamAdapter.setup();
        mRvTeamListView.setAdapter(teamAdapter);

        // A tap on a team row goes to TeamItemClickListener, which is given this activity.
        teamAdapter.onItemClickListener = new TeamItemClickListener(this);
        // The empty view appears whenever the team list set in updateScoreData has no entries.
        teamAdapter.setEmptyView(createEmptyView(mRvTeamListView, "暂未加入任何团队"));


        // 应用统计列表初始化
        appStatAdapter = new MiscItemAdapter(10);

        mRvAppStatListView.setLayoutManager(new LinearLayoutManager(activity));
        mRvAppStatListView.setHasFixedSize(true);
        appStatAdapter.bindToRecyclerView(mRvAppStatListView);
        appStatAdapter.disableLoadMoreIfNotFullPage();
        mRvAppStatListView.setAdapter(appStatAdapter);

        // A tap on an app row is handled by AppItemClickListener with this activity; if the
        // top-three list is empty, the placeholder view is shown instead.
        appStatAdapter.setOnItemClickListener(new AppItemClickListener(this));
        appStatAdapter.setEmptyView(createEmptyView(mRvAppStatListView, "暂无数据"));

    }

    /**
     * One handler serves all thirteen ids and picks the action with the switch on view.getId().
     * The binding class attaches it to each view separately.
     */
    @OnClick({R.id.refreshPage, R.id.sharePage, R.id.navBack, R.id.pageMenu, R.id.joinTeam, R.id.createTeam, R.id.grantPhoneUsagePermission,
            R.id.grantAppUsagePermission, R.id.scoreDetail, R.id.updateRule, R.id.phoneUsageDetail, R.id.checkMoreApp, R.id.ruleSlogan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refreshPage:
                // Passing true also reloads the team list through TeamCache, which the refresh on
                // resume does not do.
                refresh(true);
                break;
            case R.id.sharePage:
                // The screenshot is written under the app's files directory with a fixed name, so
                // every share uses the same path. It is then added to the gallery and passed as a
                // bitmap to the share call.
                Bitmap screenShotCurrentBitmap = BitmapUtil.captureScreen(this);

                //把bitmap转换成文件
                String photoFileAddress = activity.getFilesDir().getPath();
                String pngName = "小书桌自律.jpg";
                BitmapUtil.saveBitmap(photoFileAddress, pngName, screenShotCurrentBitmap);
                BitmapUtil.addToGallery(activity, photoFileAddress, pngName);
                WeChatShare.shareImage(activity, screenShotCurrentBitmap);
                break;
            case R.id.navBack:
                finish();
                break;
            case R.id.pageMenu:
                // The bottom menu has two entries, and the selection is handled by
                // YearPickListener.
                DialogUtils.showBottomMenu(
                        new String[]{"手机统计不准", "如何使用自律功能"},
                        new YearPickListener(this, 20)
                );
                break;
            case R.id.joinTeam:
                // Both team buttons pass a page path string to checkWeChatBinding. Only the path
                // differs between them.
                WeChatManager.getInstance().checkWeChatBinding(activity, "pkgTeam/page/Team/RecommendTeam/RecommendTeam");

                break;
            case R.id.createTeam:
                WeChatManager.getInstance().checkWeChatBinding(activity, "pkgTeam/page/Team/CreateTeam/CreateTeam?createManner=ToInviteUsr");
                break;
            case R.id.grantPhoneUsagePermission:
            // The two permission buttons fall through to the same access dialog.
            case R.id.grantAppUsagePermission:
                UsageAccessHelper.showUsageAccessDialog(activity);
                break;
            case R.id.scoreDetail:
                TimetableHelper.startActivityOf(activity, RuleScoreDayActivity.class);
                break;
            case R.id.updateRule:
                TimetableHelper.startActivityOf(activity, RuleUpdateForUsrActivity.class);
                break;
            case R.id.phoneUsageDetail:
                TimetableHelper.startActivityOf(activity, PhoneUsageDayActivity.class);
                break;
            case R.id.checkMoreApp:
                TimetableHelper.startActivityOf(activity, AppListUsageDayActivity.class);
                break;
            case R.id.ruleSlogan:
                HelloRuleActivity.start(activity);
                break;
        }
    }


    /**
     * Set to true in onPause and back to false in onResume before refreshing. While it is true,
     * updateScoreData returns at once, so a load that finishes after the screen is left changes no
     * views. The next resume reloads anyway.
     */
    public boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Every resume refreshes without the team reload, so coming back from any other screen
        // redraws the data.
        this.refresh(false);
    }

    /**
     * loadTeam chooses between reloading teams through TeamCache plus the presenter, or loading
     * only the presenter data. Both paths end in updateScoreData.
     */
    public void refresh(boolean loadTeam) {
        if (UsageAccessHelper.isUsageAccessGranted(activity)) {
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
            // Without access, the dialog opens on every refresh, and that includes every resume.
            UsageAccessHelper.showUsageAccessDialog(activity);
        }

        // Without access, nothing is loaded, so the hidden views keep whatever data they held
        // before.
        if (!UsageAccessHelper.isUsageAccessGranted(activity)) { //没有手机被使用权限
            return;
        }

        if (loadTeam) {
            this.showLoading();
            TeamCache.getInstance().loadTeamList(
                    new TeamLoadTask(this.presenter, new LoadCallback() {
                        @Override
                        public void onLoaded() {
                            // dismissLoading runs even while paused, because the paused check is
                            // inside updateScoreData, so the loading indicator is always removed.
                            dismissLoading();
                            updateScoreData();
                        }
                    })
            );
        } else {
            this.showLoading();
            this.presenter.loadData(new LoadCallback() {
                @Override
                public void onLoaded() {
                    dismissLoading();
                    updateScoreData();
                }
            });
        }

    }

    /**
     * Redraws the whole screen from the presenter's current fields. It assumes a load has
     * completed, since it dereferences them without null checks.
     */
    public void updateScoreData() {

        if (this.paused) {
            return;
        }

        this.teamAdapter.setNewData(presenter.teamList);

        // 按星期生成得分折线图
        presenter.chartOption.clearAll();
        // The chart option lives on the presenter and gets a grid, axes and a series appended on
        // every call. The clearAll above keeps just one set of each; without it, every refresh
        // would stack another set.
        ChartDataOption dataset = new ChartDataOption();
        // The list returned here collects one integer score per plotted day, with the weekday
        // names as the categories.
        ArrayList scores = ScheduleTextUtils.flushToList(dataset, "星期", DateUtils.weekdayNames);
        // Days are taken in the map's iteration order, and the loop stops at the first day without
        // a calculated score. If three days are calculated and the fourth is not, only three
        // points are plotted, even when later days have scores.
        for (String day : presenter.weekScores.keySet()) {
            RuleScoreBean bean = presenter.weekScores.get(day);
            if (!bean.hasCalculatedScore()) {
                break;
            }
            scores.add(Integer.valueOf(bean.getScoreFinal()));
        }
        dataset.addIntSeries("", scores);
        presenter.chartOption.dataset = dataset;
        ChartLayoutOption grid = ParseUtils.createTimeRange("80%", "110", 50, 20);
        presenter.chartOption.grids.add(grid);
        CategoryAxisOption xAxis = new CategoryAxisOption();
        xAxis.base.map.put("type", "category");
        // The grid, the x axis and the y axis are each the only one added, so every reference uses
        // index 0.
        xAxis.setGridIndex(0);
        xAxis.axisLabel.map.put("interval", "0");
        presenter.chartOption.xAxes.add(xAxis);
        ValueAxisOption yAxis = new ValueAxisOption();
        yAxis.base.map.put("type", "value");
        yAxis.setGridIndex(0);
        yAxis.axisLabel.map.put("formatter", "{value}分");
        // The y axis is capped at 100, and its labels carry the 分 suffix.
        yAxis.setMax(100);
        presenter.chartOption.yAxes.add(yAxis);
        LineSeriesOption line = new LineSeriesOption();
        line.base.map.put("type", "line");
        line.setXAxisIndex(0);
        line.setYAxisIndex(0);
        presenter.chartOption.seriesList.add(line);
        // The finished option is serialized to JSON and handed to the web view, which draws it.
        this.mScoreWebview.loadOption(presenter.chartOption.toJson());

        // The target row shows the rule's own hint and time strings unchanged.
        this.mTargetUnlockCount.setText(presenter.ruleTarget.getUnlockCountHint());
        this.mTargetUsageTime.setText(presenter.ruleTarget.getUsageMinutesHint());
        this.mTargetFirstUsage.setText(presenter.ruleTarget.getBeginTime());
        this.mTargetLastUsage.setText(presenter.ruleTarget.getEndTime());

        // Each measured row is first set to plain text in the primary colour. If today's deduction
        // for that item is above zero, the text is replaced and shown in the accent colour. For
        // example, openCount 25 with an unlock deduction of 5 shows "25次，扣5分". The reset matters
        // because the same views are reused on every refresh.
        this.mRealUnlockCount.setText(String.format("%d次", presenter.phoneUsage.openCount));
        this.mRealUnlockCount.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (presenter.todayScore.getPhoneScoreUnlockCount() > 0) {
            this.mRealUnlockCount.setText(String.format("%d次，扣%d分", presenter.phoneUsage.openCount, presenter.todayScore.getPhoneScoreUnlockCount()));
            this.mRealUnlockCount.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        this.mRealUsageTime.setText(String.format("%s", presenter.phoneUsage.durationText()));
        this.mRealUsageTime.setTextColor(getResources().getColor(R.color.textColorPrimary));
        // Usage time, first use and last use follow the same pattern, using the presenter's text
        // helpers instead of a count.
        if (presenter.todayScore.getPhoneScoreUsageTime() > 0) {
            this.mRealUsageTime.setText(String.format("%s，扣%d分", presenter.phoneUsage.durationText(), presenter.todayScore.getPhoneScoreUsageTime()));
            this.mRealUsageTime.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        this.mRealFirstUsage.setText(String.format("%s", presenter.phoneUsage.startTimeText()));
        this.mRealFirstUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (presenter.todayScore.getPhoneScoreFirstUsage() > 0) {
            this.mRealFirstUsage.setText(String.format("%s，扣%d分", presenter.phoneUsage.startTimeText(), presenter.todayScore.getPhoneScoreFirstUsage()));
            this.mRealFirstUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        this.mRealLastUsage.setText(String.format("%s", presenter.phoneUsage.endTimeText()));
        this.mRealLastUsage.setTextColor(getResources().getColor(R.color.textColorPrimary));
        if (presenter.todayScore.getPhoneScoreLastUsage() > 0) {
            this.mRealLastUsage.setText(String.format("%s，扣%d分", presenter.phoneUsage.endTimeText(), presenter.todayScore.getPhoneScoreLastUsage()));
            this.mRealLastUsage.setTextColor(getResources().getColor(R.color.colorAccent));
        }


        // The title shows today's final score, e.g. 85 becomes 今日自律得分：85分.
        this.mTvPageTitle.setText(String.format("今日自律得分：%d分", presenter.todayScore.getScoreFinal()));


        // 最多展示前三个应用
        List<AppUsage> topApps = new ArrayList<>();
        List<AppUsage> apps = presenter.appUsage.sortedApps(0);
        // Copies at most the first three apps. With 2 apps both are shown, with 5 only the first
        // three are, and with none the placeholder view appears.
        for (int i = 0; i < 3; i++) {
            if (apps.size() > i) {
                topApps.add(apps.get(i));
            }
        }
        this.appStatAdapter.setNewData((List) topApps);
    }


}
