/*
 * Applies a section picked for one schedule row. The picked position becomes the row's section
 * index, and its name from sectionNames is shown in the given text view. The row is found by index
 * in the activity's scheduleAdapter data.
 */
package app.schedule.ui;

import android.view.View;
import android.widget.TextView;

import constants.AppConstants;
import listener.ItemClickListener;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ci.EditCiActivity;

public final class SectionPickListener implements ItemClickListener {
    // 0 sets the begin section on AddCiActivity, anything else the end section on EditCiActivity.
    public final int type;

    /**
     * This is held as Object and cast on each pick, so an activity that does not match type throws
     * ClassCastException only when an option is chosen.
     */
    public final Object activity;
    public final int index;
    public final TextView textView;

    public SectionPickListener(BaseActivity activity, int index, TextView textView, int type) {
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
                // Position 3 stores index 3 and shows sectionNames' fourth entry, so the list
                // order must match the picker's options.
                addActivity.scheduleAdapter.getData().get(index).setBeginSectionIndex(position);
                textView.setText(AppConstants.sectionNames.get(position));
                break;
            default:
                EditCiActivity editActivity = (EditCiActivity) this.activity;
                // The same index must still name an existing row in the edit screen's data, or get
                // throws IndexOutOfBoundsException.
                editActivity.scheduleAdapter.getData().get(index).setEndSectionIndex(position);
                textView.setText(AppConstants.sectionNames.get(position));
        }
    }
}
