/*
 * Form for editing a course table's name, start and end years, semester, week count and begin
 * date. init reads ctId from the intent, attaches picker listeners and starts two loads, one for
 * semesters and one for the table, each with its own loading indicator. Picker and load results go
 * to listener and callback objects from the setct package that are given this activity. Submit
 * checks the values in ctInfo in a fixed order and saves through CtManager. ctInfo and
 * semesterList are never assigned in this class, so they must be set before submit or the semester
 * picker runs.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.TextView;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SemesterResponse;

import setct.SetCtCourseInfoCallback;
import setct.SetCtDateListener;
import setct.SetCtEndYearListener;
import setct.SetCtFinishCallback;
import setct.SetCtPickerListener;
import setct.SetCtSemesterCallback;

import app.util.DialogUtils;

import codec.ByteCodec;
import picker.PickerDialogs;
import common.DateUtils;
import loader.GradeDataLoader;

import java.util.Date;
import java.util.List;

public class SetCtBaseActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.hetCtName)
    public FormRowEdit mHetCtName;
    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;
    @BindView(R.id.hetWeekCount)
    public FormRowEdit mHetWeekCount;
    @BindView(R.id.hetBeginDate)
    public FormRowEdit mHetBeginDate;

    public List<String> semesterList;
    public SemesterResponse semesterResponse;
    /**
     * Read from the "ctId" extra; 0 when the starter sent none.
     */
    public long ctId;
    public CtInfoBean ctInfo;
    public Date beginDate;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_base_activity;
    }

    @Override
    public void init() {
        ctId = getIntent().getLongExtra("ctId", 0);

        // Same listener class as the start-year picker below, told apart by its second argument (1
        // here, 0 there).
        mHetWeekCount.setTextClickListener(new SetCtPickerListener(this, 1));

        // The begin-date row gets the same listener class as the end-year picker.
        mHetBeginDate.setTextClickListener(new SetCtEndYearListener(this));

        // Two loading calls, one for each request started after it.
        showLoading();
        GradeDataLoader.getInstance().loadSemesters(new SetCtSemesterCallback(this));

        showLoading();
        CtManager.getInstance().loadCt(ctId, new SetCtCourseInfoCallback(this));
    }

    @OnClick({R.id.startYear, R.id.endYear, R.id.semester, R.id.btnSubmit})
    public void onClick(View v) {
        // Any soft keyboard is dismissed before a picker or alert is shown.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.startYear:
                // The picker opens on the year currently shown in the TextView.
                PickerDialogs.createYearPicker(
                        this,
                        mStartYear.getText().toString(),
                        new SetCtPickerListener(this, 0)
                ).show();
                break;
            case R.id.endYear:
                PickerDialogs.createYearPicker(
                        this,
                        mEndYear.getText().toString(),
                        new SetCtEndYearListener(this)
                ).show();
                break;
            case R.id.semester:
                // The semester options come from semesterList, and the current text is passed as
                // the initial choice.
                PickerDialogs.showOptionPicker(
                        this,
                        mSemester.getText().toString(),
                        semesterList,
                        new SetCtDateListener(this)
                ).show();
                break;
            case R.id.btnSubmit:
                // Empty means valid. Checks run in order and only the first failure is kept; apart
                // from the name, they read ctInfo and not the visible text.
                String submitError = "";
                if (mHetCtName.getRowValue().isEmpty()) {
                    submitError = "请输入课表名称";
                } else if (ByteCodec.isEmpty(ctInfo.getCollegeYearBegin())) {
                    submitError = "请选择起始学年";
                } else if (ByteCodec.isEmpty(ctInfo.getCollegeYearEnd())) {
                    submitError = "请选择结束学年";
                } else if (Integer.parseInt(ctInfo.getCollegeYearBegin()) > Integer.parseInt(ctInfo.getCollegeYearEnd())) {
                    submitError = "起始学年不得晚于结束学年";
                } else if (ctInfo.getWeekCount() <= 0) {
                    submitError = "请选择课表周数";
                } else if (ByteCodec.isEmpty(ctInfo.getBeginDate())) {
                    submitError = "请选择开学日期";
                } else {
                    // Only a weekday value of 0 passes; any other value produces a message naming
                    // the date and its weekday from DateUtils.weekdayName.
                    int weekday = PickerDialogs.getWeekday(ctInfo.getBeginTs());
                    String weekdayText = DateUtils.weekdayName(weekday);
                    if (weekday != 0) {
                        StringBuilder strBuilder = new StringBuilder();
                        submitError = strBuilder.append(ctInfo.getBeginDate()).append("是").append(weekdayText)
                                .append("，请选择该学期第一周周一对应的日期").toString();
                    }
                }
                // On failure an alert is shown and the switch is left, so nothing is saved.
                if (submitError.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", submitError);
                    break;
                }

                // The name is the only value copied from the form here; the others are saved as
                // they already stand in ctInfo.
                ctInfo.setCtName(mHetCtName.getRowValue());
                // The indicator cannot be dismissed while saveCt runs; SetCtFinishCallback
                // receives the result.
                showUncancellableLoading();
                CtManager.getInstance().saveCt(ctInfo, new SetCtFinishCallback(this));
                break;
        }
    }

}
