/*
 * Shows per-app phone usage for one day as a list, lets the user step between days, open one app's
 * detail and share a screenshot. Each resume and each day step calls loadUsageData. It writes the
 * date header, checks usage access, then builds a fresh DayUsage, stores it in usageReport and
 * hands it to a UsageStatsThread. The thread's callback fills the adapter with
 * report.sortedApps(sortMode) only if that report is still the current one, so only the newest
 * load reaches the list. Tapping a row opens AppSingleUsageDayActivity for that package and the
 * shown date.
 */
package cool.welearn.xsz.page.rule.phone;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.schedule.ui.ListItemAdapter;
import app.usage.UsageAccessHelper;
import app.usage2.UsageStatsDao;
import app.usage2.UsageStatsThread;
import app.util.DialogUtils;
import app.wechat.WeChatShare;
import common.LoadCallback;
import common.DateUtils;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import image.BitmapUtil;
import listener.YearPickListener;
import picker.PickerDialogs;
import usage.AppUsage;
import usage.DayUsage;

public class AppListUsageDayActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int INIT_SORT_MODE = 0;
    /**
     * Day being shown, in seconds, starting at the current moment.
     */
    public long usageDate = PickerDialogs.nowSeconds();
    /**
     * Read only when a load's results arrive, so a new value shows up on the next completed load.
     */
    public int sortMode = INIT_SORT_MODE;
    /**
     * Each load replaces this report. It stays null until the first loadUsageData call that has
     * usage access.
     */
    public DayUsage usageReport = null;
    @BindView(R.id.dateContent)
    public TextView mTvDateContent;
    @BindView(R.id.tvUsageListFilter)
    public TextView mTvUsageListFilter;
    @BindView(R.id.rvUsageList)
    public RecyclerView mRvUsageList;
    public ListItemAdapter usageAdapter = new ListItemAdapter(9);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Position indexes the adapter's current data, which loadUsageData filled with AppUsage
        // items. The date travels as a formatted string that the detail screen parses back with
        // PickerDialogs.parseDate.
        AppSingleUsageDayActivity.start(this, ((AppUsage) usageAdapter.getData().get(position)).packageName, PickerDialogs.formatDate(usageDate));
    }

    @Override
    public void init() {
        mRvUsageList.setLayoutManager(new LinearLayoutManager(AppListUsageDayActivity.this, LinearLayoutManager.VERTICAL, false));
        usageAdapter.bindToRecyclerView(mRvUsageList);
        mRvUsageList.setAdapter(usageAdapter);
        usageAdapter.setOnItemClickListener(this);
        // The empty view shows before the first load sets data, and whenever a day yields no apps.
        usageAdapter.setEmptyView(createEmptyView(mRvUsageList, "暂无数据"));
    }

    public void loadUsageData() {
        mTvDateContent.setText(PickerDialogs.formatDate(usageDate) + " " + DateUtils.formatWeekday(usageDate));
        // The header is written before this check, so without access the date still changes while
        // the list keeps whatever it showed before.
        if (!UsageAccessHelper.isUsageAccessGranted(AppListUsageDayActivity.this)) {
            UsageAccessHelper.showUsageAccessDialog(AppListUsageDayActivity.this);
            return;
        }
        showLoading();
        final DayUsage report = new DayUsage(usageDate);
        usageReport = report;
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onLoaded() {
                // A newer call has replaced usageReport. For example, tapping nextDay twice starts
                // two threads; if the first finishes first, its result is dropped here and the
                // spinner stays up for the second.
                if (report != usageReport) {
                    return;
                }
                dismissLoading();
                usageAdapter.setNewData((java.util.List) report.sortedApps(sortMode));
            }
        };
        new UsageStatsThread(UsageStatsDao.getInstance(), this, usageReport, callback).start();
    }

    @OnClick({R.id.tvUsageListFilter, R.id.navBack, R.id.preDay, R.id.nextDay, R.id.sharePage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextDay:
                // usageDate is in seconds; step one day
                usageDate = usageDate + 86400;
                loadUsageData();
                break;
            case R.id.preDay:
                usageDate = usageDate - 86400;
                loadUsageData();
                break;
            case R.id.navBack:
                finish();
                break;
            case R.id.sharePage:
                // The image is whatever is on screen at this moment, so it shows loaded data only
                // after a callback has filled the list.
                Bitmap cropBitmap = BitmapUtil.captureScreen(this);
                String appPath = getFilesDir().getPath();
                // Fixed name, so every share from this page is saved under the same file name.
                String fileName = "小书桌APP日报.jpg";
                BitmapUtil.saveBitmap(appPath, fileName, cropBitmap);
                BitmapUtil.addToGallery(this, appPath, fileName);
                WeChatShare.shareImage(this,cropBitmap);
                break;
            case R.id.tvUsageListFilter:
                DialogUtils.showBottomMenu(new String[]{"按使用时长排序", "按打开次数排序"}, new YearPickListener(this, 18));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current usageDate on every resume, so access granted while away takes effect
        // on return.
        loadUsageData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_list_day_activity;
    }
}
