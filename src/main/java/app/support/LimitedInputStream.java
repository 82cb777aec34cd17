/*
 * Wraps an input stream and can cap how many bytes are read or skipped after a mark. mark(n) sets
 * the remaining budget to n, each read or skip subtracts what it consumed, and reset lifts the cap
 * again. While limit holds Integer.MIN_VALUE no cap applies.
 */
package app.support;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * LimitedInputStream 是一个有大小限制的输入流封装类，用于包装输入流，使得
 * 待读取的字节数，不会超过标记的大小。
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * 待读取的字节数
     * <p/>
     * 如果为 Integer.MIN_VALUE，表示不限制
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream input) {
        super(input);
    }

    /**
     * Returns -1 once the budget is 0, otherwise the smaller of the request and the budget. With
     * limit 10, a request of 64 gives 10, and a request of 4 gives 4.
     */
    public final long clampToLimit(long totalLen) {
        if (limit == 0) return -1;
        if (limit != Integer.MIN_VALUE) {
            if (totalLen > limit) {
                return limit;
            }
        }
        return totalLen;
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(limit, super.available());
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // After mark(10) at most 10 more bytes can be read or skipped until reset.
        limit = readLimit;
    }

    public final void consumeLimit(long consumed) {
        // -1 is the end-of-stream result of a read, so nothing was consumed and the budget stays.
        if (limit == Integer.MIN_VALUE || consumed == -1) {
            return;
        }
        limit -= consumed;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Going back to the mark also drops the cap, so reads after reset are unbounded.
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        // An exhausted budget makes skip report that no bytes were skipped.
        if (byteCount == -1) {
            return 0;
        }
        long skipped = super.skip(byteCount);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // For example, after mark(10), read(buf, 0, 64) asks the wrapped stream for at most 10
        // bytes. If 10 arrive the budget hits 0, and the next call returns -1 without touching the
        // stream.
        length = (int) clampToLimit(length);
        if (length == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, length);
        consumeLimit(read);
        return read;
    }
}
