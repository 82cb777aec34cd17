package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import text.HtmlText;

/**
 * Turns a horizontal fling into a week step for the week grid: a fling to the left reports -1
 * (next week), a fling to the right reports 1 (previous week). Mostly vertical or short flings are
 * ignored, so the table still scrolls up and down.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    // horizontal travel in pixels a fling needs before it counts as a swipe
    public static final float minDistance = 120f;

    public final HtmlText listener;

    public SwipeGestureListener(HtmlText listener) {
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) < minDistance || Math.abs(dx) < Math.abs(dy)) {
            return false;
        }
        listener.onSwipe(dx < 0 ? -1 : 1);
        return true;
    }
}
