/*
 * Bottom sheet with rules, records and cancel. Rules creates a WeChat SDK API object and sends a
 * request that launches the release build of a mini program at a fixed page path. Records opens
 * MemberRecordsActivity through MapUtil. Every click, including cancel, ends by dismissing the
 * sheet.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.trading.MemberRecordsActivity;

import shared.util.app.helper.MapUtil;

import core.app.module.dialog.BaseBottomSheet;

public class RewardPlanBtmSheet extends BaseBottomSheet {

    /**
     * Constructor's context, used both to create the WeChat API object and to start the records
     * activity.
     */
    public Context context;

    public RewardPlanBtmSheet(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_reward_plan;
    }

    @OnClick({R.id.ruler, R.id.record, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ruler:
                // 规则
                IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // The page inside the mini program to open; it is fixed, with no query parameters.
                req.path = "page/Promotion/PromotionRule/PromotionRule";
                // Selects the released mini program rather than a test or preview build.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                mWXApi.sendReq(req);
                break;
            case R.id.record:
                // 记录
                int requestCode = MemberRecordsActivity.requestCode;
                // MapUtil receives only the context and the class, with no extras.
                MapUtil.startActivity(context, MemberRecordsActivity.class);
                break;
        }
        // R.id.cancel has no case, so it reaches this dismiss directly; the other two dismiss
        // after their action.
        this.dismiss();
    }
}
