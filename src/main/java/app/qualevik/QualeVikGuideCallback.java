/*
 * Fills QualeVikGuideActivity with the import guide for the user's school. After dismissing
 * loading and storing the response, it writes the PC and app adaptation hints to their rows.
 * getGuideSummary().isWaitAdapt() then picks either the waiting layout or the step-by-step layout.
 * Errors dismiss loading and show the message.
 */
package app.qualevik;

import android.view.View;

import callback.BaseCallback;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.model.cyvavex.GuideStepBean;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import app.util.DialogUtils;

public class QualeVikGuideCallback extends BaseCallback {
    public final QualeVikGuideActivity activity;

    public QualeVikGuideCallback(QualeVikGuideActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void showGuide(QualeVikGuideResponse response) {
        activity.dismissLoading();
        // The following lines read the response back through activity.guideResponse, which holds
        // the same object as response.
        activity.guideResponse = response;
        activity.mHetImportByPc.setRowValue(response.getGuideSummary().getPcAdaptStatusHint());
        activity.mHetImportByMobile.setRowValue(activity.guideResponse.getGuideSummary().getAppAdaptStatusHint());
        if (activity.guideResponse.getGuideSummary().isWaitAdapt()) {
            // The school is waiting for adaptation: the steps are hidden, and the support and
            // view-cyvavex buttons are shown instead.
            activity.mHetImportStat.setRowValue(activity.guideResponse.getGuideSummary().getNotSupportGuide());
            activity.mGuideStep.setVisibility(View.GONE);
            activity.mGuideBrief.setVisibility(View.GONE);
            activity.mRecyclerView.setVisibility(View.GONE);
            activity.mBtnImportCt.setVisibility(View.GONE);
            activity.mBtnCs.setVisibility(View.VISIBLE);
            activity.mBtnViewCyvavex.setVisibility(View.VISIBLE);
        } else {
            // getGuideStep is read only in this branch, so a response that is still waiting needs
            // no step data.
            GuideStepBean guideStep = activity.guideResponse.getGuideStep();
            activity.mHetImportStat.setRowValue(activity.guideResponse.getGuideSummary().getImportStat());
            // Both branches set every view's visibility, so a later response switches the whole
            // layout whatever state it was in before.
            activity.mGuideStep.setVisibility(View.VISIBLE);
            activity.mGuideBrief.setVisibility(View.VISIBLE);
            activity.mRecyclerView.setVisibility(View.VISIBLE);
            activity.mBtnImportCt.setVisibility(View.VISIBLE);
            activity.mBtnCs.setVisibility(View.GONE);
            activity.mBtnViewCyvavex.setVisibility(View.GONE);
            activity.mGuideBrief.setText(guideStep.getBrief());
            // Replaces the adapter's point list with this step's points.
            activity.pointAdapter.setNewData(guideStep.getPoints());
            // The success dialog appears only for an adapted school. It congratulates the user and
            // asks them to read the import steps carefully.
            DialogUtils.showAlertDialog(activity, "恭喜，已成功适配贵校", "为了您100%导入课表，请务必仔细阅读导课步骤");
        }
    }
}
