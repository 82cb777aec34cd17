package thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread, where callbacks may touch views.
 */
public final class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /**
     * Runs the task at once when already on the main thread, else posts it there. COS results
     * arrive on a worker thread, so ResourceManager hands its callbacks over through here.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
