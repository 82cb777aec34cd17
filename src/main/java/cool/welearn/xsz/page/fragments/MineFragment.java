/*
 * Drives the "mine" screen by supplying its layout and a MinePresenter, styling the status bar,
 * and turning taps into activity launches or network requests. Each request is added through
 * presenter.addSubscribe with an observer built from the presenter and its view. The observers are
 * InviteKeyObserver, PraiseAppInfoObserver and WeChatMapObserver, which match the MineView
 * callbacks onInviteKey, onPraiseAppInfo and onWeChatMap. The right title bar button asks for an
 * invite key, and onInviteKey shares a web page link into a WeChat chat. The partner entry asks
 * for the WeChat mapping, and onWeChatMap then opens a mini program or starts WeChat
 * authorization.
 */
package cool.welearn.xsz.page.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.PraiseAppInfoResponse;
import cool.welearn.xsz.engine.model.WeChatMapResponse;
import cool.welearn.xsz.page.MainActivity;
import cool.welearn.xsz.page.activitys.ct.MyCTActivity;
import cool.welearn.xsz.page.activitys.grade.MyGradeActivity;
import cool.welearn.xsz.page.activitys.mine.CustomerServiceActivity;
import cool.welearn.xsz.page.activitys.mine.HelpCenterActivity;
import cool.welearn.xsz.page.activitys.mine.MyProfileActivity;
import cool.welearn.xsz.page.activitys.mine.SettingActivity;
import cool.welearn.xsz.page.activitys.remind.MyRemindActivity;
import cool.welearn.xsz.page.activitys.trading.TradingCenterActivity;
import cool.welearn.xsz.pay.AliPayActivity;
import cool.welearn.xsz.pay.WxPayActivity;

import d.j.a.f_2;

import core.app.common.base.BaseFragment;
import core.app.common.base.BasePresenter;
import core.app.common.net.ApiService;
import core.app.common.net.client.ApiClient;
import core.app.common.net.presenter.InviteKeyObserver;
import core.app.common.net.presenter.MinePresenter;
import core.app.common.net.presenter.PraiseAppInfoObserver;
import core.app.common.net.presenter.WeChatMapObserver;
import core.app.common.net.view.MineView;
import core.app.common.ui.task.PraiseAppTask;
import core.app.common.util.SpUtils;
import core.app.common.util.ToastUtil;
import core.app.common.widget.titlebar.OnTitleBarListener;

import java.io.ByteArrayOutputStream;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements MineView {

    /**
     * MineFragment_ViewBinding fills these four fields and sets them back to null in its unbind,
     * so they are usable only between those two points.
     */
    @BindView(R.id.imgLogo)
    public ImageView mImgLogo;
    @BindView(R.id.tvUserName)
    public TextView mTvUserName;
    @BindView(R.id.tvSchoolName)
    public TextView mTvSchoolName;
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;

    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter field is cast to MinePresenter in initView, onUserFirstVisible and
        // onViewClicked, so any other type here would throw ClassCastException there.
        return new MinePresenter();//获取Presenter
    }

    @Override
    public void initStatusBar() {
        // 配置沉浸式状态栏
        f_2 statusBar = f_2.p(this);
        statusBar.d(true);
        statusBar.m(R.color.colorPrimary);
        statusBar.i(R.color.colorPrimary);
        statusBar.h(true);
        statusBar.f();
    }

    @Override
    public void initView() {
        // Only the right-hand button has an effect; the left-click and title-click handlers are
        // empty.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // MainActivity.showShareSuccess is a static flag set before the invite key request
                // goes out, and nothing in this class resets it.
                MainActivity.showShareSuccess=true;//设置MainActivity的标志
                MinePresenter minePresenter = (MinePresenter) MineFragment.this.presenter;
                // The last observer argument is true here and for the partner request, but false
                // for the praise-info request made in onUserFirstVisible.
                minePresenter.addSubscribe(ApiClient.create(ApiService.class).getInviteKey(),
                        new InviteKeyObserver(minePresenter, minePresenter.view, true));
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * 用户第一次可见时会调用
     */
    @Override
    public void onUserFirstVisible() {
        Log.d("BaseFragement","userFristVisible");
        // This request needs no tap; it is paired with PraiseAppInfoObserver, which matches
        // onPraiseAppInfo below.
        MinePresenter minePresenter = (MinePresenter) this.presenter;
        minePresenter.addSubscribe(ApiClient.create(ApiService.class).getPraiseAppInfo(),
                new PraiseAppInfoObserver(minePresenter, minePresenter.view, false));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onPraiseAppInfo(PraiseAppInfoResponse praiseAppInfoResponse) {
        // When the response asks to invite the user, PraiseAppTask is posted to run after 5000 ms,
        // that is five seconds, on a Handler bound to the calling thread's Looper. Otherwise
        // nothing is scheduled.
        if (praiseAppInfoResponse.isInviteUsrToPraise()) {
            new Handler().postDelayed(new PraiseAppTask(this),5000);
        }
    }

    //已使用微信登录则打开小程序页面，否则发起微信授权
    @Override
    public void onWeChatMap(WeChatMapResponse weChatMapResponse) {
        if (weChatMapResponse.getWechatLogin().isIsUsed()) {
            // The path carries the stored InstId; for example, an InstId of 42 gives
            // page/Partner/InstHome/InstHome?instId=42.
            String path = "page/Partner/InstHome/InstHome?instId=" + SpUtils.getString("InstId");
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", false);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            // In the WeChat SDK, miniprogramType 0 selects the release build of the mini program.
            req.miniprogramType = 0;
            api.sendReq(req);
        } else {
            // wxAuthFlag becomes 1 before the install check, so it stays 1 even when only the
            // toast is shown.
            FctApp.wxAuthFlag = 1;
            if (!FctApp.wxApi.isWXAppInstalled()) {//微信客户端不存在
                ToastUtil.show("您还未安装微信客户端！");
            }else{//微信客户端存在，发起授权
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope requests access to the user's profile, and the state
                // value comes back with the authorization response.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                FctApp.wxApi.sendReq(req);
            }
        }
    }

    /**
     * 分享系统邀请好友界面
     * @param inviteKey 邀请key
     */
    @Override
    public void onInviteKey(String inviteKey) {
        //分享链接
        String s = "https://share.example/invite.html?inviteKey=";
        // The invite key is appended as is; for example, key "abc" ends the link with
        // inviteKey=abc.
        s = s + inviteKey;
        Context context = this.activity;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = s;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = "小书桌课表：一起学 ";
        message.description = "支持2700多所大中专院校，一键导入课表，一键查看考试成绩";
        // The launcher icon is decoded and written as PNG into memory to serve as the thumbnail
        // bytes; PNG is lossless, so the quality value of 100 has no effect.
        Bitmap thump = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        thump.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] thumbData = bos.toByteArray();
        message.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        // WXSceneSession sends the message to a single chat chosen in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A new IWXAPI is created for each share here, while the authorization branch of
        // onWeChatMap uses the shared FctApp.wxApi.
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false).sendReq(req);
    }

    @OnClick({R.id.hivRemind,R.id.hivCt, R.id.hivGrade, R.id.hivSetting, R.id.hivTeasing, R.id.hivHelpCenter,R.id.cstHeaderView,R.id.hivTrading,R.id.parterLayout,
            R.id.hivAliPay,R.id.hivWxPay})
    public void onViewClicked(View view) {
        // Each of the eleven ids in @OnClick has a case: ten open an activity and parterLayout
        // sends a request. MineFragment_ViewBinding also sends imgLogo clicks here, but no case
        // matches it, so those clicks do nothing.
        switch (view.getId()) {
            case R.id.cstHeaderView:
                startActivity(new Intent(this.activity, MyProfileActivity.class));
                break;
            case R.id.hivSetting:
                startActivity(new Intent(this.activity, SettingActivity.class));
                break;
            case R.id.hivCt:
                startActivity(new Intent(this.activity, MyCTActivity.class));
                break;
            case R.id.hivGrade:
                startActivity(new Intent(this.activity, MyGradeActivity.class));
                break;
            case R.id.hivTeasing:
                startActivity(new Intent(this.activity, CustomerServiceActivity.class));
                break;
            case R.id.hivHelpCenter:
                startActivity(new Intent(this.activity, HelpCenterActivity.class));
                break;
            case R.id.hivRemind:
                startActivity(new Intent(this.activity, MyRemindActivity.class));
                break;
            // hivTrading, hivAliPay and hivWxPay start their activity through this.activity, while
            // the other cases call the fragment's own startActivity.
            case R.id.hivTrading:
                this.activity.startActivity(new Intent(this.activity, TradingCenterActivity.class));
                break;
            case R.id.parterLayout: {
                // The braces limit the local minePresenter to this case.
                MinePresenter minePresenter = (MinePresenter) presenter;
                minePresenter.addSubscribe(ApiClient.create(ApiService.class).getWeChatMap(),
                        new WeChatMapObserver(minePresenter, minePresenter.view, true));
                break;
            }
            case R.id.hivAliPay:
                this.activity.startActivity(new Intent(this.activity, AliPayActivity.class));
                break;
            case R.id.hivWxPay:
                this.activity.startActivity(new Intent(this.activity, WxPayActivity.class));
                break;
        }
    }
}
