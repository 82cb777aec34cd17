package app.remind.callback;

import android.view.View;

import app.picker.PickerDialogs;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.config.NotifyConfigBase;
import cool.welearn.xsz.page.remind.RemindNotifyActivity;
import listener.c;

import java.util.Arrays;

public final class RemindNotifyFrequencyListener
        implements FormRowEdit.TextClickListener, c {

    public final RemindNotifyActivity activity;

    public RemindNotifyFrequencyListener(RemindNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        // The picker lists NotifyFrequencyHintList_Remind, while g reads NotifyFrequencyList with
        // the same index. The two arrays must match in order and length.
        PickerDialogs.showListPicker(
                activity,
                activity.notifyConfig.getNotifyFrequencyHint(),
                Arrays.asList(NotifyConfigBase.NotifyFrequencyHintList_Remind),
                new RemindNotifyFrequencyListener(activity)
        ).h();
    }

    @Override
    public void g(int options1, int i1, int i2, View view) {
        activity.notifyConfig.setNotifyFrequency(
                NotifyConfigBase.NotifyFrequencyList[options1]);
        activity.mHetNotifyFrequency.setRowValue(
                activity.notifyConfig.getNotifyFrequencyHint());
        // updateView runs after the config changes, so the rest of the screen follows the new
        // frequency.
        activity.updateView();
    }

}
