/*
 * Supplies the colors and drawables a title bar is drawn with: background, title, normal and
 * pressed bar backgrounds, back icon, button backgrounds and divider. Colors are returned as int
 * values and images as Drawable objects.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public interface TitleBarStyle {

    int getBackgroundColor();

    /**
     * Whether the title is shown at all, separate from its color.
     */
    boolean isTitleVisible();

    int getTitleColor();

    Drawable getBarBackground();
    Drawable getBarPressedBackground();

    Drawable getBackIcon();
    Drawable getRightButtonBackground();

    Drawable getLeftButtonBackground();

    int getDividerColor();
}
