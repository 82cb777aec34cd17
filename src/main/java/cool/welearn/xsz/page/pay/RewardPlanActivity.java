/*
 * Shows the reward plan screen. init hides the register action, shows an uncancellable loading
 * state and fetches the award plan via PromoteManager, with AwardPlanCallback wrapping a
 * PlanInfoCallback for this activity. Tapping invite requests an invite key through
 * InviteKeyCallback, and tapping star opens the praise dialog. The activity is registered on the
 * default EventBus from init until onDestroy, and it answers a WxShareEvent with a confirmation
 * dialog. The right toolbar action opens RewardPlanBtmSheet.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.comm.WxShareEvent;

import callbacks.InviteKeyCallback;
import callbacks.PlanInfoCallback;
import app.dialog.AlertDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.promote.AwardPlanCallback;
import app.promote.PromoteManager;
import app.playback.UiEventHandler;
import app.util.DialogUtils;

import org.greenrobot.eventbus.ThreadMode;

public class RewardPlanActivity extends BaseActivity {

    @BindView(R.id.imgRegister)
    public ImageView mImgRegister;
    @BindView(R.id.textRegister)
    public TextView mTextRegister;
    @BindView(R.id.textRegisterTip)
    public TextView mTextRegisterTip;
    @BindView(R.id.goRegister)
    public TextView mGoRegister;

    @BindView(R.id.imgStar)
    public ImageView mImgStar;
    @BindView(R.id.textStar)
    public TextView mTextStar;
    @BindView(R.id.textStarTip)
    public TextView mTextStarTip;
    @BindView(R.id.goStar)
    public TextView mGoStar;

    @BindView(R.id.imgInvite)
    public ImageView mImgInvite;
    @BindView(R.id.textInvite)
    public TextView mTextInvite;
    @BindView(R.id.textInviteTip)
    public TextView mTextInviteTip;
    @BindView(R.id.goInvite)
    public TextView mGoInvite;

    public final static int DEFAULT_FLAG = 0;

    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.goInvite:

                // The loading state is shown before the request and cannot be dismissed while the
                // invite key is fetched.
                showUncancellableLoading();

                PromoteManager.getInstance().fetchInviteKey(new InviteKeyCallback(this));
                break;

            case R.id.goStar:

                DialogUtils.showPraiseDialog(this);

                break;

            // Any other id falls through with no action. goRegister never arrives here, because no
            // listener is bound to it.
            default:
        }

    }

    @Override
    public void init() {

        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls together.
        EventBus.getDefault().register(this);

        // Only the register action is hidden on every open; the register image and texts stay
        // visible.
        mGoRegister.setVisibility(View.GONE);

        showUncancellableLoading();
        PromoteManager promoteManager = PromoteManager.getInstance();
        PlanInfoCallback callback = new PlanInfoCallback(this);
        promoteManager.schedule(promoteManager.getApi().getAwardPlan())
                .subscribe(new AwardPlanCallback(promoteManager, callback));
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Unregistering stops the default bus from holding a reference to this destroyed instance
        // and from delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog can be built here even
     * when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {

        AlertDialog dialog = new AlertDialog(this, true);

        dialog.show();

        dialog.setContent("分享成功", "每成功邀请一个用户，即可获赠3个月的会员，请微信联系客服来获得奖励。");

        dialog.confirmListener = new UiEventHandler(dialog, 24);
    }

    @Override
    public void onRightClick(View rightTextView) {

        // The base right-click handling runs first, then the bottom sheet is shown on top of this
        // screen.
        super.onRightClick(rightTextView);

        new RewardPlanBtmSheet(this).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_plan;
    }
}
