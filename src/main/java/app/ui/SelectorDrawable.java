/*
 * Adds nothing to StateListDrawable; the final class only gives it its own type.
 */
package app.ui;

import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {
}
