/*
 * Response payload holding a list of punch plans, on top of the fields inherited from
 * BaseResponse. It can also join the plan names into one display hint.
 */
package cool.welearn.xsz.model.punch;


import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class PunchPlanListResponse extends BaseResponse {
    private List<PunchPlanBean> punchPlanList;

    /**
     * Appends each plan name followed by a newline, then trim drops the trailing newline. Two
     * plans named A and B give "A\nB", and an empty list gives an empty string.
     */
    public String getPlanNameHint() {
        String planNameHint = "";
        for (PunchPlanBean item : punchPlanList) {
            planNameHint = new StringBuilder(planNameHint).append(item.getPlanName()).append("\n").toString();
        }
        return planNameHint.trim();
    }

    public List<PunchPlanBean> getPunchPlanList() {
        return punchPlanList;
    }

    public void setPunchPlanList(List<PunchPlanBean> punchPlanList) {
        this.punchPlanList = punchPlanList;
    }
}
