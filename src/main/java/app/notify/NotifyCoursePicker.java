/*
 * Handles two steps of the notify settings on CtNotifyActivity. A text click opens a time picker
 * preset to the config's hour and minute, and the choice goes to a NotifyTimePicker. An item click
 * stores the chosen course option and shows its hint in the notify-content row.
 */
package app.notify;

import android.view.View;

import picker.PickerDialogs;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.config.NotifyConfigBase;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import listener.ItemClickListener;

public final class NotifyCoursePicker implements
        FormRowEdit.TextClickListener,
        ItemClickListener {

    public final CtNotifyActivity activity;

    public NotifyCoursePicker(CtNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        CtNotifyActivity self = this.activity;
        PickerDialogs.createTimePicker(self,
                self.notifyConfig.getNotifyHour(),
                self.notifyConfig.getNotifyMinute(),
                new NotifyTimePicker(self))
                .show();
    }

    @Override
    public void onItemClick(int optionItem, int secondOption, int thirdOption, View view) {
        CtNotifyActivity self = this.activity;
        // optionItem indexes NotifyCourseList, so NotifyCourseHintList, which
        // NotifyFrequencyPicker shows, must match it in length and order; an out-of-range index
        // throws.
        self.notifyConfig.setNotifyCourse(NotifyConfigBase.NotifyCourseList[optionItem]);
        self.mHetNotifyContent.setRowValue(self.notifyConfig.getNotifyCourseHint());
    }
}
