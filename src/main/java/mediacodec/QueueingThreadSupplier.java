package mediacodec;

import android.os.HandlerThread;

import util.ValueProvider;

// Supplies a new HandlerThread for queueing codec input, named after the given index.
public final class QueueingThreadSupplier implements ValueProvider {

    public final int threadIndex;

    public QueueingThreadSupplier(int threadIndex) {
        this.threadIndex = threadIndex;
    }

    @Override
    public final Object get() {
        // Every call returns a new, unstarted HandlerThread; the caller has to start it.
        return new HandlerThread(AsyncCodecAdapter.buildThreadName(threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
