package teamtab;

import cool.welearn.xsz.model.punch.PunchSegmentBean;

/**
 * One row of the team tab's punch list: either a plan's header (its name) or one of its segments.
 */
public class PunchListItem {
    public final boolean isHeader;
    public final String title;
    public final PunchSegmentBean segment;

    public PunchListItem(boolean isHeader, String title) {
        this.isHeader = isHeader;
        this.title = title;
        this.segment = null;
    }

    public PunchListItem(PunchSegmentBean segment) {
        this.isHeader = false;
        this.title = segment.getSegmentName();
        this.segment = segment;
    }
}
