/*
 * Lets the user tick weeks 0 to 24 in a five-column grid, starting from the weeks passed in the
 * intent. Each week is a WeekStateBean. h0 copies a row's checkbox state into its bean, and the
 * radio group asks the adapter to filter by type. When the commit button is pressed, the bindings
 * class reads the beans' checked flags and returns them to the caller, so the beans, not the
 * checkboxes, hold the state that gets saved.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.WeekStateBean;

import d.e.a.b.a.d_2;

import app.core.common.base.BaseActivity;
import app.core.common.base.BasePresenter;
import app.core.common.ui.adapter.WeekIndexAdapter;
import app.core.common.helper.StringUtils;
import app.core.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseWeekIndexActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, d_2.b_2 {


    @BindView(R.id.rvWeekIndex)
    public RecyclerView mRecyclerView;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    public WeekIndexAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_weekindex_choose;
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

        adapter = new WeekIndexAdapter();
        adapter.k(mRecyclerView);

        mRecyclerView.setAdapter(adapter);

        adapter.f = this;


        // There is one bean per week index from 0 to 24, so a week index is also its position in
        // the list.
        List<WeekStateBean> allWeekList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            WeekStateBean weekStateBean = new WeekStateBean(i);
            allWeekList.add(weekStateBean);
        }

        // When StringUtils.isEmpty reports the extra empty, every week stays unticked. Otherwise
        // each listed index must lie in 0..24 or get throws, and a repeated index just ticks the
        // same week again.
        String weekIndexListJson = getIntent().getStringExtra("intent_key_weekindexlist");
        if (!StringUtils.isEmpty(weekIndexListJson)) {
            List<Integer> weekIndexList = JsonUtils.parseList(weekIndexListJson, Integer.class);
            if (!weekIndexList.isEmpty()) {
                for (Integer index : weekIndexList) {
                    allWeekList.get(index).setChecked(true);
                }
            }
        }

        adapter.y(allWeekList);

        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void h0(d_2 adapter, View view, int position) {

        WeekIndexAdapter weekIndexAdapter = this.adapter;

        // The checkbox state is read back from the row and stored on the bean, because the commit
        // handler in the bindings class collects checked weeks from the beans.
        CheckBox cb = (CheckBox) weekIndexAdapter.t(position, R.id.rbWeekIndex);
        WeekStateBean weekStateBean = weekIndexAdapter.s.get(position);
        weekStateBean.setChecked(cb.isChecked());

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        //0-all 1-single 2-double
        switch (checkId) {
            case R.id.rbAll:
                //全选
                adapter.filterByType(0);
                break;
            case R.id.rbSingle:
                //单周
                adapter.filterByType(1);
                break;
            case R.id.rbDouble:
                //双周
                adapter.filterByType(2);
                break;
        }
    }
}
