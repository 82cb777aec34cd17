/*
 * Holds shared constants and mutable parse state: two reusable splitters that cut strings on ':'
 * and on '*', a list of pending atoms, a nesting depth starting at zero, and an offset that keeps
 * its default of zero until a caller sets it.
 */
package app.media.mp4;

import java.util.ArrayList;
import java.util.List;

import base.CharMatcher;
import base.SplitStrategy;
import base.Splitter;

public final class AtomState {
    public static final Splitter COLON_SPLITTER;
    public static final Splitter ASTERISK_SPLITTER;
    public final List<PendingAtom> atoms = new ArrayList<>();
    public int depth = 0;
    public int offset;

    static {
        CharMatcher.SingleChar colon = new CharMatcher.SingleChar(':');
        COLON_SPLITTER = new Splitter(new SplitStrategy(colon));
        CharMatcher.SingleChar asterisk = new CharMatcher.SingleChar('*');
        ASTERISK_SPLITTER = new Splitter(new SplitStrategy(asterisk));
    }

    /**
     * Records the position where a pending atom began, together with its flags.
     */
    public static final class PendingAtom {
        public final long startOffset;
        public final int flags;

        public PendingAtom(int type, long startOffset, int flags) {
            this.startOffset = startOffset;
            this.flags = flags;
        }
    }
}
