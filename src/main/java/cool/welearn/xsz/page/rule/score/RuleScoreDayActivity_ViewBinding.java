/*
 * Connects RuleScoreDayActivity to its layout. The constructor looks up the ten score text views
 * and the six buttons in the source view, stores the text views on the activity, and routes each
 * button's click to the activity's onClick. The button views are kept in fields so unbind can
 * detach their listeners. unbind clears every reference and may run only once.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RuleScoreDayActivity_ViewBinding implements Unbinder {
  public RuleScoreDayActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the constructor sets each of them.
   */
  public View navBackView;
  public View weekReportView;
  public View monthReportView;
  public View sharePageView;
  public View preDayView;
  public View nextDayView;

  public RuleScoreDayActivity_ViewBinding(RuleScoreDayActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so all ten views must exist,
    // and castView then checks that each one is a TextView.
    target.mTvDateContent = Utils.castView(Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'"), R.id.dateContent, "field 'mTvDateContent'", TextView.class);
    target.mTvRuleScoreFinal = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreFinal, "field 'mTvRuleScoreFinal'"), R.id.ruleScoreFinal, "field 'mTvRuleScoreFinal'", TextView.class);
    target.mTvUnlockCountValue = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountValue, "field 'mTvUnlockCountValue'"), R.id.unlockCountValue, "field 'mTvUnlockCountValue'", TextView.class);
    target.mTvUnlockCountScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.unlockCountScoreValue, "field 'mTvUnlockCountScoreValue'"), R.id.unlockCountScoreValue, "field 'mTvUnlockCountScoreValue'", TextView.class);
    target.mTvUsageMinutesValue = Utils.castView(Utils.findRequiredView(source, R.id.usageMinutesValue, "field 'mTvUsageMinutesValue'"), R.id.usageMinutesValue, "field 'mTvUsageMinutesValue'", TextView.class);
    target.mTvUsageMinutesScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.usageMinutesScoreValue, "field 'mTvUsageMinutesScoreValue'"), R.id.usageMinutesScoreValue, "field 'mTvUsageMinutesScoreValue'", TextView.class);
    target.mTvFirstUsageValue = Utils.castView(Utils.findRequiredView(source, R.id.firstUsageValue, "field 'mTvFirstUsageValue'"), R.id.firstUsageValue, "field 'mTvFirstUsageValue'", TextView.class);
    target.mTvFirstUsageScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.firstUsageScoreValue, "field 'mTvFirstUsageScoreValue'"), R.id.firstUsageScoreValue, "field 'mTvFirstUsageScoreValue'", TextView.class);
    target.mTvLastUsageValue = Utils.castView(Utils.findRequiredView(source, R.id.lastUsageValue, "field 'mTvLastUsageValue'"), R.id.lastUsageValue, "field 'mTvLastUsageValue'", TextView.class);
    target.mTvLastUsageScoreValue = Utils.castView(Utils.findRequiredView(source, R.id.lastUsageScoreValue, "field 'mTvLastUsageScoreValue'"), R.id.lastUsageScoreValue, "field 'mTvLastUsageScoreValue'", TextView.class);
    // One local variable is reused for each of the six buttons; its value is saved into the
    // matching field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
    navBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on nextDay moves one day, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekReport, "method 'onClick'");
    weekReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthReport, "method 'onClick'");
    monthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
    sharePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preDay, "method 'onClick'");
    preDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDay, "method 'onClick'");
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleScoreDayActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Nulling the text views drops the activity's hold on the layout's views.
    target.mTvDateContent = null;
    target.mTvRuleScoreFinal = null;
    target.mTvUnlockCountValue = null;
    target.mTvUnlockCountScoreValue = null;
    target.mTvUsageMinutesValue = null;
    target.mTvUsageMinutesScoreValue = null;
    target.mTvFirstUsageValue = null;
    target.mTvFirstUsageScoreValue = null;
    target.mTvLastUsageValue = null;
    target.mTvLastUsageScoreValue = null;

    // Listeners are removed before the fields are cleared, so the buttons no longer point back to
    // the activity through the anonymous listeners.
    navBackView.setOnClickListener(null);
    navBackView = null;
    weekReportView.setOnClickListener(null);
    weekReportView = null;
    monthReportView.setOnClickListener(null);
    monthReportView = null;
    sharePageView.setOnClickListener(null);
    sharePageView = null;
    preDayView.setOnClickListener(null);
    preDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
