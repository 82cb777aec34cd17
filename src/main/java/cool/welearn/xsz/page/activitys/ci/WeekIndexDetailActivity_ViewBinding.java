/*
 * Assigns WeekIndexDetailActivity's grid from the source view and clears it in unbind, using
 * ButterKnife's Utils helpers.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class WeekIndexDetailActivity_ViewBinding implements Unbinder {
  public WeekIndexDetailActivity target;

  public WeekIndexDetailActivity_ViewBinding(WeekIndexDetailActivity target, View source) {
    this.target = target;

    TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, and castView throws one when the view is not a RecyclerView.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvWeekIndex, "field 'mRecyclerView'"), R.id.rvWeekIndex, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekIndexDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

  }
}
