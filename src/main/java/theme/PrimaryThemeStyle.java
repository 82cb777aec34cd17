/*
 * Supplies the primary title bar style: colorOnPrimary for the background, divider and title
 * colors, a hidden title, colorPrimaryDark for the bar both normally and when pressed, the
 * nav_bar_back icon, and a selector built the same way for both side buttons.
 */
package theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.ui.SelectorDrawable;

import cool.welearn.xsz.R;

public class PrimaryThemeStyle extends ThemeResourceHelper {
    public PrimaryThemeStyle(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundColor() {
        return getColorCompat(R.color.colorOnPrimary);
    }

    @Override
    public int getDividerColor() {
        return getColorCompat(R.color.colorOnPrimary);
    }

    @Override
    public int getTitleColor() {
        return getColorCompat(R.color.colorOnPrimary);
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    @Override
    public Drawable getBarBackground() {
        return new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
    }

    @Override
    public Drawable getBarPressedBackground() {
        // This is the same color as the normal bar, so pressing the bar shows no change.
        return new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
    }

    @Override
    public Drawable getBackIcon() {
        // Resources.getDrawable with a Theme argument needs API 21 or later.
        return context.getResources().getDrawable(R.drawable.nav_bar_back, context.getTheme());
    }

    /**
     * Returns a new state-list selector on each call, built the same way as the left button's.
     */
    @Override
    public Drawable getRightButtonBackground() {
        return getLeftButtonBackground();
    }

    @Override
    public Drawable getLeftButtonBackground() {
        ColorDrawable normalDrawable = new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
        // The pressed copy has the same color, and setAlpha(12) leaves it at about 5% opacity, a
        // faint tint.
        ColorDrawable pressedDrawable = new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
        pressedDrawable.setAlpha(12);
        StateListDrawable stateListDrawable = new SelectorDrawable();
        // Pressed and focused are added before the catch-all because StateListDrawable uses the
        // first entry that matches.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        // An empty state array matches any state, so this is the fallback and must stay last.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

}
