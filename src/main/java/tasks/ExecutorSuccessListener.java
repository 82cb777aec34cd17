/*
 * Mirrors the failure listener for the success case. Only a task that is successful and not
 * canceled makes it post work to the executor, which counts down the listener's
 * Tasks.CountDownWaiter latch while holding the instance lock.
 */
package tasks;

import app.tasks.CompletionListener;
import app.tasks.Task;
import app.tasks.TaskHandle;

import java.util.concurrent.Executor;

public final class ExecutorSuccessListener<TResult> implements CompletionListener<TResult> {

    public TaskHandle<TResult> listener;
    public final Object lock = new Object();
    public Executor executor;

    public ExecutorSuccessListener(final Executor executor, final TaskHandle<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (task.isSuccessful() && !((TaskImpl<TResult>) task).isCanceled) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ExecutorSuccessListener.this.lock) {
                        if (ExecutorSuccessListener.this.listener != null) {
                            // The exception was null when isSuccessful was checked, so this
                            // getResult call returns the stored result instead of throwing.
                            task.getResult();
                            // the listener is always the latch waiter used by Tasks
                            ((Tasks.CountDownWaiter) ExecutorSuccessListener.this.listener).latch.countDown();
                        }
                    }
                }
            });
        }
    }
}
