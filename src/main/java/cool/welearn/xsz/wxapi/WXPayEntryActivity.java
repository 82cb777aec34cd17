package cool.welearn.xsz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.wechat.WeChatManager;

import cool.welearn.xsz.page.pay.PayResultActivity;

import toast.ToastUtil;

/**
 * WeChat opens this page with the outcome of a PayReq sent by callbacks.PayOrderCallback. WeChat's
 * own "paid" answer is not trusted: on errCode 0 PayResultActivity asks the server for the order's
 * result, as after an Alipay payment. Cancel and failure end at a toast. The page has no layout
 * and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXPayEntryActivity";

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's registered WeChat API, as for the login and share answers.
        api = WeChatManager.getInstance().api;
        // Returns false when the intent is not WeChat's; the page then has nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // WeChat sends no requests to a pay entry.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "pay response type " + resp.getType() + " errCode " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    startActivity(new Intent(this, PayResultActivity.class));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show("支付取消");
                    break;
                default:
                    ToastUtil.show("支付失败");
                    break;
            }
        }
        finish();
    }
}
