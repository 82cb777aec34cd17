/*
 * Handles the semester row of CreateCtActivity. A text click opens a date picker seeded with
 * beginDay, and BeginDateListener handles the chosen date. An option pick at index i writes
 * semesters[i] to both the semester label and ctInfo.
 */
package ctpage;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.base.CreateCtActivity;
import picker.PickerDialogs;

public final class SemesterRowListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final CreateCtActivity activity;

    public SemesterRowListener(CreateCtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        PickerDialogs.createDatePicker(activity, activity.beginDay, new BeginDateListener(activity)).show();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // option1 must fall within semesters, which CreateCtCallback fills. The label and ctInfo
        // read the same index.
        this.activity.mSemester.setText(activity.semesters.get(option1));
        this.activity.ctInfo.setSemester(activity.semesters.get(option1));
    }

}
