/*
 * Assigns QuestionTypeActivity's title bar and question list from the layout by id, and sets both
 * fields back to null in unbind, which throws on a second call. No click handlers are bound here.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class QuestionTypeActivity_ViewBinding implements Unbinder {
  public QuestionTypeActivity target;

  public QuestionTypeActivity_ViewBinding(QuestionTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvNormalQuestion, "field 'mRecyclerView'"), R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch a repeated unbind.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
  }
}
