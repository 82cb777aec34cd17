/*
 * Read-only view of one course passed as JSON in the intent. initViews fills the course and remark
 * fields from the parsed bean and gives its schedule list to CIDetailAdapter. It also builds
 * courseTitle, a one-line summary of every slot. The title bar's right button opens a
 * CourseDetailSheet with a listener built on this activity. Clicking a slot's week count opens
 * WeekIndexDetailActivity, and onCourseDeleteSuccess caches the returned table and closes the
 * page.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.component.dialog.CourseDetailSheet;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;

import d.e.a.b.a.d_2;

import app.main.core.base.BaseActivity;
import app.main.core.base.BasePresenter;
import app.main.core.adapter.schedule.CIDetailAdapter;
import app.main.core.mvp.view.CIDetailView;
import app.main.core.mvp.cache.CourseHelper;
import app.main.core.mvp.presenter.CIDetailPresenter;
import app.main.core.page.course.callback.CourseDetailListener;
import app.main.core.util.JsonUtils;
import app.main.core.util.WeekUtils;

import java.util.List;

/**
 * 课程详情页面。
 */
public class CIDetailActivity extends BaseActivity implements d_2.b_2, CIDetailView {

    /**
     * Unlike AddCIActivity.start, the course JSON is always sent, because initViews reads every
     * field from it.
     */
    public static void start(Context context, String ciInfoJson, String courseTableId) {
        Intent intent = new Intent(context, CIDetailActivity.class);
        intent.putExtra("intent_key_ci_info", ciInfoJson);
        intent.putExtra("intent_key_ctId", courseTableId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_ci;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CIDetailPresenter();
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @BindView(R.id.routLinearLayout)
    public LinearLayout mRoutLinearLayout;

    @BindView(R.id.hetCourseName)
    public HorizontalEditText mHetCourseName;

    @BindView(R.id.hetCredit)
    public HorizontalEditText mHetCredit;

    @BindView(R.id.hetAttr)
    public HorizontalEditText mHetAttr;

    @BindView(R.id.rvSchedule)
    public RecyclerView mRecyclerView;

    @BindView(R.id.hetQuestionInfo)
    public HorizontalEditText mHetQuestionInfo;

    @BindView(R.id.hetOtherInfo)
    public HorizontalEditText mHetOtherInfo;

    public CIDetailAdapter scheduleAdapter;

    public String courseTableId;
    public String courseId;
    /**
     * Built in initViews as the course name followed by each slot's weekday and section range.
     */
    public String courseTitle;

    public String ciInfoJson;

    @Override
    public void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        scheduleAdapter = new CIDetailAdapter();
        scheduleAdapter.k(mRecyclerView);
        scheduleAdapter.n();
        mRecyclerView.setAdapter(scheduleAdapter);

        // Field f receives this activity as its d_2.b_2, whose h0 handles the week-count click
        // below.
        scheduleAdapter.f = this;

        courseTableId = this.getIntent().getStringExtra("intent_key_ctId");

        ciInfoJson = this.getIntent().getStringExtra("intent_key_ci_info");
        CiInfoBean ciInfoBean = JsonUtils.fromJson(ciInfoJson, CiInfoBean.class);

        courseId = ciInfoBean.getCourseId();
        mHetCourseName.setEditText(ciInfoBean.getCourseName());
        mHetCredit.setEditText(ciInfoBean.getCredit());
        mHetAttr.setEditText(ciInfoBean.getCourseAttribute());

        mHetQuestionInfo.setEditText(ciInfoBean.getRemark().getQuestionInfo());
        mHetOtherInfo.setEditText(ciInfoBean.getRemark().getOtherInfo());

        scheduleAdapter.y(ciInfoBean.getScheduleList());

        courseTitle = String.format("%s：", ciInfoBean.getCourseName());
        List<CIScheduleListItemBean> ciScheduleListItemBeans = ciInfoBean.getScheduleList();
        for (int i = 0; i < ciScheduleListItemBeans.size(); i++) {
            CIScheduleListItemBean ciScheduleListItemBean = ciScheduleListItemBeans.get(i);
            // Stored indexes are zero-based and shown one-based. A slot with weekday index 0 and
            // sections 0 to 1 adds 周 plus WeekUtils.getWeekdayName(1), a space, and 第1节~第2节.
            String weekName = String.format("周%s", WeekUtils.getWeekdayName(ciScheduleListItemBean.getWeekdayIndex() + 1));
            String begin = String.format("第%s节", ciScheduleListItemBean.getBeginSectionIndex() + 1);
            String end = String.format("第%s节", ciScheduleListItemBean.getEndSectionIndex() + 1);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(courseTitle).append(weekName).append(" ").append(begin)
                    .append("~").append(end).append(i == ciScheduleListItemBeans.size() - 1 ? "" : "，");
            courseTitle = stringBuilder.toString();
        }

    }


    @Override
    public void onRightClick(View v) {

        CourseDetailSheet courseDetailSheet = new CourseDetailSheet(this);
        courseDetailSheet.show();
        // The listener is attached after show() and is built on this activity.
        courseDetailSheet.onCourseDetailListener = new CourseDetailListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
    }

    @Override
    public void onCourseDeleteSuccess(CtInfoBean ctInfoBean) {
        // The updated table is cached before the page closes.
        CourseHelper.saveCourse(ctInfoBean);
        finish();
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {

        // Only the week-count field is handled; position indexes s directly. The slot's week list
        // is passed as JSON for display.
        switch (view.getId()) {
            case R.id.hetWeekCount:
                String weekIndexListJson = JsonUtils.toJson(scheduleAdapter.s.get(position).getWeekIndexList());
                Intent intent = new Intent(this, WeekIndexDetailActivity.class);
                intent.putExtra("intent_key_weekindexlist", weekIndexListJson);
                startActivity(intent);
                break;
        }
    }

}
