/*
 * Attaches RewardPlanBtmSheet's three TextViews to the dialog's inflated views and routes their
 * clicks to its onViewClicked. The constructor first lets the base binding do its part, then finds
 * each view by id, casts it into the sheet's field, keeps its own reference and sets a debouncing
 * listener. unbind undoes this in reverse and may run only once.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RewardPlanBtmSheet_ViewBinding extends BaseDialog_ViewBinding {
  public RewardPlanBtmSheet target;

  /**
   * The three View references are kept so unbind can remove the listeners after the sheet's own
   * fields have been set to null.
   */
  public View recordView;

  public View rulerView;

  public View cancelView;

  public RewardPlanBtmSheet_ViewBinding(RewardPlanBtmSheet target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout without ruler, record or
    // cancel fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.ruler, "field 'ruler' and method 'onViewClicked'");
    target.ruler = Utils.castView(view, R.id.ruler, "field 'ruler'", TextView.class);
    rulerView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a double tap cannot start two screens or send two mini program requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardPlanBtmSheet target = this.target;
    // A second unbind fails loudly here, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruler = null;
    target.record = null;
    target.mCancel = null;

    // Listeners are removed too, since they call the target captured by the constructor and would
    // otherwise still reach a dialog whose fields are null.
    rulerView.setOnClickListener(null);
    rulerView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
