/*
 * Handles three picker events for CreateCtActivity and writes each choice both to a visible row
 * and to the activity's ctInfo. A chosen date sets the begin-date row, beginDay, and ctInfo's date
 * string and timestamp. A text click opens the week-count picker. An option pick sets the end
 * year.
 */
package ctpage;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import android.view.View;

import constants.AppConstants;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.base.CreateCtActivity;
import picker.PickerDialogs;

import java.util.Date;

public final class BeginDateListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener, OnTimeSelectListener {

    public final CreateCtActivity activity;

    public BeginDateListener(CreateCtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = PickerDialogs.formatDate(date);
        this.activity.mHetBeginDate.setRowValue(dateStr);
        this.activity.beginDay = date;
        this.activity.ctInfo.setBeginDate(dateStr);
        // getTime is in milliseconds, and integer division keeps whole seconds, so 1,500 ms
        // becomes 1.
        this.activity.ctInfo.setBeginTs(date.getTime() / 1000);
    }

    @Override
    public void onTextClick() {
        // Type 1 makes YearOrWeekListener set the week count rather than the start year. The row's
        // current value is passed to the picker.
        PickerDialogs.createWeekCountPicker(activity,
                this.activity.mHetWeekCount.getRowValue(), new YearOrWeekListener(activity, 1)
        ).show();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // option1 indexes AppConstants.yearList, so the label and ctInfo get the same year.
        this.activity.mEndYear.setText(AppConstants.yearList.get(option1));
        this.activity.ctInfo.setCollegeYearEnd(AppConstants.yearList.get(option1));
    }
}
