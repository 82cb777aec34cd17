/*
 * One listener class serves two pickers, chosen by mode. Mode 0 sets the begin college year from
 * AppConstants.yearList, and any other mode sets the week count. A tap on the week-count row opens
 * a week-count picker that reports to a new listener in mode 2.
 */
package setct;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

import picker.PickerDialogs;
import listener.ItemClickListener;
import constants.AppConstants;

public final class SetCtPickerListener implements ItemClickListener, FormRowEdit.TextClickListener {
    public final int mode;
    public final SetCtBaseActivity activity;

    public SetCtPickerListener(SetCtBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        SetCtBaseActivity a = activity;
        // The picker opens on the row's current text. Its result goes to a mode-2 instance, so the
        // pick lands in the default branch whatever this instance's mode is.
        PickerDialogs.createWeekCountPicker(a, a.mHetWeekCount.getRowValue(), new SetCtPickerListener(a, 2)).show();

    }

    @Override
    public void onItemClick(int position, int option1, int option2, View v) {
        SetCtBaseActivity a = this.activity;
        switch (mode) {
            case 0:
                a.mStartYear.setText(AppConstants.yearList.get(position));
                a.ctInfo.setCollegeYearBegin(AppConstants.yearList.get(position));
                break;
            default:
                a.mHetWeekCount.setRowValue(AppConstants.weekCountList.get(position));
                // Stored as position plus one, so position 0 means 1 week, while the row shows the
                // label AppConstants.weekCountList has for that position.
                a.ctInfo.setWeekCount(position + 1);
                break;
        }
    }
}
