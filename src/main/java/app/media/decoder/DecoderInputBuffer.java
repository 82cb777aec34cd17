package app.media.decoder;

import java.nio.ByteBuffer;

import app.playback.NativeLoader;

/** Input buffer to a decoder. */
public class DecoderInputBuffer extends FlaggedBuffer {

    /** Thrown when {@link #ensureCapacity} fails to increase the buffer's capacity. */
    public static final class InsufficientCapacityException extends IllegalStateException {

        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        }
    }

    static {
        // The native library is loaded once, when this class is first used.
        NativeLoader.loadLibrary("goog.exo.decoder");
    }

    /** The buffer's data, or {@code null} if no data has been set. */
    public ByteBuffer data;

    public long timeUs;

    /** Supplemental data related to the buffer's data, or null if none has been set. */
    public ByteBuffer supplementalData;

    public boolean hasPendingSupplementalData;

    public final FormatHolder formatHolder;

    /** Bytes after data to allocate when allocating data ByteBuffers. */
    public final int padding;

    /** How data ByteBuffers are allocated: 1 on the heap, 2 as direct buffers. */
    public final int allocationMode;

    public DecoderInputBuffer(int allocationMode) {
        formatHolder = new FormatHolder();
        this.allocationMode = allocationMode;
        // Padding is always 0 here, so the required capacity equals the requested length.
        padding = 0;
    }

    /**
     * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
     * current position.
     *
     * <p>If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
     * insufficient then an attempt is made to replace {@link #data} with a new {@link ByteBuffer}
     * whose capacity is sufficient. Data up to the current position is copied to the new buffer.
     *
     * @param length The length of the write that must be accommodated, in bytes.
     */
    public void ensureCapacity(int length) {
        int requiredCapacity = length + padding;
        if (data == null) {
            // With no buffer yet, a buffer of exactly the required size is made and nothing is
            // copied.
            data = createBuffer(requiredCapacity);
            return;
        }

        // Check whether the current buffer is sufficient.
        int currentCapacity = data.capacity();
        int currentPosition = data.position();
        // Space is counted from the current position. With capacity 100, position 80 and length
        // 30, 110 bytes are needed, so the buffer is replaced.
        int requiredLength = currentPosition + requiredCapacity;
        if (currentCapacity >= requiredLength) {
            data = data;
            return;
        }

        // Up to the current position of data should be copied to the new buffer.
        ByteBuffer newData = createBuffer(requiredLength);
        // The new buffer keeps the old byte order so multi-byte values read the same.
        newData.order(data.order());
        if (currentPosition > 0) {
            // flip limits the old buffer to [0, position), so put copies only the written bytes.
            // newData is left at the old position, ready for more writes.
            data.flip();
            newData.put(data);
        }
        data = newData;
    }

    /** Clears all buffers, sets their flags to 0 and resets {@link #hasPendingSupplementalData}. */
    public void clear() {
        flags = 0;
        if (data != null) {
            // ByteBuffer.clear resets position and limit but does not zero the contents.
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }

        hasPendingSupplementalData = false;
    }

    /**
     * Flip the data and supplementalData buffers.
     */
    public final void flipBuffers() {
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    /** Returns whether the buffer is encrypted. */
    public final boolean isEncrypted() {
        return containsFlags(1073741824);
    }

    /**
     * Creates a new {@link ByteBuffer} according to the allocation mode.
     *
     * @param capacity The capacity of the new buffer.
     * @return The new buffer.
     */
    public final ByteBuffer createBuffer(int capacity) {
        switch (allocationMode) {
            case 1:
                return ByteBuffer.allocate(capacity);
            case 2:
                return ByteBuffer.allocateDirect(capacity);
            // Any mode other than 1 or 2 cannot allocate. It reports the current capacity, or 0
            // with no buffer.
            default:
                ByteBuffer data = this.data;
                int currentSize = data == null ? 0 : data.capacity();
                throw new InsufficientCapacityException(currentSize, capacity);
        }
    }
}
