/*
 * Shows one day of phone usage: unlock count, total time, first and last use, and a paged list of
 * usage events, with buttons for days, pages, week and month reports and a screenshot share. Each
 * onResume and each day change runs refreshData, which builds a fresh DayEvents for the date and
 * loads it on an EventStatsThread whose callback fills the rows. Paging state is shared by that
 * callback and the page buttons, and every page is read from usageData through pageEvents.
 */
package cool.welearn.xsz.page.rule.phone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import picker.PickerDialogs;

import app.schedule.ui.ListItemAdapter;

import java.util.List;

import common.LoadCallback;

import common.DateUtils;

import app.usage.UsageAccessHelper;
import app.usage2.EventStatsThread;
import app.usage2.UsageStatsRefresher;
import usage.DayEvents;
import usage.SystemEvent;

import app.util.DialogUtils;
import app.wechat.WeChatShare;

import image.BitmapUtil;
import toast.ToastUtil;

import listener.YearPickListener;

public class PhoneUsageDayActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_OFFSET = 0;
    @BindView(R.id.dateContent)
    public TextView mTvDateContent;
    @BindView(R.id.phoneUnlockCount)
    public FormRowDetail mPhoneUnlockCount;
    @BindView(R.id.phoneUsageTime)
    public FormRowDetail mPhoneUsageTime;
    @BindView(R.id.phoneFirstUsage)
    public FormRowDetail mPhoneFirstUsage;
    @BindView(R.id.phoneLastUsage)
    public FormRowDetail mPhoneLastUsage;
    @BindView(R.id.tvUsageListFilter)
    public TextView mTvUsageListFilter;
    @BindView(R.id.rvUsageList)
    public RecyclerView mRvUsageList;

    /**
     * 日期
     */
    public long date = PickerDialogs.nowSeconds();
    /**
     * Passed as the first argument of every pageEvents call, so the page buttons and a reload keep
     * whatever order it selects.
     */
    public int sortMode = 0;
    /**
     * 原始数据
     */
    public DayEvents usageData = null;
    /**
     * Rows come from pageEvents, one page of SystemEvent at a time; onItemClick casts the rows
     * back to SystemEvent.
     */
    public ListItemAdapter usageAdapter = new ListItemAdapter(10);
    /**
     * pageOffset counts events, not pages: with pageSize 10 the pages start at 0, 10, 20 and so
     * on.
     */
    public int pageOffset = DEFAULT_OFFSET;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.phone_day_activity;
    }

    @Override
    public void init() {
        // The adapter is bound to the RecyclerView and given an empty view, which appears whenever
        // a page has no events.
        mRvUsageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        usageAdapter.bindToRecyclerView(mRvUsageList);
        mRvUsageList.setAdapter(usageAdapter);
        usageAdapter.setOnItemClickListener(this);
        usageAdapter.setEmptyView(createEmptyView(mRvUsageList, "暂无数据"));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @OnClick({R.id.navBack, R.id.preDay, R.id.nextDay, R.id.weekReport, R.id.monthReport, R.id.sharePage, R.id.tvUsageListFilter, R.id.prePage, R.id.nextPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;
            case R.id.preDay:
                // one day in seconds
                date -= 86400;
                refreshData();
                break;
            case R.id.nextDay:
                // one day in seconds
                date += 86400;
                refreshData();
                break;
            case R.id.weekReport:
                startActivity(new Intent(this, PhoneUsageWeekActivity.class));
                break;
            case R.id.monthReport:
                startActivity(new Intent(this, PhoneUsageMonthActivity.class));
                break;
            case R.id.sharePage:
                // The screenshot is saved under the app's files directory before addToGallery is
                // given the same path and name for the gallery. The same bitmap also goes to WeChat.
                Bitmap screenBitmap = BitmapUtil.captureScreen(this);
                String rootPath = this.getFilesDir().getPath();
                String fileName = "小书桌手机日报.jpg";
                BitmapUtil.saveBitmap(rootPath, fileName, screenBitmap);
                BitmapUtil.addToGallery(this, rootPath, fileName);
                WeChatShare.shareImage(this, screenBitmap);
                break;
            case R.id.tvUsageListFilter:
                DialogUtils.showBottomMenu(
                        new String[]{"简洁倒序", "简洁正序", "详尽倒序", "详尽正序"},
                        new YearPickListener(this, 19)
                );
                break;
            case R.id.prePage:
                // On the first page the offset is pinned back to DEFAULT_OFFSET and nothing
                // reloads; otherwise it steps back one page, for example from 20 to 10, and that
                // page is read again from usageData.
                if (pageOffset <= 0) {
                    pageOffset = DEFAULT_OFFSET;
                    ToastUtil.show("已是第一页");
                } else {
                    pageOffset -= pageSize;
                    List<SystemEvent> events = usageData.pageEvents(sortMode, pageOffset, pageSize);
                    usageAdapter.setNewData((List) events);
                }
                break;
            case R.id.nextPage:
                // A page shorter than pageSize is taken as the last one, for example 7 rows with
                // pageSize 10; a full page moves the offset forward by pageSize and loads the next
                // slice.
                if (usageAdapter.getData().size() < pageSize) {
                    ToastUtil.show("已是最后一页");
                } else {
                    pageOffset += pageSize;
                    List<SystemEvent> events = usageData.pageEvents(sortMode, pageOffset, pageSize);
                    usageAdapter.setNewData((List) events);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the current page's rows, so the event is taken from the adapter and not
        // from usageData.
        SystemEvent axis = (SystemEvent) usageAdapter.getData().get(position);
        AppSingleUsageDayActivity.start(
                this,
                axis.packageName,
                PickerDialogs.formatDate(date)
        );
    }

    public void refreshData() {
        mTvDateContent.setText(
                PickerDialogs.formatDate(date) + " " + DateUtils.formatWeekday(date)
        );
        // A new DayEvents is created on each call, so its reference identifies this refresh; the
        // callback below compares against it.
        usageData = new DayEvents(date);
        // Without usage access no thread starts and the summary rows keep their previous values;
        // the dialog asks the user to grant access.
        if (!UsageAccessHelper.isUsageAccessGranted(this)) {
            UsageAccessHelper.showUsageAccessDialog(this);
        } else {
            showLoading();
            // Captured as a final local so the callback can tell whether usageData still points to
            // the object this request loaded into.
            final DayEvents requestedData = usageData;
            new EventStatsThread(UsageStatsRefresher.getInstance(), this, usageData, new LoadCallback() {
                @Override
                public void onLoaded() {
                    // A newer refresh has replaced this day; its own callback fills the rows.
                    if (requestedData != usageData) {
                        return;
                    }
                    // Only the callback for the current day dismisses loading, so a stale one
                    // leaves the dialog to the newer request.
                    dismissLoading();
                    mPhoneUnlockCount.setRowValue(String.valueOf(usageData.summary.openCount));
                    mPhoneUsageTime.setRowValue(usageData.summary.durationText());
                    mPhoneFirstUsage.setRowValue(usageData.summary.startTimeText());
                    mPhoneLastUsage.setRowValue(usageData.summary.endTimeText());

                    // A freshly loaded day always opens at its first page, whatever page the
                    // previous day was showing.
                    pageOffset = DEFAULT_OFFSET;
                    List<SystemEvent> events = usageData.pageEvents(sortMode, pageOffset, pageSize);
                    usageAdapter.setNewData((List) events);
                }
            }).start();
        }
    }

}
