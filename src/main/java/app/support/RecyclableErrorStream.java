/*
 * Wraps stream and turns IOException from the read and skip methods into end-of-stream results,
 * keeping the caught error in exception. After a -1 or 0, callers must check exception to tell a
 * failure from a real end. stream must be set before any call, and recycle clears both fields and
 * offers the instance to the shared POOL.
 */
package app.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * RecyclableErrorStream 是一个可回收的输入流，此输入流在 read() 时
 * 如果发生异常，会把异常吸走。还有，不要忘了回收。
 */
public class RecyclableErrorStream extends InputStream {

    /**
     * Shared pool of instances. ArrayDeque is not thread-safe, so recycle locks on POOL, and any
     * code taking from it needs the same lock.
     */
    public static final Queue<RecyclableErrorStream> POOL = new ArrayDeque<>(0);

    public InputStream stream;
    public IOException exception;

    /**
     * Both fields are cleared before the instance enters the pool, so no old stream or error is
     * kept in the pool.
     */
    public void recycle() {
        exception = null;
        stream = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int available() throws IOException {
        // available, close, mark and reset still throw, unlike the read and skip methods.
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() {
        try {
            return stream.read();
        } catch (IOException e) {
            // The error is kept and -1 is returned, so this read looks like end of stream unless
            // exception is checked.
            exception = e;
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            exception = e;
        }
        return -1;
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long count) {
        try {
            return stream.skip(count);
        } catch (IOException e) {
            exception = e;
        }
        // A failed skip reports 0 bytes skipped, and the error stays in exception.
        return 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return stream.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
        }
        return -1;
    }
    
}
