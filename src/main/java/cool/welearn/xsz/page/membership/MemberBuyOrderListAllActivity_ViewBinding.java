/*
 * Binds the list view of MemberBuyOrderListAllActivity into its mRecyclerView field and clears it
 * again on unbind.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MemberBuyOrderListAllActivity_ViewBinding implements Unbinder {
  public MemberBuyOrderListAllActivity target;

  public MemberBuyOrderListAllActivity_ViewBinding(MemberBuyOrderListAllActivity target,
      View source) {
    this.target = target;

    // Fails with an error naming mRecyclerView when the layout has no recyclerView id.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberBuyOrderListAllActivity target = this.target;
    // target is cleared before the field, so a second unbind fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
