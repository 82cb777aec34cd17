/*
 * Draws one week of a course table. refreshTable reads the table JSON from the fragment arguments
 * or from CourseHelper, then fills the week-date header, the section column and the seven day
 * columns of CtTableView with that week's schedules. weekOffset is the week on screen and
 * currentWeek is the present one; every method works through these two fields. changeWeek moves
 * weekOffset and redraws with refreshTable(true), while initData and onResume call
 * refreshTable(false), which first resets weekOffset to currentWeek. Tapping the expand image
 * opens an ExpandDialog whose listeners are built around this fragment.
 */
package cool.welearn.xsz.page.fragments;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.CtTableView;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CiListInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;
import cool.welearn.xsz.engine.model.SectionTimeItemBean;

import d.q.d.v;

import app.base.BaseFragment;
import e.a.a.c.BasePresenter;
import e.a.a.d.k.WeekAdapter;
import e.a.a.d.k.SectionAdapter;
import e.a.a.d.l.ExpandDialog;
import e.a.a.f.c.CourseHelper;
import e.a.a.g.d.CourseSelectListener;
import e.a.a.g.d.CourseDismissListener;
import e.a.a.j.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("DefaultLocale")
public class CourseTableFragment extends BaseFragment {

    /**
     * Any delta other than 1 or -1 passed to changeWeek, such as this 0, keeps weekOffset and only
     * redraws.
     */
    public static final int CURRENT_WEEK_DELTA = 0;

    @BindView(R.id.routLinearLayout)
    public LinearLayout mRoutLinearLayout;

    @BindView(R.id.textCTName)
    public TextView mTextCTName;

    @BindView(R.id.headerMouth)
    public TextView mHeaderMouth;

    @BindView(R.id.weekRecyclerView)
    public RecyclerView mHeadeRv;

    @BindView(R.id.rvLeftSection)
    public RecyclerView mRvLeftSection;

    @BindView(R.id.ctTableView)
    public CtTableView mCtTableView;

    public ExpandDialog expandDialog;

    /**
     * One less than v.h0's result for the table's begin date. It is compared with weekOffset and
     * with each schedule's week index list, so week 1 in the header is 0 here.
     */
    public int currentWeek;    //当前周
    /**
     * Zero-based: the header shows weekOffset + 1, and schedules are matched against it.
     */
    public int weekOffset = 0;      //显示的周
    public String ctId;        //课表ID
    public String ctTitle,ctName;
    public WeekAdapter weekHeaderAdapter;
    public SectionAdapter leftSectionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coursetable;
    }

    @Override
    public void initViews() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initData() {
        refreshTable(false);
    }

    /**
     * 根据 weekOffset 刷新课表，isCurrentPosition 为 false 时先回到当前周
     */
    public final void refreshTable(boolean isCurrentPosition) {
        // The arguments take priority over the shared CourseHelper JSON, so a fragment given
        // intent_key_ctinfo shows that table.
        String ctInfoJson = null;
        if (getArguments() != null) {
            ctInfoJson = getArguments().getString("intent_key_ctinfo");
        }
        if (ctInfoJson == null) {
            ctInfoJson = CourseHelper.getInstance().getCtInfoJson();
        }
        CtInfoBean ctInfoBean = JsonUtils.fromJson(ctInfoJson,CtInfoBean.class);

        // Without a table, the method returns before touching any view, leaving the previous
        // drawing in place.
        if (ctInfoBean == null) return;

        ctId = ctInfoBean.getCtId();

        ctName = ctInfoBean.getCtName() ==null?"我的课表":ctInfoBean.getCtName();
        ctTitle = ctName + String.format("，%s~%s学年 %s",
                ctInfoBean.getCollegeYearBegin(), ctInfoBean.getCollegeYearEnd(), ctInfoBean.getSemester());

        // Recomputed on every refresh, so it follows the calendar even while weekOffset is kept.
        currentWeek = v.h0(ctInfoBean.getBeginDate()) -1;
        if (!isCurrentPosition)
            weekOffset = currentWeek;

        // Example: currentWeek 3 and weekOffset 3 give 第4周(本周); after changeWeek(-1), weekOffset 4
        // gives 第5周(非本周).
        mTextCTName.setText(String.format("第%d周%s", weekOffset + 1, currentWeek == weekOffset ? "(本周)" : "(非本周)"));
        try {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            // Calendar.MONTH counts from 0, so +1 gives 1 to 12 for today's month in GMT+8; any
            // exception falls back to 1.
            int m = c.get(Calendar.MONTH) + 1;
            mHeaderMouth.setText(String.valueOf(m));
        } catch (Exception e) {
            e.printStackTrace();
            mHeaderMouth.setText("1");
        }

        // Whole weeks between the shown week and the current one. For example, weekOffset 5 and
        // currentWeek 3 give 2, which moves every date 14 days ahead; a negative value moves back.
        int week = weekOffset - currentWeek;

        List<String> dates = new ArrayList<>();
        String date;

        for(int i =0 ;i < 7;i ++){
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.setTime(new Date());
            // Sunday's DAY_OF_WEEK is 1, below Monday's 2. Without stepping back to Saturday, the
            // shift below would land on the following Monday.
            if(1 == calendar.get(Calendar.DAY_OF_WEEK)){
                calendar.add(Calendar.DAY_OF_MONTH,-1);  //星期日，往前移动一天
            }

            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            int day = calendar.get(Calendar.DAY_OF_WEEK);//获得开始的日子是周几

            // With Monday first, getFirstDayOfWeek() is 2, so the shift is week*7 + 2 - day + i.
            // Example: a Wednesday (day 4) with week 0 moves -2 days to Monday for i 0 and +4 days
            // to Sunday for i 6.
            calendar.add(Calendar.DAY_OF_MONTH, week*7 + (calendar.getFirstDayOfWeek() - day + i));//偏移到目标周的第 i 天
            SimpleDateFormat format = new SimpleDateFormat("MM/dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = format.format(calendar.getTime());

            dates.add(date);
        }

        // Seven columns, one per date from Monday to Sunday. A new adapter is created on each
        // refresh and given the dates list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        mHeadeRv.setLayoutManager(gridLayoutManager);
        mHeadeRv.setHasFixedSize(true);
        weekHeaderAdapter = new WeekAdapter();
        weekHeaderAdapter.k(mHeadeRv);
        weekHeaderAdapter.n();
        mHeadeRv.setAdapter(weekHeaderAdapter);
        weekHeaderAdapter.y(dates);

        List<SectionTimeItemBean> sectionTimeList = ctInfoBean.getSectionJson().getSectionTimeList();

        LinearLayoutManager llayoutManager = new LinearLayoutManager(context);
        mRvLeftSection.setLayoutManager(llayoutManager);
        mRvLeftSection.setHasFixedSize(true);
        leftSectionAdapter = new SectionAdapter();
        leftSectionAdapter.k(mRvLeftSection);
        leftSectionAdapter.n();
        mRvLeftSection.setAdapter(leftSectionAdapter);
        leftSectionAdapter.y(sectionTimeList);

        //showTable
        int sectionCount = Integer.parseInt(ctInfoBean.getSectionCount());
        String ciJsonString = ctInfoBean.getCourseInstanceJson();
        mCtTableView.ctId = ctId;
        // Order matters: index 0 is Monday, matching weekdayIndex 0 in daySchedules and the first
        // header date.
        ArrayList<LinearLayout> dayLayouts = new ArrayList<>();
        dayLayouts.add(mCtTableView.mondayLayout);
        dayLayouts.add(mCtTableView.tuesdayLayout);
        dayLayouts.add(mCtTableView.wednesdayLayout);
        dayLayouts.add(mCtTableView.thursdayLayout);
        dayLayouts.add(mCtTableView.fridayLayout);
        dayLayouts.add(mCtTableView.saturdayLayout);
        dayLayouts.add(mCtTableView.sundayLayout);
        // Every refresh adds a fresh set of views, so the previous ones are removed first.
        for (LinearLayout dayLayout : dayLayouts) {
            dayLayout.removeAllViews();
        }

        //按周几（0 为周一）分组显示周的课程
        List<ArrayList<CIScheduleListItemBean>> daySchedules = new ArrayList<>();
        // All seven lists exist up front, so each weekday, even one without courses, gets arranged
        // and drawn.
        for (int i = 0; i < 7; i++) {
            daySchedules.add(new ArrayList<>());
        }
        // Every schedule, shown this week or not, gets a one-item ciInfoList holding its course
        // instance serialized back to JSON.
        for (CiInfoBean ciInfoBean : JsonUtils.fromJson(ciJsonString, CiListInfoBean.class).getCourseInstanceList()) {
            List<CIScheduleListItemBean> scheduleList = ciInfoBean.getScheduleList();
            for (int i = 0; i < scheduleList.size(); i++) {
                CIScheduleListItemBean schedule = scheduleList.get(i);
                ArrayList<String> ciInfoList = new ArrayList<>();
                ciInfoList.add(JsonUtils.toJson(ciInfoBean));
                schedule.setCiInfoList(ciInfoList);
                // Only schedules whose week list contains weekOffset are kept, and a weekdayIndex
                // outside 0 to 6 is skipped.
                if (schedule.getWeekIndexList().contains(weekOffset)) {
                    int weekdayIndex = schedule.getWeekdayIndex();
                    if (weekdayIndex >= 0 && weekdayIndex < 7) {
                        daySchedules.get(weekdayIndex).add(schedule);
                    }
                }
            }
        }
        for (ArrayList<CIScheduleListItemBean> schedules : daySchedules) {
            Collections.sort(schedules);
        }
        List<List<CIScheduleListItemBean>> arrangedSchedules = new ArrayList<>();
        for (ArrayList<CIScheduleListItemBean> schedules : daySchedules) {
            arrangedSchedules.add(mCtTableView.arrangeSchedules(schedules));
        }
        for (int i = 0; i < dayLayouts.size(); i++) {
            mCtTableView.addScheduleViews(sectionCount, arrangedSchedules.get(i), dayLayouts.get(i), dayLayouts);
        }

    }


    /**
     * 1 上周 -1 下周，其他值保持当前显示的周
     */
    public void changeWeek(int delta) {
        // 1 steps back a week and -1 steps forward. Passing true keeps the new weekOffset instead
        // of resetting it.
        switch (delta) {
            case 1:
                weekOffset--;
                break;
            case -1:
                weekOffset++;
                break;
        }
        refreshTable(true);
    }

    @OnClick({R.id.textCTName, R.id.imageExpand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageExpand:
                // A new dialog is built on every tap from the current ctId, ctTitle and root
                // layout.
                expandDialog = new ExpandDialog(context, ctId, ctTitle, mRoutLinearLayout);
                expandDialog.show();
                expandDialog.onDismissListener = new CourseDismissListener(this);
                expandDialog.onSelectListener = new CourseSelectListener(this);
                break;
        }
    }

    @Override
    public void onResume() {
        // Passing false returns the table to the current week whenever the fragment resumes.
        super.onResume();
        refreshTable(false);
    }
}
