/*
 * Collects the settings of a new course table and sends them to the server. init fills ctInfo with
 * defaults: the week count, the Monday of the current week as the begin date and seconds
 * timestamp, and the school year from the current month. It then attaches the row listeners and
 * asks GradeDataLoader for the semester list. refreshViews copies ctInfo into the views, and
 * onActivityResult stores returned section times and calls it. onClick opens the year and semester
 * pickers or the section-time screens; on submit it validates ctInfo in a fixed order before
 * posting it through CtManager.
 */
package cool.welearn.xsz.page.ct.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtSaveCallback;
import app.storage.IntentObjectStore;
import app.util.DialogUtils;
import app.timetable.ParseUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.page.ct.section.SectionTimeEditActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import codec.ByteCodec;
import loader.GradeDataLoader;
import picker.PickerDialogs;
import ctpage.BeginDateListener;
import ctpage.CreateCtCallback;
import ctpage.CreateCtInfoCallback;
import ctpage.SemesterRowListener;
import ctpage.YearOrWeekListener;
import constants.AppConstants;
import common.DateUtils;

public class CreateCtActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The begin date as a Date, derived again from ctInfo's beginTs each time refreshViews runs.
     */
    public Date beginDay;
    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;
    @BindView(R.id.hetCtName)
    public FormRowEdit mHetCtName;
    @BindView(R.id.hetWeekCount)
    public FormRowEdit mHetWeekCount;
    @BindView(R.id.hetBeginDate)
    public FormRowEdit mHetBeginDate;
    @BindView(R.id.hivSectionCount)
    public ActionListRow mHivSectionCount;

    /**
     * Holds the form's values. Validation and the submitted map read it rather than the text
     * views; the exception is the table name, which is taken from mHetCtName at submit.
     */
    public CtInfoBean ctInfo;

    @Override
    public void init() {
        //初始化课表数据
        ctInfo = new CtInfoBean();
        ctInfo.buildTransientAttr();
        ctInfo.setWeekCount(AppConstants.weekList.size());
        Calendar weekDate = AppConstants.newCalendar();
        weekDate.setTime(new Date());
        // Sunday is moved back a day so it counts as the end of the current Monday-first week;
        // without this, Sunday's DAY_OF_WEEK of 1 would move the date forward to the next Monday.
        if (Calendar.SUNDAY == weekDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate.add(Calendar.DATE, -1);
        }
        weekDate.setFirstDayOfWeek(Calendar.MONDAY);
        int day = weekDate.get(Calendar.DAY_OF_WEEK);
        // Moves back to Monday by adding MONDAY (2) minus the weekday: a Wednesday (4) adds −2,
        // and a Sunday already moved to Saturday (7) adds −5.
        weekDate.add(Calendar.DATE, weekDate.getFirstDayOfWeek() - day);
        weekDate.add(Calendar.DATE, 0);
        // The date is written and read back in the device's zone, the one the calendar fields and
        // the Monday check use, so beginDate and beginTs describe the same calendar day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String beginDate = dateFormat.format(weekDate.getTime());
        ctInfo.setBeginDate(beginDate);
        SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
        Calendar beginCalendar = AppConstants.newCalendar();
        try {
            // Parsing the written string back gives midnight of that day, and the hour, minute and
            // second are zeroed too, so beginTs points at the start of the begin date.
            beginCalendar.setTime(dateParser.parse(beginDate));
            beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
            beginCalendar.set(Calendar.MINUTE, 0);
            beginCalendar.set(Calendar.SECOND, 0);
        } catch (ParseException ignored) {
            // the calendar keeps the current time if parsing fails
        }
        // The timestamp is stored in seconds, dividing the millisecond time by 1000.
        ctInfo.setBeginTs(beginCalendar.getTime().getTime() / 1000);
        // Calendar.MONTH is zero-based. 0..7 (January to August) falls in a school year that began
        // last year, e.g. year Y gives Y−1..Y. September to December gives Y..Y+1.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        if (month >= 0 && month <= 7) {//第二个学期
            ctInfo.setCollegeYearBegin(String.valueOf(year - 1));
            ctInfo.setCollegeYearEnd(String.valueOf(year));
        } else {
            ctInfo.setCollegeYearBegin(String.valueOf(year));
            ctInfo.setCollegeYearEnd(String.valueOf(year + 1));
        }
        mHetWeekCount.setTextClickListener(new BeginDateListener(this));
        mHetBeginDate.setTextClickListener(new SemesterRowListener(this));

        // The loading indicator is shown before the request; the result goes to CreateCtCallback,
        // which holds this activity.
        showLoading();
        GradeDataLoader.getInstance().loadSemesters(new CreateCtCallback(CreateCtActivity.this));
    }

    /**
     * Options for the semester picker; nothing in this class assigns it, so it stays null until it
     * is set from outside.
     */
    public List<String> semesters;
    public SemesterResponse semesterResponse;

    /**
     * Rewrites every field from ctInfo, so it must run after each change to ctInfo to keep the
     * screen in step; with a week count of 20 and 12 sections the rows read 共20周 and 每天共12节.
     */
    public final void refreshViews() {
        beginDay = PickerDialogs.toDate(ctInfo.getBeginTs());
        mStartYear.setText(ctInfo.getCollegeYearBegin());
        mEndYear.setText(ctInfo.getCollegeYearEnd());
        mSemester.setText(ctInfo.getSemester());
        mHetWeekCount.setRowValue(String.valueOf(ctInfo.getWeekCount()));
        mHetWeekCount.setRowValue(ParseUtils.newBuilderFrom("共").append(ctInfo.getWeekCount()).append("周").toString());
        mHetBeginDate.setRowValue(ctInfo.getBeginDate());
        mHivSectionCount.setRightText(ParseUtils.newBuilderFrom("每天共").append(ctInfo.getSectionCount()).append("节").toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 2011 is handled; both section-time screens are
        // started with that code, so either screen's list arrives here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2011:
                    // Without data there is no section list to read, and ctInfo is left as it was.
                    if (data == null) {
                        return;
                    }
                    SectionTimeListBean sectionTimeListBean = (SectionTimeListBean) IntentObjectStore.getObject(data, "Key_sectionTimeListBean");
                    ctInfo.setSectionJson(sectionTimeListBean);
                    // The section count is taken from the size of the returned list, keeping the
                    // count and sectionJson in agreement.
                    ctInfo.setSectionCount(sectionTimeListBean.getSectionTimeList().size());
                    refreshViews();
                    break;
            }
        }
    }

    @OnClick({R.id.startYear, R.id.endYear, R.id.semester, R.id.hivSectionCount, R.id.btnSubmit})
    public void onClick(View view) {
        // The keyboard is closed before any picker or screen opens over the form.
        this.hideKeyboard();
        switch (view.getId()) {
            case R.id.startYear:
                PickerDialogs.createYearPicker(this, mStartYear.getText().toString(), new YearOrWeekListener(this, 0)).show();
                break;
            case R.id.endYear:
                PickerDialogs.createYearPicker(this, mEndYear.getText().toString(), new BeginDateListener(this)).show();
                break;
            case R.id.semester:
                PickerDialogs.showOptionPicker(this, mSemester.getText().toString(), semesters, new SemesterRowListener(this)).show();
                break;
            case R.id.hivSectionCount:
                // With no sections yet, the init screen starts from scratch; otherwise the current
                // list goes to the edit screen under the same key that onActivityResult reads
                // back.
                if (ctInfo.getSectionCount() <= 0) {
                    Intent intent = new Intent(this, SectionTimeInitActivity.class);
                    startActivityForResult(intent, 2011);
                } else {
                    SectionTimeListBean sectionTimeListBean = ctInfo.getSectionJson();
                    Intent intent = new Intent(this, SectionTimeEditActivity.class);
                    IntentObjectStore.putObject(intent, "Key_sectionTimeListBean", sectionTimeListBean);
                    startActivityForResult(intent, 2011);
                }
                break;
            case R.id.btnSubmit:
                // The checks run in order and only the first failure is reported; an empty error
                // string means every check passed.
                String error = "";
                if (mHetCtName.getRowValue().isEmpty()) {
                    error = "请输入课表名称";
                } else if (ByteCodec.isEmpty(ctInfo.getCollegeYearBegin())) {
                    error = "请选择起始学年";
                } else if (ByteCodec.isEmpty(ctInfo.getCollegeYearEnd())) {
                    error = "请选择结束学年";
                } else if (Integer.parseInt(ctInfo.getCollegeYearBegin()) > Integer.parseInt(ctInfo.getCollegeYearEnd())) {
                    error = "起始学年不得晚于结束学年";
                } else if (ctInfo.getWeekCount() <= 0) {
                    error = "请选择课表周数";
                } else if (ByteCodec.isEmpty(ctInfo.getBeginDate())) {
                    error = "请选择开学日期";
                } else if (ctInfo.getSectionJson() == null || ctInfo.getSectionJson().getSectionTimeList().isEmpty()) {
                    error = "请设置课表节数";
                }
                else {
                    // The message asks for the Monday of the first week, so only a weekday value
                    // of 0 passes; for any other value the message names the begin date and its
                    // weekday.
                    int beginWeekday = PickerDialogs.getWeekday(ctInfo.getBeginTs());
                    String beginWeekdayName = DateUtils.weekdayName(beginWeekday);
                    if (beginWeekday != 0) {
                        error = ctInfo.getBeginDate() + "是" + beginWeekdayName + "，请选择该学期第一周星期一对应的日期";
                    }
                }
                if (error.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", error);
                } else {
                    // The name is copied into ctInfo only after validation succeeds.
                    ctInfo.setCtName(mHetCtName.getRowValue());
                    showLoading();
                    CtManager ctManager = CtManager.getInstance();
                    CreateCtInfoCallback callback = new CreateCtInfoCallback(this);
                    // The keys are the field names handed to buildBody, and TreeMap keeps them in
                    // sorted order when the map is read.
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("ctName", ctInfo.getCtName());
                    map.put("collegeYearBegin", ctInfo.getCollegeYearBegin());
                    map.put("collegeYearEnd", ctInfo.getCollegeYearEnd());
                    map.put("semester", ctInfo.getSemester());
                    map.put("beginDate", ctInfo.getBeginDate());
                    map.put("beginTs", ctInfo.getBeginTs());
                    map.put("weekCount", ctInfo.getWeekCount());
                    map.put("showRemind", ctInfo.getShowRemind());
                    map.put("showEmptyRow", ctInfo.getShowEmptyRow());
                    map.put("sectionCount", ctInfo.getSectionCount());
                    map.put("sectionJson", ctInfo.getSectionJson());
                    // CtSaveCallback passes the server's answer to CreateCtInfoCallback on
                    // this activity.
                    ctManager.schedule(ctManager.getApi().createCt(ctManager.buildBody(map)))
                            .subscribe(new CtSaveCallback(ctManager, callback));
                }

                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ct_create_activity;
    }

}
