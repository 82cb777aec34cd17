/*
 * Runs a Callable and settles a TaskCompletionSource with the outcome. The returned value goes to
 * setResult, and any Exception thrown by call goes to setException instead.
 */
package tasks;

import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {

    public final TaskCompletionSource taskSource;
    public final Callable callable;

    public CallableRunnable(final Tasks tasks, final TaskCompletionSource taskSource, final Callable callable) {
        this.taskSource = taskSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.taskSource.setResult(this.callable.call());
        } catch (Exception ex) {
            this.taskSource.setException(ex);
        }
    }
}
