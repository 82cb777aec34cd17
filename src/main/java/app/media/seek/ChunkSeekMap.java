/*
 * Maps byte positions in a chunk-indexed stream to times for seeking: chunk offsets and durations
 * go to the base map, while getTimeUs estimates time from firstFramePosition and bitrate.
 */
package app.media.seek;

import audio.ChunkIndexHolder;

import media.extractor.BaseSeekMap;

public final class ChunkSeekMap extends BaseSeekMap implements SeekIndex {
    public ChunkSeekMap(long durationUs, long dataEnd, ChunkIndexHolder.ChunkIndex chunkIndex, boolean vbrChunk) {
        super(durationUs, dataEnd, chunkIndex.offsets, chunkIndex.durationsUs, vbrChunk);
    }

    @Override
    public long getTimeUs(long position) {
        return BaseSeekMap.getTimeUsAtPosition(position, firstFramePosition, bitrate);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }
}
