package media.extractor;

import java.io.IOException;

import media.util.MediaUtil;
import util.Checks;

/**
 * Interpolation search over a byte range. Each step asks the searcher whether the timestamp at the
 * estimate lies before or after the target, then narrows the floor or ceiling until they are
 * within bytesThreshold bytes.
 */
public abstract class BinarySearchSeeker {

    /** Searches a seekable input for the timestamp at specified byte positions. */
    public interface TimestampSearcher {

        /** Called when the seek operation has finished. */
        void release();

        /**
         * Searches the input from its current position for the target timestamp. Returns a result
         * that tells whether the target was found, lies before or after the searched data, or whether
         * no timestamp could be found.
         *
         * @param input The {@link ExtractorInput} from which to read.
         * @param targetTimestamp The timestamp being searched for.
         */
        TimestampSearchResult searchAt(ExtractorInput input, long targetTimestamp) throws IOException;
    }

    public static final class TimestampSearchResult {

        /** The search found the target at the returned position. */
        public static final int RESULT_TARGET_FOUND = 0;

        /** The search found a timestamp after the target; the result becomes the new ceiling. */
        public static final int RESULT_OVERESTIMATED = -1;

        /** The search found a timestamp before the target; the result becomes the new floor. */
        public static final int RESULT_UNDERESTIMATED = -2;

        /** The search failed to find a timestamp. */
        public static final int RESULT_NO_TIMESTAMP = -3;

        /**
         * -9223372036854775807L is Long.MIN_VALUE + 1; this result carries no usable timestamp or
         * position.
         */
        public static final TimestampSearchResult NO_TIMESTAMP_RESULT =
                new TimestampSearchResult(RESULT_NO_TIMESTAMP, -9223372036854775807L, -1L);

        /**
         * Returns a result indicating that the found timestamp lies after the seek target.
         *
         * @param timestampUs The timestamp that was found.
         * @param position The position at which that timestamp was found.
         */
        public static TimestampSearchResult overestimated(long timestampUs, long position) {
            return new TimestampSearchResult(RESULT_OVERESTIMATED, timestampUs, position);
        }

        /**
         * Returns a result indicating that the found timestamp lies before the seek target.
         *
         * @param timestampUs The timestamp that was found.
         * @param position The position at which that timestamp was found.
         */
        public static TimestampSearchResult underestimated(long timestampUs, long position) {
            return new TimestampSearchResult(RESULT_UNDERESTIMATED, timestampUs, position);
        }

        /**
         * Returns a result indicating that the seek target was found.
         *
         * @param position The position to continue reading from.
         */
        public static TimestampSearchResult targetFound(long position) {
            // Only the position is meaningful here; the timestamp is Long.MIN_VALUE + 1.
            return new TimestampSearchResult(RESULT_TARGET_FOUND, -9223372036854775807L, position);
        }

        public final int type;
        public final long timestampUs;
        public final long position;

        public TimestampSearchResult(int type, long timestampUs, long position) {
            this.type = type;
            this.timestampUs = timestampUs;
            this.position = position;
        }
    }

    /**
     * The floor and ceiling fields are narrowed in place by doSeek. seekTimeUs is the requested
     * time, and targetTimeUs is that time after conversion.
     */
    public static class SearchState {
        // Search range.

        public final long seekTimeUs;
        public final long targetTimeUs;

        public long floorTimeUs;
        public long ceilingTimeUs;
        public long floorBytePosition;
        public long ceilingBytePosition;

        public final long approxBytesPerFrame;

        // Calculated intermediate results.

        /** The position whose underlying page should encompass the target time. */
        public long estimatedPosition;

        public SearchState(
                long seekTimeUs, long targetTimeUs, long floorTimeUs, long ceilingTimeUs,
                long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame) {
            this.seekTimeUs = seekTimeUs;
            this.targetTimeUs = targetTimeUs;
            this.floorTimeUs = floorTimeUs;
            this.ceilingTimeUs = ceilingTimeUs;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
            estimatedPosition =
                    interpolate(
                            targetTimeUs, floorTimeUs, ceilingTimeUs, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
        }

        /** Interpolates the target position using the durations and byte positions at floor and ceiling. */
        public static long interpolate(
                long targetTimeUs,
                long floorTimeUs,
                long ceilingTimeUs,
                long floorBytePosition,
                long ceilingBytePosition,
                long approxBytesPerFrame) {
            // Floor and ceiling must be at least two bytes and two microseconds apart, which also
            // keeps the divisor above zero. Example: target 5,000,000 µs in 0..10,000,000 µs over
            // bytes 0..1,000,000, with 1,000 bytes per frame: offset 500,000, and the result is
            // 500,000 - 1,000 - 25,000 = 474,000. The ratio and product are computed in float.
            if (floorBytePosition + 1 < ceilingBytePosition && floorTimeUs + 1 < ceilingTimeUs) {
                long offset =
                        (long) ((targetTimeUs - floorTimeUs)
                                * ((float) (ceilingBytePosition - floorBytePosition) / (ceilingTimeUs - floorTimeUs)));
                // Reduce the estimate slightly so that it leans towards the floor position.
                return MediaUtil.constrain(
                        offset + floorBytePosition - approxBytesPerFrame - offset / 20,
                        floorBytePosition, ceilingBytePosition - 1);
            }
            // The range is too small to interpolate; the target must be at the floor position.
            return floorBytePosition;
        }



    }

    /** Maps seek positions to the correct seek points. */
    public static class BinarySearchSeekMap implements SeekMaps {

        /**
         * Converts a seek time into the timestamp scale used for interpolation.
         */
        public final BinarySearchSeeker.TimeConverter dataSource;
        public final long durationUs;
        public final long floorTimeUs;
        public final long ceilingTimeUs;
        public final long floorBytePosition;
        public final long ceilingBytePosition;
        public final long approxBytesPerFrame;

        public BinarySearchSeekMap(
                TimeConverter dataSource,
                long durationUs,
                long floorTimeUs,
                long ceilingTimeUs,
                long floorBytePosition,
                long ceilingBytePosition,
                long approxBytesPerFrame) {
            this.dataSource = dataSource;
            this.durationUs = durationUs;
            this.floorTimeUs = floorTimeUs;
            this.ceilingTimeUs = ceilingTimeUs;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
        }

        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // This is only a first estimate from the full range; no search runs here.
            long approxBytePosition =
                    SearchState.interpolate(
                            dataSource.convert(timeUs), floorTimeUs, ceilingTimeUs, floorBytePosition, ceilingBytePosition, approxBytesPerFrame);
            return new SeekPoints(new SeekPoint(timeUs, approxBytePosition));
        }
    }

    public interface TimeConverter {
        long convert(long timeUs);

    }

    /**
     * For streams whose timestamps already share the seek time's scale.
     */
    public static final class IdentityConverter implements TimeConverter {
        @Override
        public long convert(long timeUs) {
            return timeUs;
        }
    }

    public final BinarySearchSeekMap seekMap;
    public final TimestampSearcher searcher;

    /**
     * Null when no seek is in progress; finish clears it.
     */
    public BinarySearchSeeker.SearchState searchState;
    public final int bytesThreshold;

    public BinarySearchSeeker(
            TimeConverter dataSource,
            TimestampSearcher searcher,
            long durationUs,
            long floorTimeUs,
            long ceilingTimeUs,
            long floorBytePosition,
            long ceilingBytePosition,
            long approxBytesPerFrame,
            int bytesThreshold) {
        this.searcher = searcher;
        this.bytesThreshold = bytesThreshold;

        this.seekMap = new BinarySearchSeekMap(
                dataSource,
                durationUs,
                floorTimeUs,
                ceilingTimeUs,
                floorBytePosition,
                ceilingBytePosition,
                approxBytesPerFrame);
    }

    /**
     * Starts seeking towards a given time, unless a seek to that time is already in progress.
     */
    public final void startSeek(long timeUs) {
        // A repeated request for the same time keeps the narrowed state; any other time restarts
        // from the full range.
        if (!isSeeking() || searchState.seekTimeUs != timeUs) {
            searchState = new BinarySearchSeeker.SearchState(
                    timeUs, seekMap.dataSource.convert(timeUs),
                    seekMap.floorTimeUs, seekMap.ceilingTimeUs,
                    seekMap.floorBytePosition, seekMap.ceilingBytePosition,
                    seekMap.approxBytesPerFrame);
        }
    }

    /** Whether the seeker is in the process of seeking. */
    public final boolean isSeeking() {
        return searchState != null;
    }

    /**
     * Continues seeking until either the seek position is found, or more data needs to be read.
     * Returns 0 if the input is already at the next position to read from, otherwise stores that
     * position in {@code seekPositionHolder} and returns 1.
     *
     * @param input The {@link ExtractorInput} must start at the position from which data will be read.
     * @param seekPositionHolder Receives the next position to read from.
     */
    public int doSeek(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        while (true) {
            BinarySearchSeeker.SearchState searchState = this.searchState;
            Checks.checkNotNull(searchState);
            long floorPosition = searchState.floorBytePosition;
            long ceilingPosition = searchState.ceilingBytePosition;
            long searchPosition = searchState.estimatedPosition;
            // Once the range is this small, reading resumes from the floor, which lies at or
            // before the target.
            if (ceilingPosition - floorPosition <= bytesThreshold) {
                finish(false, floorPosition);
                return handlePredictedPosition(input, floorPosition, seekPositionHolder);
            }
            // If the estimate is behind the input or more than 256 KiB ahead, the caller must
            // reposition. The search state is kept, so the next doSeek call resumes from it.
            if (!skipTo(input, searchPosition)) {
                return handlePredictedPosition(input, searchPosition, seekPositionHolder);
            }
            // The searcher peeks from the new read position, not from an old peek offset.
            input.resetPeekPosition();

            TimestampSearchResult timestampSearchResult = searcher.searchAt(input, searchState.targetTimeUs);
            switch (timestampSearchResult.type) {
                case TimestampSearchResult.RESULT_NO_TIMESTAMP:
                    // With no timestamp to compare, the search stops and reading continues from
                    // the estimate.
                    finish(false, searchPosition);
                    return handlePredictedPosition(input, searchPosition, seekPositionHolder);
                case TimestampSearchResult.RESULT_UNDERESTIMATED:
                    searchState.floorTimeUs = timestampSearchResult.timestampUs;
                    searchState.floorBytePosition = timestampSearchResult.position;
                    break;
                case TimestampSearchResult.RESULT_OVERESTIMATED:
                    searchState.ceilingTimeUs = timestampSearchResult.timestampUs;
                    searchState.ceilingBytePosition = timestampSearchResult.position;
                    break;
                case TimestampSearchResult.RESULT_TARGET_FOUND:
                    // If the skip is too far, handlePredictedPosition asks the caller to seek
                    // there instead.
                    skipTo(input, timestampSearchResult.position);
                    finish(true, timestampSearchResult.position);
                    return handlePredictedPosition(input, timestampSearchResult.position, seekPositionHolder);
                default:
                    throw new IllegalStateException("Invalid case");
            }
            // The estimate is recomputed from the narrowed bounds before the next pass.
            searchState.estimatedPosition =
                    SearchState.interpolate(
                            searchState.targetTimeUs, searchState.floorTimeUs, searchState.ceilingTimeUs,
                            searchState.floorBytePosition, searchState.ceilingBytePosition, searchState.approxBytesPerFrame);
        }
    }

    /** Marks the seek operation as finished. */
    public final void finish(boolean foundTargetFrame, long resultPosition) {
        this.searchState = null;
        searcher.release();
    }

    /**
     * Returns 0 if {@code nextSeekPosition} is the current position of {@code input}. Otherwise
     * stores {@code nextSeekPosition} in {@code seekPositionHolder} and returns 1.
     */
    public final int handlePredictedPosition(
            ExtractorInput input, long nextSeekPosition, PositionHolder seekPositionHolder) {
        // 0 means keep reading in place; 1 means the caller must seek to the position in the
        // holder.
        if (nextSeekPosition == input.getPosition()) {
            return 0;
        } else {
            seekPositionHolder.position = nextSeekPosition;
            return 1;
        }
    }

    /**
     * Attempts to skip to {@code position} in the input, if the number of bytes to skip is less than
     * the threshold. Returns whether the input was advanced to the position.
     */
    public final boolean skipTo(ExtractorInput input, long position) throws IOException {
        long bytesToSkip = position - input.getPosition();
        // 256 * 1024 = 262,144 bytes. Backward skips are never done here, and the int cast cannot
        // overflow within this bound.
        if (bytesToSkip >= 0 && bytesToSkip <= 256 * 1024) {
            input.skipFully((int) bytesToSkip);
            return true;
        }
        return false;
    }


}
