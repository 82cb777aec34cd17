/*
 * Shows the courses of one course table in a list, switched by a radio group between the instances
 * with no class in the current week and all instances. init wires the list adapter and the radio
 * listener. onResume shows loading and asks CtManager to load the table by the ctId extra, handing
 * this activity to a CourseCtInfoCallback. refreshCourseList then reads ctInfo to rebuild the
 * button counts and the list. Row taps open the detail page, while the row buttons open the editor
 * or a delete confirmation.
 */
package cool.welearn.xsz.page.ct.base;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.ci.EditCiActivity;

import app.bundle.TypedAction;
import app.schedule.ui.ListItemAdapter;
import app.timetable.ParseUtils;
import app.coursetable.ct.CtManager;
import app.util.DialogUtils;

import picker.PickerDialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import ctpage.CourseCtInfoCallback;

public class CtCourseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final int COURSE_LIST_DEFAULT = 0;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rbCourseOffList)
    public RadioButton mRbCourseOffList;
    @BindView(R.id.rbCourseAllList)
    public RadioButton mRbCourseAllList;
    @BindView(R.id.rvCourseList)
    public RecyclerView mRvCourseList;
    /**
     * 课表
     */
    public long ctId;
    /**
     * Week index read from ctInfo on each refresh; it picks which week's off list is shown.
     */
    public int currentWeekIndex = 0;
    /**
     * Nothing in this class assigns it and it starts null, so refreshCourseList and the edit
     * button need it set before they run.
     */
    public CtInfoBean ctInfo;
    public ListItemAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ct_course_activity;
    }

    @Override
    public void init() {
        // A missing extra yields 0, which is passed on to loadCt unchanged.
        this.ctId = getIntent().getLongExtra("ctId", 0);

        //列表
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCourseList.setLayoutManager(layoutManager);
        // The adapter comes from ParseUtils and is bound to the same RecyclerView that got the
        // vertical layout manager just above.
        ListItemAdapter adapter = ParseUtils.createFixedSizeGridAdapter(mRvCourseList, true, 1);
        courseAdapter = adapter;
        adapter.bindToRecyclerView(mRvCourseList);
        // Keeps the load-more footer from appearing when the rows do not fill the page, since the
        // whole list is set in one call.
        courseAdapter.disableLoadMoreIfNotFullPage();
        mRvCourseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        courseAdapter.setOnItemChildClickListener(this);
        // Shown in place of rows whenever the adapter's data is empty.
        courseAdapter.setEmptyView(createEmptyView(mRvCourseList, "暂无课程"));
        //选择状态
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    public void refreshCourseList() {
        // Needs ctInfo already set, or this line throws NullPointerException; both lists are read
        // every time so both labels stay current even though only one list is shown.
        currentWeekIndex = this.ctInfo.getCurrentWeekIndex();

        List<CourseInstanceBean> offCourseList = ctInfo.getCiListOffForWeek(currentWeekIndex);
        List<CourseInstanceBean> allCourseList = ctInfo.getCiList().getCourseInstanceList();

        // Each label is its prefix followed by the count in parentheses; for example 3 off-week
        // instances give 本周不上课(3).
        mRbCourseOffList.setText(ParseUtils.newBuilderFrom("本周不上课(").append(offCourseList.size()).append(")").toString());
        mRbCourseAllList.setText(ParseUtils.newBuilderFrom("所有课程(").append(allCourseList.size()).append(")").toString());
        // The checked button decides the list; with no button checked the default branch leaves
        // the adapter's rows as they were, though the labels still update.
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCourseOffList: {
                // Copied into a new ArrayList so the adapter works on its own list, not the one
                // held by ctInfo.
                courseAdapter.setNewData(new ArrayList<>(offCourseList));
            }
            break;
            case R.id.rbCourseAllList: {
                courseAdapter.setNewData(new ArrayList<>(allCourseList));
            }
            break;
            default: {
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any switch rebuilds the list from the cached ctInfo without reloading.
        refreshCourseList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so changes made in the editor or detail page show after returning
        // here.
        showLoading();
        CtManager.getInstance().loadCt(ctId, new CourseCtInfoCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        // The toolbar's right button opens the image page for the same ctId.
        Intent intent = new Intent(this, CtImageActivity.class);
        intent.putExtra("ctId", ctId);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both row handlers cast the item to CourseInstanceBean, the type the adapter is filled
        // with.
        CourseInstanceBean courseInstance = (CourseInstanceBean) adapter.getItem(position);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.deleteCourse: {
                // The dialog carries the chosen instance in a TypedAction; the deletion runs only
                // if the user confirms.
                TypedAction typedAction = new TypedAction(this, courseInstance, 7);
                DialogUtils.showTipDialog(this, "确定删除？", typedAction);
                break;
            }
            case R.id.editCourse: {
                // This uses the loaded ctInfo id, while onItemClick uses the ctId extra. The
                // two agree only after a load.
                EditCiActivity.launch(this, ctInfo.getCtId(), courseInstance.getCourseId());
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseInstanceBean courseInstance = (CourseInstanceBean) adapter.getItem(position);

        // The detail page gets the ctId extra plus the instance's course id.
        DetailCiActivity.start(this, ctId, courseInstance.getCourseId());
    }
}
