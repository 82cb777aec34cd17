/*
 * Handles two events on the settings activity. A tap on the text opens a date picker that starts
 * on beginDate. A list pick sets the end college year, taken from AppConstants.yearList, in both
 * the row and the CtInfoBean.
 */
package setct;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

import picker.PickerDialogs;
import listener.ItemClickListener;
import constants.AppConstants;

public final class SetCtEndYearListener implements ItemClickListener, FormRowEdit.TextClickListener {
    public final SetCtBaseActivity activity;

    public SetCtEndYearListener(SetCtBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        SetCtBaseActivity a = this.activity;
        // The picked date is handled by a new SetCtDateListener, which updates the begin date.
        PickerDialogs.createDatePicker(a, a.beginDate, new SetCtDateListener(a)).show();
    }

    @Override
    public void onItemClick(int position, int option1, int option2, View v) {
        SetCtBaseActivity a = this.activity;
        // position indexes AppConstants.yearList, so the row text and ctInfo get the same entry.
        a.mEndYear.setText(AppConstants.yearList.get(position));
        a.ctInfo.setCollegeYearEnd(AppConstants.yearList.get(position));

    }
}
