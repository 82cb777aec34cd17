package app.media.decoder;

/** Holds flags for a buffer. */
public abstract class FlaggedBuffer {
    /** Flags describing the content of the buffer. */
    public int flags;

    /** Adds {@code flag} to the buffer. */
    public final void addFlags(int flag) {
        // Bits are only added here. clear() in DecoderInputBuffer is what resets them.
        flags |= flag;
    }

    /**
     * Returns whether the buffer has the specified {@code flags}.
     *
     * @param flags The flag(s) to check.
     * @return Whether the buffer has the specified flags.
     */
    public final boolean containsFlags(int flags) {
        // This is true only when every bit of the argument is set, so passing 0 always returns
        // true.
        return (this.flags & flags) == flags;
    }

    /** Returns whether the buffer contains supplemental data. */
    public final boolean hasSupplementalData() {
        return containsFlags(268435456);
    }

    /** Returns whether the buffer is flagged as decode-only. */
    public final boolean isDecodeOnly() {
        return containsFlags(Integer.MIN_VALUE);
    }

    /** Returns whether the buffer is flagged as the end of the stream. */
    public final boolean isEndOfStream() {
        return containsFlags(4);
    }

    /** Returns whether the buffer is flagged as a key frame. */
    public final boolean isKeyFrame() {
        return containsFlags(1);
    }
}
