/*
 * Shows one app's usage on one day and lets the user move between days, jump to week or month
 * reports and share a screenshot. start puts the package and a formatted date into the intent, and
 * init reads them back, sets the title and package row and prepares the event list. Each resume
 * and day step runs loadUsageData. It replaces usageReport with a new DayUsageDetail, checks usage
 * access and starts an AppUsageListThread that fills that report. The callback writes the summary
 * rows and event list only when that report is still current.
 */
package cool.welearn.xsz.page.rule.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.timetable.ParseUtils;
import app.schedule.ui.MiscItemAdapter;
import app.usage.UsageAccessHelper;
import app.usage2.AppUsageListThread;
import app.usage2.UsageStatsDao;
import app.wechat.WeChatShare;
import appinfo.AppInfoHelper;
import common.LoadCallback;
import constants.AppConstants;
import common.DateUtils;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import image.BitmapUtil;
import picker.PickerDialogs;
import usage.DayUsageDetail;

/**
 * Shows one app's usage for one day: open count, total time, first and last use, and the event
 * list. It is opened through start.
 */
public class AppSingleUsageDayActivity extends BaseActivity {
    /**
     * Replaced in init by the intent extra; getStringExtra yields null when the activity was
     * started without that extra.
     */
    public String appPackage = "";
    /**
     * Overwritten in init by the parsed intent date, so this default holds only until init runs.
     */
    public long usageDate = PickerDialogs.nowSeconds();
    /**
     * Replaced at the start of every loadUsageData, before the access check, so after the first
     * load it is never null.
     */
    public DayUsageDetail usageReport = null;
    @BindView(R.id.dateContent)
    public TextView mTvDateContent;
    @BindView(R.id.pageTitle)
    public TextView mTvPageTitle;
    @BindView(R.id.appPackage)
    public FormRowDetail mFrdAppPackage;
    @BindView(R.id.appUsageCount)
    public FormRowDetail mFrdAppUsageCount;
    @BindView(R.id.appUsageTime)
    public FormRowDetail mFrdAppUsageTime;
    @BindView(R.id.appFirstUsage)
    public FormRowDetail mFrdAppFirstUsage;
    @BindView(R.id.appLastUsage)
    public FormRowDetail mFrdAppLastUsage;
    @BindView(R.id.rvUsageList)
    public RecyclerView mRvUsageList;

    public MiscItemAdapter usageAdapter = new MiscItemAdapter(9);

    /**
     * usageDate must be in PickerDialogs.formatDate form, since init parses it with
     * PickerDialogs.parseDate. Both extra keys must match the ones init reads.
     */
    public static void start(Context context, String appPackage, String usageDate) {
        Intent intent = new Intent(context, AppSingleUsageDayActivity.class);
        intent.putExtra("appPackage", appPackage);
        intent.putExtra("initUsageDate", usageDate);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        appPackage = getIntent().getStringExtra("appPackage");
        usageDate = PickerDialogs.parseDate(getIntent().getStringExtra("initUsageDate"));
        // Title is the app's label followed by a day-report suffix.
        mTvPageTitle.setText(AppInfoHelper.getAppLabel(this, appPackage) + "(日报)");
        mFrdAppPackage.setRowValue(appPackage);
        mRvUsageList.setLayoutManager(new LinearLayoutManager(AppSingleUsageDayActivity.this, LinearLayoutManager.VERTICAL, false));
        usageAdapter.bindToRecyclerView(mRvUsageList);
        mRvUsageList.setAdapter(usageAdapter);
        usageAdapter.setEmptyView(createEmptyView(mRvUsageList, "暂无数据"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_single_day_activity;
    }


    @OnClick({R.id.navBack, R.id.weekReport, R.id.monthReport, R.id.sharePage, R.id.preDay, R.id.nextDay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preDay:
                // usageDate is in seconds; step one day
                usageDate = usageDate - 86400;
                loadUsageData();
                break;
            case R.id.nextDay:
                usageDate = usageDate + 86400;
                loadUsageData();
                break;
            case R.id.navBack:
                finish();
                break;
            case R.id.weekReport: {
                // Only the package is passed, not usageDate, so the week and month screens pick
                // their own dates.
                Intent intent = new Intent(this, AppSingleUsageWeekActivity.class);
                intent.putExtra("appPackage", appPackage);
                startActivity(intent);
                break;
            }
            case R.id.monthReport: {
                Intent intent = new Intent(this, AppSingleUsageMonthActivity.class);
                intent.putExtra("appPackage", appPackage);
                startActivity(intent);
                break;
            }
                case R.id.sharePage:
                Bitmap cropBitmap = BitmapUtil.captureScreen(this);
                String appPath = getFilesDir().getPath();
                // The name is built from the current report's app label, so shares of different
                // apps get different names.
                String fileName = ParseUtils.newBuilderFrom("小书桌-").append(usageReport.usage.label).append("日报.jpg").toString();
                BitmapUtil.saveBitmap(appPath, fileName, cropBitmap);
                BitmapUtil.addToGallery(this, appPath, fileName);
                WeChatShare.shareImage(this,cropBitmap);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the current date, so access granted while away is picked up on
        // return.
        loadUsageData();
    }

    public void loadUsageData() {
        mTvDateContent.setText(PickerDialogs.formatDate(usageDate) + " " + DateUtils.formatWeekday(usageDate));
        // Unlike the list screen, the report is replaced before the access check. That keeps
        // usageReport tied to the date just written in the header even when no load starts.
        usageReport = new DayUsageDetail(this, appPackage, usageDate);
        if (!UsageAccessHelper.isUsageAccessGranted(AppSingleUsageDayActivity.this)) {
            UsageAccessHelper.showUsageAccessDialog(AppSingleUsageDayActivity.this);
            return;
        }
        showLoading();
        final DayUsageDetail report = usageReport;
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onLoaded() {
                // The spinner is hidden before the staleness test, so whichever thread finishes
                // first hides it, even if its result is then dropped.
                dismissLoading();
                // A newer loadUsageData has replaced usageReport; this result belongs to an older
                // date and is discarded.
                if (report != usageReport) {
                    return;
                }
                mFrdAppUsageCount.setRowValue(String.valueOf(usageReport.usage.openCount));
                mFrdAppUsageTime.setRowValue(AppConstants.formatDuration(usageReport.usage.totalDuration));
                mFrdAppFirstUsage.setRowValue(usageReport.usage.startTimeText());
                mFrdAppLastUsage.setRowValue(usageReport.usage.endTimeText());
                // The day's events replace the list contents; an empty list brings back the empty
                // view.
                usageAdapter.setNewData((java.util.List) usageReport.events);
            }
        };
        new AppUsageListThread(UsageStatsDao.getInstance(), this, usageReport, callback).start();
    }
}
