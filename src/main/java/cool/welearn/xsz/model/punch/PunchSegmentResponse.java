/*
 * Response payload wrapping a single punch segment, on top of the fields inherited from
 * BaseResponse.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

public class PunchSegmentResponse extends BaseResponse {
    private PunchSegmentBean punchSegment;

    public PunchSegmentBean getPunchSegment() {
        return this.punchSegment;
    }

    public void setPunchSegment(PunchSegmentBean punchSegment) {
        this.punchSegment = punchSegment;
    }
}
