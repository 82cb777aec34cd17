/*
 * Receives guide-step data for the PC import guide page: an error closes the loading indicator and
 * shows the message in an alert, and a guide response is stored on the activity and fills the
 * brief text and the step list.
 */
package prinomex;

import java.util.List;

import callback.BaseCallback;

import app.util.DialogUtils;

import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;
import cool.welearn.xsz.page.grade.imports.GradePcImportGuideActivity;

/**
 * 导入步骤回调
 **/
public class GradePcImportGuideCallback extends BaseCallback {

    public final GradePcImportGuideActivity activity;
    public GradePcImportGuideCallback(GradePcImportGuideActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onPrinoMexGuide(PrinoMexGuideResponse response) {
        activity.dismissLoading();
        // Unlike PrinoMexGuideCallback, this always shows the guide step without checking
        // isWaitAdapt, so getGuideStep must be non-null.
        activity.response = response;
        activity.mGuideBrief.setText(response.getGuideStep().getBrief());
        // The points are read back through activity.response, the object just stored, and the raw
        // List cast lets them reach setNewData unchecked.
        activity.adapter.setNewData((List) activity.response.getGuideStep().getPoints());
    }

}
