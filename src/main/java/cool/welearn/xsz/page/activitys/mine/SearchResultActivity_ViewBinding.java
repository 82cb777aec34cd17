/*
 * Binds SearchResultActivity's title bar and result list from the inflated layout and clears them
 * again on unbind. Each lookup goes through findRequiredView, which throws an exception naming the
 * field when the id is missing, so the layout must contain both titleBar and rvSearchData.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvSearchData = Utils.castView(Utils.findRequiredView(source, R.id.rvSearchData, "field 'mRvSearchData'"), R.id.rvSearchData, "field 'mRvSearchData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSearchData = null;
  }
}
