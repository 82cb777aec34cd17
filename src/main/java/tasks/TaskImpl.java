/*
 * Holds a task's result, exception and state behind one lock, and keeps the completion listeners
 * added before the task finishes. A task counts as successful only when it is complete, not
 * canceled and has no exception.
 */
package tasks;

import app.tasks.CompletionListener;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl<TResult> extends Task<TResult> {

    public final Object lock = new Object();
    public List<CompletionListener<TResult>> listeners = new ArrayList<CompletionListener<TResult>>();
    public TResult result;
    public Exception exception;
    public boolean isComplete;
    public volatile boolean isCanceled;

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.isComplete && !this.isCanceled && this.exception == null;
        }
    }

    /**
     * The completion check and the queueing share one locked block, so a listener is either queued
     * or called directly, not both. The direct call runs on the adding thread, outside the lock.
     */
    public final Task<TResult> addOnCompleteListener(CompletionListener<TResult> listener) {
        boolean complete;
        synchronized (this.lock) {
            synchronized (this.lock) {
                complete = this.isComplete;
            }
            if (!complete) {
                this.listeners.add(listener);
            }
        }
        if (complete) {
            listener.onComplete(this);
        }
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            // A stored exception makes this throw a RuntimeException that wraps it, so callers
            // check isSuccessful or getException first.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public final void notifyListeners() {
        // Listeners run in the order they were added, on the calling thread and under the lock. If
        // one throws, the rest are skipped and listeners stays set; otherwise listeners becomes
        // null, so later addOnCompleteListener calls depend on isComplete already being true.
        synchronized (this.lock) {
            for (CompletionListener<TResult> listener : this.listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException ex) {
                    throw ex;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            this.listeners = null;
        }
    }
}
