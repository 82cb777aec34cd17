/*
 * Binds the list view of MemberLogActivity into its mRecyclerView field and clears it on unbind.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MemberLogActivity_ViewBinding implements Unbinder {
  public MemberLogActivity target;

  public MemberLogActivity_ViewBinding(MemberLogActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberLogActivity target = this.target;
    // target is cleared first, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
