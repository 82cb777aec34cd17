/*
 * Shows the course instances of the current course as a vertical list and opens the detail page
 * for a chosen row. initViews parses the current course's ct info JSON, then the course-instance
 * JSON nested inside it, and hands the resulting list to the adapter. The parsed ctInfo is kept in
 * a field because K later needs its ctId when it serializes the chosen item back to JSON for
 * CIDetailActivity.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.CiInfoBean;
import cool.welearn.xsz.engine.model.CiListInfoBean;
import cool.welearn.xsz.engine.model.CtInfoBean;

import d.e.a.b.a.d_2;

import app.core.common.base.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.CIListAdapter;
import app.core.common.data.store.CourseHelper;
import app.core.common.util.JsonUtils;

import java.util.List;

public class CIListActivity extends BaseActivity implements d_2.c_2 {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CIListAdapter adapter;
    /**
     * Kept from initViews so that K can pass its ctId; it stays null until initViews has run.
     */
    public CtInfoBean ctInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new CIListAdapter();
        adapter.k(mRecyclerView);
        adapter.n();

        mRecyclerView.setAdapter(adapter);

        // The activity is stored as the adapter's e_4 as a d_2.c_2, the interface whose K method
        // it overrides below.
        adapter.e_4 = this;
        String ctInfoJson = CourseHelper.getCurrentCourse().getCtInfoJson();
        ctInfo = JsonUtils.fromJson(ctInfoJson, CtInfoBean.class);

        // The course instances are stored as a second JSON string inside ctInfo, so two parses are
        // needed to reach the list.
        CiListInfoBean ciListInfo = JsonUtils.fromJson(ctInfo.getCourseInstanceJson(), CiListInfoBean.class);
        List<CiInfoBean> courseInstanceList = ciListInfo.getCourseInstanceList();
        adapter.y(courseInstanceList);
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        CIListAdapter ciListAdapter = this.adapter;
        // The item at position in the adapter's s list is serialized to JSON rather than passed as
        // an object, along with the ctId read in initViews.
        CIDetailActivity.start(this, JsonUtils.toJson(ciListAdapter.s.get(position)), ctInfo.getCtId());
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
