/*
 * Presents an ordered list of child timelines as one timeline by translating global window and
 * period indices to a child plus a local index, and back again. Every lookup reads the per-child
 * arrays of a MultiTimeline (timelines, uids, firstWindowIndices, firstPeriodIndices,
 * childIndexByUid), so an instance must be a MultiTimeline. Navigation asks the current child
 * first. When that child has no further window, the next or previous child comes from the
 * sequential order or the shuffle order, and empty children are skipped. Period uids, and most
 * window uids, are pairs of a child uid and a child-local uid. With isAtomic the whole list
 * navigates as one unit and shuffle is ignored.
 */
package app.playback;

import android.util.Pair;

import app.common.SearchUtils;
import app.source.ShuffleOrder;

import java.util.Objects;

public abstract class ConcatenatedTimeline extends Timeline {
    public final boolean isAtomic;
    public final int childCount;
    public final ShuffleOrder shuffleOrder;

    public ConcatenatedTimeline(boolean isAtomic2, ShuffleOrder shuffleOrder2) {
        this.isAtomic = isAtomic2;
        this.shuffleOrder = shuffleOrder2;
        // Taken from the shuffle order's length, so the shuffle order must cover exactly the
        // children held in timelines.
        this.childCount = shuffleOrder2.getLength();
    }

    /**
     * In sequential mode this returns -1 after the last child. In shuffle mode the shuffle order
     * alone decides the successor.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(childIndex);
        }
        if (childIndex < this.childCount - 1) {
            return childIndex + 1;
        }
        return -1;
    }

    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getPreviousIndex(childIndex);
        }
        if (childIndex > 0) {
            return childIndex - 1;
        }
        return -1;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        int childIndex;
        if (this.childCount == 0) {
            return -1;
        }
        // Atomic concatenations ignore shuffle, so the search starts at child 0.
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            childIndex = this.shuffleOrder.getFirstIndex();
        } else {
            childIndex = 0;
        }
        // Skips empty children in play order and returns -1 when no non-empty child remains. For
        // example, with children of 0, 2 and 3 windows and firstWindowIndices {0, 0, 2}, child 0
        // is skipped and the result is 0 plus child 1's first window.
        while (((MultiTimeline) this).timelines[childIndex].isEmpty()) {
            childIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
        }
        int[] firstWindowIndices = ((MultiTimeline) this).firstWindowIndices;
        return firstWindowIndices[childIndex] + ((MultiTimeline) this).timelines[childIndex].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getIndexOfPeriod(Object periodUid) {
        // Only Pair uids, as built by getPeriod and getUidOfPeriod, can belong to this timeline.
        // Anything else, an unknown child uid or an unknown child period uid yields -1.
        if (!(periodUid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childPeriodPair = (Pair) periodUid;
        Object childUid = childPeriodPair.first;
        Object childPeriodUid = childPeriodPair.second;
        Integer childIndexObject = ((MultiTimeline) this).childIndexByUid.get(childUid);
        int childIndexByChildUid = childIndexObject == null ? -1 : childIndexObject;
        if (childIndexByChildUid == -1) {
            return -1;
        }
        int childPeriodIndex = ((MultiTimeline) this).timelines[childIndexByChildUid].getIndexOfPeriod(childPeriodUid);
        // The child-local period index is shifted by the child's first global period index; for
        // example, local period 1 in a child that starts at period 4 gives 5.
        return childPeriodIndex == -1 ? -1 : ((MultiTimeline) this).firstPeriodIndices[childIndexByChildUid] + childPeriodIndex;
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        int childIndex;
        if (this.childCount == 0) {
            return -1;
        }
        if (this.isAtomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            childIndex = this.shuffleOrder.getLastIndex();
        } else {
            childIndex = this.childCount - 1;
        }
        while (((MultiTimeline) this).timelines[childIndex].isEmpty()) {
            childIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
        }
        return ((MultiTimeline) this).timelines[childIndex].getLastWindowIndex(shuffleModeEnabled) + ((MultiTimeline) this).firstWindowIndices[childIndex];
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int childRepeatMode;
        if (this.isAtomic) {
            // Under isAtomic, mode 1 becomes mode 2 so that the whole list wraps as a unit, and
            // shuffle is turned off.
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int[] firstWindowIndices = ((MultiTimeline) this).firstWindowIndices;
        // Finds the child that holds windowIndex, then works with that child's local index. A
        // child whose first global window is 2 sees global window 3 as local window 1.
        int childIndexByWindowIndex = SearchUtils.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = ((MultiTimeline) this).firstWindowIndices[childIndexByWindowIndex];
        Timeline childTimeline = ((MultiTimeline) this).timelines[childIndexByWindowIndex];
        int windowIndexInChild = windowIndex - firstWindowIndexInChild;
        // In mode 2 the child is asked with mode 0, so it reports its own end as -1 instead of
        // wrapping inside itself, which lets this method move on to the next child. Other modes
        // pass through unchanged.
        if (repeatMode == 2) {
            childRepeatMode = 0;
        } else {
            childRepeatMode = repeatMode;
        }
        int nextWindowIndexInChild = childTimeline.getNextWindowIndex(windowIndexInChild, childRepeatMode, shuffleModeEnabled);
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        int childIndexByChildWindowIndex = getNextChildIndex(childIndexByWindowIndex, shuffleModeEnabled);
        while (childIndexByChildWindowIndex != -1 && ((MultiTimeline) this).timelines[childIndexByChildWindowIndex].isEmpty()) {
            childIndexByChildWindowIndex = getNextChildIndex(childIndexByChildWindowIndex, shuffleModeEnabled);
        }
        if (childIndexByChildWindowIndex != -1) {
            return ((MultiTimeline) this).firstWindowIndices[childIndexByChildWindowIndex] + ((MultiTimeline) this).timelines[childIndexByChildWindowIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // When there is no later non-empty child, mode 2 wraps to the first window of the whole
        // timeline; otherwise the result is -1.
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        int[] firstPeriodIndices = ((MultiTimeline) this).firstPeriodIndices;
        int childIndex = SearchUtils.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindowIndexInChild = ((MultiTimeline) this).firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = ((MultiTimeline) this).firstPeriodIndices[childIndex];
        ((MultiTimeline) this).timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        // The child fills period with child-local values, so the window index is shifted into the
        // global numbering before returning.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            Object chilUid = ((MultiTimeline) this).uids[childIndex];
            Object periodUidInChild = period.uid;
            Objects.requireNonNull(periodUidInChild);
            // With setIds, the uid becomes (child uid, child period uid) so that getIndexOfPeriod
            // and getPeriodByUid can route it back. The child must have set a uid, or
            // requireNonNull throws.
            period.uid = Pair.create(chilUid, periodUidInChild);
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object periodUid, Timeline.Period period) {
        // periodUid must be a Pair whose first element is a known child uid. The incoming pair is
        // kept as the period's uid rather than rebuilt.
        Pair<?, ?> childPeriodPair = (Pair) periodUid;
        Object childUid = childPeriodPair.first;
        Object childPeriodUid = childPeriodPair.second;
        Integer childIndexByChildUid = ((MultiTimeline) this).childIndexByUid.get(childUid);
        int childIndex = childIndexByChildUid == null ? -1 : childIndexByChildUid;
        int firstWindowIndexInChild = ((MultiTimeline) this).firstWindowIndices[childIndex];
        ((MultiTimeline) this).timelines[childIndex].getPeriodByUid(childPeriodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        period.uid = periodUid;
        return period;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int childRepeatMode;
        if (this.isAtomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        int[] firstWindowIndices = ((MultiTimeline) this).firstWindowIndices;
        int childIndexByWindowIndex = SearchUtils.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = ((MultiTimeline) this).firstWindowIndices[childIndexByWindowIndex];
        Timeline childTimeline = ((MultiTimeline) this).timelines[childIndexByWindowIndex];
        int windowIndexInChild = windowIndex - firstWindowIndexInChild;
        if (repeatMode == 2) {
            childRepeatMode = 0;
        } else {
            childRepeatMode = repeatMode;
        }
        int previousWindowInChild = childTimeline.getPreviousWindowIndex(windowIndexInChild, childRepeatMode, shuffleModeEnabled);
        if (previousWindowInChild != -1) {
            return firstWindowIndexInChild + previousWindowInChild;
        }
        // Mirrors the next-window walk: it moves backwards over empty children and lands on the
        // last window of the previous non-empty child.
        int childIndexByWindowIndex2 = getPreviousChildIndex(childIndexByWindowIndex, shuffleModeEnabled);
        while (childIndexByWindowIndex2 != -1 && ((MultiTimeline) this).timelines[childIndexByWindowIndex2].isEmpty()) {
            childIndexByWindowIndex2 = getPreviousChildIndex(childIndexByWindowIndex2, shuffleModeEnabled);
        }
        if (childIndexByWindowIndex2 != -1) {
            return ((MultiTimeline) this).firstWindowIndices[childIndexByWindowIndex2] + ((MultiTimeline) this).timelines[childIndexByWindowIndex2].getLastWindowIndex(shuffleModeEnabled);
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int[] firstPeriodIndices = ((MultiTimeline) this).firstPeriodIndices;
        int childIndex = SearchUtils.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = ((MultiTimeline) this).firstPeriodIndices[childIndex];
        Object uidOfChild = ((MultiTimeline) this).timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return Pair.create(((MultiTimeline) this).uids[childIndex], uidOfChild);
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        int[] firstWindowIndices = ((MultiTimeline) this).firstWindowIndices;
        int childIndex = SearchUtils.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowIndexInChild = ((MultiTimeline) this).firstWindowIndices[childIndex];
        int firstPeriodIndexInChild = ((MultiTimeline) this).firstPeriodIndices[childIndex];
        ((MultiTimeline) this).timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object childUid = ((MultiTimeline) this).uids[childIndex];
        Object uid = window.uid;
        // A child window using SINGLE_WINDOW_UID is identified by its child uid alone. Any other
        // window uid is paired with the child uid, which keeps uids distinct across children.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(uid)) {
            childUid = Pair.create(childUid, uid);
        }
        window.uid = childUid;
        // The window's period range is shifted into the global period numbering by the same child
        // offset.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }
}
