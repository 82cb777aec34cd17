/*
 * Connects RuleUpdateForTeamActivity to its layout. The constructor finds eight text views, a
 * value and a score description for each of unlock count, usage minutes, first use and last use,
 * and casts them into the activity's fields. It routes clicks on the submit button to the
 * activity's onClick through a debounced listener. The value views' own click listeners are set in
 * the activity's init, not here. unbind clears the fields and the submit listener, and can run
 * only once.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class RuleUpdateForTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    public RuleUpdateForTeamActivity target;

    /**
     * Kept so unbind can detach the submit listener.
     */
    public View viewBtnSubmit;

    public RuleUpdateForTeamActivity_ViewBinding(final RuleUpdateForTeamActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id throws an exception naming the field, so the
        // shared layout must keep all nine ids.
        view = Utils.findRequiredView(source, R.id.unlockCountValue, "field 'mUnlockCountValue'");
        target.mUnlockCountValue = Utils.castView(view, R.id.unlockCountValue, "field 'mUnlockCountValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unlockCountScoreValue, "field 'mUnlockCountScoreValue'");
        target.mUnlockCountScoreValue = Utils.castView(view, R.id.unlockCountScoreValue, "field 'mUnlockCountScoreValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.usageMinutesValue, "field 'mUsageMinutesValue'");
        target.mUsageMinutesValue = Utils.castView(view, R.id.usageMinutesValue, "field 'mUsageMinutesValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.usageMinutesScoreValue, "field 'mUsageMinutesScoreValue'");
        target.mUsageMinutesScoreValue = Utils.castView(view, R.id.usageMinutesScoreValue, "field 'mUsageMinutesScoreValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.firstUsageValue, "field 'mFirstUsageValue'");
        target.mFirstUsageValue = Utils.castView(view, R.id.firstUsageValue, "field 'mFirstUsageValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.firstUsageScoreValue, "field 'mFirstUsageScoreValue'");
        target.mFirstUsageScoreValue = Utils.castView(view, R.id.firstUsageScoreValue, "field 'mFirstUsageScoreValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lastUsageValue, "field 'mLastUsageValue'");
        target.mLastUsageValue = Utils.castView(view, R.id.lastUsageValue, "field 'mLastUsageValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lastUsageScoreValue, "field 'mLastUsageScoreValue'");
        target.mLastUsageScoreValue = Utils.castView(view, R.id.lastUsageScoreValue, "field 'mLastUsageScoreValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        viewBtnSubmit = view;
        // Debounced, so a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RuleUpdateForTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled after target is cleared, so the activity keeps no bound views past
        // this point.
        target.mUnlockCountValue = null;
        target.mUnlockCountScoreValue = null;
        target.mUsageMinutesValue = null;
        target.mUsageMinutesScoreValue = null;
        target.mFirstUsageValue = null;
        target.mFirstUsageScoreValue = null;
        target.mLastUsageValue = null;
        target.mLastUsageScoreValue = null;

        // Removing the listener drops the anonymous class's reference to the old activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
