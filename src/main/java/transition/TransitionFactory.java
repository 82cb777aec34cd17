/*
 * Picks a transition from a resource's data source and first-resource flag.
 */
package transition;

import source.DataSource;

public interface TransitionFactory<R> {
    Transition<R> getTransition(DataSource source, boolean isFirstResource);
}
