/*
 * Decodes variable-length integers whose count of leading zero bits in the first byte gives the
 * number of extra bytes. The marker bit is cleared, the extra bytes are appended big-endian, and
 * bytesRead keeps a running total across calls.
 */
package ebml;

import media.extractor.i_2;

import java.io.IOException;

import v9.t_2;

public final class VarIntDecoder {
    public int bytesRead;
    public final t_2 buffer = new t_2(8);

    public final long readVarInt(i_2 input) throws IOException {
        input.s(this.buffer.a, 0, 1);
        int firstByte = this.buffer.a[0] & 255;
        // A zero first byte carries no length marker, so Long.MIN_VALUE is returned and bytesRead
        // is not advanced.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // the position of the leading set bit gives the number of extra bytes
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // For a first byte of 0x41 the mask stops at 64 with one extra byte, leaving 1; a
        // following 0x02 then yields 258.
        long value = firstByte & (~mask);
        input.s(this.buffer.a, 1, extraBytes);
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (this.buffer.a[i + 1] & 255);
        }
        this.bytesRead += extraBytes + 1;
        return value;
    }
}
