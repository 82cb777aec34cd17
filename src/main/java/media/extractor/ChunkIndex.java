/*
 * Maps playback times to byte offsets for media split into chunks, using four parallel arrays
 * indexed by chunk. The total duration is the last chunk's start time plus its duration.
 * getSeekPoints finds the chunk that holds a requested time and returns its start, plus the next
 * chunk's start when the time falls inside the chunk.
 */
package media.extractor;

import java.util.Arrays;

import media.util.MediaUtil;

/** Defines byte offsets and corresponding timestamps for chunk-based media, such as fMP4. */
public final class ChunkIndex implements SeekMaps {

    /**
     * 分片数
     */
    public final int length;

    /**
     * Byte size of each chunk, one entry per chunk, like the other arrays.
     */
    public final int[] sizes;
    /**
     * Chunk 偏移地址
     */
    public final long[] offsets;
    /**
     * Chunk 时长
     */
    public final long[] durationsUs;
    /**
     * Chunk 时间地址
     */
    public final long[] timesUs;
    /**
     * 总时长
     */
    public final long durationUs;

    /**
     * @param sizes Chunk 大小
     * @param offsets Chunk 偏移地址
     * @param durationsUs Chunk 时长
     * @param timesUs Chunk 时间地址
     */
    public ChunkIndex(
            int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The chunk count comes from sizes alone, so the other arrays are indexed with this
        // length.
        this.length = sizes.length;
        // With times [0, 2000000] and durations [2000000, 1500000], the total is 1500000 + 2000000
        // = 3500000. With no chunks it is 0.
        durationUs = length > 0 ? (durationsUs[length - 1] + timesUs[length - 1]) : 0;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The flags passed here make the search return an index inside the array, which the two
        // array reads below depend on.
        int chunkIndex = MediaUtil.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint earlierSeekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
        // Returns a single point when the chunk starts at or after timeUs, or when there is no
        // later chunk to offer.
        if (timesUs[chunkIndex] >= timeUs || chunkIndex == length - 1) {
            return new SeekPoints(earlierSeekPoint);
        } else {
            // For times [0, 2s, 4s] and a request for 3s, the index is 1, and the points are 2s
            // and 4s, one on each side of the target.
            SeekPoint laterSeekPoint = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new SeekPoints(earlierSeekPoint, laterSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public String toString() {
        return "ChunkIndex("
                + "length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }

}
