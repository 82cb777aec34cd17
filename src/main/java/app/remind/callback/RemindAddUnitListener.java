package app.remind.callback;

import android.view.View;

import app.picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import listener.c;

public final class RemindAddUnitListener implements c, FormRowEdit.TextClickListener {

    public final RemindAddActivity activity;

    public RemindAddUnitListener(RemindAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        // Tapping this row opens the date picker at the current occur date. RemindAddTimeListener
        // receives the picked date.
        PickerDialogs.showDatePicker(
                activity,
                activity.remindInfo.getOccurDateObject(),
                new RemindAddTimeListener(activity)
        ).h();
    }

    @Override
    public void g(int options1, int i1, int i2, View view) {
        // options1 picks both the stored unit and its hint, so RepeatUnitList and
        // RepeatUnitHintList must stay aligned.
        activity.remindInfo.setRepeatUnit(RemindBase.RepeatUnitList[options1]);
        activity.mRepeatUnit.setText(RemindBase.RepeatUnitHintList[options1]);
    }

}
