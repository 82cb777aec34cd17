/*
 * Runs a checkout screen. startPay packs the order into an Intent, and init reads it back, formats
 * the price and requests the seller's public profile. The user picks a payment channel by tapping
 * a row, then taps pay. That posts bizType, bizOrderId and the chosen channel through PayManager
 * and hands the response to PayInfoCallback, wrapping a PayOrderCallback bound to this activity.
 * messageHandler reads a result map delivered as a Message: it shows a toast for two status codes
 * and opens PayResultActivity for anything else. payChannel is the state shared between the row
 * taps and the pay request.
 */
package cool.welearn.xsz.page.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.usr.UsrPublicBean;

import app.account.PublicProfileManager;
import callbacks.PayOrderCallback;
import callbacks.SellerInfoCallback;
import codec.ByteCodec;
import app.net.callback.PayInfoCallback;
import payment.PayManager;
import app.timetable.ParseUtils;
import toast.ToastUtil;

import java.util.Map;
import java.util.TreeMap;

@SuppressLint("DefaultLocale")
public class PayCenterActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NO_HISTORY keeps this screen off the back stack once the user leaves it, for
     * example when PayResultActivity is started from messageHandler. orderAmount is passed through
     * unchanged and formatted later by ByteCodec.formatMoney.
     */
    public static void startPay(Context context, String bizType, long bizOrderId, long sellerId, long orderAmount, String orderDesc) {

        Intent intent = new Intent(context, PayCenterActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.putExtra("bizType", bizType);
        intent.putExtra("bizOrderId", bizOrderId);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderDesc", orderDesc);

        context.startActivity(intent);
    }

    @BindView(R.id.sellerHeadIcon)
    public ImageView mIvSellerHeadIcon;

    @BindView(R.id.sellerName)
    public TextView mTvSellerName;

    @BindView(R.id.orderDesc)
    public TextView mTvOrderDesc;

    @BindView(R.id.nowPrice)
    public TextView mTvNowPrice;

    @BindView(R.id.checkbox_wx)
    public android.widget.CheckBox mCbWx;

    @BindView(R.id.checkbox_ali)
    public android.widget.CheckBox mCbAli;

    @BindView(R.id.needPayPrice)
    public TextView mTvNeedPayPrice;

    @BindView(R.id.doPay)
    public TextView mTvDoPay;

    @BindView(R.id.viewGroup_wx)
    public RelativeLayout mViewGroup_wx;

    @BindView(R.id.viewGroup_Ali)
    public RelativeLayout mViewGroup_Ali;

    /**
     * Defaults to "AliPay" until a channel row is tapped. Only onClick changes it, together with
     * the two checkboxes, and init does not set the checkboxes.
     */
    public String payChannel = "AliPay";
    public String bizType = "";
    public long bizOrderId = 0;
    public long sellerId = 0;
    /**
     * Starts as an empty bean, so the field is non-null from construction onward.
     */
    public UsrPublicBean seller = new UsrPublicBean();

    public long orderAmount = 0;

    public String priceText = "";

    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.doPay:

                // The loading state cannot be dismissed while the order request is in flight.
                showUncancellableLoading();

                PayManager payManager = PayManager.getInstance();
                PayOrderCallback callback = new PayOrderCallback(this);
                // A TreeMap keeps the keys sorted when buildBody reads them: bizOrderId, bizType,
                // payChannel.
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("bizType", bizType);
                params.put("bizOrderId", bizOrderId);
                params.put("payChannel", payChannel);
                payManager.schedule(payManager.getApi().payBizOrder(payManager.buildBody(params)))
                        .subscribe(new PayInfoCallback(payManager, callback));

                break;

            case R.id.viewGroup_Ali:

                // Each row checks its own box and unchecks the other, so after any row tap exactly
                // one box is checked and payChannel names that row.
                mCbAli.setChecked(true);

                mCbWx.setChecked(false);

                payChannel = "AliPay";
                break;

            case R.id.viewGroup_wx:

                mCbWx.setChecked(true);

                mCbAli.setChecked(false);

                payChannel = "WxPay";

                break;

            default:
        }
    }

    @Override
    public void init() {

        bizType = getIntent().getStringExtra("bizType");
        bizOrderId = getIntent().getLongExtra("bizOrderId", 0);
        sellerId = getIntent().getLongExtra("sellerId", 0);
        // A missing orderAmount extra gives 0, which is still formatted and shown as the price.
        orderAmount = getIntent().getLongExtra("orderAmount", 0);
        // priceText is "￥" followed by ByteCodec.formatMoney(orderAmount). Both price labels reuse it,
        // and the total label prefixes it with "总价：".
        priceText = ParseUtils.newBuilderFrom("￥").append(ByteCodec.formatMoney(orderAmount)).toString();
        String orderDesc = getIntent().getStringExtra("orderDesc");

        mTvOrderDesc.setText(orderDesc);
        mTvNowPrice.setText(priceText);
        mTvNeedPayPrice.setText(ParseUtils.newBuilderFrom("总价：").append(priceText).toString());

        showLoading();

        // The seller profile is requested by the sellerId from the Intent. SellerInfoCallback
        // receives this activity, and the loading state shown just before stays up while the
        // request runs.
        PublicProfileManager.getInstance().loadUsrPublic(sellerId, new SellerInfoCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_center_activity;
    }

    /**
     * A Handler made with the no-argument constructor binds to the looper of the thread that
     * creates the activity, the main thread. handleMessage therefore runs there and may show
     * toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only messages whose what is 1 are handled. msg.obj is cast unchecked to a
                    // string map, and a null obj leaves all three values null.
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    //遍历map
                    String resultStatus = null;
                    String result = null;
                    String memo = null;
                    if (null != map) {
                        // Keys are compared with TextUtils.equals, and keys other than the three
                        // listed are ignored.
                        for (String key : map.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = (String) map.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                result = (String) map.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = (String) map.get(key);
                            }
                        }
                    }
                    // A missing status becomes "", because switching on a null String would throw,
                    // and "" falls to default. Example: a map with resultStatus "6001" shows the
                    // cancel toast and stays here; an empty or null map opens PayResultActivity.
                    switch (resultStatus == null ? "" : resultStatus) {
                        //支付失败
                        case "4000":
                            ToastUtil.show("支付失败");
                            break;
                        //支付取消
                        case "6001":
                            ToastUtil.show("支付取消");
                            break;
                        default:
                            startActivity(new Intent(PayCenterActivity.this, PayResultActivity.class));
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
