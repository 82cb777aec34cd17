/*
 * Shows one app's usage for one day: open count, total time, first and last use, and a list of
 * usage entries. start packs the package name and a date string into the intent, and init reads
 * them back and sets up the title and the list. loadUsage runs on every resume and after each day
 * step; it builds a new AppSingleUsageData and fills it on a background thread. The callback
 * writes to the views only when its report is still dayReport, so an older, slower load cannot
 * overwrite a newer day. The week and month buttons open separate pages for the same package.
 */
package cool.welearn.xsz.page.rule.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import dg.PermissionHelper;

import eg.SingleUsageThread;
import eg.UsageLoader;

import f3.DateHelper;

import fg.AppSingleUsageData;

import fi.ShareHelper;

import lg.ListDialogHelper;

import og.ScreenshotHelper;

import rg.AppNameHelper;

import t.UsageCallback;

import ug.UsageAdapter;

import ve.DateUtil;
import ve.TimeUtil;

public class AppSingleUsageDayActivity extends BaseActivity {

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


    /**
     * Empty until init replaces it with the intent's appPackage extra.
     */
    public String packageName = "";
    /**
     * Replaced in init by the date parsed from the intent.
     */
    public long date = DateHelper.today();

    /**
     * Newest report from loadUsage; both the load callback and the share file name read from it.
     */
    public AppSingleUsageData dayReport = null;

    public UsageAdapter adapter = new UsageAdapter(13);

    /**
     * The date string must be in the form that DateHelper.parseDate reads in init; the list page
     * passes DateHelper.formatDate output here.
     */
    public static void start(Context context, String appPackage, String dateStr) {
        Intent intent = new Intent(context, AppSingleUsageDayActivity.class);
        intent.putExtra("appPackage", appPackage);
        intent.putExtra("initUsageDate", dateStr);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_single_day_activity;
    }

    @Override
    public void init() {
        packageName = getIntent().getStringExtra("appPackage");
        date = DateHelper.parseDate(getIntent().getStringExtra("initUsageDate"));

        // The title is the app's display name, looked up from the package, followed by a
        // day-report suffix.
        mTvPageTitle.setText(AppNameHelper.getAppName(this, packageName) + "(日报)");
        mFrdAppPackage.setRowValue(packageName);

        mRvUsageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.q(mRvUsageList);
        mRvUsageList.setAdapter(adapter);

        adapter.K(ListDialogHelper.createEmptyView(getLayoutInflater(), mRvUsageList, "暂无数据", 4));
    }

    public void loadUsage() {
        this.mTvDateContent.setText(DateHelper.formatDate(date) + " " + DateUtil.formatWeekday(date));

        // A fresh report is made on each call, and assigning it to dayReport before the permission
        // check makes any older pending load stale.
        final AppSingleUsageData report = new AppSingleUsageData(this, packageName, date);
        dayReport = report;
        if (!PermissionHelper.hasPermission(this)) {
            // No thread starts without permission; the next onResume calls loadUsage and tries
            // again.
            PermissionHelper.requestPermission(this);
            return;
        }
        showLoading();
        UsageLoader loader = UsageLoader.getInstance();
        new SingleUsageThread(loader, this, report, new UsageCallback() {
            @Override
            public void onSingleUsageLoaded() {
                // Loading is hidden for every finished load, stale or not, before the staleness
                // check.
                hideLoading();
                if (report != dayReport) {
                    return;
                }

                // The rows and the list are filled from the report that this load filled.
                mFrdAppUsageCount.setRowValue(String.valueOf(dayReport.usageItem.openCount));
                mFrdAppUsageTime.setRowValue(TimeUtil.formatDuration(dayReport.usageItem.totalTime));
                mFrdAppFirstUsage.setRowValue(dayReport.usageItem.getFirstUsage());
                mFrdAppLastUsage.setRowValue(dayReport.usageItem.getLastUsage());

                adapter.N(dayReport.usageList);
            }
        }).start();

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.navBack:
                finish();
                break;



            // the date is kept in seconds, so a day is 86400
            case R.id.preDay:
                this.date -= 86400;
                loadUsage();
                break;

            case R.id.nextDay:
                this.date += 86400;
                loadUsage();
                break;

            case R.id.sharePage:
                Bitmap screenshot = ScreenshotHelper.capture(this);
                String path = getFilesDir().getPath();
                // The file name includes the app name from dayReport, which the latest loadUsage
                // set.
                String fileName = "小书桌-" + dayReport.usageItem.appName + "日报.jpg";
                ScreenshotHelper.save(path, fileName, screenshot);
                ScreenshotHelper.share(this, path, fileName);
                ShareHelper.shareBitmap(this, screenshot);
                break;

            case R.id.weekReport: {
                // The week and month pages get only the package name; the current date is not
                // passed.
                Intent intent = new Intent(this, AppSingleUsageWeekActivity.class);
                intent.putExtra("appPackage", packageName);
                startActivity(intent);
                break;
            }

            case R.id.monthReport: {
                Intent intent = new Intent(this, AppSingleUsageMonthActivity.class);
                intent.putExtra("appPackage", packageName);
                startActivity(intent);
                break;
            }
        }
    }






    @Override
    public void onResume() {
        super.onResume();
        loadUsage();
    }



}
