package app.text;

import java.util.regex.Pattern;

/**
 * Evens out the separators in text taken from a timetable page before it is split.
 */
public class SplitUtil {

    /**
     * Replaces every run of whitespace (no-break spaces included) and/or {@code separator} with a
     * single {@code separator}, so a following split on it yields no empty or padded pieces.
     * For example collapse("1-8 ,  10", ",") gives "1-8,10".
     */
    public static String collapse(String text, String separator) {
        return collapse(text, separator, separator);
    }

    /**
     * Like {@link #collapse(String, String)}, but writes {@code replacement} for each run of
     * whitespace and/or {@code separator}.
     */
    public static String collapse(String text, String separator, String replacement) {
        if (text == null) {
            return "";
        }
        String runs = "(?:[\\s\\u00a0]|" + Pattern.quote(separator) + ")+";
        return text.replaceAll("^" + runs + "|" + runs + "$", "")
                .replaceAll(runs, java.util.regex.Matcher.quoteReplacement(replacement));
    }
}
