/*
 * Fills RemindDetailActivity with a loaded RemindInfoBean. After loading stops, the bean is stored
 * on the activity and each display row is set from one of its getters. An error instead stops
 * loading and shows an alert.
 */
package app.remind.callback;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.remind.RemindDetailActivity;

public class RemindDetailLoadCallback extends CtListener {

    public final RemindDetailActivity activity;

    public RemindDetailLoadCallback(RemindDetailActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onRemindInfo(RemindInfoBean remindInfo) {
        activity.stopLoading();
        // Assign before the rows are filled: every row below reads through activity.remindInfo, so
        // skipping this would display whatever bean the activity held before.
        activity.remindInfo = remindInfo;
        activity.mHetRemindStatus.setRowValue(
                activity.remindInfo.getStatusHint());
        activity.mHetRemindType.setRowValue(
                activity.remindInfo.getRemindTypeHint());
        activity.mHetRemindName.setRowValue(
                activity.remindInfo.getRemindName());
        activity.mHetRemindAddress.setRowValue(
                activity.remindInfo.getOccurAddress());
        activity.mHetRemindTime.setRowValue(
                activity.remindInfo.getOccurDateTime());
        // The home pre-show row is set with setText rather than setRowValue like the other rows.
        activity.mRmHomePreShow.setText(
                activity.remindInfo.getRmHomePreShowText());
        activity.mHetRemark.setRowValue(
                activity.remindInfo.getRemark());
        activity.mHetRemindRepeat.setRowValue(
                activity.remindInfo.getRepeatHint());
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
