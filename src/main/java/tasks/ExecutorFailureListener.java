/*
 * Acts only on tasks that finished unsuccessfully and were not canceled. For those, it hands work
 * to the executor, which counts down the latch of the Tasks.CountDownWaiter held as the listener
 * while holding the instance lock. Successful or canceled tasks cause no executor call.
 */
package tasks;

import app.tasks.CompletionListener;
import app.tasks.OnFailureListener;
import app.tasks.Task;

import java.util.concurrent.Executor;

public final class ExecutorFailureListener<TResult> implements CompletionListener<TResult> {

    public OnFailureListener listener;
    public final Object lock = new Object();
    public Executor executor;

    public ExecutorFailureListener(final Executor executor, final OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // The cast limits this listener to TaskImpl tasks; any other Task type throws
        // ClassCastException here.
        if (!task.isSuccessful() && !((TaskImpl) task).isCanceled) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (ExecutorFailureListener.this.lock) {
                        if (ExecutorFailureListener.this.listener != null) {
                            task.getException();
                            // the listener is always the latch waiter used by Tasks
                            ((Tasks.CountDownWaiter) ExecutorFailureListener.this.listener).latch.countDown();
                        }
                    }
                }
            });
        }
    }
}
