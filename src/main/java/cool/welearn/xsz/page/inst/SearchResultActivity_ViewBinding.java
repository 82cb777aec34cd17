/*
 * Fills SearchResultActivity's title bar and list fields with views from the given root, looked up
 * by id and typed through l1.c, and sets them back to null on unbind.
 */
package cool.welearn.xsz.page.inst;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import l1.c;

public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mTitleBar = c.a(c.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvSearchData = c.a(c.b(source, R.id.rvSearchData, "field 'mRvSearchData'"), R.id.rvSearchData, "field 'mRvSearchData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // The target is cleared just below, so calling unbind a second time throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvSearchData = null;
  }
}
