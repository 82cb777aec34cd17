/*
 * Binds WeekIndexDetailActivity's title bar and week grid to views found inside the given root. It
 * fails at once with the quoted field name when either view is missing or of the wrong type.
 * unbind clears target first and then both fields, so calling it again finds target null and
 * throws IllegalStateException.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class WeekIndexDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and so also marks the binding as already cleared.
   */
  public WeekIndexDetailActivity target;

  public WeekIndexDetailActivity_ViewBinding(WeekIndexDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvWeekIndex, "field 'mRecyclerView'"), R.id.rvWeekIndex, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekIndexDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
