/*
 * Shows a loaded RemindRepeatInfoBean on RepeatRemindDetailActivity. Loading stops, the bean is
 * stored as the activity's remindInfo, and each row is set from it, with separate rows for the
 * first and the current occurrence time. Errors show an alert.
 */
package app.remind.callback;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;
import cool.welearn.xsz.page.remind.RepeatRemindDetailActivity;

public class RepeatRemindDetailLoadCallback extends ResultView {

    public final RepeatRemindDetailActivity activity;

    public RepeatRemindDetailLoadCallback(RepeatRemindDetailActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void showRemindRepeatInfo(RemindRepeatInfoBean remindInfo) {
        activity.stopLoading();
        // Stored first because every row below reads activity.remindInfo.
        activity.remindInfo = remindInfo;
        activity.mHetRemindType.setRowValue(
                activity.remindInfo.getRemindTypeHint());
        activity.mHetRemindName.setRowValue(
                activity.remindInfo.getRemindName());
        activity.mHetRemindAddress.setRowValue(
                activity.remindInfo.getOccurAddress());
        activity.mHetRemindFirstTime.setRowValue(
                activity.remindInfo.getOccurTimeFirst());
        activity.mHetRemindNowTime.setRowValue(
                activity.remindInfo.getOccurTimeCurrent());
        // The row text is built here instead of by a getter; if getRmHomePreShow() gives 3, the
        // row reads "提前 3 天显示".
        activity.mHetRmHomePreShow.setRowValue(
                String.format("提前 %s 天显示", activity.remindInfo.getRmHomePreShow()));
        activity.mHetRemark.setRowValue(activity.remindInfo.getRemark());
        activity.mHetRemindRepeat.setRowValue(activity.remindInfo.getRepeatHint());
    }

    @Override
    public void onError(String info) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", info);
    }

}
