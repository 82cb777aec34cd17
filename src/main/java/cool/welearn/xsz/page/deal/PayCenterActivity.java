/*
 * Shows one membership order, lets the user pick a pay channel and sends the pay request. start
 * passes the OrderInfoBean as an extra, and init reads it back to fill the description and price
 * texts. Tapping a channel row keeps payChannel and the two check boxes in step. doPay sends
 * bizType, the order id and payChannel to payOrder, and PayCallback is given this activity for the
 * reply. payHandler takes a message whose what is 1 and which carries a result map, then either
 * shows a toast or opens BuyResultActivity.
 */
package cool.welearn.xsz.page.deal;

import a7.TextSpanUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.deal.OrderInfoBean;

import af.PayCallback;

import od.MembershipApi;
import od.PayOrderSubscriber;

import pe.ToastUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * This allows String.format without an explicit Locale, as used for the month text in init.
 */
@SuppressLint("DefaultLocale")
public class PayCenterActivity  extends BaseActivity {

    public static void start(Context context, OrderInfoBean orderInfo){
        // A null orderInfo reaches init as null and ends in the error toast there.
        Intent intent = new Intent(context,PayCenterActivity.class);
        intent.putExtra("orderInfoBean",orderInfo);
        context.startActivity(intent);
    }

    @OnClick({R.id.doPay, R.id.viewGroup_wx, R.id.viewGroup_Ali})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.doPay:
                showLoadingDialog();
                // The channel is the row tapped last, or AliPay if no row was tapped.
                String channel = this.payChannel;
                long bizOrderId = this.orderInfo.getOrderId();

                MembershipApi api = MembershipApi.getInstance();
                PayCallback callback = new PayCallback(this);
                // A TreeMap walks its keys in sorted order, here bizOrderId, bizType, payChannel.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("bizType", "Membership_XSZ");
                map.put("bizOrderId", bizOrderId);
                map.put("payChannel", channel);
                api.applySchedulers(api.getService().payOrder(api.toRequestBody(map)))
                        .subscribe(new PayOrderSubscriber(api, callback));
                break;
            case R.id.viewGroup_wx:
                // Choosing one channel unchecks the other, so after any row tap the checked box
                // matches payChannel.
                this.checkbox_wx.setChecked(true);
                this.checkbox_ali.setChecked(false);
                this.payChannel = "WxPay";
                break;
            case R.id.viewGroup_Ali:
                this.checkbox_ali.setChecked(true);
                this.checkbox_wx.setChecked(false);
                this.payChannel = "AliPay";
                break;
        }
    }

    @BindView(R.id.orderDesc)
    public TextView orderDesc;

    @BindView(R.id.nowPrice)
    public TextView nowPrice;

    @BindView(R.id.oldPrice)
    public TextView oldPrice;

    @BindView(R.id.checkbox_wx)
    public CheckBox checkbox_wx;

    @BindView(R.id.checkbox_ali)
    public CheckBox checkbox_ali;

    @BindView(R.id.needPayPrice)
    public TextView needPayPrice;

    @BindView(R.id.doPay)
    public TextView doPay;

    @BindView(R.id.viewGroup_wx)
    public RelativeLayout mViewGroup_wx;
    @BindView(R.id.viewGroup_Ali)
    public RelativeLayout mViewGroup_Ali;

    public OrderInfoBean orderInfo;
    /**
     * Defaults to AliPay, so paying without tapping a row uses that channel. WxPay is the only
     * other value set.
     */
    public String payChannel = "AliPay";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_center;
    }

    @Override
    public void init() {

        this.orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
        if(orderInfo == null){
            // Reuse the shared toast if one exists
            Toast toast = ToastUtils.toast;
            if(toast == null){
                ToastUtils.toast = Toast.makeText(FctApp.appContext, "订单信息异常，请稍后重试", Toast.LENGTH_LONG);
            }else{
                toast.setText("订单信息异常，请稍后重试");
            }
            // This is reached on both paths, since ToastUtils.toast is non-null after the branch
            // above.
            ToastUtils.toast.show();
            // Returning here leaves orderInfo null and the texts unset.
            return;
        }

        int monthCount = orderInfo.getMonthCount();
        // For example, a monthCount of 12 gives 12个月会员.
        String memDesc = String.format("%d个月会员",monthCount);

        this.orderDesc.setText(memDesc);
        this.nowPrice.setText(orderInfo.getOrderAmountHint() );

        // Puts the 总价： prefix before the same amount hint that nowPrice shows.
        String needPriceHint = TextSpanUtils.newBuilder("总价：").append( orderInfo.getOrderAmountHint() ).toString();
        this.needPayPrice.setText(needPriceHint);
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 1 are handled, and msg.obj must then be a Map or the
            // cast throws.
            if(msg.what == 1){
                Map<String, String> result = (Map<String, String>) msg.obj;
                String resultStr = null;
                String memo = null;
                String resultData = null;

                // A null map leaves resultStr null, which becomes the empty string below and falls
                // to the default branch.
                if(result != null){
                    // Keys other than resultStatus, result and memo are ignored.
                    for(String key : result.keySet()){
                        if(TextUtils.equals(key, "resultStatus")){
                            resultStr = result.get(key);
                        } else if(TextUtils.equals(key, "result")){
                            resultData = result.get(key);
                        } else if(TextUtils.equals(key, "memo")){
                            memo = result.get(key);
                        }
                    }
                }

                // "4000" means failure and "6001" cancellation; any other status opens the result page
                switch (resultStr == null ? "" : resultStr){
                    case "4000":
                        ToastUtils.show("支付失败");
                        break;
                    case "6001":
                        ToastUtils.show("支付取消");
                        break;
                    default:
                        // For example, an empty status from a null map lands here and opens
                        // BuyResultActivity.
                        Context context = PayCenterActivity.this;
                        context.startActivity(new Intent(context,BuyResultActivity.class));
                }
            }
        }
    };
}
