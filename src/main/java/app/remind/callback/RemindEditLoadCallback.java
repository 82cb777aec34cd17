/*
 * Loads an existing remind into RemindEditActivity's form. The returned bean becomes the
 * activity's remindInfo, which the edit listeners later change, and each form row is filled from
 * it. Errors stop loading and show an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.RemindEditActivity;

public class RemindEditLoadCallback extends CtListener {

    public final RemindEditActivity activity;

    public RemindEditLoadCallback(RemindEditActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onRemindInfo(RemindInfoBean remindInfo) {
        activity.stopLoading();
        // This must come before the rows are set, because they read from activity.remindInfo, and
        // later edits act on this same object.
        activity.remindInfo = remindInfo;
        activity.mHetRemindType.setRowValue(
                activity.remindInfo.getRemindTypeHint());
        activity.mHetRemindName.setRowValue(
                activity.remindInfo.getRemindName());
        activity.mHetRemindAddress.setRowValue(
                activity.remindInfo.getOccurAddress());
        activity.mHetRemindTime.setRowValue(
                activity.remindInfo.getOccurDateTime());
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
