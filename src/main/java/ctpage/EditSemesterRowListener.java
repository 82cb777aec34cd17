/*
 * Handles the semester row of EditCtActivity. A text click opens a date picker seeded with
 * beginDate, and EditBeginDateListener handles the chosen date. An option pick at index i writes
 * semesterNames[i] to both the semester label and ctInfo.
 */
package ctpage;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.ct.base.EditCtActivity;
import picker.PickerDialogs;

public final class EditSemesterRowListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final EditCtActivity activity;

    public EditSemesterRowListener(EditCtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        PickerDialogs.createDatePicker(activity, activity.beginDate, new EditBeginDateListener(activity)).show();
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // option1 must fall within semesterNames, which EditSemesterCallback fills. The label and
        // ctInfo read the same index.
        this.activity.mSemester.setText(activity.semesterNames.get(option1));
        this.activity.ctInfo.setSemester(activity.semesterNames.get(option1));
    }

}
