/*
 * Lets the user change the notify frequency on RemindNotifyActivity. A text click shows an option
 * picker listing the frequency hints, with the current hint passed in. A pick writes the matching
 * frequency into the activity's notifyConfig, updates the frequency row and refreshes the whole
 * view.
 */
package app.remind.callback;

import android.view.View;

import picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.config.NotifyConfigBase;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;

public final class RemindNotifyFrequencyListener
        implements FormRowEdit.TextClickListener, OnOptionsSelectListener {

    public final RemindNotifyActivity activity;

    public RemindNotifyFrequencyListener(RemindNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        // The picker lists NotifyFrequencyHintList_Remind, while onOptionsSelect reads
        // NotifyFrequencyList with the same index. The two arrays must match in order and length.
        PickerDialogs.showOptionPicker(
                activity,
                activity.notifyConfig.getNotifyFrequencyHint(),
                Arrays.asList(NotifyConfigBase.NotifyFrequencyHintList_Remind),
                new RemindNotifyFrequencyListener(activity)
        ).show();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Example: picking the second entry gives options1 = 1, so NotifyFrequencyList[1] is
        // stored and the row then shows getNotifyFrequencyHint() for it.
        activity.notifyConfig.setNotifyFrequency(
                NotifyConfigBase.NotifyFrequencyList[options1]);
        activity.mHetNotifyFrequency.setRowValue(
                activity.notifyConfig.getNotifyFrequencyHint());
        activity.updateView();
    }

}
