/*
 * Shows the result of a timetable import: a title and description passed in the Intent, the
 * timetable's header fields and its course list, with actions to edit or delete a course and to
 * edit the timetable's basic info. Data is loaded by id through CtManager with a
 * QualeVikSuccessCallback. refreshViews copies ctInfo and courseInstanceList into the views and
 * needs both to be set first. Loading starts both in init and in every onResume, so returning from
 * an edit screen shows the latest data.
 */
package cool.welearn.xsz.page.ct.imports;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import java.util.List;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.ci.CourseInstanceListBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.EditCiActivity;
import cool.welearn.xsz.page.ct.base.EditCtActivity;

import app.schedule.ui.ListItemAdapter;

import app.qualevik.QualeVikSuccessCallback;

import app.coursetable.ct.CtManager;

import app.bundle.TypedAction;

import app.util.DialogUtils;

import app.timetable.ParseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class QualeVikSuccessActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.qualeVikDesc)
    public TextView mTvImportDesc;

    @BindView(R.id.hetCtName)
    public FormRowDetail mHetCtName;
    @BindView(R.id.startYear)
    public TextView mTvStartYear;
    @BindView(R.id.endYear)
    public TextView mTvEndYear;
    @BindView(R.id.semester)
    public TextView mTvSemester;
    @BindView(R.id.hetWeekCount)
    public FormRowDetail mHetWeekCount;
    @BindView(R.id.hetWeekIndex)
    public FormRowDetail mHetCtWeekNow;

    @BindView(R.id.courseList)
    public RecyclerView mRvCourseList;

    public long ctId;
    public String parseResult;
    public String parseDesc;

    public ListItemAdapter courseAdapter;
    public CtInfoBean ctInfo;
    public CourseInstanceListBean courseInstanceList;


    @Override
    public int getLayoutId() {
        return R.layout.ct_import_success_activity;
    }

    @Override
    public void init() {
        parseResult = getIntent().getStringExtra("parseResult");
        parseDesc = getIntent().getStringExtra("parseDesc");
        // Defaults to 0 when the "ctId" extra is absent.
        ctId = getIntent().getLongExtra("ctId", 0);

        mTitleBar.titleView.setText(parseResult);
        mTitleBar.post(mTitleBar);
        mTvImportDesc.setText(parseDesc);

        // 设置课程列表视图
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCourseList.setLayoutManager(layoutManager);
        courseAdapter = ParseUtils.createFixedSizeGridAdapter(mRvCourseList, true, 2);
        courseAdapter.bindToRecyclerView(mRvCourseList);
        courseAdapter.disableLoadMoreIfNotFullPage();
        courseAdapter.setOnItemChildClickListener(this);
        mRvCourseList.setAdapter(courseAdapter);


        // 加载数据
        showLoading();
        CtManager.getInstance().loadCt(ctId, new QualeVikSuccessCallback(this));

    }


    @Override
    public void onResume() {
        super.onResume();
        // 加载数据
        showLoading();
        // Reloads every time the activity resumes, including after EditCtActivity or
        // EditCiActivity closes, so changes made there appear here.
        CtManager.getInstance().loadCt(ctId, new QualeVikSuccessCallback(this));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to CourseInstanceBean, which matches what refreshViews puts into the
        // adapter.
        CourseInstanceBean course = (CourseInstanceBean) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.deleteCourse) {
            // Deletion waits for confirmation in a tip dialog; the TypedAction holds this activity
            // and the course.
            DialogUtils.showTipDialog(this, "确定删除？", new TypedAction(this, course, 9));
        } else if (id == R.id.editCourse) {
            // Uses ctInfo's id, so ctInfo must already be loaded when the edit icon is tapped.
            EditCiActivity.launch(this, ctInfo.getCtId(), course.getCourseId());
        }
    }


    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnComplete) {
            finish();
        } else if (id == R.id.editBaseInfo) {
            // Opens the base-info editor for the same ctId; its changes show when onResume
            // reloads.
            Intent intent = new Intent(this, EditCtActivity.class);
            intent.putExtra("ctId", ctId);
            startActivity(intent);
        }
    }


    /**
     * Takes the activity as a parameter; ctInfo and courseInstanceList must both be set before it
     * runs, or the first dereference throws.
     */
    public static void refreshViews(QualeVikSuccessActivity activity) {
        // 刷新课表信息
        activity.mHetCtName.setRowValue(activity.ctInfo.getCtName());
        activity.mTvStartYear.setText(activity.ctInfo.getCollegeYearBegin());
        activity.mTvEndYear.setText(activity.ctInfo.getCollegeYearEnd());
        activity.mTvSemester.setText(activity.ctInfo.getSemester());
        activity.mHetWeekCount.setRowValue(activity.ctInfo.getWeekCountHint());
        activity.mHetCtWeekNow.setRowValue(activity.ctInfo.getCurrentWeekIndexHint());

        // 刷新课程列表
        activity.courseAdapter.setNewData((List) activity.courseInstanceList.getCourseInstanceList());
    }


    public static final int DEFAULT_INDEX = 0;

}
