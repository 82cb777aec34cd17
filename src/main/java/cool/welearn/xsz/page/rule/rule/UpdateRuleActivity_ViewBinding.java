/*
 * Binds UpdateRuleActivity's eight TextViews, four rule values and four score labels, to the views
 * with the matching ids, and routes clicks on btnSubmit to the activity's onClick. Every lookup
 * goes through findRequiredView, so the layout must contain all nine ids. unbind nulls the fields,
 * detaches the submit listener and may run only once.
 */
package cool.welearn.xsz.page.rule.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class UpdateRuleActivity_ViewBinding implements Unbinder {
    public UpdateRuleActivity target;

    /**
     * Kept only so that unbind can remove the submit listener from the same view.
     */
    public View viewBtnSubmit;

    public UpdateRuleActivity_ViewBinding(final UpdateRuleActivity target, View source) {
        this.target = target;

        View view;
        // castView also checks that each view is a TextView, so a view of another type under one
        // of these ids fails here rather than later in the activity.
        target.mUnlockCountValue = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountValue, "field 'mUnlockCountValue'"), R.id.unlockCountValue, "field 'mUnlockCountValue'", TextView.class);
        target.mUnlockCountScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountScoreValue, "field 'mUnlockCountScoreValue'"), R.id.unlockCountScoreValue, "field 'mUnlockCountScoreValue'", TextView.class);
        target.mUsageMinutesValue = Utils.castView(Utils.findRequiredView(source, R.id.usageMinutesValue, "field 'mUsageMinutesValue'"), R.id.usageMinutesValue, "field 'mUsageMinutesValue'", TextView.class);
        target.mUsageMinutesScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.usageMinutesScoreValue, "field 'mUsageMinutesScoreValue'"), R.id.usageMinutesScoreValue, "field 'mUsageMinutesScoreValue'", TextView.class);
        target.mFirstUsageValue = Utils.castView(Utils.findRequiredView(source, R.id.firstUsageValue, "field 'mFirstUsageValue'"), R.id.firstUsageValue, "field 'mFirstUsageValue'", TextView.class);
        target.mFirstUsageScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.firstUsageScoreValue, "field 'mFirstUsageScoreValue'"), R.id.firstUsageScoreValue, "field 'mFirstUsageScoreValue'", TextView.class);
        target.mLastUsageValue = Utils.castView(Utils.findRequiredView(source, R.id.lastUsageValue, "field 'mLastUsageValue'"), R.id.lastUsageValue, "field 'mLastUsageValue'", TextView.class);
        target.mLastUsageScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.lastUsageScoreValue, "field 'mLastUsageScoreValue'"), R.id.lastUsageScoreValue, "field 'mLastUsageScoreValue'", TextView.class);
        // The description names the bound method, so a missing button produces an error that
        // points at onClick.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        viewBtnSubmit = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on submit sends one
        // save, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateRuleActivity target = this.target;
        // After the first unbind, target is null, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mUnlockCountValue = null;
            target.mUnlockCountScoreValue = null;
            target.mUsageMinutesValue = null;
            target.mUsageMinutesScoreValue = null;
            target.mFirstUsageValue = null;
            target.mFirstUsageScoreValue = null;
            target.mLastUsageValue = null;
            target.mLastUsageScoreValue = null;

            // Removing the listener drops the anonymous class's captured reference to the
            // activity.
            viewBtnSubmit.setOnClickListener(null);
            this.viewBtnSubmit = null;
        }
    }
}
