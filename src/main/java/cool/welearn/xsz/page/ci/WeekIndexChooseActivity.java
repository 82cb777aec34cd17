/*
 * Lets the user pick which of 25 weeks a schedule row meets in and returns that choice to the
 * caller. init builds WeekStateBeans for indexes 0 to 24, checks those listed in the incoming JSON
 * and gives a copy of the list to WeekIndexAdapter. Checkbox taps write back into those beans, and
 * the radio group passes a week mode to the adapter. Submit collects the checked indexes in
 * ascending order and returns them with the caller's row position, using the extra names it was
 * launched with.
 */
package cool.welearn.xsz.page.ci;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.cs.WeekStateBean;

import app.schedule.ui.WeekIndexAdapter;

import app.util.JsonUtils;

import codec.ByteCodec;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeekIndexChooseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {

    public WeekIndexAdapter weekAdapter;
    @BindView(R.id.rvWeekIndex)
    public RecyclerView mRecyclerView;
    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.btnSubmit)
    public Button mBtCommit;

    @Override
    public int getLayoutId() {
        return R.layout.weekindex_choose_activity;
    }

    @Override
    public void init() {
        // Five columns lay the 25 weeks out in five rows.
        int colCount = 5;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, colCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        weekAdapter = new WeekIndexAdapter();
        weekAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(weekAdapter);
        weekAdapter.setOnItemChildClickListener(this);

        ArrayList<WeekStateBean> weekStateBeanArrayList = new ArrayList<>();
        // Week indexes run from 0 to 24, and an incoming index outside that range makes get()
        // throw below.
        for (int i = 0; i < 25; i++) {
            weekStateBeanArrayList.add(new WeekStateBean(i));
        }

        String weekIndexListJson = getIntent().getStringExtra("weekIndexList");
        // Without incoming weeks, every week starts unchecked.
        if (!ByteCodec.isEmpty(weekIndexListJson)) {
            List<Integer> weekIndexList = JsonUtils.fromJsonList(weekIndexListJson, Integer.class);
            if (!weekIndexList.isEmpty()) {
                for (int i : weekIndexList) {
                    weekStateBeanArrayList.get(i).setChecked(true);
                }
            }
        }
        weekAdapter.setNewData(new ArrayList<>(weekStateBeanArrayList));
        mRadioGroup.setOnCheckedChangeListener(this);

    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked() {
        List<Integer> weekIndexList = new ArrayList<>();
        // Only the checked state kept in the adapter data counts, so every way of toggling a week must write
        // back to it.
        for (WeekStateBean weekStateBean : (List<WeekStateBean>) (List) weekAdapter.getData()) {
            if (weekStateBean.isChecked()) {
                weekIndexList.add(weekStateBean.getIndex());
            }
        }
        Intent intent = new Intent();
        // Echoes the caller's row index so the caller can update that row; it falls back to 0 if
        // missing.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        // Checked weeks 0, 2 and 4 are returned as the list [0, 2, 4].
        intent.putExtra("weekIndexList", JsonUtils.toJson(weekIndexList));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter here has no header, so the position is used with no offset.
        CheckBox checkBox = (CheckBox) weekAdapter.getViewByPosition(position, R.id.rbWeekIndex);

        // Checked boxes get white text, and unchecked ones get the primary text colour.
        int textColor = checkBox.isChecked() ? R.color.white : R.color.textColorPrimary;
        checkBox.setTextColor(getResources().getColor(textColor));

        ((WeekStateBean) weekAdapter.getData().get(position)).setChecked(checkBox.isChecked() ? true : false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 0: all weeks, 1: single weeks, 2: double weeks
        switch (checkedId) {
            case R.id.rbAll: {
                weekAdapter.setWeekMode(0);
                break;
            }
            case R.id.rbSingle: {
                weekAdapter.setWeekMode(1);
                break;
            }
            case R.id.rbDouble: {
                weekAdapter.setWeekMode(2);
                break;
            }
        }
    }
}
