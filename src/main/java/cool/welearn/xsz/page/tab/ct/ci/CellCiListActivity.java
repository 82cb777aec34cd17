/*
 * A screen listing the course entries of one timetable cell. The cell is taken from the intent's
 * object store under Key_cellBean, and a title is built from its week, weekday and section range.
 * The cell's entries fill a vertical list, and a tap opens the detail screen for that entry's
 * course.
 */
package cool.welearn.xsz.page.tab.ct.ci;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.DetailCiActivity;

import app.schedule.ui.MiscItemAdapter;
import app.timetable3.CourseSlot;
import app.timetable.ParseUtils;
import app.storage.IntentObjectStore;

import common.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class CellCiListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CourseSlot cellBean;

    public MiscItemAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.tab_ct_cell_ci_list_activity;
    }

    @Override
    public void init() {
        // The slot must already be stored under this key by the screen that starts this activity;
        // every later step reads fields from it.
        this.cellBean =
                (CourseSlot) IntentObjectStore.getObject(getIntent(), "Key_cellBean");
        // Indices are zero-based and shown one-based, e.g. the table's selected week 2 gives 第3周
        // and sections 0..1 give 第1节~第2节.
        this.titleBar.setTitle(
                ParseUtils.newBuilderFrom("第").append(this.cellBean.table.selectedWeek + 1).append("周").toString()
                        + " " + DateUtils.weekdayName(this.cellBean.weekdayIndex) + "，"
                        + ParseUtils.newBuilderFrom("第").append(this.cellBean.beginSection + 1).append("节").toString()
                        + "~" + ParseUtils.newBuilderFrom("第").append(this.cellBean.endSection + 1).append("节").toString());
        // A vertical, non-reversed layout shows the entries top to bottom in the same order as the
        // slot's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CellCiListActivity.this, RecyclerView.VERTICAL
                , false);

        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created by a shared helper and then bound to this RecyclerView before it
        // is configured.
        this.adapter = ParseUtils.createFixedSizeListAdapter(this.mRecyclerView, true, 11);
        this.adapter.bindToRecyclerView(this.mRecyclerView);
        // Load-more is turned off when the items do not fill a page, because the list is never
        // paged.
        this.adapter.disableLoadMoreIfNotFullPage();
        this.mRecyclerView.setAdapter(this.adapter);

        // The listener is set before the data arrives, so every row is clickable from the first
        // layout.
        this.adapter.setOnItemClickListener(this);
        // The entries are copied into a new list, so the adapter's list and the slot's list are
        // separate.
        this.adapter.setNewData(new ArrayList<>(this.cellBean.entries));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseRecyclerAdapter, View view, int position) {
        // The ct id is the slot's table's and falls back to 0 when the list is empty;
        // the course id comes from the tapped position.
        DetailCiActivity.start(CellCiListActivity.this,
                this.cellBean.entries.size() <= 0 ?
                        0 : this.cellBean.table.ctInfo.getCtId(),
                this.cellBean.entries.get(position).courseInstance.getCourseId());
    }
}
