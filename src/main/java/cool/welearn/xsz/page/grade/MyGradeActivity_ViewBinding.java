/*
 * Binds the grade list's RecyclerView into MyGradeActivity and clears it on unbind, which throws
 * if it is called a second time.
 */
package cool.welearn.xsz.page.grade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MyGradeActivity_ViewBinding implements Unbinder {
  public MyGradeActivity target;

  public MyGradeActivity_ViewBinding(MyGradeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity's mRecyclerView is null, so it must not be touched once unbind has
    // run.
    target.mRecyclerView = null;
  }
}
