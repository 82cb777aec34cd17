/*
 * Binds a RewardPlanBtmSheet to its layout. The constructor requires the rules, records and cancel
 * views, checks that each is a TextView, stores it and forwards its clicks to the sheet's
 * onViewClicked. unbind may be called only once; it detaches every listener and clears every
 * field.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class RewardPlanBtmSheet_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null makes any further unbind call throw.
   */
  public RewardPlanBtmSheet target;

  public View rulerView;

  public View recordView;

  public View cancelView;

  public RewardPlanBtmSheet_ViewBinding(RewardPlanBtmSheet target, View source) {
    this.target = target;

    View view;
    // Missing ids throw now, at construction, rather than when the user taps.
    view = Utils.findRequiredView(source,  R.id.ruler, "field 'ruler' and method 'onViewClicked'");
    // Checks the type only; the returned TextView is not kept.
    Utils.castView(view,  R.id.ruler, "field 'ruler'", TextView.class);
    rulerView = view;
    // Debouncing stops a quick double tap from sending two mini-program launch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler, which switches on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.record, "field 'record' and method 'onViewClicked'");
    Utils.castView(view,  R.id.record, "field 'record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    Utils.castView(view,  R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardPlanBtmSheet target = this.target;
    // Repeating unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the reference to the sheet held by its anonymous handler.
    rulerView.setOnClickListener(null);
    rulerView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
