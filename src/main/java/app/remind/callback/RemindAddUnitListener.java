/*
 * Handles two RemindAddActivity events. A text click opens a date-time picker seeded with
 * remindInfo's current occur date, and its choice goes to a new RemindAddTimeListener. A picked
 * option sets the repeat unit.
 */
package app.remind.callback;

import android.view.View;

import picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class RemindAddUnitListener implements OnOptionsSelectListener, FormRowEdit.TextClickListener {

    public final RemindAddActivity activity;

    public RemindAddUnitListener(RemindAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        PickerDialogs.createDateTimePicker(
                activity,
                activity.remindInfo.getOccurDateObject(),
                new RemindAddTimeListener(activity)
        ).show();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // RepeatUnitList and RepeatUnitHintList are read at the same index, so they must line up;
        // the label comes from the hint array, not from remindInfo.
        activity.remindInfo.setRepeatUnit(RemindBase.RepeatUnitList[options1]);
        activity.mRepeatUnit.setText(RemindBase.RepeatUnitHintList[options1]);
    }

}
