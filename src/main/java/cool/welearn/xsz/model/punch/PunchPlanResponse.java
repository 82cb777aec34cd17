/*
 * Response payload wrapping a single punch plan, on top of the fields inherited from BaseResponse.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

public class PunchPlanResponse extends BaseResponse {
    private PunchPlanBean punchPlan;

    public PunchPlanBean getPunchPlan() {
        return punchPlan;
    }

    public void setPunchPlan(PunchPlanBean punchPlan) {
        this.punchPlan = punchPlan;
    }
}
