/*
 * Wraps any Drawable as a resource. Its reported size estimates four bytes per intrinsic pixel,
 * and recycling leaves the drawable untouched.
 */
package glide.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DefaultDrawableResource extends DrawableResource<Drawable> {
    public DefaultDrawableResource(@NonNull Drawable drawable) {
        super(drawable);
    }

    @NonNull @Override public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override public int getSize() {
        // Intrinsic sizes are -1 when a drawable has none, so the product can be zero or negative,
        // and the floor of 1 keeps the size positive. For example, 10x20 gives 800, and -1x5 gives
        // 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override public void recycle() {
        // 不处理
    }
}
