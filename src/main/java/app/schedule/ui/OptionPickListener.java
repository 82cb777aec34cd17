/*
 * Handles a choice made in a picker for one schedule row. index names the row in the activity's
 * scheduleAdapter data, and the picked position indexes a name list. The row's field and the given
 * text view are updated together, keeping the stored value and the shown label in step. Depending
 * on type, the field is the end section, the weekday or the week-range flag.
 */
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

public final class OptionPickListener implements ItemClickListener {
    // Selects which activity and which schedule field the picked option updates.
    public final int type;

    public final Object activity;
    /**
     * This is the row index into scheduleAdapter's data. It is not re-checked on a pick, so it
     * must still point at the same row and be in range when an option is chosen.
     */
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
    public final void onItemClick(int position, int secondOption, int thirdOption, View view) {
        switch (this.type) {
            case 0:
                AddCiActivity addActivity = (AddCiActivity) this.activity;
                // position is both the stored section index and the key for its label, so the
                // picker's options must be listed in sectionNames order.
                addActivity.scheduleAdapter.getData().get(index).setEndSectionIndex(position);
                textView.setText(AppConstants.sectionNames.get(position));
                break;
            case 1:
                EditCiActivity editActivity = (EditCiActivity) this.activity;
                // A pick at position 0 stores weekday index 0 and shows the first entry of
                // weekdayNames.
                editActivity.scheduleAdapter.getData().get(index).setWeekdayIndex(position);
                textView.setText(DateUtils.weekdayNames.get(position));
                break;
            default:
                QualeVikOcrEditCourseActivity ocrActivity = (QualeVikOcrEditCourseActivity) this.activity;

                // Unlike the other branches, this one stores the label string itself rather than
                // its index.
                ocrActivity.scheduleAdapter.getData().get(index).setWeekRangeFlag(AppConstants.weekRangeNames.get(position));
                textView.setText(AppConstants.weekRangeNames.get(position));

        }
    }
}
