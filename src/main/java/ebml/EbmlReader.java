/*
 * Holds the state for walking nested elements: a shared 8-byte scratch buffer, a stack of headers
 * pairing an integer id with a long size, a nesting depth, a pending-byte count, a position and a
 * variable-length integer reader. readBigEndianLong reads a fixed number of bytes from the input
 * into the scratch buffer and folds them into one value.
 */
package ebml;

import media.extractor.i_2;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader implements ElementListener {
    /**
     * Scratch space reused by readBigEndianLong, so any length passed there must be between 0 and
     * 8.
     */
    public final byte[] buffer = new byte[8];
    public ElementHandler currentElement;
    public int elementDepth;
    public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
    public int pendingBytes;
    public long position;
    public final VarIntReader varIntReader = new VarIntReader();

    public static final class ElementHeader {
        public final int id;
        public final long size;

        public ElementHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }
    }

    // reads the given number of bytes as an unsigned big-endian value
    public final long readBigEndianLong(i_2 input, int length) throws IOException {
        input.readFully(this.buffer, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Each byte shifts the total left by 8, so bytes 0x01 0x02 give 258; a length of 8
            // with a first byte of 0x80 or more comes out negative as a long.
            value = (value << 8) | (this.buffer[i] & 255);
        }
        return value;
    }
}
