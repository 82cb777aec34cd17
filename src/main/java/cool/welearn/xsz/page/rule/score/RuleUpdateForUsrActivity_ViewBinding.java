/*
 * Connects a RuleUpdateForUsrActivity to its inflated layout. The constructor looks up eight text
 * views by id and writes them straight into the activity's fields. It also attaches a click
 * handler to the submit button that forwards to the activity's onClick. unbind undoes both steps
 * and may run only once per binding.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RuleUpdateForUsrActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; afterwards it is null, which is how a second unbind call
   * is detected.
   */
  public RuleUpdateForUsrActivity target;

  /**
   * Kept so unbind can still reach the submit button and detach its listener after the activity's
   * fields are cleared.
   */
  public View btnSubmitView;

  public RuleUpdateForUsrActivity_ViewBinding(final RuleUpdateForUsrActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not a TextView. A layout mismatch therefore fails at bind time rather
    // than as a later null.
    target.mUnlockCountValue = Utils.findRequiredViewAsType(source, R.id.unlockCountValue, "field 'mUnlockCountValue'", TextView.class);
    target.mUnlockCountScoreValue = Utils.findRequiredViewAsType(source, R.id.unlockCountScoreValue, "field 'mUnlockCountScoreValue'", TextView.class);
    target.mUsageMinutesValue = Utils.findRequiredViewAsType(source, R.id.usageMinutesValue, "field 'mUsageMinutesValue'", TextView.class);
    target.mUsageMinutesScoreValue = Utils.findRequiredViewAsType(source, R.id.usageMinutesScoreValue, "field 'mUsageMinutesScoreValue'", TextView.class);
    target.mFirstUsageValue = Utils.findRequiredViewAsType(source, R.id.firstUsageValue, "field 'mFirstUsageValue'", TextView.class);
    target.mFirstUsageScoreValue = Utils.findRequiredViewAsType(source, R.id.firstUsageScoreValue, "field 'mFirstUsageScoreValue'", TextView.class);
    target.mLastUsageValue = Utils.findRequiredViewAsType(source, R.id.lastUsageValue, "field 'mLastUsageValue'", TextView.class);
    target.mLastUsageScoreValue = Utils.findRequiredViewAsType(source, R.id.lastUsageScoreValue, "field 'mLastUsageScoreValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RuleUpdateForUsrActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated call sees null here and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnlockCountValue = null;
    target.mUnlockCountScoreValue = null;
    target.mUsageMinutesValue = null;
    target.mUsageMinutesScoreValue = null;
    target.mFirstUsageValue = null;
    target.mFirstUsageScoreValue = null;
    target.mLastUsageValue = null;
    target.mLastUsageScoreValue = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
