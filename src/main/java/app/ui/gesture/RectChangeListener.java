package app.ui.gesture;

import android.graphics.RectF;

/**
 * View rect change listener.
 */
public interface RectChangeListener {

    /**
     * @param rect View's rect.
     */
    void onRectChanged(RectF rect);
}
