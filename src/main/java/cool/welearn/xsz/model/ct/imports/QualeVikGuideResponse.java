/*
 * Response carrying a GuideStepBean and a GuideSummaryBean alongside the BaseResponse fields. Both
 * start as null and are stored and returned as they stand, with no checks.
 */
package cool.welearn.xsz.model.ct.imports;

import cool.welearn.xsz.model.cyvavex.GuideStepBean;
import cool.welearn.xsz.model.cyvavex.GuideSummaryBean;
import cool.welearn.xsz.model.net.BaseResponse;

public class QualeVikGuideResponse extends BaseResponse {

    private GuideStepBean guideStep;

    private GuideSummaryBean guideSummary;

    public GuideStepBean getGuideStep() {
        return guideStep;
    }

    public GuideSummaryBean getGuideSummary() {
        return guideSummary;
    }

    public void setGuideStep(GuideStepBean guideStep) {
        this.guideStep = guideStep;
    }

    public void setGuideSummary(GuideSummaryBean guideSummary) {
        this.guideSummary = guideSummary;
    }
}
