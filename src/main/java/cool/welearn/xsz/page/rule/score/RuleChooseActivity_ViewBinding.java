/*
 * Binds RuleChooseActivity's recycler view: the constructor finds the required recyclerView in the
 * source view, casts it and stores it on the activity, and unbind clears that field and the
 * target, throwing if it is called a second time.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;

public class RuleChooseActivity_ViewBinding implements Unbinder {
  public RuleChooseActivity target;

  public RuleChooseActivity_ViewBinding(RuleChooseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RuleChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
