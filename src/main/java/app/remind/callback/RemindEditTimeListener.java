package app.remind.callback;

import android.view.View;

import app.picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.remind.RemindEditActivity;
import listener.d_2;

import java.util.Date;

public final class RemindEditTimeListener implements FormRowEdit.TextClickListener, d_2 {

    public final RemindEditActivity activity;

    public RemindEditTimeListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Date date, View view) {
        // The picked date is stored first, then the row shows the text remindInfo derives from it.
        activity.remindInfo.setOccurDateTime(date);
        activity.mHetRemindTime.setRowValue(activity.remindInfo.getOccurDateTime());
    }

    @Override
    public void onTextClick() {
        // Tapping opens the remind type picker, given the current type hint.
        // RemindEditTypeListener applies the choice.
        PickerDialogs.showPicker(
                activity,
                activity.remindInfo.getRemindTypeHint(),
                new RemindEditTypeListener(activity)
        ).h();
    }

}
