package callbacks;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.callback.ResultView;
import app.storage.IntentObjectStore;
import app.util.DialogUtils;
import cool.welearn.xsz.model.pay.PayContextBean;
import cool.welearn.xsz.model.pay.PayInfoResponse;
import cool.welearn.xsz.page.pay.PayCenterActivity;
import wxpay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the cashier's answer for the order on PayCenterActivity and hands it to the chosen pay
 * channel. The order's result is never decided here: PayResultActivity asks the server for it.
 */
public class PayOrderCallback extends ResultView {

    public final PayCenterActivity activity;

    public PayOrderCallback(PayCenterActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPayInfo(PayInfoResponse response) {
        activity.dismissLoading();
        // PayResultActivity reads the order to poll from here.
        PayContextBean payContext = new PayContextBean();
        payContext.setBizType(activity.bizType);
        payContext.setBizOrderId(activity.bizOrderId);
        IntentObjectStore.objects.put("PayContext", payContext);

        if ("WxPay".equals(activity.payChannel)) {
            WxPayBean wxPayInfo = response.getWxPayInfo();
            if (wxPayInfo == null) {
                DialogUtils.showAlertDialog(activity.activity, "提示", "未获取到微信支付信息");
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayInfo.getAppid(), false);
            api.registerApp(wxPayInfo.getAppid());
            if (!api.isWXAppInstalled()) {
                DialogUtils.showAlertDialog(activity.activity, "提示", "请先安装微信");
                return;
            }
            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppid();
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = wxPayInfo.getPackageValue();
            req.sign = wxPayInfo.getSign();
            // WeChat answers in cool.welearn.xsz.wxapi.WXPayEntryActivity.
            api.sendReq(req);
        } else {
            // No Alipay client is linked into this build, so the order cannot be paid through it.
            // The page's handler gets Alipay's failure status and the order stays unpaid.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "4000");
            result.put("memo", "支付宝支付不可用");
            activity.messageHandler.obtainMessage(1, result).sendToTarget();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
