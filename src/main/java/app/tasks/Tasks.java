/*
 * Runs callables on the background pool and returns a Task at once, and lets a non-UI thread block
 * until a Task finishes. call completes a TaskCompletionSource from the worker thread. await waits
 * through listeners that count down a latch and then reads the outcome through tasks.Tasks.await.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.CallableRunnable;
import tasks.ExecutorFailureListener;
import tasks.ExecutorSuccessListener;
import tasks.TaskImpl;

public class Tasks {

    static public tasks.Tasks completionSource = new tasks.Tasks();

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // Blocking here on the main thread would deadlock, because the completion listeners below
        // are dispatched through the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }

        // Only TaskImpl instances are accepted. Any other Task subclass fails this cast with
        // ClassCastException.
        TaskImpl<TResult> taskImpl = (TaskImpl<TResult>) task;

        boolean isComplete;

        // isComplete is read under the same lock the completion source writes under, so a
        // completion that is in progress is not seen halfway through.
        synchronized (taskImpl.lock) {
            isComplete = taskImpl.isComplete;
        }

        if (isComplete) {
            return tasks.Tasks.await(task);
        } else {
            tasks.Tasks.CountDownWaiter<TResult> waiter = new tasks.Tasks.CountDownWaiter<>();
            // Both a success and a failure listener point at the same waiter, so the latch is
            // released however the task ends.
            taskImpl.addOnCompleteListener(new ExecutorSuccessListener<>(TaskExecutors.INSTANCE.mainThreadExecutor, waiter));
            taskImpl.addOnCompleteListener(new ExecutorFailureListener<>(TaskExecutors.INSTANCE.mainThreadExecutor, waiter));

            // Waits on this thread until the main thread runs the listener. It can throw
            // InterruptedException to the caller.
            waiter.latch.await();

            return tasks.Tasks.await(task);
        }
    }

    public static<TResult> Task<TResult> call(Callable<TResult> callable) {
        tasks.Tasks completionSource = Tasks.completionSource;
        Executor executor = TaskExecutors.INSTANCE.backgroundExecutor;
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            // CallableRunnable receives both the shared tasks.Tasks instance and the source, so
            // that whatever it reports reaches the returned task.
            executor.execute(new CallableRunnable(completionSource, source, callable));
        } catch (Exception e) {
            // If the executor refuses the runnable, the returned task is already completed with
            // that exception instead of never finishing.
            source.setException(e);
        }
        return source.state;
    }
}
