/*
 * Supplies one shared transition that never animates, and a factory that returns that same
 * instance for every source.
 */
package transition;

import source.DataSource;

public class NoAnimation<R> implements Transition<R> {
    public static final NoAnimation<?> instance = new NoAnimation<>();
    public static final TransitionFactory<?> factory = new NoAnimationFactory<>();

    @Override
    public boolean animate(Object current, ViewAdapter adapter) {
        // Leaves the view untouched and returns false, whereas the cross-fade returns true after
        // setting its drawable.
        return false;
    }

    public static class NoAnimationFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> getTransition(DataSource source, boolean isFirstResource) {
            return (Transition<R>) instance;
        }
    }

}
