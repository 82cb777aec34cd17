/*
 * Animates a new drawable into an image view by stacking the view's current drawable and the new
 * one in a TransitionDrawable. It starts the fade for the set duration and puts the
 * TransitionDrawable into the view.
 */
package transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import l4.ImageViewTarget;
import target.ViewTarget;

public class CrossFadeTransition implements Transition {
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public boolean animate(Object current, ViewAdapter adapter) {
        Drawable currentDrawable = (Drawable) current;
        // The adapter must be an ImageViewTarget whose view is an ImageView, or the casts throw
        // ClassCastException.
        ViewTarget viewTarget = (ImageViewTarget) adapter;
        Drawable previous = ((ImageView) viewTarget.view).getDrawable();
        if (previous == null) {
            // An empty view fades in from a transparent color, so the TransitionDrawable always
            // has two layers.
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[] { previous, currentDrawable });
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        ((ImageView) viewTarget.view).setImageDrawable(transitionDrawable);
        return true;
    }
}
