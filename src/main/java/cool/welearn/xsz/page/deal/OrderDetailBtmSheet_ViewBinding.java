/*
 * Adds click handling for OrderDetailBtmSheet on top of the base dialog binding: delOrder and
 * cancel both go through DebouncingOnClickListeners to target.onClickView, and unbind detaches
 * them before delegating to the parent.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import l1.DebouncingOnClickListener;
import l1.Utils;

public class OrderDetailBtmSheet_ViewBinding extends BaseDialog_ViewBinding {
  public OrderDetailBtmSheet target;

  public View delOrderView;

  public View cancelView;

  public OrderDetailBtmSheet_ViewBinding(final OrderDetailBtmSheet target, View source) {
    // The parent binding runs first, so its views are bound before this class adds its listeners.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delOrder, "method 'onClickView'");
    delOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailBtmSheet target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    delOrderView.setOnClickListener(null);
    delOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The parent's unbind runs last, after this class has removed its own listeners.
    super.unbind();
  }
}
