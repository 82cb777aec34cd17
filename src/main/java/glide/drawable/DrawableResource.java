/*
 * Abstract resource around a non-null Drawable. It prepares bitmap-backed drawables for drawing
 * ahead of time and hands out copies through get when the drawable has a constant state.
 * Subclasses supply the resource class, the size and the recycle behaviour.
 */
package glide.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import anim.FrameDrawable;

import engine.Preparable;
import engine.Resource;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource, Preparable {
    public final T drawable;

    public DrawableResource(@NonNull T drawable) {
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    /**
     * 对 Drawable 的 Bitmap 按需预提前转换
     */
    @Override public void prepareToDraw2() {
        // Only BitmapDrawable and FrameDrawable have a bitmap to prepare; other drawables are
        // skipped.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof FrameDrawable) {
            ((FrameDrawable) drawable).getFrameBitmap().prepareToDraw();
        }
    }

    @NonNull
    @Override public Object get() {
        // With a constant state, each call returns a new Drawable instance; without one, the
        // wrapped drawable itself is returned.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
