/*
 * Shows a 25-week grid under a title bar, with the weeks from the "weekIndexList" extra marked as
 * checked. init makes a five-column grid, takes its adapter from
 * ParseUtils.createFixedSizeGridAdapter and builds beans for weeks 0 to 24. It then checks each
 * listed index and gives a copy of the list to the adapter. No click handling is set here.
 */
package cool.welearn.xsz.page.ci;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.model.cs.WeekStateBean;

import app.schedule.ui.ListItemAdapter;

import app.timetable.ParseUtils;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekIndexDetailActivity extends BaseActivity {

    public ListItemAdapter weekAdapter;

    @BindView(R.id.rvWeekIndex)
    public RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.weekindex_detail_activity;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void init() {

        // Five columns put the 25 weeks in five rows.
        int colCount = 5;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, colCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        weekAdapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 0);
        weekAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(weekAdapter);

        // Every listed index must lie between 0 and 24, because get(i) below throws on any other
        // index.
        List<Integer> weekIndexList = JsonUtils.fromJsonList(getIntent().getStringExtra("weekIndexList"), Integer.class);
        ArrayList<WeekStateBean> weekStateBeanArrayList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            weekStateBeanArrayList.add(new WeekStateBean(i));
        }
        for (int i : weekIndexList) {
            weekStateBeanArrayList.get(i).setChecked(true);
        }
        weekAdapter.setNewData(new ArrayList<>(weekStateBeanArrayList));
    }
}
