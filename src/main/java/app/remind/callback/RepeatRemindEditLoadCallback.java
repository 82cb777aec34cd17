/*
 * Loads a repeating remind into RepeatRemindEditActivity's form. Loading stops, the bean is kept
 * as the activity's remindInfo, and the form rows are filled from it. Errors stop loading and show
 * the message in an alert.
 */
package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;
import cool.welearn.xsz.page.remind.RepeatRemindEditActivity;

public class RepeatRemindEditLoadCallback extends ResultView {

    public final RepeatRemindEditActivity activity;

    public RepeatRemindEditLoadCallback(RepeatRemindEditActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void showRemindRepeatInfo(RemindRepeatInfoBean remindInfo) {
        activity.stopLoading();
        // Must precede the row updates, which all read through activity.remindInfo.
        activity.remindInfo = remindInfo;
        activity.mHetRemindType.setRowValue(
                activity.remindInfo.getRemindTypeHint());
        activity.mHetRemindName.setRowValue(
                activity.remindInfo.getRemindName());
        activity.mHetRemindAddress.setRowValue(
                activity.remindInfo.getOccurAddress());
        // The time row takes the first occurrence time; the current occurrence is not shown on
        // this form.
        activity.mHetRemindTime.setRowValue(
                activity.remindInfo.getOccurTimeFirst());
        activity.mHetRemindRepeat.setRowValue(
                activity.remindInfo.getRepeatHint());
        activity.mRmHomePreShow.setText(
                activity.remindInfo.getRmHomePreShowText());
        activity.mHetRemark.setRowValue(activity.remindInfo.getRemark());
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
