/*
 * Writes a value picked in the team rule editor back into the bean and updates the matching value
 * and score labels, chosen by the action number: 0 sets the first-usage time and any other value
 * sets the unlock count.
 */
package app.rule.ui;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import android.view.View;

import app.rule.PhoneScoreRule;
import constants.AppConstants;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;
import options.RuleOptions;
import picker.PickerDialogs;

public final class RuleUpdateForTeamPickListener
implements OnOptionsSelectListener {
    public final int action;
    public final RuleUpdateForTeamActivity activity;

    public RuleUpdateForTeamPickListener(RuleUpdateForTeamActivity ruleUpdateForTeamActivity, int action) {
        this.action = action;
        this.activity = ruleUpdateForTeamActivity;
    }

    @Override
    public final void onOptionsSelect(int index1, int index2, int index3, View view) {
        switch (this.action) {
            default: {
                RuleUpdateForTeamActivity activity = this.activity;
                // index1 selects an entry of RuleOptions.unlockCounts, which are strings parsed to
                // int, so a non-numeric entry throws NumberFormatException.
                activity.ruleBean.setUnlockCount(Integer.parseInt(RuleOptions.unlockCounts[index1]));
                activity.mUnlockCountValue.setText(String.valueOf(activity.ruleBean.getUnlockCount()));
                activity.mUnlockCountScoreValue.setText(PhoneScoreRule.getInstance().describeUnlockRules(activity.ruleBean.getUnlockCount()));
                break;
            }
            case 0: {
                RuleUpdateForTeamActivity activity = this.activity;
                // The time is rebuilt as hour:minute from the two wheel indexes, so entries "07"
                // and "45" give "07:45"; the label shows this string, the bean stores seconds from
                // timeToSeconds, and the score text reads getBeginTimeMinutes() back from the
                // bean.
                String time = (String)AppConstants.hours.get(index1) + ":" + (String)AppConstants.minutes.get(index2);
                activity.ruleBean.setBeginTimeSeconds(PickerDialogs.timeToSeconds((String)time));
                activity.mFirstUsageValue.setText(time);
                activity.mFirstUsageScoreValue.setText(PhoneScoreRule.getInstance().describeFirstUsageRules(activity.ruleBean.getBeginTimeMinutes()));
            }
        }
    }
}
