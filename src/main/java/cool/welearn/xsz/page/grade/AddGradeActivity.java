/*
 * Collects a new grade record from a form and submits it to the grade service. init seeds
 * gradeInfo with a school year derived from today's date, makes credit and grade point decimal
 * fields, and starts loading the semester list through GradeInitCallback behind a loading
 * indicator. The year and semester pickers write each choice both to their TextView and to
 * gradeInfo, while the text rows are copied into gradeInfo only on submit. Submit checks two
 * required rows, then sends all fields as a sorted map and lets AddGradeCallback handle the reply.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.AddGradeCallback;
import callbacks.GradeInitCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.model.inst.SemesterResponse;

import loader.GradeDataLoader;

import app.util.DialogUtils;

import picker.PickerDialogs;

import constants.AppConstants;

import repository.GradeDetailObserver;
import repository.GradeRepository;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class AddGradeActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.hetCourseName)
    public FormRowEdit mHetCourseName;
    @BindView(R.id.hetCourseAttribute)
    public FormRowEdit mHetCourseAttribute;

    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;

    /**
     * Shared form state: the pickers update it as choices are made, and submit fills in the
     * remaining fields before building the request.
     */
    public GradeInfoBean gradeInfo;
    @BindView(R.id.hetCredit)
    public FormRowEdit mHetCredit;
    @BindView(R.id.hetCourseGrade)
    public FormRowEdit mHetCourseGrade;
    @BindView(R.id.hetGradePoint)
    public FormRowEdit mHetGradePoint;
    @BindView(R.id.hetRemark)
    public FormRowEdit mHetRemark;

    public SemesterResponse semesterResponse;
    /**
     * Not filled in this class; the semester picker shows this list and looks the chosen index up
     * in it, so it must be set before the semester row is tapped.
     */
    public List<String> semesters;

    @Override
    public int getLayoutId() {
        return R.layout.add_grade_activity;
    }

    @Override
    public void init() {

        gradeInfo = new GradeInfoBean();

        //根据日期初始化学年时间
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so 0..7 means January to August, treated as the second
        // half of a school year that began the year before. Example: MONTH 2 or MONTH 0 (January)
        // in year Y gives Y-1 to Y; MONTH 9 gives Y to Y+1.
        if (month >= 0 && month <= 7) {
            gradeInfo.setCollegeYearBegin(String.valueOf(year - 1));
            gradeInfo.setCollegeYearEnd(String.valueOf(year));
        } else {
            gradeInfo.setCollegeYearBegin(String.valueOf(year));
            gradeInfo.setCollegeYearEnd(String.valueOf(year + 1));
        }

        // Only credit and grade point accept decimal input; the other rows keep their default
        // input type.
        mHetCredit.setDecimalInputType();
        mHetGradePoint.setDecimalInputType();

        mStartYear.setText(gradeInfo.getCollegeYearBegin());
        mEndYear.setText(gradeInfo.getCollegeYearEnd());

        // The semester load is asynchronous, so the indicator is shown first and this activity is
        // handed to GradeInitCallback.
        showLoading();
        GradeDataLoader.getInstance().loadSemesters(new GradeInitCallback(this));

    }


    @OnClick({R.id.startYear, R.id.endYear, R.id.semester, R.id.btnSubmit})
    public void onClick(View v) {
        // Hides the soft keyboard before any picker or alert opens over the form.
        hideKeyboard();

        switch (v.getId()) {

            case R.id.startYear:
                //主要用于将EditText的值回显到Picker上
                String startYearText = mStartYear.getText().toString();
                // The current text is passed so the picker can open at the year already shown;
                // options1 is the chosen index into AppConstants.yearList.
                PickerDialogs.createYearPicker(this, startYearText, (options1, options2, options3, pickerView) -> {
                    String result = AppConstants.yearList.get(options1);
                    mStartYear.setText(result);
                    gradeInfo.setCollegeYearBegin(result);
                }).show();
                break;

            case R.id.endYear:
                //主要用于将EditText的值回显到Picker上
                String endYearText = mEndYear.getText().toString();
                // Sets the end of the school year independently of the start year.
                PickerDialogs.createYearPicker(this, endYearText, (options1, options2, options3, pickerView) -> {
                    String result = AppConstants.yearList.get(options1);
                    mEndYear.setText(result);
                    gradeInfo.setCollegeYearEnd(result);
                }).show();
                break;

            case R.id.semester:
                //主要用于将EditText的值回显到Picker上
                String semesterText = mSemester.getText().toString();
                PickerDialogs.showOptionPicker(this, semesterText,
                        semesters,
                        (options1, options2, options3, pickerView) -> {
                            // options1 indexes the same semesters list that was handed to the
                            // picker.
                            String result = semesters.get(options1);
                            mSemester.setText(result);
                            gradeInfo.setSemester(result);
                        }).show();
                break;

            case R.id.btnSubmit:

                // Only course name and grade are required; when both are empty, the course name
                // message is shown because it is checked first.
                String errorMsg = "";

                if (mHetCourseName.getRowValue().isEmpty()) {
                    errorMsg = "请输入课程名称";
                } else if (mHetCourseGrade.getRowValue().isEmpty()) {
                    errorMsg = "请输入课程成绩";
                }

                if (errorMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errorMsg);
                    return;
                }

                // Text rows are read only at submit time; the years and the semester come from
                // gradeInfo as the pickers left them, or as init set the years.
                gradeInfo.setCourseName(mHetCourseName.getRowValue());
                gradeInfo.setCourseAttribute(mHetCourseAttribute.getRowValue());
                gradeInfo.setGrade(mHetCourseGrade.getRowValue());
                gradeInfo.setCredit(mHetCredit.getRowValue());
                gradeInfo.setGradePoint(mHetGradePoint.getRowValue());
                gradeInfo.setRemark(mHetRemark.getRowValue());

                showLoading();
                GradeRepository repository = GradeRepository.getInstance();
                AddGradeCallback callback = new AddGradeCallback(this);
                // The raw TreeMap orders the nine keys alphabetically before buildBody turns them
                // into the request body.
                TreeMap map = new TreeMap<>();
                map.put("courseName", gradeInfo.getCourseName());
                map.put("courseAttribute", gradeInfo.getCourseAttribute());
                map.put("collegeYearBegin", gradeInfo.getCollegeYearBegin());
                map.put("collegeYearEnd", gradeInfo.getCollegeYearEnd());
                map.put("semester", gradeInfo.getSemester());
                map.put("credit", gradeInfo.getCredit());
                map.put("grade", gradeInfo.getGrade());
                map.put("gradePoint", gradeInfo.getGradePoint());
                map.put("remark", gradeInfo.getRemark());
                // schedule wraps the create call, and GradeDetailObserver routes its result to
                // AddGradeCallback.
                repository.schedule(repository.getService().createGrade(repository.buildBody(map)))
                        .subscribe(new GradeDetailObserver(repository, callback));

                break;
        }
    }
}
