/*
 * Stores a track's samples as parallel arrays indexed by sample number, and finds a sync sample
 * near a given time by a binary search followed by a linear walk over the flags.
 */
package app.media.mp4;

import media.MediaUtil;
import app.util2.AppUtils;

public final class SampleTable {
    public final int sampleCount;//样品计数
    public final int[] sizes;//样品尺寸
    public final int maxSize;//最大的样本大小
    public final long[] offsets;//样品偏移量
    public final int[] flags;//样本标志
    public final long[] timestamps;//时间戳
    public final long durationUs;//持续时间
    public final Track track;

    public SampleTable(Track track, long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags, long durationUs) {
        // All four arrays must share one length so that one index addresses one sample;
        // sampleCount is taken from offsets.
        AppUtils.checkArgument(sizes.length == timestamps.length);
        AppUtils.checkArgument(offsets.length == timestamps.length);
        AppUtils.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            // Sets a fixed bit on the last sample's flags directly in the caller's array, because
            // the array is stored without a copy.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public int indexOfPrecedingSyncSample(long timeUs) {
        int index = MediaUtil.binarySearchFloor(this.timestamps, timeUs, true, false);

        // Walks back from the search index to the nearest sample whose lowest flag bit is set, and
        // returns -1 if no such sample exists or the index is negative.
        for(int i = index; i >= 0; --i) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }

        return -1;
    }

    public int indexOfNextSyncSample(long timeUs) {
        int index = MediaUtil.binarySearchCeil(this.timestamps, timeUs, true, false);

        // Walks forward the same way until the end of the arrays.
        for(int i = index; i < this.timestamps.length; ++i) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }

        return -1;
    }
}
