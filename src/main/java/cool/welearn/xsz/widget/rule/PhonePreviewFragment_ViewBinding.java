/*
 * Binds the ten views of the phone-usage preview fragment to its public fields and clears them
 * again. The constructor looks up each view by id in the inflated source view and assigns it with
 * a type check. No click listeners are set here, so unbind only has to null the fields and drop
 * the target. Once unbind has run, refreshView in the fragment would meet null fields, so painting
 * must not happen after that point.
 */
package cool.welearn.xsz.widget.rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class PhonePreviewFragment_ViewBinding implements Unbinder {
  public PhonePreviewFragment target;

  public PhonePreviewFragment_ViewBinding(PhonePreviewFragment target, View source) {
    this.target = target;

    // Each lookup fails fast if the layout lacks the id or holds a different view type; the
    // description string names the field in that error.
    target.mWidgetBg = Utils.castView(Utils.findRequiredView(source, R.id.widgetBg, "field 'mWidgetBg'"), R.id.widgetBg, "field 'mWidgetBg'", ImageView.class);
    target.mUnlockCountBg = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountBg, "field 'mUnlockCountBg'"), R.id.unlockCountBg, "field 'mUnlockCountBg'", ImageView.class);
    // ProgressBar fields need a ProgressBar in the layout; an ImageView or TextView with the same
    // id fails the cast.
    target.mUnlockCountProgress = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountProgress, "field 'mUnlockCountProgress'"), R.id.unlockCountProgress, "field 'mUnlockCountProgress'", ProgressBar.class);
    target.mUnlockCountValue = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountValue, "field 'mUnlockCountValue'"), R.id.unlockCountValue, "field 'mUnlockCountValue'", TextView.class);
    target.mUsageTimeBg = Utils.castView(Utils.findRequiredView(source, R.id.usageTimeBg, "field 'mUsageTimeBg'"), R.id.usageTimeBg, "field 'mUsageTimeBg'", ImageView.class);
    target.mUsageTimeProgress = Utils.castView(Utils.findRequiredView(source, R.id.usageTimeProgress, "field 'mUsageTimeProgress'"), R.id.usageTimeProgress, "field 'mUsageTimeProgress'", ProgressBar.class);
    target.mUsageTimeValue = Utils.castView(Utils.findRequiredView(source, R.id.usageTimeValue, "field 'mUsageTimeValue'"), R.id.usageTimeValue, "field 'mUsageTimeValue'", TextView.class);
    target.mRuleScoreBg = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreBg, "field 'mRuleScoreBg'"), R.id.ruleScoreBg, "field 'mRuleScoreBg'", ImageView.class);
    target.mRuleScoreProgress = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreProgress, "field 'mRuleScoreProgress'"), R.id.ruleScoreProgress, "field 'mRuleScoreProgress'", ProgressBar.class);
    target.mRuleScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreValue, "field 'mRuleScoreValue'"), R.id.ruleScoreValue, "field 'mRuleScoreValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PhonePreviewFragment target = this.target;
    // Guards against double unbinding: the second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared so the fragment keeps no references to views of a destroyed
    // layout.
    target.mWidgetBg = null;
    target.mUnlockCountBg = null;
    target.mUnlockCountProgress = null;
    target.mUnlockCountValue = null;
    target.mUsageTimeBg = null;
    target.mUsageTimeProgress = null;
    target.mUsageTimeValue = null;
    target.mRuleScoreBg = null;
    target.mRuleScoreProgress = null;
    target.mRuleScoreValue = null;
  }
}
