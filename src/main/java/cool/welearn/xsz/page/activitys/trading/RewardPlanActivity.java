/*
 * Shows the reward plan page: on setup it registers with EventBus, hides the register action and
 * asks the presenter to load the award plan, whose response fills the three tip rows in showPlan.
 * Tapping the star action opens StarActivity, and tapping invite fetches an invite key through the
 * same presenter. shareInviteLink turns a key into a WeChat chat share. A WxShareEvent posted on
 * the bus then shows a confirmation dialog. The registration in initViews must be paired with the
 * unregistration in onDestroy.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.dialog.RewardPlanBtmSheet;
import cool.welearn.xsz.engine.model.AwardPlanResponse;
import cool.welearn.xsz.engine.model.WxShareEvent;
import cool.welearn.xsz.page.MainActivity;

import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.component.dialog.ConfirmDialog;
import app.common.core.net.ApiService;
import app.common.core.net.contract.RewardPlanView;
import app.common.core.net.client.ApiClient;
import app.common.core.net.presenter.InviteSubscriber;
import app.common.core.net.presenter.RewardPlanPresenter;
import app.common.core.net.presenter.RewardPlanSubscriber;
import app.common.core.ui.dialog.listener.ConfirmDialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.ThreadMode;

public class RewardPlanActivity extends BaseActivity implements RewardPlanView {

    public static final int defaultValue = 0;

    @BindView(R.id.textRegisterTip)
    public TextView mTextRegisterTip;
    @BindView(R.id.goRegister)
    public TextView mGoRegister;
    @BindView(R.id.textStarTip)
    public TextView mTextStarTip;
    @BindView(R.id.goStar)
    public TextView mGoStar;
    @BindView(R.id.textInviteTip)
    public TextView mTextInviteTip;
    @BindView(R.id.goInvite)
    public TextView mGoInvite;

    @Override
    public BasePresenter createPresenter() {
        return new RewardPlanPresenter();
    }

    @Override
    public void initViews() {
        // Registering here is what lets onMoonEvent receive WxShareEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mGoRegister.setVisibility(View.GONE);
        // The cast relies on createPresenter returning a RewardPlanPresenter; changing that return
        // type breaks this line and the invite branch of onClick.
        RewardPlanPresenter planPresenter = (RewardPlanPresenter) presenter;
        planPresenter.addSubscription(ApiClient.create(ApiService.class).getAwardPlan(),
                new RewardPlanSubscriber(planPresenter, planPresenter.view, true));
    }

    @Override
    public void showPlan(AwardPlanResponse res) {
        //register
        mTextRegisterTip.setText(res.getRegister().getTips());

        //star
        mTextStarTip.setText(res.getPraiseApp().getTips());
        // The star action is offered only while the user has not praised the app; for example,
        // isPraise true hides it.
        mGoStar.setVisibility(res.getPraiseApp().getIsPraise() ? View.GONE : View.VISIBLE);

        //invite
        mTextInviteTip.setText(res.getInviteFriend().getTips());
        // The same invite button is shown either way and only its label changes: an
        // already-invited user sees the continue label, otherwise the invite-now label.
        mGoInvite.setText(res.getInviteFriend().getIsInvite() ? "继续邀请" : "立即邀请");
    }

    @Override
    public void shareInviteLink(String link) {
        // The invite key is appended unencoded as the inviteKey query value.
        String url = "https://m.study-app.example/app/invite.html?inviteKey=" + link;

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "小书桌课表：一起学 ";
        msg.description = "支持2700多所大中专院校，一键导入课表，一键查看考试成绩";

        // The launcher icon is decoded and PNG-encoded into thumbData; PNG is lossless, so the
        // quality argument 100 does not change the bytes.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends the page to a chat conversation rather than to moments or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // A new API handle is created for each share, with signature checking turned off by the
        // false argument.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.sendReq(req);
    }

    /**
     * Handles taps forwarded by the view binding for goStar and goInvite; any other id falls
     * through the switch with no action.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.goStar:
                startActivity(new Intent(this, StarActivity.class));
                break;
            case R.id.goInvite:
                // The flag on MainActivity is reset before each invite-key request starts.
                MainActivity.showShareSuccess = false;
                RewardPlanPresenter planPresenter = (RewardPlanPresenter) presenter;
                planPresenter.addSubscription(ApiClient.create(ApiService.class).getInviteKey(),
                        new InviteSubscriber(planPresenter, planPresenter.view, true));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding this destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The toolbar's right action opens the reward plan bottom sheet.
        new RewardPlanBtmSheet(this).show();
    }

    /**
     * MAIN thread mode is needed because the handler creates and shows a dialog; the event's
     * fields are not read, so any WxShareEvent triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WxShareEvent msg) {

        ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.show();
        dialog.titleView.setText("分享成功");
        dialog.contentView.setText("每成功邀请一个用户，即可获赠3个月的会员");
        dialog.listener = new ConfirmDialogListener(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_plan;
    }

    @Override
    public int getToolbarId() {
        return R.id.titleBar;
    }
}
