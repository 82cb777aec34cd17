package util;

import app.timetable.ParseUtils;

/**
 * Immutable pair; both fields are final and may hold null.
 */
public class Pair2<F, S> {

    /**
     * The first element of this <code>Pair</code>
     */
    public final F first;

    /**
     * The second element of this <code>Pair</code>
     */
    public final S second;

    /**
     * Constructor for a Pair.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality by comparing their first and second objects.
     *
     * @param o the {@link Pair2} to which we are comparing
     * @return true if both Pairs have equal first and second objects.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        // Raw cast is unchecked, so a Pair2 with other type arguments can still compare equal.
        Pair2<?, ?> other = (Pair2) o;

        return ObjectUtils.equals(other.first, this.first)
                && ObjectUtils.equals(other.second, this.second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // A null element adds 0. XOR makes (a, b) and (b, a) hash the same, and a pair of two
        // equal elements hashes to 0.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    /**
     * The text is "Pair{", first, a space, second and "}".
     */
    @Override
    public String toString() {
        return ParseUtils.newBuilderFrom("Pair{")
                .append(first)
                .append(" ")
                .append(second)
                .append("}")
                .toString();
    }
}
