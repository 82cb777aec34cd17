package cool.welearn.xsz.page.fragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.dialog.HomeSheet;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CiListInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.engine.model.RemindInfoBean;
import cool.welearn.xsz.page.activitys.ci.CIDetailActivity;
import cool.welearn.xsz.page.activitys.common.NotificationActivity;
import cool.welearn.xsz.page.activitys.remind.RemindDetailNoRepeatActivity;
import cool.welearn.xsz.page.activitys.remind.RemindDetailRepeatActivity;

import d.e.a.b.a.d_2;
import d.q.d.v;

import e.a.a.c.BaseFragment;
import e.a.a.c.BasePresenter;
import e.a.a.d.k.CourseAdapter;
import e.a.a.d.k.RemindAdapter;
import e.a.a.e.StringUtils;
import e.a.a.f.ApiService;
import e.a.a.f.b.RemindView;
import e.a.a.f.c.CourseCache;
import e.a.a.f.c.CourseHelper;
import e.a.a.f.d.ApiClient;
import e.a.a.f.e.HomePresenter;
import e.a.a.f.e.ProgressSubscriber;
import e.a.a.g.d.CourseRefreshRunnable;
import e.a.a.g.d.EmptyViewClickListener;
import e.a.a.g.d.RemindRefreshRunnable;
import e.a.a.j.JsonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class HomeFragment extends BaseFragment implements RemindView,
        RadioGroup.OnCheckedChangeListener,
        d_2.c_2, d_2.b_2 {

    @BindView(R.id.rbToday)
    public RadioGroup mRadioGroup;
    @BindView(R.id.todayTime)
    public TextView mTodayTime;
    @BindView(R.id.weekText)
    public TextView mWeek;
    @BindView(R.id.rvRemind)
    public RecyclerView mRvRemind;
    @BindView(R.id.rvCourse)
    public RecyclerView mRvCourse;
    public String ctId;
    public RemindAdapter remindAdapter;
    public CourseAdapter courseAdapter;
    /**
     * The upper bound passed to loadReminds; the tomorrow branch sets it in epoch seconds. It is
     * kept in step with selectDate.
     */
    public String endTimestamp = StringUtils.getTodayEndTimestamp();
    /**
     * The date string that loadCourses parses as yyyy-MM-dd; it starts as today.
     */
    public String selectDate;

    @BindView(R.id.remindTitle)
    public TextView mRemindTitle;
    @BindView(R.id.courseTitle)
    public TextView mCourseTitle;

    public HomeFragment() {
        StringUtils.getToday();
        StringUtils.getTomorrow();
        selectDate = StringUtils.getToday();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRemindRefresh() {
        // The list is emptied at once, and a RemindRefreshRunnable built with this fragment is
        // posted on the remind list 500 ms later.
        remindAdapter.y(null);
        mRvRemind.postDelayed(
                new RemindRefreshRunnable(this), 500);
    }

    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter();
    }


    /**
     * The text is chosen by identity against the two lists; any other list keeps the layout's own
     * text. The view is inflated with the list as parent but not attached, and initViews hands it
     * to the adapter.
     */
    public View createEmptyView(RecyclerView recyclerView) {

        View emptyView = getLayoutInflater().inflate(
                R.layout.empty_view_home, recyclerView, false);

        TextView noDataTxt = (TextView) emptyView.findViewById(R.id.noDataText);
        TextView clickTxt = (TextView) emptyView.findViewById(R.id.eventText);
        if (recyclerView == mRvCourse) {
            noDataTxt.setText("暂无课程");
            clickTxt.setText("添加课程");
        }
        if (recyclerView == mRvRemind) {
            noDataTxt.setText("暂无提醒");
            clickTxt.setText("添加提醒");
        }
        // The listener is constructed with this fragment and the list the placeholder belongs to.
        emptyView.setOnClickListener(new EmptyViewClickListener(this,recyclerView));

        return emptyView;
    }


    @Override
    public void initViews() {
        // Both lists start on today: reminds up to today's end, and courses for selectDate, which
        // the constructor set to today.
        String week = StringUtils.getToday();
        mTodayTime.setText(week);
        String weekDay = StringUtils.getWeekday(week);
        mWeek.setText(weekDay);

        mRadioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRvRemind.setLayoutManager(linearLayoutManager);
        mRvRemind.setHasFixedSize(true);
        remindAdapter = new RemindAdapter();
        remindAdapter.k(mRvRemind);
        remindAdapter.n();
        mRvRemind.setAdapter(remindAdapter);
        remindAdapter.e_4 = this;
        remindAdapter.f = this;
        remindAdapter.x(createEmptyView(mRvRemind));


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        mRvCourse.setLayoutManager(linearLayoutManager1);
        mRvCourse.setHasFixedSize(true);
        courseAdapter = new CourseAdapter();
        courseAdapter.k(mRvCourse);
        courseAdapter.n();
        mRvCourse.setAdapter(courseAdapter);
        courseAdapter.e_4 = this;
        courseAdapter.x(createEmptyView(mRvCourse));

        ((HomePresenter) presenter).loadReminds("0", StringUtils.getTodayEndTimestamp());
        loadCourses();
    }

    /**
     * For a course row, opens CIDetailActivity with the first ciInfoList entry and the schedule's
     * ctId. loadCourses gives every schedule exactly one entry. For a remind row, the repeat mode
     * picks the detail screen and the remind is passed as JSON. Any mode other than REPEAT or
     * NO_REPEAT opens nothing.
     */
    @Override
    public void K(d_2 adapter, View view, int position) {
        if (adapter == courseAdapter) {
            CIScheduleListItemBean scheduleBean = (CIScheduleListItemBean) courseAdapter.r(position);
            CIDetailActivity.start(context, scheduleBean.getCiInfoList().get(0), scheduleBean.getCtId());
        }
        if (adapter == remindAdapter) {
            String mode = remindAdapter.s.get(position).getRepeatMode();
            switch (mode) {
                case "REPEAT":
                    RemindDetailRepeatActivity.start(context, JsonUtils.toJson(remindAdapter.s.get(position)));
                    break;
                case "NO_REPEAT":
                    RemindDetailNoRepeatActivity.start(context, JsonUtils.toJson(remindAdapter.s.get(position)));
                    break;
            }
        }
    }

    /**
     * Filters the table held by CourseHelper down to selectDate's schedules and hands them to
     * courseAdapter. Along the way it refreshes CourseCache's ctInfoJson, ctId and currentWeek.
     */
    public final void loadCourses() {
        // Double-checked creation of the shared CourseCache, locking on CourseHelper.class.
        if (CourseCache.instance == null) {
            synchronized (CourseHelper.class) {
                if (CourseCache.instance == null) {
                    CourseCache.instance = new CourseCache();
                }
            }
        }
        CourseCache cc = CourseCache.instance;
        String selectDate = this.selectDate;
        // The JSON is stored in the cache before parsing, so the cache holds it even when no bean
        // results.
        CtInfoBean ctInfoBean = JsonUtils.fromJson(cc.ctInfoJson = CourseHelper.getInstance().getCtInfoJson(), CtInfoBean.class);
        List<CIScheduleListItemBean> currentDayCourses;
        if (ctInfoBean == null) {
            currentDayCourses = null;
        } else {
            cc.ctId = ctInfoBean.getCtId();
            // Derived as on the course table screen: one less than v.h0's result for the begin
            // date.
            cc.currentWeek = v.h0(ctInfoBean.getBeginDate()) - 1;
            currentDayCourses = new ArrayList<>();
            List<CiInfoBean> courseInstanceList = JsonUtils.fromJson(ctInfoBean.getCourseInstanceJson(), CiListInfoBean.class)
                    .getCourseInstanceList();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            try {
                // If parsing fails, the calendar keeps the current time, so today's weekday is
                // used.
                calendar.setTime(simpleDateFormat.parse(selectDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //转换为周一为 0 的下标
            int weekdayIndex = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday 1 to Saturday 7. Monday 2 becomes 0, Saturday 7 becomes 5,
            // and Sunday becomes 6.
            if (weekdayIndex == Calendar.SUNDAY) {
                weekdayIndex = 6;
            } else {
                weekdayIndex -= 2;
            }
            // A Monday that is not today is tomorrow after a Sunday, so it falls in the next week.
            int weekIndex = cc.currentWeek;
            // Example: today is Sunday with currentWeek 3, and tomorrow is selected, so Monday is
            // looked up in week 4.
            if (weekdayIndex == 0 && !selectDate.equals(StringUtils.getToday())) {
                weekIndex++;
            }
            for (CiInfoBean ciInfoBean : courseInstanceList) {
                List<CIScheduleListItemBean> scheduleList = ciInfoBean.getScheduleList();
                for (int i = 0; i < scheduleList.size(); i++) {
                    CIScheduleListItemBean schedule = scheduleList.get(i);
                    ArrayList<String> ciInfoList = new ArrayList<>();
                    ciInfoList.add(JsonUtils.toJson(ciInfoBean));
                    schedule.setCiInfoList(ciInfoList);
                    // The tagging happens before filtering, so every schedule carries its course
                    // JSON and table id.
                    schedule.setCtId(cc.ctId);
                    // A course is kept only if it runs in the selected day's week and on the
                    // selected weekday.
                    if (schedule.getWeekIndexList().contains(weekIndex)
                            && schedule.getWeekdayIndex() == weekdayIndex) {
                        currentDayCourses.add(schedule);
                    }
                }
            }
            // Sorted by the schedule bean's natural order.
            Collections.sort(currentDayCourses);
        }

        // A missing table and a day without courses are handled alike. The list is cleared, and a
        // CourseRefreshRunnable built with this fragment is posted 500 ms later.
        if (currentDayCourses == null || currentDayCourses.isEmpty()) {
            courseAdapter.y(null);
            mRvCourse.postDelayed(
                    new CourseRefreshRunnable(this), 500);
        } else {
            courseAdapter.y(currentDayCourses);
        }
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {
        RemindInfoBean remindInfoBean = remindAdapter.s.get(position);
        String remindId = remindInfoBean.getRemindId();
        String status = remindInfoBean.getStatus().equals("TODO") ? "DONE" : "TODO";

        HomePresenter presenter = (HomePresenter) this.presenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("remindId", remindId);
        map.put("status", status);
        presenter.subscribe(ApiClient.create(ApiService.class).updateRemindStatus(presenter.toRequestBody(map)),
                new ProgressSubscriber(presenter, presenter.context, true));
    }

    @Override
    public void onRemindsReload() {
        ((HomePresenter) presenter).loadReminds("0", endTimestamp);
    }

    @Override
    public void showReminds(List<RemindInfoBean> remindInfoBeans) {
        remindAdapter.y(remindInfoBeans);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read from the group rather than from i. A null group makes the call a
        // no-op.
        if (mRadioGroup == null) return;
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rbToday:
                mTodayTime.setText(StringUtils.getToday());
                mWeek.setText(StringUtils.getWeekday(StringUtils.getToday()));
                // Each branch updates the shown date, endTimestamp, selectDate and titles
                // together, because the loads below read them.
                endTimestamp = StringUtils.getTodayEndTimestamp();
                selectDate = StringUtils.getToday();
                mRemindTitle.setText("今日提醒");
                mCourseTitle.setText("今日课程");
                break;
            case R.id.rbNextDay:
                mTodayTime.setText(StringUtils.getTomorrow());
                mWeek.setText(StringUtils.getWeekday(StringUtils.getTomorrow()));
                // Tomorrow is parsed as midnight in the device's default time zone and converted
                // to epoch seconds. Adding 86400 - 1 gives that day's last second: midnight at T
                // yields T + 86399.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String str = "";
                try {
                    Date date = simpleDateFormat.parse(StringUtils.getTomorrow());
                    long l = date.getTime();
                    str = String.valueOf(l / 1000);
                } catch (ParseException e) {

                }
                Long endTime = Long.valueOf(str) + 86400 - 1;
                endTimestamp = String.valueOf(endTime);
                selectDate = StringUtils.getTomorrow();
                mRemindTitle.setText("明日提醒");
                mCourseTitle.setText("明日课程");
        }
        // Any other checked id skips both branches and reloads with the unchanged state.
        loadCourses();
        ((HomePresenter) presenter).loadReminds("0", endTimestamp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ctId is refreshed for the expand sheet. An exception is only printed, and a null bean
        // keeps the previous ctId.
        try{
            CtInfoBean ctInfoBean = JsonUtils.fromJson(CourseHelper.getInstance().getCtInfoJson(), CtInfoBean.class);
            if (ctInfoBean != null) {
                ctId = ctInfoBean.getCtId();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        ((HomePresenter) presenter).loadReminds("0", endTimestamp);
        // Both lists reload for the current selection; resuming does not switch back to today.
        loadCourses();
    }

    @OnClick({R.id.imageExpand, R.id.remindNotifySet, R.id.courseNotifySet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageExpand:
                // Without a table id, the expand sheet is not shown.
                if (StringUtils.isEmpty(ctId)) {
                    return;
                }
                HomeSheet homeSheet = new HomeSheet(context, ctId);
                homeSheet.show();
                break;
            case R.id.courseNotifySet:
                // Both notification settings open NotificationActivity, told apart by the tag
                // string.
                NotificationActivity.start(context, "NotifyCourse");
                break;
            case R.id.remindNotifySet:
                NotificationActivity.start(context, "NotifyRemind");
                break;
        }
    }
}
