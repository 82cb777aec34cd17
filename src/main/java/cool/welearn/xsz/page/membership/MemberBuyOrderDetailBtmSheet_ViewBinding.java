/*
 * Binds the two entries of MemberBuyOrderDetailBtmSheet. After the base binding runs, it looks up
 * the delete and cancel views and routes throttled clicks on both to onClickView, which tells them
 * apart by id. unbind removes both listeners before handing over to the base class.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class MemberBuyOrderDetailBtmSheet_ViewBinding extends BaseDialog_ViewBinding {
  public MemberBuyOrderDetailBtmSheet target;

  public View viewDelOrder;

  public View viewCancel;

  public MemberBuyOrderDetailBtmSheet_ViewBinding(final MemberBuyOrderDetailBtmSheet target,
      View source) {
    // The base class is bound first here and, in unbind, released last.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delOrder, "method 'onClickView'");
    viewDelOrder = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    viewCancel = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberBuyOrderDetailBtmSheet target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDelOrder.setOnClickListener(null);
    viewDelOrder = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
