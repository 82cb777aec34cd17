package transition;

import android.graphics.drawable.Drawable;

import source.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public CrossFadeTransition crossFade;

    /**
     * isCrossFadeEnabled is not stored; the transition built below always passes false.
     */
    public CrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
    }

    @Override
    public Transition<Drawable> getTransition(DataSource source, boolean isFirstResource) {
        Transition<Drawable> transition;
        // Memory-cache hits appear without animation; every other source shares one lazily built
        // cross-fade.
        if (source == DataSource.MEMORY_CACHE) {
            transition = (Transition<Drawable>) NoAnimation.instance;
        } else {
            if (crossFade == null) {
                crossFade = new CrossFadeTransition(duration, false);
            }
            transition = crossFade;
        }
        return transition;
    }
}
