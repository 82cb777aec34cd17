/*
 * Converts between byte positions and playback times by linear interpolation over parallel sorted
 * arrays whose time values are in milliseconds. getTimeUs maps position to time and getSeekPoints
 * maps a clamped time back to a position, both through the static interpolate helper.
 */
package app.media.seek;

import android.util.Pair;

import media.extractor.SeekMaps;
import media.extractor.SeekPoint;

import media.MediaUtil;

public final class InterpolatingSeekMap implements SeekIndex {
    public final long[] positions;
    public final long[] timesUs;
    public final long lastTimeUs;

    public InterpolatingSeekMap(long[] positions, long[] timesUs, long lastTimeUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        // The sentinel -9223372036854775807 means no last time was given, so it is taken from the
        // final timesUs entry, converted from milliseconds to microseconds.
        this.lastTimeUs = lastTimeUs != -9223372036854775807L ? lastTimeUs : MediaUtil.msToUs(timesUs[timesUs.length - 1]);
    }

    public static Pair<Long, Long> interpolate(long key, long[] keys, long[] values) {
        int index = MediaUtil.binarySearchFloorInArray(keys, key, true, true);
        long ka = keys[index];
        long va = values[index];
        int nextIndex = index + 1;
        if (nextIndex == keys.length) {
            // Past the final key there is no extrapolation: the last pair itself is returned, so
            // the result's key can differ from the one requested.
            return Pair.create(ka, va);
        }
        long kb = keys[nextIndex];
        long vb = values[nextIndex];
        // Equal neighbouring keys give ratio 0 to avoid dividing by zero; for keys [0, 100],
        // values [0, 1000] and key 50 the ratio is 0.5 and the result 500.
        double ratio = kb == ka ? 0.0d : ((double) key - ka) / (kb - ka);
        return Pair.create(key, (long) (ratio * (vb - va)) + va);
    }

    @Override
    public long getTimeUs(long position) {
        return MediaUtil.msToUs(interpolate(position, this.positions, this.timesUs).second);
    }

    @Override
    public long getDurationUs() {
        return -1L;
    }

    @Override
    public long getLastTimeUs() {
        return this.lastTimeUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMaps.Result getSeekPoints(long timeUs) {
        // The time is clamped to [0, lastTimeUs] and converted to milliseconds before searching
        // timesUs; the returned key is converted back to microseconds for the seek point.
        Pair<Long, Long> positions = interpolate(MediaUtil.usToMs(MediaUtil.constrainValue(timeUs, 0L, this.lastTimeUs)), this.timesUs, this.positions);
        return new SeekMaps.Result(new SeekPoint(MediaUtil.msToUs(positions.first), positions.second.longValue()));
    }
}
