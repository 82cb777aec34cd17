/*
 * Walks the SEI messages in a buffer and forwards caption payloads to track outputs.
 * consumeSeiMessages reads each message's type and size with readVariableLength and checks the
 * header bytes of type 4 messages. It passes only the matching messages to consumeCaptionData,
 * which writes the same cc_data bytes to every output, with sample metadata when a PES timestamp
 * is known.
 */
package media.extractor;

import android.util.Log;

import media.util.ParsableByteArray;

public final class SeiCaptionUtil {


    public static void consumeSeiMessages(
            long pesTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        // At least two bytes are needed to read a type and a size.
        while (seiBuffer.bytesLeft() > 1) {
            int type = readVariableLength(seiBuffer);
            int size = readVariableLength(seiBuffer);
            int nextPrefixIndex = seiBuffer.position + size;

            // A size of -1 means the buffer ran out while the size was being read; either way the
            // rest of the buffer is skipped.
            if (size == -1 || size > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPrefixIndex = seiBuffer.limit;
            } else if (type == 4 /*user_data_registered_itu_t_t35*/
                    && size >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                // 0x31 equals 49, so the user identifier is read only for provider 49, the only
                // case that checks it below.
                if (providerCode == 0x31) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataType = seiBuffer.readUnsignedByte();
                // Provider 47 has one extra byte after the user data type, and it is skipped so
                // that the caption data starts at the right place.
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                }
                boolean isCaption =
                        countryCode == 181
                                && (providerCode == 49 || providerCode == 47)
                                && userDataType == 3;
                if (providerCode == 49) {
                    isCaption &= userIdentifier == 0x47413934 /*GA94*/;
                }
                if (isCaption) {
                    consumeCaptionData(pesTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(nextPrefixIndex);
        }
    }

    public static void consumeCaptionData(
            long pesTimeUs, ParsableByteArray nalUnitPayload, TrackOutput[] outputs) {
        int ccDataHeader = nalUnitPayload.readUnsignedByte();
        // When bit 0x40 of the header is clear, the payload carries no caption data to forward.
        boolean processCcData = (ccDataHeader & 0x40) != 0;
        if (!processCcData) {
            return;
        }

        // Skip one byte.
        nalUnitPayload.skipBytes(1);

        // The low five bits give the triplet count, at three bytes each. A header of 0x43 gives 3
        // triplets, or 9 bytes.
        int ccDataCount = (ccDataHeader & 0x1F);
        int sampleSize = ccDataCount * 3;
        int sampleStartPosition = nalUnitPayload.position;

        // Every output reads the same caption data.
        for (TrackOutput output : outputs) {
            // Each output consumes bytes from the buffer, so the position is rewound so that every
            // output receives the same bytes.
            nalUnitPayload.setPosition(sampleStartPosition);
            output.sampleData(nalUnitPayload, sampleSize);
            // Metadata is written only when pesTimeUs differs from -9223372036854775807L;
            // otherwise only the data bytes are written.
            if (pesTimeUs != -9223372036854775807L) {
                output.sampleMetadata(pesTimeUs, 1, sampleSize, 0, /* cryptoData= */ null);
            }
        }
    }

    /**
     * 获取可变长整数
     *
     * @return 长度，数据不足时为 -1
     */
    public static int readVariableLength(ParsableByteArray buffer) {
        int length = 0;
        while (true) {
            // Running out of bytes before a terminating byte returns -1, which consumeSeiMessages
            // treats as malformed.
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            int res = buffer.readUnsignedByte();
            // Each 255 byte adds 255 and continues, and the first other byte ends the value. FF FF
            // 10 gives 255 + 255 + 16 = 526.
            length += res;
            if (res != 255) {
                break;
            }
        }
        return length;
    }
}
