/*
 * Applies a choice from one of several option pickers on RemindAddActivity. The pickerKind given
 * at construction decides whether the picked index sets the repeat mode, the home pre-show days or
 * the remind type on the activity's remindInfo. The matching on-screen row is then refreshed.
 */
package app.remind.callback;

import android.view.View;

import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class RemindAddPickerListener implements OnOptionsSelectListener {

    // 0: repeat mode, 1: home pre-show days, other: remind type
    public final int pickerKind;
    public final RemindAddActivity activity;

    public RemindAddPickerListener(RemindAddActivity activity, int pickerKind) {
        this.pickerKind = pickerKind;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        switch (pickerKind){
            case 0 -> {
                // RepeatModeList and RepeatModeHintList are read at the same index options1, so
                // they must share order and length. setRepeatMode must run before the visibility
                // line, which reads isRepeat() from the value just set.
                activity.remindInfo.setRepeatMode(RemindBase.RepeatModeList[options1]);
                activity.mRepeatMode.setText(RemindBase.RepeatModeHintList[options1]);
                activity.mRepeatLayout.setVisibility(activity.remindInfo.isRepeat() ? View.VISIBLE : View.GONE);
            }
            case 1 -> {
                activity.remindInfo.setRmHomePreShow(RemindBase.HomePreShowDayList[options1]);
                activity.mRmHomePreShow.setText(activity.remindInfo.getRmHomePreShowText());
            }
            // Any kind other than 0 or 1 lands here; RemindAddTimeListener passes 2.
            default -> {
                activity.remindInfo.setRemindType(RemindBase.RemindTypeList[options1]);
                activity.mHetRemindType.setRowValue(activity.remindInfo.getRemindTypeHint());
            }
        }
    }
}
