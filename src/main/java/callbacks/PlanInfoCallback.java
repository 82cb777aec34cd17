package callbacks;

import android.view.View;

import app.util.DialogUtils;
import callback.BaseCallback;
import cool.welearn.xsz.model.promote.AwardPlanResponse;
import cool.welearn.xsz.page.pay.RewardPlanActivity;

/**
 * Fills the three rows of the reward plan (register, praise, invite) from the server's plan.
 */
public class PlanInfoCallback extends BaseCallback {

    public final RewardPlanActivity activity;

    public PlanInfoCallback(RewardPlanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void showAwardPlan(AwardPlanResponse plan) {
        activity.dismissLoading();
        activity.mTextRegisterTip.setText(plan.getRegister().getTips());

        activity.mTextStarTip.setText(plan.getPraiseApp().getTips());
        // The praise button goes once the user has praised the app. The flags are boxed and may
        // be missing, which counts as false.
        activity.mGoStar.setVisibility(Boolean.TRUE.equals(plan.getPraiseApp().getIsPraise()) ? View.GONE : View.VISIBLE);

        activity.mTextInviteTip.setText(plan.getInviteFriend().getTips());
        activity.mGoInvite.setText(Boolean.TRUE.equals(plan.getInviteFriend().getIsInvite()) ? "继续邀请" : "立即邀请");
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
