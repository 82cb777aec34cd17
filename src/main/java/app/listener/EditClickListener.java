package app.listener;

import android.view.View;

import app.dialog.AlertDialog;
import app.rule.ui.RuleUpdateForUsrPickListener;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.rule.score.RuleUpdateForTeamActivity;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;

import picker.PickerDialogs;

/**
 * Click handler whose kind tells what the click does:
 * 3 - the value of a FormRowEdit: passes the tap to the row's text click listener;
 * 4 - the right (confirm) button of an AlertDialog: closes it, then runs its confirm listener;
 * 6 - the usage-minutes value of the team rule page: picks the daily usage minutes;
 * 7 - the first-usage value of the user rule page: picks the time from which the phone may be
 * used.
 */
public final class EditClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public EditClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                FormRowEdit row = (FormRowEdit) target;
                if (row.textClickListener != null) {
                    row.textClickListener.onTextClick();
                }
                break;
            }
            case 4: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                if (dialog.confirmListener != null) {
                    dialog.confirmListener.onConfirm();
                }
                break;
            }
            case 6: {
                RuleUpdateForTeamActivity activity = (RuleUpdateForTeamActivity) target;
                DetailClickListener.showUsageMinutesPicker(activity, activity.ruleBean,
                        activity.mUsageMinutesValue, activity.mUsageMinutesScoreValue);
                break;
            }
            default: {
                RuleUpdateForUsrActivity activity = (RuleUpdateForUsrActivity) target;
                // Action 0 of the pick listener stores the picked time as the begin time.
                String[] parts = activity.ruleBean.getBeginTime().split(":");
                PickerDialogs.createTimePicker(activity, parts[0], parts[1],
                        new RuleUpdateForUsrPickListener(activity, 0)).show();
                break;
            }
        }
    }
}
