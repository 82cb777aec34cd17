/*
 * Base for title bar styles: it keeps a Context and offers resource helpers for dp-to-pixel
 * conversion, theme-aware color lookup, dimension lookup and the theme's action bar height.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;

import app.ui.TitleBarStyle;

public abstract class ThemeResourceHelper implements TitleBarStyle {
    public Context context;
    public ThemeResourceHelper(Context context) {
        this.context = context;
    }

    public int dpToPx(float dp) {
        // The cast truncates: 1.5 dp at density 2.0 gives 3 px, but 0.7 dp at density 1.5 gives
        // 1.05, which becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int getColorCompat(int id) {
        // From API 23 the color is resolved against the context's theme; older releases use the
        // lookup without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(id, context.getTheme());
        } else {
            return context.getResources().getColor(id);
        }
    }

    public float getDimensionPx(int id) {
        return context.getResources().getDimension(id);
    }

    public int getActionBarHeight() {
        int[] attrs = new int[]{android.R.attr.actionBarSize};
        TypedArray array = context.obtainStyledAttributes(attrs);
        // Falls back to 0 when the theme has no actionBarSize, and the array is recycled once the
        // value is read.
        int size = (int) array.getDimension(0, 0.0F);
        array.recycle();
        return size;
    }

}
