/*
 * Resetter that empties a pooled list so it goes back without its old entries.
 */
package app.pool;

import java.util.List;

public class ListResetter implements Pools.Resetter {
    @Override
    public void reset(Object object) {
        ((List<?>) object).clear();
    }
}
