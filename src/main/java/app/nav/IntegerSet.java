/*
 * Holds a set of distinct integers built from the constructor's varargs, so duplicates collapse.
 */
package app.nav;

import java.util.HashSet;
import java.util.Set;

public final class IntegerSet {
    public final Set<Integer> values = new HashSet<>();

    public IntegerSet(int... values) {
        for (int v : values) this.values.add(v);
    }
}
