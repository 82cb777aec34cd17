/*
 * Process-wide pair of executors used by Tasks: a background pool for callables and a main-thread
 * executor borrowed from tasks.TaskExecutors. The instance is created once in the static
 * initializer.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE;

    static {
        INSTANCE = new TaskExecutors();
    }

    public final Executor mainThreadExecutor;
    public final ExecutorService backgroundExecutor;

    public TaskExecutors() {
        // Because the work queue is unbounded, ThreadPoolExecutor queues extra work instead of
        // adding threads past the core size. The pool therefore effectively runs CORE_POOL_SIZE
        // threads.
        ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(tasks.TaskExecutors.CORE_POOL_SIZE, tasks.TaskExecutors.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Idle threads, core ones included, exit after the one-second keep-alive, so an unused
        // pool holds no threads.
        backgroundExecutor.allowCoreThreadTimeOut(true);
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = tasks.TaskExecutors.INSTANCE.mainThreadExecutor;
    }

}
