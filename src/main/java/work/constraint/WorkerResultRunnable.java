/*
 * While holding the worker's g lock, calls the worker's j when its h flag is set, and otherwise
 * passes the completer to i.l.
 */
package work.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

public class WorkerResultRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;

    public WorkerResultRunnable(ConstraintTrackingWorker worker, ResultFuture completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Reading h and acting on it under one lock keeps code that also locks g from changing h
        // between the check and the call.
        synchronized (this.worker.g) {
            if (this.worker.h) {
                this.worker.j();
            } else {
                this.worker.i.l(this.completer);
            }

        }
    }
}
