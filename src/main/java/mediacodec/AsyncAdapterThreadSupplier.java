package mediacodec;

import android.os.HandlerThread;

import util.ValueProvider;

// Supplies a new HandlerThread for the async codec adapter, named after the given index.
public final class AsyncAdapterThreadSupplier implements ValueProvider {
    public final int threadIndex;

    public AsyncAdapterThreadSupplier(int threadIndex) {
        this.threadIndex = threadIndex;
    }
    
    @Override
    public final Object get() {
        // Every call returns a new, unstarted HandlerThread; the caller has to start it.
        return new HandlerThread(AsyncCodecAdapter.buildThreadName(threadIndex, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
