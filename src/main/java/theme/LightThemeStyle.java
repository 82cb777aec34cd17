/*
 * Supplies the light title bar style: colorOnPrimary for the background, divider and title colors,
 * a hidden title, a white bar that turns colorPrimaryDark when pressed, the nav_bar_back icon, and
 * the same kind of selector for both side buttons.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.ui.SelectorDrawable;

import cool.welearn.xsz.R;

/**
 * 浅色主题颜色
 **/
public class LightThemeStyle extends ThemeResourceHelper {
    public LightThemeStyle(Context context) {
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
        // The bar's background is plain white, while its pressed one uses colorPrimaryDark. This
        // is the only difference from PrimaryThemeStyle.
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getBarPressedBackground() {
        return new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
    }

    @Override
    public Drawable getBackIcon() {
        // Resources.getDrawable with a Theme argument needs API 21 or later.
        return context.getResources().getDrawable(R.drawable.nav_bar_back, context.getTheme());
    }

    @Override
    public Drawable getRightButtonBackground() {
        // Each call builds a new selector, so the two buttons never share one drawable and its
        // state.
        return getLeftButtonBackground();
    }

    @Override
    public Drawable getLeftButtonBackground() {
        // Both layers use colorPrimaryDark; only the alpha below tells them apart.
        ColorDrawable normalDrawable = new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
        ColorDrawable pressedDrawable = new ColorDrawable(getColorCompat(R.color.colorPrimaryDark));
        // An alpha of 12 out of 255 is about 5% opacity, so a press shows as a faint tint rather
        // than the full color.
        pressedDrawable.setAlpha(12);
        StateListDrawable stateListDrawable = new SelectorDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // Focus reuses the pressed layer, so a focused button looks the same as a pressed one.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        // The empty state set matches every state, and StateListDrawable takes the first match, so
        // this entry must come last or the pressed and focused layers would never show.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

}
