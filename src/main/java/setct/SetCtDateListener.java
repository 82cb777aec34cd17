/*
 * Writes picker choices back to the settings activity. A picked date updates the begin-date row,
 * the activity's beginDate and the CtInfoBean's date text and timestamp. A picked list item sets
 * the semester.
 */
package setct;

import android.view.View;

import cool.welearn.xsz.page.ct.set.ui.SetCtBaseActivity;

import java.util.Date;

import picker.PickerDialogs;
import listener.DateSelectListener;
import listener.ItemClickListener;

public final class SetCtDateListener implements ItemClickListener, DateSelectListener {
    public final SetCtBaseActivity activity;

    public SetCtDateListener(SetCtBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date, View v) {
        // The same formatted text goes to the visible row and to ctInfo, so the two stay in step.
        String dateText = PickerDialogs.formatDate(date);
        activity.mHetBeginDate.setRowValue(dateText);
        activity.beginDate = date;
        activity.ctInfo.setBeginDate(dateText);
        // 毫秒转为秒
        activity.ctInfo.setBeginTs(date.getTime() / 1000L);
    }

    @Override
    public void onItemClick(int position, int option1, int option2, View v) {
        SetCtBaseActivity a = this.activity;
        // position indexes semesterList, which SetCtSemesterCallback fills from the semester
        // response.
        a.mSemester.setText(a.semesterList.get(position));
        a.ctInfo.setSemester(a.semesterList.get(position));
    }
}
