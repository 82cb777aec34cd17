/*
 * Ends the guide screen's loading state and reacts to the guide request: a failure shows its text
 * in an alert, a success fills the screen's brief text and point list from the response's guide
 * step.
 */
package qualevik;

import app.util.DialogUtils;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.page.ct.imports.CtPcImportGuideActivity;

/**
 * Fills the PC import guide of course tables (config "APP_ImportCtOnPC") with its brief and
 * points.
 */
public class GuideCallback extends BaseCallback {

    public final CtPcImportGuideActivity activity;

    public GuideCallback(CtPcImportGuideActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        // The alert is shown on the screen's activity field, not on the screen object itself.
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void showGuide(QualeVikGuideResponse response) {
        activity.dismissLoading();
        // The whole response is kept on the screen, not only the parts drawn below.
        activity.guideResponse = response;
        activity.mGuideBrief.setText(response.getGuideStep().getBrief());
        activity.adapter.setNewData(response.getGuideStep().getPoints());
    }
}
