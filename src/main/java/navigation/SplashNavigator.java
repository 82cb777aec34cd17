package navigation;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import cool.welearn.xsz.baseui.BaseActivity;

/**
 * Fires when the splash timer ends: opens the page the splash chose and closes the splash, so
 * Back does not return to it.
 */
public final class SplashNavigator implements Consumer<Long> {
    public final BaseActivity activity;
    public final Class<?> nextPage;
    /** Kind of the callback as the splash passes it; 4 is the only kind, "open and finish". */
    public final int kind;

    public SplashNavigator(BaseActivity activity, Class<?> nextPage, int kind) {
        this.activity = activity;
        this.nextPage = nextPage;
        this.kind = kind;
    }

    @Override
    public void accept(Long tick) {
        // The splash may have been closed while the timer ran.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startActivity(new Intent(activity, nextPage));
        activity.finish();
    }
}
