/*
 * Opens the right picker when a field of the team rule editor is tapped, chosen by the action
 * number given at construction, and seeds each picker with the bean's current value.
 */
package app.rule.ui;

import android.view.View;

import app.playback.UiEventHandler;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;
import options.RuleOptions;
import picker.PickerDialogs;

import java.util.Arrays;

public final class RuleUpdateForTeamClickListener implements View.OnClickListener {
    public final int action;
    public final RuleUpdateForTeamActivity activity;

    public RuleUpdateForTeamClickListener(RuleUpdateForTeamActivity ruleUpdateForTeamActivity, int action) {
        this.action = action;
        this.activity = ruleUpdateForTeamActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Any action other than 0 and 3 lands here and opens a time picker at the current end
            // time. The time string must hold a colon, since parts[1] is read unchecked; "22:30"
            // gives hour "22" and minute "30".
            default: {
                RuleUpdateForTeamActivity activity = this.activity;
                String[] parts = activity.ruleBean.getEndTime().split(":");
                PickerDialogs.createTimePicker(activity, parts[0], parts[1], new UiEventHandler(activity, 29)).show();
                break;
            }
            case 3: {
                // The first-usage time: RuleUpdateForTeamPickListener action 0 stores the picked
                // time as the rule's begin time.
                RuleUpdateForTeamActivity activity = this.activity;
                String[] parts = activity.ruleBean.getBeginTime().split(":");
                PickerDialogs.createTimePicker(activity, parts[0], parts[1], new RuleUpdateForTeamPickListener(activity, 0)).show();
                break;
            }
            case 0: {
                RuleUpdateForTeamActivity activity = this.activity;
                // The option picker lists RuleOptions.unlockCounts at the current count;
                // RuleUpdateForTeamPickListener action 1 falls to its default branch, which parses
                // the chosen entry into the bean's unlock count.
                int unlockCount = activity.ruleBean.getUnlockCount();
                RuleUpdateForTeamPickListener listener = new RuleUpdateForTeamPickListener(activity, 1);
                PickerDialogs.showOptionPicker(activity, unlockCount, Arrays.asList(RuleOptions.unlockCounts), listener).show();
            }
        }
    }
}
