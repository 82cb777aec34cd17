/*
 * Binds the views of PhotoPreviewActivity's layout. The constructor looks up the title bar and the
 * photo view by id in the given root view, casts them to their types, and stores the photo view in
 * the activity. unbind later clears that field and the link to the activity.
 */
package cool.welearn.xsz.base;

import android.view.View;

import butterknife.Unbinder;

import c.b.ButterKnifeUtils;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import java.util.Objects;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  public PhotoPreviewActivity target;

  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
    this.target = target;

    // The title bar is looked up as a required view and cast, but the result is not stored
    // anywhere.
    TitleBar titleBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    Objects.requireNonNull(target);
    target.mPhotoView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.photoView, "field 'mPhotoView'"), R.id.photoView, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
