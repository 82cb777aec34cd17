/*
 * Holds a PrinoMex guide as two separate parts, one GuideStepBean and one GuideSummaryBean. Each
 * is stored and returned as given with no default, so either may be null.
 */
package cool.welearn.xsz.model.grade.imports;

import cool.welearn.xsz.model.cyvavex.GuideStepBean;
import cool.welearn.xsz.model.cyvavex.GuideSummaryBean;
import cool.welearn.xsz.model.net.BaseResponse;

public class PrinoMexGuideResponse extends BaseResponse {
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
