/*
 * Holds one track's metadata in final fields: identifiers, timescale, durations, format, size
 * limits, sample descriptions and edit-list arrays. The constructor takes durationUs before
 * movieDurationUs, and editListMediaTimes before editListDurations. That order differs from the
 * field declarations, so positional arguments must be matched with care.
 */
package app.media.mp4;

import app.playback.KeyMaterial;

public final class Track {
    public final int trackId;
    public final int type;
    public final long timescale;
    public final long movieDurationUs;
    public final long durationUs;
    public final KeyMaterial format;
    public final int maxInputSize;
    public final SampleDescription[] sampleDescriptions;
    public final long[] editListDurations;
    public final long[] editListMediaTimes;
    public final int maxSampleSize;

    public Track(int trackId, int type, long timescale, long durationUs, long movieDurationUs, KeyMaterial format, int maxInputSize, SampleDescription[] sampleDescriptions, int maxSampleSize, long[] editListMediaTimes, long[] editListDurations) {
        this.trackId = trackId;
        this.type = type;
        this.timescale = timescale;
        this.durationUs = durationUs;
        this.movieDurationUs = movieDurationUs;
        this.format = format;
        this.maxInputSize = maxInputSize;
        this.sampleDescriptions = sampleDescriptions;
        this.maxSampleSize = maxSampleSize;
        this.editListMediaTimes = editListMediaTimes;
        this.editListDurations = editListDurations;
    }

    public SampleDescription getSampleDescription(int index) {
        SampleDescription[] sampleDescriptions = this.sampleDescriptions;
        // Returns null when no description array was given; otherwise the array is indexed
        // directly, so an out-of-range index throws.
        return sampleDescriptions == null ? null : sampleDescriptions[index];
    }
}
