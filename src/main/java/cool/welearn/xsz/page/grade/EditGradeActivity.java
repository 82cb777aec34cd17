/*
 * Edits an existing grade record using the same form as adding one. init reads the grade id, makes
 * credit and grade point decimal fields, and starts two requests one after the other without
 * waiting: the semester list through EditGradeInitCallback and the record itself through
 * EditGradeDetailCallback. The pickers write straight into gradeInfo, and submit validates two
 * rows, copies the text rows into gradeInfo and sends a modify request that includes the record's
 * gradeId. gradeInfo is not created in this class, so the pickers and submit depend on it having
 * been set before they are used.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.EditGradeCallback;
import callbacks.EditGradeDetailCallback;
import callbacks.EditGradeInitCallback;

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

import java.util.List;
import java.util.TreeMap;

public class EditGradeActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the record being edited; both picker callbacks and submit write into it.
     */
    public GradeInfoBean gradeInfo;
    public long gradeId;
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

    @BindView(R.id.hetCredit)
    public FormRowEdit mHetCredit;
    @BindView(R.id.hetCourseGrade)
    public FormRowEdit mHetCourseGrade;
    @BindView(R.id.hetGradePoint)
    public FormRowEdit mHetGradePoint;
    @BindView(R.id.hetRemark)
    public FormRowEdit mHetRemark;

    public SemesterResponse semesterResponse;
    public List<String> semesters;

    @Override
    public int getLayoutId() {
        return R.layout.edit_grade_activity;
    }

    @Override
    public void init() {

        // A missing extra leaves gradeId at 0, which is still sent to getGradeInfo.
        gradeId = getIntent().getLongExtra("gradeId", 0);

        /* 手动设置输入框输入成绩为float */
        mHetCredit.setDecimalInputType();
        mHetGradePoint.setDecimalInputType();

        showLoading();
        GradeDataLoader.getInstance().loadSemesters(new EditGradeInitCallback(this));
        showUncancellableLoading();
        GradeRepository repository = GradeRepository.getInstance();
        // Unlike the add screen, init fills no year text or form values itself; only this callback
        // receives the fetched record.
        EditGradeDetailCallback detailCallback = new EditGradeDetailCallback(this);
        repository.schedule(repository.getService().getGradeInfo(gradeId))
                .subscribe(new GradeDetailObserver(repository, detailCallback));

    }



    @OnClick({R.id.startYear, R.id.endYear, R.id.semester, R.id.btnSubmit})
    public void onClick(View v) {
        hideKeyboard();

        switch (v.getId()) {

            case R.id.startYear:
                //主要用于将EditText的值回显到Picker上
                String startYearText = mStartYear.getText().toString();
                // Passing the shown text lets the picker open at the current year; options1
                // indexes AppConstants.yearList.
                PickerDialogs.createYearPicker(this, startYearText, (options1, options2, options3, pickerView) -> {
                    String result = AppConstants.yearList.get(options1);
                    mStartYear.setText(result);
                    gradeInfo.setCollegeYearBegin(result);
                }).show();
                break;

            case R.id.endYear:
                //主要用于将EditText的值回显到Picker上
                String endYearText = mEndYear.getText().toString();
                // Sets the end year independently of the start year.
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
                            // options1 indexes the semesters list the picker was given, so
                            // semesters must be set before this row is tapped.
                            String result = semesters.get(options1);
                            mSemester.setText(result);
                            gradeInfo.setSemester(result);
                        }).show();
                break;

            case R.id.btnSubmit:
                //此处应该对输入框进行检测

                String errorMsg = "";

                // Only course name and grade are required; with both empty, the course name
                // message is shown because it is checked first.
                if (mHetCourseName.getRowValue().isEmpty()) {
                    errorMsg = "请输入课程名称";
                } else if (mHetCourseGrade.getRowValue().isEmpty()) {
                    errorMsg = "请输入课程成绩";
                }

                if (errorMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errorMsg);
                    return;
                }

                // Text rows are read now; the years and semester keep whatever gradeInfo already
                // holds unless a picker changed them.
                gradeInfo.setCourseName(mHetCourseName.getRowValue());
                gradeInfo.setCourseAttribute(mHetCourseAttribute.getRowValue());
                gradeInfo.setGrade(mHetCourseGrade.getRowValue());
                gradeInfo.setCredit(mHetCredit.getRowValue());
                gradeInfo.setGradePoint(mHetGradePoint.getRowValue());
                gradeInfo.setRemark(mHetRemark.getRowValue());

                showLoading();
                GradeRepository repository = GradeRepository.getInstance();
                EditGradeCallback callback = new EditGradeCallback(this);
                TreeMap map = new TreeMap<>();
                // The id sent is the one held in gradeInfo, not the intent extra; the TreeMap
                // orders all ten keys alphabetically before buildBody builds the body.
                map.put("gradeId", gradeInfo.getGradeId());
                map.put("courseName", gradeInfo.getCourseName());
                map.put("courseAttribute", gradeInfo.getCourseAttribute());
                map.put("collegeYearBegin", gradeInfo.getCollegeYearBegin());
                map.put("collegeYearEnd", gradeInfo.getCollegeYearEnd());
                map.put("semester", gradeInfo.getSemester());
                map.put("credit", gradeInfo.getCredit());
                map.put("grade", gradeInfo.getGrade());
                map.put("gradePoint", gradeInfo.getGradePoint());
                map.put("remark", gradeInfo.getRemark());
                // This uses the same pipeline as the add screen, with modifyGradeInfo in place of
                // createGrade and EditGradeCallback receiving the result.
                repository.schedule(repository.getService().modifyGradeInfo(repository.buildBody(map)))
                        .subscribe(new GradeDetailObserver(repository, callback));

                break;
        }
    }
}
