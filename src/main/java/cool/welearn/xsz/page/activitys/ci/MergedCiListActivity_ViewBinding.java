/*
 * Assigns MergedCiListActivity's recycler view and title bar from the source view by id and clears
 * both in unbind.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class MergedCiListActivity_ViewBinding implements Unbinder {
  public MergedCiListActivity target;

  public MergedCiListActivity_ViewBinding(MergedCiListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MergedCiListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so that the activity holds no views after unbinding.
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
