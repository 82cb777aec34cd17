/*
 * Binds the recyclerView view of the source layout to OrderListAllActivity.mRecyclerView, and
 * clears that field again on unbind.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.c;

public class OrderListAllActivity_ViewBinding implements Unbinder {
  public OrderListAllActivity target;

  public OrderListAllActivity_ViewBinding(OrderListAllActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c.a(c.b(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListAllActivity target = this.target;
    // unbind works only once, because target is nulled on the first call and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
