/*
 * Stores a time picked in the user's rule editor: action 0 writes the first-usage (begin) time and
 * any other action the last-usage (end) time, each also updating its value label and score
 * description.
 */
package app.rule.ui;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import android.view.View;

import app.rule.PhoneScoreRule;
import constants.AppConstants;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;
import picker.PickerDialogs;

public final class RuleUpdateForUsrPickListener
implements OnOptionsSelectListener {
    public final int action;
    public final RuleUpdateForUsrActivity activity;

    public RuleUpdateForUsrPickListener(RuleUpdateForUsrActivity ruleUpdateForUsrActivity, int action) {
        this.action = action;
        this.activity = ruleUpdateForUsrActivity;
    }

    @Override
    public final void onOptionsSelect(int index1, int index2, int index3, View view) {
        switch (this.action) {
            default: {
                RuleUpdateForUsrActivity activity = this.activity;
                // The two wheel indexes pick strings from AppConstants.hours and minutes, joined
                // with a colon, so entries "23" and "00" give "23:00"; an index outside either
                // list throws IndexOutOfBoundsException.
                String time = (String)AppConstants.hours.get(index1) + ":" + (String)AppConstants.minutes.get(index2);
                activity.ruleBean.setEndTimeSeconds(PickerDialogs.timeToSeconds((String)time));
                activity.mLastUsageValue.setText(time);
                // The score description reads getEndTimeMinutes() from the bean just updated, so
                // it follows the stored seconds rather than the label string.
                activity.mLastUsageScoreValue.setText(PhoneScoreRule.getInstance().describeLastUsageRules(activity.ruleBean.getEndTimeMinutes()));
                break;
            }
            case 0: {
                RuleUpdateForUsrActivity activity = this.activity;
                String time = (String)AppConstants.hours.get(index1) + ":" + (String)AppConstants.minutes.get(index2);
                activity.ruleBean.setBeginTimeSeconds(PickerDialogs.timeToSeconds((String)time));
                activity.mFirstUsageValue.setText(time);
                activity.mFirstUsageScoreValue.setText(PhoneScoreRule.getInstance().describeFirstUsageRules(activity.ruleBean.getBeginTimeMinutes()));
            }
        }
    }
}
