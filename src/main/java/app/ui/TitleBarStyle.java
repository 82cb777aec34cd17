package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Colors, title visibility and icons a title bar is drawn with.
 */
public interface TitleBarStyle {

    int getBackgroundColor();

    boolean isTitleVisible();

    int getTitleColor();

    Drawable getLeftIcon();
    Drawable getLeftPressedIcon();

    Drawable getRightIcon();
    Drawable getRightPressedIcon();

    Drawable getTitleIcon();

    int getDividerColor();
}
