/*
 * Pairs with RemindEditTypeListener on RemindEditActivity. A picked date is stored as remindInfo's
 * occur time and shown in the time row. A text click opens the remind type picker, whose choice is
 * handled by RemindEditTypeListener.
 */
package app.remind.callback;

import android.view.View;

import picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.remind.RemindEditActivity;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public final class RemindEditTimeListener implements FormRowEdit.TextClickListener, OnTimeSelectListener {

    public final RemindEditActivity activity;

    public RemindEditTimeListener(RemindEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        activity.remindInfo.setOccurDateTime(date);
        activity.mHetRemindTime.setRowValue(activity.remindInfo.getOccurDateTime());
    }

    @Override
    public void onTextClick() {
        PickerDialogs.showRemindTypePicker(
                activity,
                activity.remindInfo.getRemindTypeHint(),
                new RemindEditTypeListener(activity)
        ).show();
    }

}
