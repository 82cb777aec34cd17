package app.schedule.ui;

import android.view.View;
import android.widget.TextView;

import constants.AppConstants;
import common.DateUtils;
import listener.ItemClickListener;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ci.EditCiActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrEditCourseActivity;

/**
 * Picker callback that writes the picked position into one schedule row of the owning activity and
 * shows the choice in that row's label.
 */
public final class OptionPickListener implements ItemClickListener {
    // Selects which activity and which schedule field the picked option updates.
    public final int type;

    public final Object activity;
    public final int index;
    public final TextView textView;

    /**
     * The activity's class must match type. 0 needs AddCiActivity, 1 EditCiActivity, and anything
     * else QualeVikOcrEditCourseActivity; a mismatch throws ClassCastException on the first pick.
     */
    public OptionPickListener(BaseActivity activity, int index, TextView textView, int type) {
        this.type = type;
        this.activity = activity;

        this.index = index;
        this.textView = textView;
    }

    @Override
    public final void onItemClick(int position, int type2, int extra, View view) {
        switch (this.type) {
            case 0:
                AddCiActivity act = (AddCiActivity) this.activity;
                int index = this.index;
                TextView tv = this.textView;
                // position indexes both the model and sectionNames, so the picker list must follow
                // the order of sectionNames.
                act.scheduleAdapter.getData().get(index).setEndSectionIndex(position);
                tv.setText(AppConstants.sectionNames.get(position));
                break;
            case 1:
                EditCiActivity act2 = (EditCiActivity) this.activity;
                int index2 = this.index;
                TextView tv2 = this.textView;
                act2.scheduleAdapter.getData().get(index2).setWeekdayIndex(position);
                tv2.setText(DateUtils.weekdayNames.get(position));
                break;
            default:
                QualeVikOcrEditCourseActivity ct = (QualeVikOcrEditCourseActivity) this.activity;
                int index3 = this.index;
                TextView tv3 = this.textView;

                // Unlike the other branches, the stored value is the week-range name itself, not
                // the position.
                ct.scheduleAdapter.getData().get(index3).setWeekRangeFlag(AppConstants.weekRangeNames.get(position));
                tv3.setText(AppConstants.weekRangeNames.get(position));

        }
    }
}
