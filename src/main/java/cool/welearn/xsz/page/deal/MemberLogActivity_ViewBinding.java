/*
 * Fills MemberLogActivity.mRecyclerView from the source view and clears it again in unbind, which
 * throws if it is called a second time.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.Utils;

public class MemberLogActivity_ViewBinding implements Unbinder {
  public MemberLogActivity target;

  public MemberLogActivity_ViewBinding(MemberLogActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberLogActivity target = this.target;
    // target is nulled before the field, so this check catches a repeated unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
