/*
 * Response payload that carries both the punch plans and the punch segments in one reply, and can
 * look up a plan by its id.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class PunchPlanSegmentListResponse extends BaseResponse {
    private List<PunchPlanBean> punchPlanList;
    private List<PunchSegmentBean> punchSegmentList;

    /**
     * Scans the list in order and returns the first plan whose id matches. It returns null when
     * none matches, so callers must check the result.
     */
    public PunchPlanBean getPunchPlan(long planId) {
        for (PunchPlanBean item : this.punchPlanList) {
            if (item.getPlanId() == planId) {
                return item;
            }
        }
        return null;
    }

    public List<PunchPlanBean> getPunchPlanList() {
        return this.punchPlanList;
    }

    public List<PunchSegmentBean> getPunchSegmentList() {
        return this.punchSegmentList;
    }

    public void setPunchPlanList(List<PunchPlanBean> list) {
        this.punchPlanList = list;
    }

    public void setPunchSegmentList(List<PunchSegmentBean> list) {
        this.punchSegmentList = list;
    }
}
