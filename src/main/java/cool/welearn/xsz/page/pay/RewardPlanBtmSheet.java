/*
 * Bottom-sheet dialog that gives three choices and closes itself after any of them. Tapping record
 * opens the membership log screen, tapping ruler uses the WeChat open SDK to open a mini program
 * page, and tapping cancel only closes the sheet. The view fields and click routing are wired by
 * RewardPlanBtmSheet_ViewBinding, which sends each tap to onViewClicked.
 */
package cool.welearn.xsz.page.pay;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.page.membership.MemberLogActivity;

public class RewardPlanBtmSheet extends BaseDialog {
    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.record)
    public TextView record;
    @BindView(R.id.ruler)
    public TextView ruler;
    /**
     * Kept from the constructor because both actions need a Context: one to start an activity, the
     * other to create the WeChat API instance.
     */
    public Context context;

    public RewardPlanBtmSheet(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.record, R.id.ruler, R.id.cancel})
    public void onViewClicked(View view) {
        // Cancel has no case of its own, so it skips the switch and only reaches the dismiss
        // below.
        switch (view.getId()) {
            case R.id.record:
                TimetableHelper.startActivityOf(context, MemberLogActivity.class);
                break;
            case R.id.ruler:
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id;
                req.path = "page/Promotion/PromotionRule/PromotionRule"; // 拉起小程序页面的可带参路径
                // Asks for the released build of the mini program, not a development or trial
                // build.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
        // Runs after every branch, including cancel, so the sheet never stays open after a tap.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_reward_plan;
    }
}
