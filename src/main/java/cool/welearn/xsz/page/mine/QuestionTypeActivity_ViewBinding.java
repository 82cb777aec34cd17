/*
 * Binds the single RecyclerView field of QuestionTypeActivity and clears it on unbind. There are
 * no click bindings, so there are no listeners to detach.
 */
package cool.welearn.xsz.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class QuestionTypeActivity_ViewBinding implements Unbinder {
  public QuestionTypeActivity target;

  public QuestionTypeActivity_ViewBinding(QuestionTypeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionTypeActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
