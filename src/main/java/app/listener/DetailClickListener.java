package app.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AlertDialog;
import app.rule.PhoneScoreRule;

import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;
import cool.welearn.xsz.page.rule.score.RuleUpdateForUsrActivity;

import options.RuleOptions;

import picker.PickerDialogs;

/**
 * Click handler whose kind tells what the click does:
 * 4 - the value of a FormRowDetail: passes the tap to the row's text click listener;
 * 5 - the left (cancel) button of an AlertDialog: closes it, then runs its cancel listener;
 * 7 - the usage-minutes value of the user rule page: picks the daily usage minutes.
 */
public final class DetailClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DetailClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                FormRowDetail row = (FormRowDetail) target;
                if (row.textClickListener != null) {
                    row.textClickListener.onTextClick();
                }
                break;
            }
            case 5: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onCancel();
                }
                break;
            }
            default: {
                RuleUpdateForUsrActivity activity = (RuleUpdateForUsrActivity) target;
                showUsageMinutesPicker(activity, activity.ruleBean, activity.mUsageMinutesValue,
                        activity.mUsageMinutesScoreValue);
                break;
            }
        }
    }

    /**
     * Picks the daily usage minutes of a rule from RuleOptions.usageMinutes, stores them as
     * seconds and shows them with the score rules they lead to.
     */
    public static void showUsageMinutesPicker(Context context, PhoneUsageRuleBean rule, TextView value,
            TextView scoreValue) {
        List<String> items = new ArrayList<>();
        for (int minutes : RuleOptions.usageMinutes) {
            items.add(String.valueOf(minutes));
        }
        PickerDialogs.showOptionPicker(context, String.valueOf(rule.getUsageMinutes()), items,
                (options1, options2, options3, v) -> {
                    rule.setUsageSeconds(Integer.parseInt(items.get(options1)) * 60);
                    value.setText(String.valueOf(rule.getUsageMinutes()));
                    scoreValue.setText(PhoneScoreRule.getInstance().describeUsageRules(rule.getUsageMinutes()));
                }).show();
    }
}
