/*
 * Holds a shared main-thread executor and pool sizes derived from the processor count. Example:
 * with 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(final Runnable r) {
            // Each call creates a Handler on the main looper and posts to it, so the task runs
            // later on the main thread even when execute is called from that thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(r);
        }
    }
}
