/*
 * Binds CtImageActivity's image RecyclerView by id and casts it, and findRequiredView throws if it
 * is missing. unbind nulls target first and then the field, so a second call throws
 * IllegalStateException.
 */
package cool.welearn.xsz.page.ct.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class CtImageActivity_ViewBinding implements Unbinder {
  public CtImageActivity target;

  public CtImageActivity_ViewBinding(CtImageActivity target, View source) {
    this.target = target;

    target.mRvImageList = Utils.castView(Utils.findRequiredView(source, R.id.ctImageList, "field 'mRvImageList'"), R.id.ctImageList, "field 'mRvImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CtImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImageList = null;
  }
}
