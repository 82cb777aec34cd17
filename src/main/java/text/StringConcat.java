package text;

/**
 * Small string joins used where keys and messages are put together piece by piece.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * Appends first and then second to the builder and returns the builder's whole text, e.g.
     * "42.1700_0" with "." and "jpg" gives "42.1700_0.jpg".
     */
    public static String appendTwoToString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * A new builder holding text followed by suffix, for the caller to append more.
     */
    public static StringBuilder concatToBuilder(String text, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(suffix);
        return builder;
    }
}
