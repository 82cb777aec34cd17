/*
 * Executes input-buffer requests posted to its looper on behalf of a BufferEnqueuer. What 0 queues
 * a plain input buffer, what 1 queues a secure buffer with its CryptoInfo, and what 2 opens the
 * enqueuer's condition. Codec failures are not thrown on the looper thread; they are stored in
 * enqueuer.pendingException instead. Tasks from what 0 and 1 go back to the shared TASK_POOL once
 * handled.
 */
package mediacodec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Objects;

/** Runs the queued input buffer operations of a {@link BufferEnqueuer} on its looper. */
public class QueueingHandler extends Handler {
    public final BufferEnqueuer owner;

    public QueueingHandler(BufferEnqueuer owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        BufferEnqueuer enqueuer = owner;
        Objects.requireNonNull(enqueuer);
        BufferEnqueuer.InputBufferTask task = null;
        switch (msg.what) {
            case 0: // queue an input buffer
                task = (BufferEnqueuer.InputBufferTask) msg.obj;
                int index1 = task.index;
                int offset = task.offset;
                int size = task.size;
                long presentationTimeUs = task.presentationTimeUs;
                int flags = task.flags;
                try {
                    enqueuer.codec.queueInputBuffer(index1, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // compareAndSet(null, e) keeps only the first failure, so later errors are
                    // dropped until the stored one is cleared.
                    enqueuer.pendingException.compareAndSet(null, e);
                }
                break;
            case 1: // queue a secure input buffer
                task = (BufferEnqueuer.InputBufferTask) msg.obj;
                int index = task.index;
                int offset1 = task.offset;
                MediaCodec.CryptoInfo cryptoInfo = task.cryptoInfo;
                long presentationTimeUs1 = task.presentationTimeUs;
                int flags1 = task.flags;
                try {
                    // Only the secure path holds CODEC_LOCK; the plain queueInputBuffer call above
                    // runs without it.
                    synchronized (BufferEnqueuer.CODEC_LOCK) {
                        enqueuer.codec.queueSecureInputBuffer(
                                index, offset1, cryptoInfo, presentationTimeUs1, flags1);
                    }
                } catch (RuntimeException e) {
                    enqueuer.pendingException.compareAndSet(null, e);
                }
                break;
            case 2:
                // A looper handles its messages in order, so opening the condition here happens
                // after every task message posted before this one.
                enqueuer.condition.open();
                break;
            default:
                // An unknown what is recorded as an IllegalStateException whose message is the
                // code itself, e.g. "7".
                enqueuer.pendingException.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
                break;
        }

        // task is non-null only for what 0 and 1. It is returned to the pool even when queueing
        // threw. The pool is shared, so it is locked while adding.
        if (task!=null) {
            // return the task to the shared pool for reuse
            ArrayDeque<BufferEnqueuer.InputBufferTask> pool = BufferEnqueuer.TASK_POOL;
            synchronized (pool) {
                pool.add(task);
            }
        }
    }
}
