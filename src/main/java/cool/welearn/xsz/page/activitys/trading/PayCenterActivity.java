/*
 * Pays for a membership order with Alipay or WeChat Pay. launch passes the order bean as the
 * "order_info" extra, and initData reads it back and shows the month count and price. Tapping a
 * channel row sets payChannel and the checkboxes. The pay button posts bizType, the order id and
 * payChannel to getPayInfo. onPayInfoReceived then either starts the Alipay task on its own thread
 * or sends a WeChat PayReq, depending on payChannel. resultHandler turns the result map of an
 * SDK_PAY_FLAG message into a failure or cancel notice, or opens BuyResultActivity.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.OrderInfoBean;
import cool.welearn.xsz.engine.model.PayInfoResponse;

import cool.welearn.xsz.baseui.BaseActivity;
import common.lib.app.base.BasePresenter;
import common.lib.app.util.StringUtils;
import common.lib.app.network.ApiService;
import common.lib.app.network.contract.PayCenterView;
import common.lib.app.network.client.ApiClient;
import common.lib.app.network.presenter.PayCenterCallback;
import common.lib.app.network.presenter.PayCenterPresenter;
import common.lib.app.ui.activity.trading.AliPayTask;
import toast.ToastUtil;

import shared.helper.util.builder.MapUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class PayCenterActivity extends BaseActivity implements PayCenterView {

    @BindView(R.id.orderDesc) public TextView orderDesc;
    @BindView(R.id.nowPrice) public TextView nowPrice;
    @BindView(R.id.checkbox_wx) public CheckBox checkbox_wx;
    @BindView(R.id.checkbox_ali) public CheckBox checkbox_ali;
    @BindView(R.id.needPayPrice) public TextView needPayPrice;

    /**
     * Null when the extra is absent; initData then stops before filling the views.
     */
    public OrderInfoBean orderInfo;
    /**
     * Starts as "AliPay" and changes only through the channel rows in onClick; the same string
     * goes to the server and picks the branch in onPayInfoReceived.
     */
    public String payChannel = "AliPay";
    /**
     * The only message what value resultHandler acts on; other values fall to its empty default.
     */
    private static final int SDK_PAY_FLAG = 1;

    public static void launch(Context context,OrderInfoBean orderInfoBean){
        Intent intent = new Intent(context,PayCenterActivity.class);
        // initData reads the bean back with getSerializableExtra under the same key.
        intent.putExtra("order_info",orderInfoBean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PayCenterPresenter();
    }

    @Override
    public void initData() {
        orderInfo = ( OrderInfoBean ) getIntent().getSerializableExtra( "order_info" );
        if(this.orderInfo == null){
            // The shared ToastUtil.toast is created on first use and otherwise reused with new
            // text, then centered and shown for the long duration.
            Toast toast = ToastUtil.toast;
            if(toast == null){
                ToastUtil.toast = Toast.makeText(FctApp.appContext, "订单信息异常，请稍后重试", Toast.LENGTH_LONG);
            }else{
                toast.setText("订单信息异常，请稍后重试");
            }
            ToastUtil.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastUtil.toast.show();
            return;
        }
        // With a month count of 12 the description reads "12个月会员".
        orderDesc.setText(String.format("%d个月会员",orderInfo.getMonthCount()));
        // Amounts are in cents: 2500 becomes 25.0F before StringUtils.formatPrice formats it, and
        // the same value fills both the price and the total.
        nowPrice.setText(String.format("￥%s",StringUtils.formatPrice(orderInfo.getOrderAmount().floatValue() / 100F)));
        needPayPrice.setText(String.format("总价：￥%s",StringUtils.formatPrice(orderInfo.getOrderAmount().floatValue() / 100F)));
    }

    @Override
    public void onPayInfoReceived(PayInfoResponse payInfoResponse) {
        // The order id is stored on FctApp.orderId before either payment path starts.
        FctApp.orderId = this.orderInfo.getOrderId();
        // Each channel acts only when its info is present in the response; if it is absent,
        // nothing happens and no notice is shown.
        if(payChannel.equals("AliPay") && payInfoResponse.getAliPayInfo() != null){
            String orderString = payInfoResponse.getAliPayInfo().getOrderString();
            // AliPayTask runs on a new thread rather than on the thread delivering this callback.
            AliPayTask aliPayTask = new AliPayTask(this, orderString);
            Thread aliPayThread = new Thread(aliPayTask);
            aliPayThread.start();
        }
        if(payChannel.equals("WxPay") && payInfoResponse.getWxPayInfo() != null){
            JsonObject wxPayInfo = payInfoResponse.getWxPayInfo();
            // Without the WeChat app installed, only a notice is shown and no request is sent.
            if(!FctApp.wxApi.isWXAppInstalled()){
                ToastUtil.show("您还未安装微信客户端！");
            }else{
                // Each field is read from the JSON by its key; an absent key makes get return
                // null, the call on it throws, and the catch only prints the trace, so no request
                // is sent.
                try{
                    final PayReq req = new PayReq();
                    req.appId = wxPayInfo.get("appid").getAsString();
                    req.partnerId = wxPayInfo.get("partnerid").getAsString();
                    req.prepayId = wxPayInfo.get("prepayid").getAsString();
                    req.nonceStr = wxPayInfo.get("noncestr").getAsString();
                    req.timeStamp = wxPayInfo.get("timestamp").getAsString();
                    req.packageValue = wxPayInfo.get("package").getAsString();
                    req.sign = wxPayInfo.get("sign").getAsString();
                    FctApp.wxApi.sendReq(req);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String memo = "";
                    String result = "";
                    String resultStatus = null;
                    // The map may be null; the defaults then stay in place and resultStatus
                    // remains null.
                    if (map != null) {
                        for (String key : map.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = map.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                result = map.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = map.get(key);
                            }
                        }
                    }
                    // A null status is mapped to "" so the string switch cannot throw. Only "4000"
                    // and "6001" show a notice; any other status, including none at all, opens
                    // BuyResultActivity.
                    switch (resultStatus == null ? "" : resultStatus){
                        case "4000":
                            ToastUtil.show("支付失败");
                            break;
                        case "6001":
                            ToastUtil.show("支付取消");
                            break;
                        default:
                            startActivity(new Intent(PayCenterActivity.this, BuyResultActivity.class));
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.doPay,R.id.viewGroup_Ali,R.id.viewGroup_wx})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.doPay: {
                // 支付
                HashMap<String , Object> params = MapUtil.of("bizType","Membership_XSZ");
                // The request carries a fixed bizType, the order id and the channel selected at
                // the moment of the tap.
                params.put("bizOrderId",this.orderInfo.getOrderId());
                params.put("payChannel",this.payChannel);
                // The cast holds because createPresenter returns a PayCenterPresenter.
                PayCenterPresenter payCenterPresenter = (PayCenterPresenter) presenter;
                payCenterPresenter.addSubscribe(ApiClient.create(ApiService.class).getPayInfo(payCenterPresenter.toRequestBody(params)),
                        new PayCenterCallback(payCenterPresenter, payCenterPresenter.view, true));
                break;
            }
            case R.id.viewGroup_wx:
                // Each row checks its own box and clears the other, so only one channel shows as
                // selected after any row tap.
                checkbox_wx.setChecked(true);
                checkbox_ali.setChecked(false);
                this.payChannel = "WxPay";
                break;
            case R.id.viewGroup_Ali:
                checkbox_ali.setChecked(true);
                checkbox_wx.setChecked(false);
                this.payChannel = "AliPay";
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_center;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
