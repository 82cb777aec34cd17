/*
 * Works with RemindEditTimeListener on RemindEditActivity. A text click opens a date-time picker
 * seeded with remindInfo's occur date, handled by RemindEditTimeListener. A picked option sets the
 * remind type.
 */
package app.remind.callback;

import android.view.View;

import picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.remind.RemindEditActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class RemindEditTypeListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final RemindEditActivity activity;

    public RemindEditTypeListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        PickerDialogs.createDateTimePicker(
                activity,
                activity.remindInfo.getOccurDateObject(),
                new RemindEditTimeListener(activity)
        ).show();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        activity.remindInfo.setRemindType(RemindBase.RemindTypeList[options1]);
        // The label is taken from RemindTypeHintList at the same index, so it and RemindTypeList
        // must share order and length.
        activity.mHetRemindType.setRowValue(RemindBase.RemindTypeHintList[options1]);
    }

}
