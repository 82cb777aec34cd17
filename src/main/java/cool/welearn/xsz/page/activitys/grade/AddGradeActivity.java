/*
 * Form for adding a new grade or editing an existing one. initData sets year defaults, switches to
 * edit mode and pre-fills the form when the Intent carries a grade as JSON, then requests the
 * semester list, which arrives in showSemesterList. The year and semester fields open pickers that
 * are built on first tap and reused afterwards. Commit validates the inputs, copies the text
 * fields into gradeInfo and calls updateGrade (with gradeId) or addGrade. The success callbacks
 * show a toast and then either close the page or return to MyGradeActivity.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.GradeInfoBean;
import cool.welearn.xsz.engine.model.SemesterItemBean;

import d.c.a.c.a_2;
import d.c.a.f.d_2;
import d.q.d.v;

import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.helper.JsonUtils;
import toast.ToastUtil;
import app.common.core.mvp.ApiService;
import app.common.core.mvp.http.ApiClient;
import app.common.core.mvp.presenter.AddGradeObserver;
import app.common.core.mvp.presenter.AddGradePresenter;
import app.common.core.mvp.presenter.SemesterListObserver;
import app.common.core.mvp.presenter.UpdateGradeObserver;
import app.common.core.mvp.view.AddGradeView;
import app.common.core.ui.dialog.listener.EndYearSelectListener;
import app.common.core.ui.dialog.listener.SemesterSelectListener;
import app.common.core.ui.dialog.listener.StartYearSelectListener;
import app.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGradeActivity extends BaseActivity implements AddGradeView {
    public static final int DEFAULT_INT = 0;

    /**
     * initData reads indexes 2 and 3, so this list must hold at least four entries.
     */
    public List<String> yearList = v.r0();
    /**
     * Filled by showSemesterList and used as the semester picker's items.
     */
    public List<String> semesterList = new ArrayList<>();

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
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

    //传入的数据
    public GradeInfoBean gradeInfo = new GradeInfoBean();
    /**
     * Decides whether commit adds or updates, and whether the loaded semester list overwrites the
     * semester shown.
     */
    public boolean isNewGrade = true;

    //picker
    public d_2<String> startYearPicker;
    public d_2<String> endYearPicker;
    public d_2<String> semesterPicker;


    @Override
    public BasePresenter createPresenter() {
        return new AddGradePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_grade;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {


        mHetCredit.setNumberInputType();
        mHetGradePoint.setNumberInputType();

        //初始化默认相差学年
        mStartYear.setText(yearList.get(2));
        gradeInfo.setCollegeYearBegin(yearList.get(2));
        mEndYear.setText(yearList.get(3));
        gradeInfo.setCollegeYearEnd(yearList.get(3));

        //传入数据
        GradeInfoBean gradeInfoBean = JsonUtils.fromJson(getIntent().getStringExtra("key_gradeinfo"), GradeInfoBean.class);
        if (gradeInfoBean != null) {
            isNewGrade = false;
            mTitleBar.mTitleView.setText("编辑成绩");
            mTitleBar.post(mTitleBar);

            // Year and semester are taken from the bean here, so they pass validation without the
            // user opening a picker.
            gradeInfo = gradeInfoBean;
            //编辑成绩界面 填充数据
            mHetCourseName.setEditText(gradeInfoBean.getCourseName());
            mHetCourseAttribute.setEditText(gradeInfoBean.getCourseAttribute());
            mHetCredit.setEditText(gradeInfoBean.getCredit());
            mHetCourseGrade.setEditText(gradeInfoBean.getGrade());
            mHetGradePoint.setEditText(gradeInfoBean.getGradePoint());
            mHetRemark.setEditText(gradeInfoBean.getRemark());
            mStartYear.setText(gradeInfoBean.getCollegeYearBegin());
            mEndYear.setText(gradeInfoBean.getCollegeYearEnd());
            mSemester.setText(gradeInfoBean.getSemester());
        }

        //获取学期列表
        AddGradePresenter presenter = (AddGradePresenter) mPresenter;
        // Fetched in both modes; SemesterListObserver handles the response.
        presenter.subscribe(ApiClient.create(ApiService.class).getSemesterList(), new SemesterListObserver(presenter, presenter.mView));
    }

    @Override
    public void showSemesterList(List<SemesterItemBean> semesterItemBeans) {
        // In add mode the first semester becomes the default; edit mode keeps the semester it
        // loaded.
        if (isNewGrade) {
            String name = semesterItemBeans.get(0).getSemester();
            mSemester.setText(name);
            gradeInfo.setSemester(name);
        }

        // Each call appends names, so the picker lists every name received so far.
        for (int i = 0; i < semesterItemBeans.size(); i++) {
            semesterList.add(semesterItemBeans.get(i).getSemester());
        }
    }

    @Override
    public void onAddSuccess() {
        ToastUtil.show("成绩添加成功");
        closePage();
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.show("成绩修改成功");
        Intent intent = new Intent(this, MyGradeActivity.class);
        // CLEAR_TOP finishes the activities above an existing MyGradeActivity in the task and
        // brings it forward, which also removes this form from the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.startYear, R.id.endYear, R.id.semester, R.id.btCommit})
    public void onClick(View view) {
        //取消输入框焦点
        clearInputFocus();

        switch (view.getId()) {
            case R.id.startYear:
                // The picker is created once, and its starting selection is the index of whatever
                // text the field shows at that moment.
                if (startYearPicker == null) {
                    StartYearSelectListener listener = new StartYearSelectListener(this);
                    a_2 config = new a_2(1);
                    config.l = this;
                    config.a = listener;
                    config.p = -15329769;
                    config.o = -14276814;
                    config.q = -1;
                    config.m = -1;
                    config.n = -1;
                    startYearPicker = new d_2<>(config);
                    startYearPicker.k(yearList);
                    startYearPicker.l(yearList.indexOf(mStartYear.getText().toString()));
                }
                startYearPicker.h();
                break;
            case R.id.endYear:
                // Same lazy construction as the start year, using the end-year text for the
                // initial selection.
                if (endYearPicker == null) {
                    EndYearSelectListener listener = new EndYearSelectListener(this);
                    a_2 config = new a_2(1);
                    config.l = this;
                    config.a = listener;
                    config.p = -15329769;
                    config.o = -14276814;
                    config.q = -1;
                    config.m = -1;
                    config.n = -1;
                    endYearPicker = new d_2<>(config);
                    endYearPicker.k(yearList);
                    endYearPicker.l(yearList.indexOf(mEndYear.getText().toString()));
                }
                endYearPicker.h();
                break;
            case R.id.semester:
                // Uses semesterList, so its items are whatever showSemesterList has added by the
                // first tap.
                if (semesterPicker == null) {
                    SemesterSelectListener listener = new SemesterSelectListener(this);
                    a_2 config = new a_2(1);
                    config.l = this;
                    config.a = listener;
                    config.p = -15329769;
                    config.o = -14276814;
                    config.q = -1;
                    config.m = -1;
                    config.n = -1;
                    semesterPicker = new d_2<>(config);
                    semesterPicker.k(semesterList);
                    semesterPicker.l(semesterList.indexOf(mSemester.getText().toString()));
                }
                semesterPicker.h();
                break;
            case R.id.btCommit:
                // Checks run in this order, and the first failure shows its toast and returns
                // without sending anything. Credit, grade point and remark are optional.
                if (StringUtils.isEmpty(mHetCourseName.getEditText())) {
                    ToastUtil.show("请输入课程名称");
                    return;
                }
                if (StringUtils.isEmpty(mHetCourseAttribute.getEditText())) {
                    ToastUtil.show("请输入课程属性");
                    return;
                }
                // Year and semester are read from gradeInfo rather than from the text views, so a
                // selection counts only once it has been stored there.
                if (StringUtils.isEmpty(gradeInfo.getCollegeYearBegin())) {
                    ToastUtil.show("请选择起始学年");
                    return;
                }
                if (StringUtils.isEmpty(gradeInfo.getCollegeYearEnd())) {
                    ToastUtil.show("请选择结束学年");
                    return;
                }
                // Years are compared as integers: begin "2021" with end "2020" is rejected, while
                // equal years pass.
                if (Integer.valueOf(gradeInfo.getCollegeYearBegin()) > Integer.valueOf(gradeInfo.getCollegeYearEnd())) {
                    ToastUtil.show("起始学年不得晚于结束学年");
                    return;
                }
                if (StringUtils.isEmpty(gradeInfo.getSemester())) {
                    ToastUtil.show("请选择学期");
                    return;
                }
                if (StringUtils.isEmpty(mHetCourseGrade.getEditText())) {
                    ToastUtil.show("请输入课程成绩");
                    return;
                }
                // Text fields are copied into gradeInfo only after every check has passed.
                gradeInfo.setCourseName(mHetCourseName.getEditText());
                gradeInfo.setCourseAttribute(mHetCourseAttribute.getEditText());
                gradeInfo.setCredit(mHetCredit.getEditText());
                gradeInfo.setGrade(mHetCourseGrade.getEditText());
                gradeInfo.setGradePoint(mHetGradePoint.getEditText());
                gradeInfo.setRemark(mHetRemark.getEditText());

                if (!isNewGrade) {
                    //编辑模式 调用编辑成绩接口
                    AddGradePresenter presenter = (AddGradePresenter) mPresenter;
                    // The update body has the same nine fields as the add body, plus gradeId to
                    // identify the record.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("gradeId", gradeInfo.getGradeId());
                    params.put("courseName", gradeInfo.getCourseName());
                    params.put("courseAttribute", gradeInfo.getCourseAttribute());
                    params.put("collegeYearBegin", gradeInfo.getCollegeYearBegin());
                    params.put("collegeYearEnd", gradeInfo.getCollegeYearEnd());
                    params.put("semester", gradeInfo.getSemester());
                    params.put("credit", gradeInfo.getCredit());
                    params.put("grade", gradeInfo.getGrade());
                    params.put("gradePoint", gradeInfo.getGradePoint());
                    params.put("remark", gradeInfo.getRemark());
                    // The map is turned into a request body by the presenter, and
                    // UpdateGradeObserver handles the response.
                    presenter.subscribe(ApiClient.create(ApiService.class).updateGrade(presenter.toRequestBody(params)), new UpdateGradeObserver(presenter, presenter.mView));
                } else {
                    //新增模式 调用添加成绩接口
                    AddGradePresenter presenter = (AddGradePresenter) mPresenter;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("courseName", gradeInfo.getCourseName());
                    params.put("courseAttribute", gradeInfo.getCourseAttribute());
                    params.put("collegeYearBegin", gradeInfo.getCollegeYearBegin());
                    params.put("collegeYearEnd", gradeInfo.getCollegeYearEnd());
                    params.put("semester", gradeInfo.getSemester());
                    params.put("credit", gradeInfo.getCredit());
                    params.put("grade", gradeInfo.getGrade());
                    params.put("gradePoint", gradeInfo.getGradePoint());
                    params.put("remark", gradeInfo.getRemark());
                    // AddGradeObserver handles the response.
                    presenter.subscribe(ApiClient.create(ApiService.class).addGrade(presenter.toRequestBody(params)), new AddGradeObserver(presenter, presenter.mView));
                }
                break;
        }
    }
}
