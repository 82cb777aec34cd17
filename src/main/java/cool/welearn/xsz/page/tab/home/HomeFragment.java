/*
 * Shows the Home tab, which lists courses and reminders for today or tomorrow. onAttach registers
 * this fragment with the MainActivity presenter. refreshDate runs on each resume and on each
 * date-radio change. It derives dayEndSeconds, weekIndex and weekday from dayOffset, updates the
 * header, and fills the course list from CtManager's ctInfo. It then calls loadReminds, which
 * requests reminders up to dayEndSeconds. Clicking an item opens course or reminder details, and a
 * child click on a reminder toggles its status and reloads the list.
 */
package cool.welearn.xsz.page.tab.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager;
import app.schedule.ui.ListItemAdapter;
import app.schedule.ui.MiscItemAdapter;
import team.ApiClient;
import app.base.BaseFragment;
import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;
import constants.AppConstants;
import common.DateUtils;
import app.util.DialogUtils;
import app.timetable.ParseUtils;
import home.EmptyViewClickListener;
import picker.PickerDialogs;
import remind.RemindListCallbackD;
import remind.RemindService;
import app.wechat.WeChatManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;
import cool.welearn.xsz.page.friend.post.PostListActivity;
import cool.welearn.xsz.page.remind.RemindDetailActivity;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;
import cool.welearn.xsz.page.tab.ct.CtActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Home页
 */
public class HomeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.pageMenu)
    public ImageView mPageMenu;

    @BindView(R.id.dateRadioGroup)
    public RadioGroup mDateRadioGroup;
    @BindView(R.id.rbToday)
    public RadioButton mRbToday;
    @BindView(R.id.rbNextDay)
    public RadioButton mRbNextDay;

    @BindView(R.id.importCt)
    public TextView mBtnImportCt;

    @BindView(R.id.chosenDate)
    public TextView mChosenDate;
    @BindView(R.id.chosenWeekday)
    public TextView mChosenWeekday;

    @BindView(R.id.remindTitle)
    public TextView mRemindTitle;
    @BindView(R.id.remindNotifySet)
    public TextView mRemindNotifySet;

    @BindView(R.id.rvRemind)
    public RecyclerView mRvRemind;

    @BindView(R.id.courseTitle)
    public TextView mCourseTitle;
    @BindView(R.id.courseNotifySet)
    public TextView mCourseNotifySet;
    @BindView(R.id.rvCourse)
    public RecyclerView mRvCourse;

    public MiscItemAdapter remindAdapter;
    public ListItemAdapter courseAdapter;

    /**
     * End-of-day timestamp for the chosen date, in seconds (see refreshDate). It is also the upper
     * bound of the remind query.
     */
    public long dayEndSeconds = 0;
    /**
     * Set by refreshDate and passed, with weekday, to getScheduleListOnWeekday to pick that day's
     * courses.
     */
    public int weekIndex = 0;
    public int weekday = 0;
    /**
     * Only 0 and 1 are handled by refreshDate. Any other value leaves the date fields as they
     * were.
     */
    public int dayOffset = 0;//相对于今天的偏移。也即radio的索引

    /**
     * Replaced from CtManager on each refreshDate. The page menu and course item clicks read it,
     * so they depend on refreshDate having run, which onResume ensures.
     */
    public CtInfoBean ctInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) host).presenter.homeFragment = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_home;
    }


    @Override
    public void initView() {
        Objects.requireNonNull(ApiClient.getInstance());
        String instType = AccountManager.getInstance().usrProfile.getInstType();
        // The profile's instType must be set, or requireNonNull throws before the checks below.
        Objects.requireNonNull(instType);
        boolean showImportCt = false;
        // Only the exact values OTHER and COLLEGE show the import button.
        if (instType.equals("OTHER") || instType.equals("COLLEGE")) {
            showImportCt = true;
        }
        if (showImportCt) {
            mBtnImportCt.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            mBtnImportCt.setVisibility(View.INVISIBLE);
        }
        // The starting colours mark Today as chosen, which matches the default dayOffset of 0.
        mRbToday.setBackgroundColor(getResources().getColor(R.color.topTabItemChosenBg));
        mRbNextDay.setBackgroundColor(getResources().getColor(R.color.topTabBg));
        //日期Radio选择监听
        mDateRadioGroup.setOnCheckedChangeListener(this);

        //初始化listView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(host);
        mRvCourse.setLayoutManager(linearLayoutManager);
        courseAdapter = ParseUtils.createFixedSizeGridAdapter(
                mRvCourse, true, 13);
        courseAdapter.bindToRecyclerView(mRvCourse);
        courseAdapter.disableLoadMoreIfNotFullPage();
        mRvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        // The empty view is shown in place of the list whenever the course adapter has no data.
        courseAdapter.setEmptyView(createEmptyView(mRvCourse));

        LinearLayoutManager remindLayoutManager = new LinearLayoutManager(host);
        mRvRemind.setLayoutManager(remindLayoutManager);
        remindAdapter = ParseUtils.createFixedSizeListAdapter(
                mRvRemind, true, 12);
        remindAdapter.bindToRecyclerView(mRvRemind);
        remindAdapter.disableLoadMoreIfNotFullPage();
        mRvRemind.setAdapter(remindAdapter);
        remindAdapter.setOnItemClickListener(this);
        remindAdapter.setOnItemChildClickListener(this);
        remindAdapter.setEmptyView(createEmptyView(mRvRemind));
    }

    /**
     * Inflates the empty view without attaching it, labels it by which RecyclerView it is for, and
     * gives it an EmptyViewClickListener that holds that RecyclerView.
     */
    public final View createEmptyView(RecyclerView targetRv) {
        View view = getLayoutInflater().inflate(R.layout.tab_home_empty_view, targetRv, false);
        TextView noDataText = view.findViewById(R.id.noDataText);
        TextView eventText = view.findViewById(R.id.eventText);

        // Compared by reference: a RecyclerView other than these two keeps the layout's default
        // texts.
        if (targetRv == mRvCourse) {
            noDataText.setText("暂无课程");
            eventText.setText("添加课程");
        }
        if (targetRv == mRvRemind) {
            noDataText.setText("暂无提醒");
            eventText.setText("添加提醒");
        }
        view.setOnClickListener(new EmptyViewClickListener(this, targetRv));
        return view;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Reads the checked id from the group, which is the same value as checkedId. An unknown id
        // leaves dayOffset unchanged but still refreshes.
        int radioId = mDateRadioGroup.getCheckedRadioButtonId();
        switch (radioId) {
            case R.id.rbToday:
                dayOffset = 0;
                break;
            case R.id.rbNextDay:
                dayOffset = 1;
                break;
        }
        refreshDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDate();
    }

    @OnClick(value = {R.id.pageMenu, R.id.btnWeekCt,
            R.id.courseNotifySet, R.id.remindNotifySet, R.id.chosenDate, R.id.importCt,
            R.id.adPlaceHolder})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pageMenu:
                new HomeSheet(host, ctInfo.getCtId()).show();
                break;
            case R.id.btnWeekCt:
                host.startActivity(new Intent(host, CtActivity.class));
                break;
            case R.id.courseNotifySet:
                host.startActivity(new Intent(host, CtNotifyActivity.class));
                break;
            case R.id.remindNotifySet:
                host.startActivity(new Intent(host, RemindNotifyActivity.class));
                break;
            case R.id.chosenDate:
                host.startActivity(new Intent(host, PostListActivity.class));
                break;
            case R.id.adPlaceHolder:
                WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Inst/PostList/PostList?tabIndex=1");
                break;
            case R.id.importCt:
                QualeVikGuideActivity.launchIfSupported(host);
                break;
        }
    }

    /**
     * Calls showLoading, and both callback paths dismiss it. The query's lower bound is 0, so
     * every earlier time is included.
     */
    public final void loadReminds() {
        showLoading();
        RemindService remindService = RemindService.getInstance();
        long endTime = dayEndSeconds;
        CtListener callback = new CtListener(4) {
            @Override
            public void onList(List remindInfoList) {
                dismissLoading();
                // setNewData replaces the whole list. An empty result shows the empty view set in
                // initView.
                remindAdapter.setNewData(remindInfoList);
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
                DialogUtils.showAlertDialog(getContext(), "提示", msg);
            }
        };
        remindService.schedule(remindService.getApi().getHomeTodoReminds(0L, endTime))
                .subscribe(new RemindListCallbackD(remindService, callback));
    }

    public void refreshDate() {
        ctInfo = CtManager.getInstance().ctInfo;
        if (dayOffset == 0) {
            // Today: the end of the current day, derived from the current time by PickerDialogs.
            dayEndSeconds = PickerDialogs.dayEndTime(PickerDialogs.nowSeconds());
            weekIndex = ctInfo.getCurrentWeekIndex();
            weekday = PickerDialogs.getWeekday();
        } else if (dayOffset == 1) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //明天零点的时间戳，单位为秒
            dayEndSeconds = 0;
            try {
                Calendar calendar = AppConstants.newCalendar();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Formatting tomorrow as yyyy-MM-dd and parsing it back drops the time of day,
                // leaving midnight in the formatters' default time zone. Dividing by 1000 turns
                // milliseconds into seconds.
                dayEndSeconds = simpleDateFormat.parse(sdf.format(calendar.getTime())).getTime() / 1000;
            } catch (ParseException ignored) {

            }
            //明天的最后一秒
            dayEndSeconds = dayEndSeconds + 24 * 3600 - 1;
            // Any second inside the chosen day gives that day's week index, so the end-of-day
            // value works here.
            weekIndex = ctInfo.getTsWeekIndex(dayEndSeconds);
            weekday = PickerDialogs.getWeekday(dayEndSeconds);
        }
        // Both labels are formatted from dayEndSeconds, which always lies within the chosen day.
        mChosenDate.setText(PickerDialogs.formatDate(dayEndSeconds));
        mChosenWeekday.setText(DateUtils.formatWeekday(dayEndSeconds));

        if (dayOffset == 0) {
            mRbToday.setBackgroundColor(getResources().getColor(R.color.topTabItemChosenBg));
            mRbNextDay.setBackgroundColor(getResources().getColor(R.color.topTabBg));
            mRemindTitle.setText("今日提醒");
            mCourseTitle.setText("今日课程");
        } else if (dayOffset == 1) {
            mRbToday.setBackgroundColor(getResources().getColor(R.color.topTabBg));
            mRbNextDay.setBackgroundColor(getResources().getColor(R.color.topTabItemChosenBg));
            mRemindTitle.setText("明日提醒");
            mCourseTitle.setText("明日课程");
        }
        // The course list is rebuilt on each refresh from the week and weekday just computed.
        List<CourseScheduleBean> csList = ctInfo.getScheduleListOnWeekday(weekIndex, weekday);
        courseAdapter.setNewData(csList);
        // Reminders load asynchronously after the course list is already shown.
        loadReminds();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so the adapter's identity decides which detail page
        // opens.
        if (adapter == courseAdapter) {
            CourseScheduleBean courseSchedule = (CourseScheduleBean) courseAdapter.getItem(position);
            DetailCiActivity.start(host, ctInfo.getCtId(),
                    courseSchedule.getCourseId());
        } else if (adapter == remindAdapter) {
            RemindInfoBean remindInfo = (RemindInfoBean) remindAdapter.getData().get(position);
            RemindDetailActivity.launchWithId(host, remindInfo.getRemindId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only remindAdapter registers a child-click listener, so the position always indexes
        // reminder data. The update sends getOppositeStatus, and on success the reminders are
        // reloaded to show the new state.
        RemindInfoBean remindInfo = (RemindInfoBean) remindAdapter.getData().get(position);
        showLoadingDialog();
        RemindService.getInstance().updateRemindStatus(
                remindInfo.getRemindId(), remindInfo.getOppositeStatus(), new CtListener(4) {
                    @Override
                    public void onRemindInfo(RemindInfoBean remindInfo) {
                        dismissProgress();
                        loadReminds();
                    }

                    @Override
                    public void onError(String msg) {
                        dismissProgress();
                        DialogUtils.showAlertDialog(getContext(), "提示", msg);
                    }
                });
    }

}
