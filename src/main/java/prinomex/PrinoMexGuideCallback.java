/*
 * Fills the import guide page from a PrinoMexGuideResponse. The PC and app adapt-status hints are
 * always shown, and isWaitAdapt then picks one of two layouts. While waiting, the not-support text
 * is shown, the guide step, brief, list and import button are hidden, and mBtnCs and
 * mBtnViewCyvavex appear. Otherwise the import stat and guide step are shown with the opposite
 * visibility, and an alert asks the user to read the steps.
 */
package prinomex;

import android.view.View;

import java.util.List;

import callback.BaseCallback;

import app.util.DialogUtils;

import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;
import cool.welearn.xsz.model.cyvavex.GuideStepBean;
import cool.welearn.xsz.page.grade.imports.PrinoMexGuideActivity;

/**
 * 成绩导入回调
 **/
public class PrinoMexGuideCallback extends BaseCallback {

    public final PrinoMexGuideActivity activity;

    public PrinoMexGuideCallback(PrinoMexGuideActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        // An error only closes loading and shows the alert, so the views keep whatever state they
        // had.
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onPrinoMexGuide(PrinoMexGuideResponse response) {
        activity.dismissLoading();
        activity.guideResponse = response;
        activity.mHetImportByPc.setRowValue(response.getGuideSummary().getPcAdaptStatusHint());
        activity.mHetImportByMobile.setRowValue(activity.guideResponse.getGuideSummary().getAppAdaptStatusHint());

        if (activity.guideResponse.getGuideSummary().isWaitAdapt()) {
            activity.mHetImportStat.setRowValue(activity.guideResponse.getGuideSummary().getNotSupportGuide());
            activity.mGuideStep.setVisibility(View.GONE);
            activity.mGuideBrief.setVisibility(View.GONE);
            activity.mRecyclerView.setVisibility(View.GONE);
            activity.mBtnImportGrade.setVisibility(View.GONE);
            activity.mBtnCs.setVisibility(View.VISIBLE);
            activity.mBtnViewCyvavex.setVisibility(View.VISIBLE);
        } else {
            // getGuideStep is read only in this branch, so only a response that is not waiting for
            // adaptation needs one.
            GuideStepBean guideStep = activity.guideResponse.getGuideStep();
            activity.mHetImportStat.setRowValue(activity.guideResponse.getGuideSummary().getImportStat());
            activity.mGuideStep.setVisibility(View.VISIBLE);
            activity.mGuideBrief.setVisibility(View.VISIBLE);
            activity.mRecyclerView.setVisibility(View.VISIBLE);
            activity.mBtnImportGrade.setVisibility(View.VISIBLE);
            activity.mBtnCs.setVisibility(View.GONE);
            activity.mBtnViewCyvavex.setVisibility(View.GONE);

            activity.mGuideBrief.setText(guideStep.getBrief());
            activity.guideAdapter.setNewData((List) guideStep.getPoints());

            // The alert opens after the brief and list are filled, so the steps are already on
            // screen behind it.
            DialogUtils.showAlertDialog(activity, "恭喜，已成功适配贵校",
                    "为了您100%导入成绩，请务必仔细阅读导入步骤");
        }
    }

}
