/*
 * Reads variable-length integers in two steps tracked by state. State 0 reads the first byte and
 * turns its leading set bit into a length from 1 to 8. State 1 means that byte is already held, so
 * a call that threw while reading the remaining bytes resumes without rereading it. The value is
 * decoded with or without its marker bit. Sentinels -1 (the first-byte read reported false) and -2
 * (length above maximumLength) are returned in place of a value.
 */
package ebml;

import media.extractor.i_2;

import java.io.IOException;

public final class VarIntReader {
    public final byte[] buffer = new byte[8];
    public int length;
    /**
     * Indexed by length minus one: a length of n uses the marker bit at position n-1 from the top
     * of the first byte.
     */
    public static final long[] lengthMasks = {128, 64, 32, 16, 8, 4, 2, 1};
    public int state;

    // returns the encoded length (1-8) for the given first byte, or -1 if no mask bit is set
    public static int findLengthMask(int firstByte) {
        // Scans from the top bit down, so 0x20 matches at index 2 and gives length 3; a zero byte
        // matches nothing and gives -1.
        int index = 0;
        while (true) {
            long[] masks = lengthMasks;
            if (index >= masks.length) {
                return -1;
            }
            if ((masks[index] & firstByte) != 0) {
                return index + 1;
            }
            index++;
        }
    }

    /**
     * With length 2 and bytes 0x40 0x7F, stripping the marker gives 127, while keeping it gives
     * 0x407F = 16511.
     */
    public static long readValue(byte[] bytes, int length, boolean removeLengthMask) {
        long value = bytes[0] & 255;
        if (removeLengthMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public long read(i_2 input, boolean allowEnd, boolean removeLengthMask, int maximumLength) throws IOException {
        if (this.state == 0) {
            // If the input reports false for the first byte, -1 is returned with state still 0, so
            // nothing is consumed into the reader's state.
            if (!input.e(this.buffer, 0, 1, allowEnd)) {
                return -1L;
            }
            int findLengthMask = findLengthMask(this.buffer[0] & 255);
            this.length = findLengthMask;
            if (findLengthMask == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        // Resetting to 0 drops the first byte already read, so the next call starts from a fresh
        // byte rather than retrying this one.
        if (this.length > maximumLength) {
            this.state = 0;
            return -2L;
        }
        if (this.length != 1) {
            input.readFully(this.buffer, 1, this.length - 1);
        }
        // State returns to 0 before decoding so the next call begins a new integer.
        this.state = 0;
        return readValue(this.buffer, this.length, removeLengthMask);
    }
}
