package task;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Applies a drawable loaded off the main thread as a view's background, posted back to the UI
 * thread (the course-table background image). kind is the caller's tag (10).
 */
public class ViewTask implements Runnable {

    public final View view;
    public final Drawable drawable;
    public final int kind;

    public ViewTask(View view, Drawable drawable, int kind) {
        this.view = view;
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setBackground(drawable);
    }
}
