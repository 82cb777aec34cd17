/*
 * Shows week numbers in a grid. Once a mode is set, it rewrites each bound week's checked flag to
 * select all, odd or even weeks, and colors the text by that flag. setWeekMode stores the mode and
 * rebinds the rows so the new selection is applied.
 */
package app.schedule.ui;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.WeekStateBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WeekIndexAdapter extends BaseQuickAdapter {
    // 0：全部周，1：单周，2：双周
    public int weekMode;

    public WeekIndexAdapter() {
        super(R.layout.weekindex_grid_item);
        // -1 matches no mode in convert, so each bean keeps its stored checked state until a mode is
        // set.
        this.weekMode = -1;
    }

    public void setWeekMode(int mode) {
        this.weekMode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        // The bean itself is changed, so the data list carries the selection, not only the view.
        WeekStateBean bean = (WeekStateBean) data;

        switch (weekMode) {
            case 2:
                // Uses the one-based week number: index 3 is week 4, which is even, so mode 2
                // checks it and mode 1 unchecks it.
                bean.setChecked((bean.getIndex() + 1) % 2 == 0);
                break;
            case 1:
                bean.setChecked((bean.getIndex() + 1) % 2 != 0);
                break;
            case 0:
                bean.setChecked(true);
                break;
        }

        holder.setText(R.id.rbWeekIndex, String.valueOf(bean.getIndex() + 1));
        holder.setChecked(R.id.rbWeekIndex, bean.isChecked());
        holder.addOnClickListener(R.id.rbWeekIndex);

        int textColorRes = bean.isChecked() ? R.color.white : R.color.textColorPrimary;
        int textColor = mContext.getResources().getColor(textColorRes);
        holder.setTextColor(R.id.rbWeekIndex, textColor);
    }
}
