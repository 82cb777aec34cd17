/*
 * Binds EditCiActivity's schedule list to the rvSchedule view inside the given root and clears it
 * again on unbind. A missing view, or one of the wrong type, fails at bind time with the quoted
 * field name. A second unbind throws IllegalStateException, because target is already null by
 * then.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class EditCiActivity_ViewBinding implements Unbinder {
  public EditCiActivity target;

  public EditCiActivity_ViewBinding(EditCiActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSchedule, "field 'mRecyclerView'"), R.id.rvSchedule, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditCiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
