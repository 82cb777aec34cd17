/*
 * Shows weeks 0 to 24 in a five-column grid, with the weeks listed in the intent's JSON ticked.
 * Unlike the chooser, it attaches no handler to the adapter and returns no result.
 */
package cool.welearn.xsz.page.activitys.ci;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.WeekStateBean;

import cool.welearn.xsz.baseui.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.WeekIndexAdapter;
import app.core.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 周索引列表查看页
 */
public class WeekIndexDetailActivity extends BaseActivity {



    @BindView(R.id.rvWeekIndex)
    public RecyclerView mRecyclerView;

    public WeekIndexAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_weekindex_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new WeekIndexAdapter(3);
        adapter.k(mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        String weekIndexListJson = getIntent().getStringExtra("intent_key_weekindexlist");
        // The extra is parsed without the empty check that the chooser applies. Each index must
        // fall in 0..24 or get throws, and a repeated index just ticks the same week again.
        List<Integer> weekIndexList = JsonUtils.parseList(weekIndexListJson,Integer.class);
        List<WeekStateBean> allWeekList = new ArrayList<>();
        // There is one bean per week, so a week index equals its position in allWeekList.
        for (int i = 0; i < 25; i++) {
            WeekStateBean weekStateBean = new WeekStateBean(i);
            allWeekList.add(weekStateBean);
        }
        for (Integer weekIndex:weekIndexList){
            allWeekList.get(weekIndex).setChecked(true);
        }
        adapter.y(allWeekList);
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }


}
