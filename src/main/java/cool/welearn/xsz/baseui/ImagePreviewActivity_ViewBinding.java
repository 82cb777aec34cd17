/*
 * Fills ImagePreviewActivity's title bar and photo view fields from the layout. Both views are
 * required. unbind nulls both fields and drops the target, and a second unbind throws.
 */
package cool.welearn.xsz.baseui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    public ImagePreviewActivity target;

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout, and castView throws when the view is not the expected type.
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar,
                "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mPhotoView = Utils.castView(Utils.findRequiredView(source, R.id.photoView,
                "field 'mPhotoView'"), R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind fails the check
        // above instead of running twice.
        this.target = null;

        target.mTitleBar = null;
        target.mPhotoView = null;

    }
}
