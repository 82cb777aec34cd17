/*
 * Lists per-app usage for one day and lets the user step the day back or forward, reloading each
 * time. loadUsage is the single path for showing a day. It relabels the header, replaces usageData
 * with a fresh object, checks the usage permission and starts a background thread. That thread's
 * callback fills the list sorted by sortType. loadUsage runs on every resume and after each day
 * step, and tapping a row opens the single-app page for the same day.
 */
package cool.welearn.xsz.page.rule.app;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import dg.PermissionHelper;

import eg.DayUsageThread;
import eg.UsageLoader;

import f3.DateHelper;

import fg.AppUsageItem;
import fg.DayUsageData;

import fi.ShareHelper;

import lg.ListDialogHelper;

import og.ScreenshotHelper;

import t.UsageCallback;

import ug.ListAdapter;

import ve.DateUtil;

import x.OnSortSelectedListener;

public class AppListUsageDayActivity extends BaseActivity implements q4.d_2.d_3 {

    @BindView(R.id.dateContent)
    public TextView mTvDateContent;
    @BindView(R.id.tvUsageListFilter)
    public TextView mTvUsageListFilter;
    @BindView(R.id.rvUsageList)
    public RecyclerView mRvUsageList;

    /**
     * Starts at today each time the activity is created, and moves in whole days with the pre and
     * next buttons.
     */
    public long date = DateHelper.today();
    /**
     * Passed to getUsageList when a load finishes; 0 is the starting order.
     */
    public int sortType = 0;

    /**
     * Always the newest object made by loadUsage; the load callback compares against it to drop
     * results of older loads.
     */
    public DayUsageData usageData = null;
    public ListAdapter adapter = new ListAdapter(12);



    @Override
    public int getLayoutId() {
        return R.layout.app_list_day_activity;
    }

    @Override
    public void init() {
        mRvUsageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.q(mRvUsageList);
        mRvUsageList.setAdapter(adapter);
        adapter.i = this;
        // The empty view carries the no-data text shown when the list has no items.
        adapter.K(ListDialogHelper.createEmptyView(getLayoutInflater(), mRvUsageList, "暂无数据", 4));
    }

    @Override
    public void d(q4.d_2 recyclerAdapter, View view, int position) {
        // The date is handed over as the formatted string, which the single-app page parses back
        // with DateHelper.parseDate in its init.
        AppSingleUsageDayActivity.start(this, ((AppUsageItem) this.adapter.t.get(position)).packageName, DateHelper.formatDate(date));
    }

    public void loadUsage() {
        this.mTvDateContent.setText(DateHelper.formatDate(date) + " " + DateUtil.formatWeekday(date));

        // Replaced before the permission check, so even a call that stops for missing permission
        // makes any older pending result stale.
        usageData = new DayUsageData(date);
        if (!PermissionHelper.hasPermission(this)) {
            // Without permission no thread starts and no loading state is shown; onResume calls
            // loadUsage again, so the load is retried when the page resumes.
            PermissionHelper.requestPermission(this);
            return;
        }
        showLoading();
        UsageLoader loader = UsageLoader.getInstance();
        // Final copy captured by the callback, so the callback can tell its own data apart from a
        // newer usageData.
        final DayUsageData loadData = usageData;
        new DayUsageThread(loader, this, loadData, new UsageCallback() {
            @Override
            public void onUsageLoaded() {
                // Shows only the object this load filled, and only if it is still the current one.
                // A newer load shows its own data when it finishes.
                if (loadData != usageData) {
                    return;
                }
                hideLoading();
                adapter.N(loadData.getUsageList(sortType));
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
                // The screenshot is saved under the same fixed file name in the app's files
                // directory every time, then shared both from that path and as the bitmap.
                Bitmap screenshot = ScreenshotHelper.capture(this);
                String path = getFilesDir().getPath();
                String fileName = "小书桌APP日报.jpg";
                ScreenshotHelper.save(path, fileName, screenshot);
                ScreenshotHelper.share(this, path, fileName);
                ShareHelper.shareBitmap(this, screenshot);
                break;

            case R.id.tvUsageListFilter:
                String[] items = new String[]{
                    "按使用时长排序",
                    "按打开次数排序"
                };

                // The dialog lists two orders, by usage time and by open count; the listener is
                // built with this activity.
                ListDialogHelper.showListDialog(items, new OnSortSelectedListener(this, 29));
                break;
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        loadUsage();
    }



}
