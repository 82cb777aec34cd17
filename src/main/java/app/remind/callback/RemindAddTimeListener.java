/*
 * Serves three RemindAddActivity events. A picked date becomes remindInfo's occur time and is
 * shown in the time row, a text click opens the remind type picker, and a picked option sets the
 * repeat interval.
 */
package app.remind.callback;

import android.view.View;

import picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

public final class RemindAddTimeListener implements
        OnOptionsSelectListener, FormRowEdit.TextClickListener, OnTimeSelectListener {

    public final RemindAddActivity activity;

    public RemindAddTimeListener(RemindAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Store first, then display via getOccurDateTime(), so the row shows the bean's own
        // rendering of the date rather than the raw Date.
        activity.remindInfo.setOccurDateTime(date);
        activity.mHetRemindTime.setRowValue(activity.remindInfo.getOccurDateTime());
    }

    @Override
    public void onTextClick() {
        // Kind 2 routes the choice to the default branch of RemindAddPickerListener, which sets
        // the remind type; the current type hint is passed along.
        PickerDialogs.showRemindTypePicker(
                activity,
                activity.remindInfo.getRemindTypeHint(),
                new RemindAddPickerListener(activity, 2)
        ).show();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // options1 is used directly as an index into RepeatIntervalList.
        activity.remindInfo.setRepeatInterval(RemindBase.RepeatIntervalList[options1]);
        activity.mRepeatInterval.setText(activity.remindInfo.getRepeatIntervalText());
    }

}
