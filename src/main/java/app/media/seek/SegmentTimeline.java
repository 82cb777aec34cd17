/*
 * Keeps a growing index of (time, byte position) pairs that begins at time 0 and startOffset, and
 * answers lookups by floor search. getTimeUs searches positions and getSeekPoints searches
 * timesUs, each reading the other list at the same index, so entries must be appended to both
 * lists in pairs and in ascending order.
 */
package app.media.seek;

import collection.LongList;

import media.extractor.SeekMaps;
import media.extractor.SeekPoint;

import media.MediaUtil;

public final class SegmentTimeline implements SeekIndex {
    public long lastTimeUs;
    public final LongList timesUs;
    public final LongList positions;
    public final long durationUs;

    public SegmentTimeline(long playInitTimeMs, long startOffset, long durationUs) {
        this.lastTimeUs = playInitTimeMs;
        this.durationUs = durationUs;
        this.timesUs = new LongList();
        this.positions = new LongList();
        this.timesUs.add(0L);
        this.positions.add(startOffset);
    }

    public boolean isNearLastIndexedTime(long positionUs) {
        LongList longList = this.timesUs;
        // True when positionUs is less than 100000 microseconds past the last indexed time,
        // including any position before that time.
        return positionUs - longList.get(longList.size - 1) < 100000;
    }

    @Override
    public long getTimeUs(long position) {
        int index = MediaUtil.binarySearchFloor(this.positions, position, true, true);
        return this.timesUs.get(index);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMaps.Result getSeekPoints(long timeUs) {
        int index = MediaUtil.binarySearchFloor(this.timesUs, timeUs, true, true);
        long segTimeUs = this.timesUs.get(index);
        SeekPoint seekPoint = new SeekPoint(segTimeUs, this.positions.get(index));
        // A time between entries returns both neighbours: times [0, 2000000] at positions [100,
        // 5000] and timeUs 1000000 give (0, 100) and (2000000, 5000). An exact hit or the last
        // entry gives one point.
        if (segTimeUs != timeUs) {
            LongList longList = this.timesUs;
            if (index != longList.size - 1) {
                return new SeekMaps.Result(seekPoint, new SeekPoint(longList.get(index + 1), this.positions.get(index + 1)));
            }
        }
        return new SeekMaps.Result(seekPoint);
    }

    @Override
    public long getLastTimeUs() {
        return this.lastTimeUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
