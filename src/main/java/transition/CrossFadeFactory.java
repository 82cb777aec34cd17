/*
 * Builds image transitions: loads served from the memory cache get the shared no-animation
 * transition. Every other load gets a single cross-fade transition, made on first need and then
 * reused, with this factory's duration and cross-fade flag.
 */
package transition;

import android.graphics.drawable.Drawable;

import source.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public CrossFadeTransition crossFade;
    private final boolean isCrossFadeEnabled;

    /**
     * isCrossFadeEnabled is stored and passed to the transition built below.
     */
    public CrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public Transition<Drawable> getTransition(DataSource source, boolean isFirstResource) {
        Transition<Drawable> transition;
        // Memory-cache hits get no animation.
        if (source == DataSource.MEMORY_CACHE) {
            transition = (Transition<Drawable>) NoAnimation.instance;
        } else {
            // The cross-fade is created once and the same instance is returned for every later
            // load from any source other than the memory cache.
            if (crossFade == null) {
                crossFade = new CrossFadeTransition(duration, isCrossFadeEnabled);
            }
            transition = crossFade;
        }
        return transition;
    }
}
