/*
 * Binds the list view of MemberBuyOrderListWaitPayActivity into its mRecyclerView field and clears
 * it on unbind.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MemberBuyOrderListWaitPayActivity_ViewBinding implements Unbinder {
  public MemberBuyOrderListWaitPayActivity target;

  public MemberBuyOrderListWaitPayActivity_ViewBinding(MemberBuyOrderListWaitPayActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming mRecyclerView when the layout lacks the recyclerView id or that
    // view is not a RecyclerView.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberBuyOrderListWaitPayActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
