/*
 * Fills the day score screen once one day's scores arrive. It keeps the score and shows its final
 * hint, then fills four rows (unlock count, usage minutes, first use, last use) with the day's raw
 * values from activity.dayData. A row turns to the accent color and gains the deducted points only
 * when its deduction is positive.
 */
package app.rule.ui;

import app.net.callback.ResultView;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.rule.RuleScoreBean;
import cool.welearn.xsz.page.rule.score.RuleScoreDayActivity;

import java.util.Map;

public class RuleScoreDayBindCallback extends ResultView {

    public final RuleScoreDayActivity activity;

    public RuleScoreDayBindCallback(RuleScoreDayActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void showMap(Map rawValue) {
        // Takes the map's first value and casts it, so an empty map throws
        // ArrayIndexOutOfBoundsException, and with several entries the choice follows the map's
        // iteration order.
        activity.score = (RuleScoreBean) rawValue.values().toArray()[0];
        activity.mTvRuleScoreFinal.setText(activity.score.getScoreFinalHint());
        // 解锁次数
        activity.mTvUnlockCountValue.setText(String.format("%d次", activity.dayData.openCount));
        // Each row is first set to the plain value in the primary color and overwritten only when
        // its deduction is above zero, so a zero deduction leaves the plain text and a repeated
        // bind drops an old accent color.
        activity.mTvUnlockCountValue.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
        if (activity.score.getPhoneScoreUnlockCount() > 0) {
            activity.mTvUnlockCountValue.setText(String.format("%d次，扣%d分", activity.dayData.openCount, activity.score.getPhoneScoreUnlockCount()));
            activity.mTvUnlockCountValue.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }
        // 使用时长
        activity.mTvUsageMinutesValue.setText(String.format("%d分钟", activity.dayData.duration / 60));
        activity.mTvUsageMinutesValue.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
        if (activity.score.getPhoneScoreUsageTime() > 0) {
            // The quotient is whole, as %d requires, so a duration of 125 shows as 2 and the
            // leftover seconds are dropped.
            activity.mTvUsageMinutesValue.setText(String.format("%d分钟，扣%d分", activity.dayData.duration / 60, activity.score.getPhoneScoreUsageTime()));
            activity.mTvUsageMinutesValue.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }
        // 首次使用
        activity.mTvFirstUsageValue.setText(String.format("%s", activity.dayData.startTimeText()));
        activity.mTvFirstUsageValue.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
        if (activity.score.getPhoneScoreFirstUsage() > 0) {
            activity.mTvFirstUsageValue.setText(String.format("%s，扣%d分", activity.dayData.startTimeText(), activity.score.getPhoneScoreFirstUsage()));
            activity.mTvFirstUsageValue.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }
        // 最后使用
        activity.mTvLastUsageValue.setText(String.format("%s", activity.dayData.endTimeText()));
        activity.mTvLastUsageValue.setTextColor(activity.getResources().getColor(R.color.textColorPrimary));
        if (activity.score.getPhoneScoreLastUsage() > 0) {
            activity.mTvLastUsageValue.setText(String.format("%s，扣%d分", activity.dayData.endTimeText(), activity.score.getPhoneScoreLastUsage()));
            activity.mTvLastUsageValue.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }

    }
}
