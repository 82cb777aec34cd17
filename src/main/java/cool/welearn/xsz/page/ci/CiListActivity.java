/*
 * Lists the course instances of one course table and opens the detail screen for a tapped course.
 * init reads the table id and wires up a CourseItemAdapter with this activity as its item click
 * listener. It then shows loading and asks CtManager to load the table with a CiListCallback.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import recycler.BaseRecyclerAdapter;
import app.coursetable.ct.CtManager;
import app.schedule.ui.CiListCallback;
import app.schedule.ui.CourseItemAdapter;

public class CiListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CourseItemAdapter courseListAdapter;

    public long courseTableId;
    /**
     * Not assigned in this class. It must be set before any item click, because onItemClick reads
     * its id.
     */
    public CtInfoBean courseTable;

    @Override
    public int getLayoutId() {
        return R.layout.ci_list_activity;
    }

    @Override
    public void init() {
        courseTableId = getIntent().getLongExtra("ctId", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(CiListActivity.this, RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);

        courseListAdapter = new CourseItemAdapter();
        courseListAdapter.bindToRecyclerView(mRecyclerView);
        courseListAdapter.setup();
        mRecyclerView.setAdapter(courseListAdapter);

        courseListAdapter.onItemClickListener = this;

        showLoading();
        CtManager.getInstance().loadCt(courseTableId, new CiListCallback(this));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Items are cast to CourseInstanceBean, and the detail screen gets its table id from
        // courseTable rather than from courseTableId.
        DetailCiActivity.start(CiListActivity.this, courseTable.getCtId(), ((CourseInstanceBean) courseListAdapter.data.get(position)).getCourseId());
    }
}
