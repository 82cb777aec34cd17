/*
 * Attaches TradeCenterSheet's two TextView fields to the dialog's layout and routes four clickable
 * views to its onViewClicked. After the base binding runs, each view is found by id and stored,
 * and each gets a debouncing listener. question and cancel also fill the sheet's fields, while
 * membershipRights and membershipLog only get listeners because the sheet has no fields for them.
 * unbind clears fields and listeners, then the base binding, and may run only once.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradeCenterSheet_ViewBinding extends BaseDialog_ViewBinding {
  public TradeCenterSheet target;

  /**
   * All four clickable views are kept here, including the two without fields, so unbind can detach
   * every listener.
   */
  public View questionView;

  public View cancelView;

  public View membershipRightsView;

  public View membershipLogView;

  public TradeCenterSheet_ViewBinding(TradeCenterSheet target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the dialog layout lacks the id, so all four ids must exist in the
    // sheet's layout.
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
    questionView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double tap opens only one screen.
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
    // Only the listener is set for this view; the sheet has no field for it, and its click is
    // handled by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.membershipRights, "method 'onViewClicked'");
    membershipRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.membershipLog, "method 'onViewClicked'");
    membershipLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradeCenterSheet target = this.target;
    // A second call fails here, since the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.mCancel = null;

    // The listeners call the target captured in the constructor, so they are removed to keep later
    // taps from reaching a sheet whose fields were cleared.
    questionView.setOnClickListener(null);
    questionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    membershipRightsView.setOnClickListener(null);
    membershipRightsView = null;
    membershipLogView.setOnClickListener(null);
    membershipLogView = null;

    // The base unbind runs after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
