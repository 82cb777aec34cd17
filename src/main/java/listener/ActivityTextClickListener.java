package listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import constants.AppConstants;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;
import picker.PickerDialogs;

/**
 * The daily notify-time row of RemindNotifyActivity: a tap opens an hour and minute picker on the
 * stored time, and the choice is written back to the config and the row as "HH:mm".
 */
public class ActivityTextClickListener implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final RemindNotifyActivity activity;

    /**
     * Which row of the page this listener serves; 26 is the notify time, the only one so far.
     */
    public final int kind;

    public ActivityTextClickListener(RemindNotifyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTextClick() {
        PickerDialogs.createTimePicker(activity, activity.notifyConfig.getNotifyHour(),
                activity.notifyConfig.getNotifyMinute(), this).show();
    }

    @Override
    public void onOptionsSelect(int hourIndex, int minuteIndex, int unused, View view) {
        activity.notifyConfig.setNotifyTime(AppConstants.hours.get(hourIndex) + ":" + AppConstants.minutes.get(minuteIndex));
        activity.mHetNotifyTime.setRowValue(activity.notifyConfig.getNotifyTime());
    }
}
