/*
 * Identity Function for tracks: apply casts its argument to Track, so any other type throws
 * ClassCastException, and returns the same object.
 */
package app.media.mp4;

import base.Function;

public final class AtomMapFunction implements Function {
    public final AtomSource source;

    public AtomMapFunction(AtomSource source) {
        this.source = source;
    }

    // 原样返回轨道
    @Override
    public final Object apply(Object obj) {
        Track track = (Track) obj;
        return track;
    }
}
