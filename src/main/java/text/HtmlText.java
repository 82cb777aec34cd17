package text;

import android.view.View;

import org.jsoup.Jsoup;

/**
 * Callback of the app's sheets, dialogs and loaders: a view in them was clicked, a swipe
 * happened, or data finished loading. Callers override what they need; the rest does nothing.
 * Also holds the text helpers for HTML fragments of imported tables.
 */
public class HtmlText {

    /** Background colours handed to courses by their name's hash. */
    public static final int[] COLORS = {
            0xFF5B8FF9, 0xFF5AD8A6, 0xFFF6BD16, 0xFFE8684A, 0xFF6DC8EC, 0xFF9270CA,
            0xFFFF9D4D, 0xFF269A99, 0xFFFF99C3, 0xFF7262FD, 0xFF78D3F8, 0xFFD3B26A,
    };

    /** A view of the sheet or dialog was clicked; its id tells which. */
    public void onClick(View v) {

    }

    /** A swipe in the given direction (negative = to the previous page). */
    public void onSwipe(int direction) {

    }

    /** The requested data is loaded and can be shown. */
    public void onLoaded() {

    }

    /** The text of an HTML fragment, with tags dropped and entities such as &amp;nbsp; resolved. */
    public static String toPlainText(String html) {
        return html == null ? "" : Jsoup.parse(html).text();
    }
}
