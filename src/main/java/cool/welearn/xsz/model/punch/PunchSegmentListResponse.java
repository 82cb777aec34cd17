/*
 * Response payload wrapping a list of punch segments, on top of the fields inherited from
 * BaseResponse.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class PunchSegmentListResponse extends BaseResponse {
    private List<PunchSegmentBean> punchSegmentList;

    public List<PunchSegmentBean> getPunchSegmentList() {
        return this.punchSegmentList;
    }

    public void setPunchSegmentList(List<PunchSegmentBean> list) {
        this.punchSegmentList = list;
    }
}
