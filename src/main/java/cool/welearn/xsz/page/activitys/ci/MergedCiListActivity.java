/*
 * Lists several course instances shown under one weekday and section range, and opens the detail
 * page for the chosen one. The slot arrives as CIScheduleListItemBean JSON. initViews builds the
 * title from its weekday and section range, and turns each entry of its ciInfoList into a
 * LocalCiInfoModel row, using the entries at the same position in the parallel teacher, section
 * and classroom lists. K uses the row position to pick the matching raw JSON from ciInfoList, so
 * the adapter's order must stay the same as the list's order.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.LocalCiInfoModel;

import d.e.a.b.a.d_2;

import app.core.common.base.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.MergedCiAdapter;
import app.core.common.util.JsonUtils;
import app.core.common.util.WeekUtils;

import java.util.ArrayList;
import java.util.List;

public class MergedCiListActivity extends BaseActivity implements d_2.c_2 {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public static final int DEFAULT_INDEX = 0;
    public CIScheduleListItemBean ciInfo;

    public MergedCiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cilist_merged;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

        String ciInfoJson = getIntent().getStringExtra("intent_key_ci_info");
        ciInfo = JsonUtils.fromJson(ciInfoJson, CIScheduleListItemBean.class);

        // Indices are zero-based, so one is added for display. Example: weekday index 2 with
        // sections 0 to 1 gives 周 plus getWeekName(3), followed by 第1~2节.
        mTitleBar.setTitle("周" + WeekUtils.getWeekName(ciInfo.getWeekdayIndex() + 1) + " 第" + (ciInfo.getBeginSectionIndex() + 1) + "~" + (ciInfo.getEndSectionIndex() + 1) + "节");
        LinearLayoutManager layoutManager = new LinearLayoutManager(MergedCiListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new MergedCiAdapter();
        adapter.k(mRecyclerView);
        adapter.n();

        mRecyclerView.setAdapter(adapter);

        adapter.e_4 = this;

        // The teacher, section and classroom lists are read at the same index as ciInfoList, so
        // each must be at least as long as ciInfoList or get throws.
        ArrayList<LocalCiInfoModel> coursesInfo = new ArrayList<>();
        List<String> ciInfoList = ciInfo.getCiInfoList();
        for (int i = 0; i < ciInfoList.size(); i++) {
            String ciDetailJson = ciInfoList.get(i);

            CiInfoBean ciDetail = JsonUtils.fromJson(ciDetailJson, CiInfoBean.class);
            // Only the course name comes from the entry's own JSON; the other fields come from the
            // parallel lists of the slot.
            String courseName = ciDetail.getCourseName();
            String teacherName = ciInfo.getTeacherNameList().get(i);
            int beginSectionIndex = ciInfo.getBeginSectionIndexList().get(i);
            int endSectionIndex = ciInfo.getEndSectionIndexList().get(i);
            String classRoom = ciInfo.getClassRoomList().get(i);

            LocalCiInfoModel localCiInfoModel = new LocalCiInfoModel(courseName, teacherName, beginSectionIndex, endSectionIndex, classRoom);
            coursesInfo.add(localCiInfoModel);
        }


        adapter.y(coursesInfo);
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // The raw entry JSON is passed on unchanged, with the ctId taken from the intent rather
        // than from the slot.
        CIDetailActivity.start(this, ciInfo.getCiInfoList().get(position), getIntent().getStringExtra("intent_key_ctId"));
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
