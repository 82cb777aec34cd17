/*
 * ButterKnife binding that fills CellCiListActivity's RecyclerView field from the layout and
 * clears that field again on unbind.
 */
package cool.welearn.xsz.page.tab.ct.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;

public class CellCiListActivity_ViewBinding implements Unbinder {
  public CellCiListActivity target;

  public CellCiListActivity_ViewBinding(CellCiListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing, and the cast checks that the view found is a
    // RecyclerView.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CellCiListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
