/*
 * Glide transition options type bound to Drawable, adding no options of its own.
 */
package glide.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableTransition extends TransitionOptions<DrawableTransition, Drawable> {
}
