/*
 * Shows one grade read-only, parsed from the JSON in the "key_gradeinfo" Intent extra. initData
 * fills the fields and stores both the raw JSON and the grade's id on the activity. The title
 * bar's right action opens a GradeDetailSheet with a GradeDetailListener built from this activity.
 * When deletion succeeds, onDeleteSuccess shows a toast and closes the screen.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.dialog.GradeDetailSheet;
import cool.welearn.xsz.engine.model.GradeInfoBean;

import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.helper.JsonUtils;
import toast.ToastUtil;
import app.common.core.mvp.presenter.GradeDetailPresenter;
import app.common.core.mvp.view.GradeDetailView;
import app.common.core.ui.dialog.listener.GradeDetailListener;

/**
 * Implements GradeDetailView so that a successful delete can be reported back through
 * onDeleteSuccess.
 */
public class GradeDetailActivity extends BaseActivity implements GradeDetailView {
    @BindView(R.id.hetCourseName)
    public HorizontalEditText mHetCourseName;
    @BindView(R.id.hetCourseAttribute)
    public HorizontalEditText mHetCourseAttribute;
    @BindView(R.id.startYear)
    public TextView mStartYear;
    @BindView(R.id.endYear)
    public TextView mEndYear;
    @BindView(R.id.semester)
    public TextView mSemester;
    @BindView(R.id.hetCredit)
    public HorizontalEditText mHetCredit;
    @BindView(R.id.hetCourseGrade)
    public HorizontalEditText mHetCourseGrade;
    @BindView(R.id.hetGradePoint)
    public HorizontalEditText mHetGradePoint;
    @BindView(R.id.hetRemark)
    public HorizontalEditText mHetRemark;
    @BindView(R.id.routLinearLayout)
    public LinearLayout mRoutLinearLayout;


    /**
     * Both values are set in initData and kept for use after the screen has loaded.
     */
    public String gradeJson;
    public String gradeId;

    @Override
    public BasePresenter createPresenter() {
        return new GradeDetailPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_detail;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {

        //传入数据
        gradeJson = getIntent().getStringExtra("key_gradeinfo");
        GradeInfoBean gradeInfoBean = JsonUtils.fromJson(gradeJson, GradeInfoBean.class);
        // initData dereferences the parsed bean directly, so the extra must hold a grade that
        // parses.
        gradeId = gradeInfoBean.getGradeId();//获取gradeid
        //填充数据
        mHetCourseName.setEditText(gradeInfoBean.getCourseName());
        mHetCourseAttribute.setEditText(gradeInfoBean.getCourseAttribute());
        mHetCredit.setEditText(gradeInfoBean.getCredit());
        mHetCourseGrade.setEditText(gradeInfoBean.getGrade());
        // An empty grade point is shown as placeholder text instead of a blank field.
        mHetGradePoint.setEditText(gradeInfoBean.getGradePoint().isEmpty() ? "暂无" : gradeInfoBean.getGradePoint());
        mHetRemark.setEditText(gradeInfoBean.getRemark());
        mStartYear.setText(gradeInfoBean.getCollegeYearBegin());
        mEndYear.setText(gradeInfoBean.getCollegeYearEnd());
        mSemester.setText(gradeInfoBean.getSemester());
    }

    @Override
    public void onRightClick(View v) {

        //底部按钮栏
        GradeDetailSheet gradeDetailSheet = new GradeDetailSheet(this);
        gradeDetailSheet.show();
        gradeDetailSheet.mListener = new GradeDetailListener(this);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.show("成绩已删除");
        // Finishing returns to the previous screen once the grade is gone.
        finish();
    }
}
