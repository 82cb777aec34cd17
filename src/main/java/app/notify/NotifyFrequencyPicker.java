/*
 * On a text click it shows NotifyCourseHintList as options, preselecting the config's current
 * course hint, and routes the choice to a NotifyCoursePicker. On an item click it stores the
 * chosen frequency and shows its hint in the frequency row. Unlike the other pickers, it then
 * refreshes the whole activity view.
 */
package app.notify;

import android.view.View;

import picker.PickerDialogs;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.config.NotifyConfigBase;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import java.util.Arrays;

import listener.ItemClickListener;

public final class NotifyFrequencyPicker implements
        FormRowEdit.TextClickListener,
        ItemClickListener {

    public final CtNotifyActivity activity;

    public NotifyFrequencyPicker(CtNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        CtNotifyActivity self = this.activity;
        String selectedHint = self.notifyConfig.getNotifyCourseHint();
        NotifyCoursePicker coursePicker = new NotifyCoursePicker(self);
        PickerDialogs.showOptionPicker(self, selectedHint, Arrays.asList(
                NotifyConfigBase.NotifyCourseHintList
        ), coursePicker).show();
    }

    @Override
    public void onItemClick(int optionItem, int secondOption, int thirdOption, View view) {
        CtNotifyActivity self = this.activity;
        // optionItem indexes NotifyFrequencyList, which NotifyTimePicker's option list,
        // NotifyFrequencyHintList_Course, must match position for position.
        self.notifyConfig.setNotifyFrequency(NotifyConfigBase.NotifyFrequencyList[optionItem]);
        self.mHetNotifyFrequency.setRowValue(self.notifyConfig.getNotifyFrequencyHint());
        self.refreshViews();
    }
}
