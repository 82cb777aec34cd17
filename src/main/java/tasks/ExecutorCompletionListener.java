/*
 * Forwards a task's completion to an OnCompleteListener on the given executor instead of on the
 * completing thread. Every completion is forwarded, successful or not. Calls through one instance
 * run under its lock, so they never overlap, and a listener set to null is skipped.
 */
package tasks;

import app.tasks.CompletionListener;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.concurrent.Executor;

public final class ExecutorCompletionListener<TResult> implements CompletionListener <TResult> {

    public OnCompleteListener<TResult> listener;
    public final Object lock = new Object();
    public Executor executor;

    public ExecutorCompletionListener(final Executor executor, final OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (ExecutorCompletionListener.this.lock) {
                    if (ExecutorCompletionListener.this.listener != null) {
                        ExecutorCompletionListener.this.listener.onComplete(task);
                    }
                }
            }
        });
    }
}
