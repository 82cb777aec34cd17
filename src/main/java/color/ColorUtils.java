package color;

import android.graphics.Color;

/**
 * Widget colours are stored as "#AARRGGBB" strings (ConfigTheme); these convert a picked colour
 * to that form and read the alpha part back.
 */
public class ColorUtils {

    public static String toColor(int color) {
        return String.format("#%08X", color);
    }

    /**
     * 0..255; a colour without an alpha part ("#RRGGBB") is opaque.
     */
    public static int getAlpha(String color) {
        return Color.alpha(Color.parseColor(color));
    }
}
