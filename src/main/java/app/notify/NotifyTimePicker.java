/*
 * On a text click it shows NotifyFrequencyHintList_Course as options, preselecting the current
 * frequency hint, and routes the choice to a NotifyFrequencyPicker. It is also the listener of the
 * time picker that NotifyCoursePicker opens. Its item click turns the hour and minute indices into
 * a time string, stores it in the config and shows it in the time row.
 */
package app.notify;

import android.view.View;

import picker.PickerDialogs;

import constants.AppConstants;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.config.NotifyConfigBase;
import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import java.util.Arrays;

import listener.ItemClickListener;

public final class NotifyTimePicker implements
        FormRowEdit.TextClickListener,
        ItemClickListener {

    public final CtNotifyActivity activity;

    public NotifyTimePicker(CtNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        CtNotifyActivity self = this.activity;
        String selectedHint = self.notifyConfig.getNotifyFrequencyHint();
        NotifyFrequencyPicker freqPicker = new NotifyFrequencyPicker(self);
        PickerDialogs.showOptionPicker(self, selectedHint, Arrays.asList(
                NotifyConfigBase.NotifyFrequencyHintList_Course
        ), freqPicker).show();
    }

    @Override
    public void onItemClick(int optionItemHour, int optionItemMinute, int thirdOption, View view) {
        CtNotifyActivity self = this.activity;
        // The first two indices are the hour and minute wheels and index AppConstants.hours and
        // AppConstants.minutes; the third is ignored.
        String hour = AppConstants.hours.get(optionItemHour);
        String minute = AppConstants.minutes.get(optionItemMinute);
        // The entries are joined with a colon, so if they were "08" and "30" the stored time would
        // be "08:30".
        self.notifyConfig.setNotifyTime(hour + ":" + minute);
        self.mHetNotifyTime.setRowValue(self.notifyConfig.getNotifyTime());
    }
}
