/*
 * Opens a picker for a tapped field of the user's rule editor, chosen by the action number given
 * at construction: 0 opens the unlock-count options, and any other value opens the end time
 * picker.
 */
package app.rule.ui;

import android.view.View;

import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;
import listener.YearPickListener;
import options.RuleOptions;
import picker.PickerDialogs;

import java.util.Arrays;

public final class RuleUpdateForUsrClickListener
implements View.OnClickListener {
    public final int action;
    public final RuleUpdateForUsrActivity activity;

    public RuleUpdateForUsrClickListener(RuleUpdateForUsrActivity ruleUpdateForUsrActivity, int action) {
        this.action = action;
        this.activity = ruleUpdateForUsrActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                RuleUpdateForUsrActivity activity = this.activity;
                // The end time must contain a colon, as parts[1] is read unchecked; the picked
                // time comes back through RuleUpdateForUsrPickListener action 1, whose default
                // branch stores it as the end time.
                String[] parts = activity.ruleBean.getEndTime().split(":");
                PickerDialogs.createTimePicker(activity, parts[0], parts[1], new RuleUpdateForUsrPickListener(activity, 1)).show();
                break;
            }
            case 0: {
                RuleUpdateForUsrActivity activity = this.activity;
                int unlockCount = activity.ruleBean.getUnlockCount();
                YearPickListener yearPickListener = new YearPickListener(activity, 21);
                PickerDialogs.showOptionPicker(activity, unlockCount, Arrays.asList(RuleOptions.unlockCounts), yearPickListener).show();
            }
        }
    }
}
