/*
 * Butter Knife binding for MyGradeActivity's single RecyclerView: the constructor finds it by id
 * and throws if it is missing or of another type, and unbind nulls it and throws if called twice.
 */
package cool.welearn.xsz.page.activitys.grade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyGradeActivity_ViewBinding implements Unbinder {
  public MyGradeActivity target;

  public MyGradeActivity_ViewBinding(MyGradeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
