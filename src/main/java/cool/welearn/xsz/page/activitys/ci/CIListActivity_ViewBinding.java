/*
 * Assigns CIListActivity's mRecyclerView from the source view under R.id.recyclerView and clears
 * it again in unbind.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class CIListActivity_ViewBinding implements Unbinder {
  public CIListActivity target;

  public CIListActivity_ViewBinding(CIListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CIListActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field stops the activity from holding the RecyclerView after unbinding.
    target.mRecyclerView = null;

  }
}
