/*
 * Binds an OrderDetailBtmSheet to its layout. The constructor requires the delete and cancel
 * views, checks that both are TextViews, keeps them and routes their clicks to the sheet's
 * onViewClicked. unbind removes both listeners and nulls the references, and it allows only one
 * call.
 */
package cool.welearn.xsz.component.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class OrderDetailBtmSheet_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which guards against a second call.
   */
  public OrderDetailBtmSheet target;

  public View delOrderView;

  public View cancelView;

  public OrderDetailBtmSheet_ViewBinding(OrderDetailBtmSheet target, View source) {
    this.target = target;

    View view;
    // Throws when source lacks the id, so the sheet's layout must define both delOrder and cancel.
    view = Utils.findRequiredView(source,  R.id.delOrder, "field 'delOrder' and method 'onViewClicked'");
    // Serves as a type assertion only; the cast result is thrown away.
    Utils.castView(view,  R.id.delOrder, "field 'delOrder'", TextView.class);
    delOrderView = view;
    // Debouncing keeps a quick double tap from issuing two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share onViewClicked, which checks the id against R.id.delOrder.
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
    OrderDetailBtmSheet target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener frees the sheet reference that each anonymous listener holds.
    delOrderView.setOnClickListener(null);
    delOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
