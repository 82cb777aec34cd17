/*
 * Connects CustomerServiceActivity to its inflated layout. The constructor fills the two text
 * fields and puts a click listener on the submit button that forwards to onViewClicked; unbind
 * clears all of them again.
 */
package cool.welearn.xsz.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  public CustomerServiceActivity target;

  /**
   * Kept so that unbind can detach the listener the constructor attached.
   */
  public View submitView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.mTextCallPhone = Utils.findRequiredViewAsType(source, R.id.textCallPhone, "field 'mTextCallPhone'", TextView.class);
    target.mTextAddWx = Utils.findRequiredViewAsType(source, R.id.textAddWx, "field 'mTextAddWx'", TextView.class);
    submitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeat clicks before it forwards to the activity.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCallPhone = null;
    target.mTextAddWx = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
