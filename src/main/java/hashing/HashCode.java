package hashing;

import java.io.Serializable;

/**
 * An immutable hash code of arbitrary bit length.
 *
 */
public abstract class HashCode {

    /**
     * Returns the number of bits in this hash code.
     */
    public abstract int bitLength();

    /**
     * Returns this hash code as an {@code int} value.
     */
    public abstract int asInt();

    /**
     * Returns the value of this hash code as a byte array.
     */
    public abstract byte[] toBytes();

    /**
     * Returns {@code true} if {@code object} is a hash code with the same bits as {@code this}.
     */
    @Override
    public final boolean equals(
            final Object object) {
        boolean isEqual = false;
        if (object instanceof HashCode) {
            HashCode other = (HashCode) object;
            // Bit lengths must match too, because matches() may compare only the int views of the
            // two codes.
            isEqual = (this.bitLength() == other.bitLength()) && this.matches(other);
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        // If we have at least 4 bytes (32 bits), just take the first 4 bytes. Since this is
        // already a (presumably) high quality hash code, any four bytes of it will do.
        if (this.bitLength() >= 32) {
            // For IntHashCode this returns the value itself, so equal codes always hash equally.
            return this.asInt();
        } else {
            // If we have less than 4 bytes, use them all.
            final byte[] bytes = this.toBytes();
            // A code under 32 bits needs at least one byte. The bytes are packed little-endian,
            // e.g. {0x01, 0x02} gives 0x0201.
            int val = bytes[0] & 0xFF;
            for (int i = 1; i < bytes.length; i++) {
                val |= (bytes[i] & 0xFF) << (i * 8);
            }
            return val;
        }
    }

    /**
     * Returns a string containing each byte of {@link #toBytes() this hashcode's bytes} converted to
     * a two-digit hexadecimal number.
     */
    @Override
    public final String toString() {
        byte[] bytes = this.toBytes();
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // The 0xf masks drop sign extension, so byte -91 (0xA5) prints as "a5".
            sb.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return sb.toString();
    }

    public static final char[] HEX_DIGITS =
            "0123456789abcdef".toCharArray();

    /**
     * Returns whether {@code bytes} holds the same value as this hash code.
     */
    public abstract boolean matches(HashCode bytes);

    public static final class IntHashCode extends HashCode implements Serializable {
        public final int value;

        public IntHashCode(int value) {
            this.value = value;
        }

        @Override
        public byte[] toBytes() {
            // Low byte first: 0x12345678 yields {0x78, 0x56, 0x34, 0x12}, and toString prints
            // "78563412".
            return new byte[]{
                    (byte) value,
                    (byte) (value >> 8),
                    (byte) (value >> 16),
                    (byte) (value >> 24)
            };
        }


        @Override
        public int asInt() {
            return value;
        }


        @Override
        public boolean matches(HashCode bytes) {
            // Only the int views are compared; equals adds the bit-length check.
            return value == bytes.asInt();
        }

        @Override
        public int bitLength() {
            return 32;
        }
    }
}
