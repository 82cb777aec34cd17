/*
 * await reads a task's state once without blocking. An unsuccessful task throws an
 * ExecutionException that wraps its exception; otherwise the result is returned. CountDownWaiter
 * carries a one-count latch and serves as both the success and the failure listener.
 */
package tasks;

import app.tasks.OnFailureListener;
import app.tasks.Task;
import app.tasks.TaskHandle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class Tasks {

    public static final class CountDownWaiter<TResult> implements OnFailureListener, TaskHandle<TResult> {

        public final CountDownLatch latch = new CountDownLatch(1);
    }

    public static <TResult> TResult await(final Task<TResult> task) throws ExecutionException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
