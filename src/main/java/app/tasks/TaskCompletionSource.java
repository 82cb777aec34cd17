/*
 * Completes a TaskImpl exactly once, with either a result or an exception, and wakes everything
 * that waits on it.
 */
package app.tasks;

import tasks.TaskImpl;

public class TaskCompletionSource<TResult> {

    public final TaskImpl<TResult> state;

    public TaskCompletionSource() {
        this.state = new TaskImpl<TResult>();
    }

    /**
     * Only the first completion counts. A later setException or setResult sees isComplete and does
     * nothing. Everything runs under state.lock, so the flag and the value change together for
     * readers that use the same lock.
     */
    public void setException(Exception e) {
        TaskImpl<TResult> state = this.state;
        synchronized (state.lock) {
            if (!state.isComplete) {
                state.isComplete = true;
                state.exception = e;
                // notifyAll wakes threads blocked in wait on the lock. notifyListeners then
                // dispatches the registered completion listeners.
                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }

    public void setResult(TResult result) {
        TaskImpl<TResult> state = this.state;
        synchronized (state.lock) {
            if (!state.isComplete) {
                state.isComplete = true;
                state.result = result;
                state.lock.notifyAll();
                state.notifyListeners();
            }
        }
    }

}
