/*
 * Binary-search seeking over a stream whose frames begin with a 16-bit sync word. The constructor
 * gives the superclass a SyncSearcher, the byte range of frame data and a bytes-per-frame estimate
 * from bytesThreshold. On each probe, searchAt calls findSyncPosition twice, a minimum frame
 * length apart, and turns the two positions into a search result. findSyncPosition fills the
 * searcher's shared header state and reads frameStart back from it.
 */
package audio.seek;

import app.playback.UiEventHandler;
import media.extractor.BinarySearchSeeker;
import media.extractor.ExtractorInput;
import media.extractor.ExtractorUtil;
import media.extractor.FrameHeaderParser;
import media.extractor.StreamMetadata;
import media.util.ParsableByteArray;

import java.io.IOException;
import java.util.Objects;

/** Binary search seeker that locates frames by their sync word. */
public final class SyncSeeker extends BinarySearchSeeker {

    /**
     * The last argument is at least 6 or the minimum frame size, the same distance searchAt skips
     * between its two sync scans.
     */
    public SyncSeeker(StreamMetadata format, int syncWord, long startTimeUs, long endTimeUs) {
        super(
                new UiEventHandler(Objects.requireNonNull(format), 4),
                new SyncSearcher(format, syncWord),
                format.firstFramePosition(),
                0,
                format.dataEndPosition,
                startTimeUs,
                endTimeUs,
                bytesThreshold(format),
                Math.max(6, format.minFrameSize));
    }

    /**
     * Scans forward byte by byte for the sync word and confirms each candidate by parsing the full
     * frame header into state.
     */
    public static final class SyncSearcher implements TimestampSearcher {
        /**
         * Synchronization word to search.
         */
        public final int syncWord;

        /**
         * Metadata for the stream.
         */
        public final StreamMetadata format;
        /**
         * Holder for the value read by the last matched frame header.
         */
        public final FrameHeaderParser.HeaderState state;

        public SyncSearcher(StreamMetadata format, int syncWord) {
            this.format = format;
            this.syncWord = syncWord;
            state = new FrameHeaderParser.HeaderState();
        }

        @Override
        public TimestampSearchResult searchAt(ExtractorInput input, long targetTimestamp)
                throws IOException {
            long startCurrentPosition = input.getPosition();
            long startSyncPos = findSyncPosition(input);
            long endCurrentPosition = input.getPeekPosition();

            // Skipping at least 6 bytes moves past the sync word just found, so the second scan
            // cannot match it again.
            input.skipFully(Math.max(6, format.minFrameSize));
            long endSyncPos = findSyncPosition(input);
            long syncPeekPosition = input.getPeekPosition();

            // The target lies between the two scanned values, at or past the second, or before the
            // first.
            if (startSyncPos <= targetTimestamp && endSyncPos > targetTimestamp) {
                return TimestampSearchResult.endOfData(endCurrentPosition);
            } else if (endSyncPos <= targetTimestamp) {
                return TimestampSearchResult.seekBackward(endSyncPos, syncPeekPosition);
            } else {
                return TimestampSearchResult.positionFound(startSyncPos, startCurrentPosition);
            }
        }

        public final long findSyncPosition(ExtractorInput extractorInput) throws IOException {
            // Stopping 6 bytes short of the input length leaves room to peek the 2-byte sync word.
            while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
                long peekPosition = extractorInput.getPeekPosition();
                byte[] header = new byte[2];
                boolean found = false;
                extractorInput.peekFully(header, 0, 2);
                // The two bytes are read big-endian and unsigned: 0xFF then 0xF8 give 0xFFF8,
                // which is compared with syncWord.
                if (((header[0] & 0xFF) << 8 | header[1] & 0xFF) != syncWord) {
                    extractorInput.resetPeekPosition();
                    extractorInput.skipFully((int) (peekPosition - extractorInput.getPosition()));
                } else {
                    // Peek the rest of the header, then return to where the sync word started.
                    ParsableByteArray scratch = new ParsableByteArray(16);
                    System.arraycopy(header, 0, scratch.data, 0, 2);
                    // The sync bytes are copied in first so the parser sees the header from offset
                    // 0. The limit comes from what peekToLength returns, not from the 16-byte
                    // buffer size.
                    scratch.setLimit(ExtractorUtil.peekToLength(extractorInput, scratch.data, 2, 14));
                    extractorInput.resetPeekPosition();
                    // Rewinding to the sync word's start leaves a confirmed frame's first byte at
                    // the read position. A rejected candidate then takes the one-byte step below.
                    extractorInput.skipFully((int) (peekPosition - extractorInput.getPosition()));
                    found = FrameHeaderParser.checkAndReadFrameHeader(scratch, format, syncWord, state);
                }
                if (found) {
                    break;
                }

                extractorInput.skipFully(1);
            }

            long result;
            if (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
                result = state.frameStart;
            } else {
                // With no frame confirmed, the input is consumed to its length and dataEndPosition
                // is reported instead of a frame start.
                extractorInput.skipFully((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
                result = format.dataEndPosition;
            }
            return result;
        }

        @Override
        public void release() {
            // no-op
        }
    }

    /**
     * Returns the approximate bytes per frame, from the frame size bounds or else from the block
     * size and sample format.
     */
    private static long bytesThreshold(StreamMetadata format) {
        if (format.maxFrameSize > 0) {
            // Midpoint of the frame size bounds plus one, summed as a long so it cannot overflow
            // int: min 1000 and max 3000 give 2001.
            long frameSize = ((long) format.maxFrameSize + format.minFrameSize) / 2;
            return frameSize + 1;
        }

        // A fixed block size is used only when the min and max block sizes match, otherwise 4096
        // samples. For 4096 samples of 16-bit stereo, 16384 bytes plus 64 gives 16448.
        long samps = format.minBlockSize > 0 && format.minBlockSize == format.maxBlockSize ? format.minBlockSize : 4096;
        long frameSize = samps * format.bitsPerSample * format.channels / 8;
        return frameSize + 64;
    }
}
