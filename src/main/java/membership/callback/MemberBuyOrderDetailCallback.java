/*
 * Fills the order detail screen from a loaded order. It stores the order on the activity and
 * copies its fields into the header rows. Server codes for pay channel and order state are mapped
 * to Chinese labels, and any unrecognised code shows as an empty row. Errors hide the loading
 * indicator and show an alert.
 */
package membership.callback;

import android.view.View;

import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.page.membership.MemberBuyOrderDetailActivity;

import app.util.DialogUtils;
import callback.BaseCallback;

public class MemberBuyOrderDetailCallback extends BaseCallback {
    public final MemberBuyOrderDetailActivity activity;

    public MemberBuyOrderDetailCallback(MemberBuyOrderDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onOrderDetailLoaded(MemberBuyOrderBean order) {
        activity.dismissLoading();
        activity.order = order;

        activity.mOrderDesc.setText(activity.order.getOrderDesc());
        // Only shows the pay button and never hides it, so it keeps its layout visibility for
        // other states. This check ignores case, while the state switch below matches exact
        // strings.
        if (activity.order.getOrderState().equalsIgnoreCase("WaitUsrPay")){
            activity.mBtPay.setVisibility(View.VISIBLE);
        }
        activity.mHetPayTime.setRowValue(activity.order.getPaySuccessTime());
        // Matching is exact, so a code such as "wxpay" falls to the default and shows an empty
        // row.
        switch (activity.order.getPayChannel()){
            case "WxPay":
                activity.mHetPayType.setRowValue("微信支付");
                break;
            case "AliPay":
                activity.mHetPayType.setRowValue("支付宝");
                break;
            case "ApplePay":
                activity.mHetPayType.setRowValue("苹果支付");
                break;
            default:
                activity.mHetPayType.setRowValue("");
                break;
        }
        // The checkout id is converted with String.valueOf, so a numeric id prints as digits and a
        // null object prints as "null".
        activity.mHetOrderNum.setRowValue(String.valueOf(activity.order.getCheckoutOrderId()));
        activity.mHetCreatedTime.setRowValue(activity.order.getCreateTime());
        // "WaitUsrPay" and "WaitCreateCheckoutOrder" share the waiting-for-payment label. A null
        // state would already have thrown at the check above.
        switch (activity.order.getOrderState()){
            case "WaitUsrPay":
            case "WaitCreateCheckoutOrder":
                activity.mHetPayState.setRowValue("待支付");
                break;
            case "WaitAddMembershipMonth":
                activity.mHetPayState.setRowValue("待新增时长");
                break;
            case "AddMembershipMonthFail":
                activity.mHetPayState.setRowValue("新增时长失败");
                break;
            case "AddMembershipMonthSuccess":
                activity.mHetPayState.setRowValue("新增时长成功");
                break;
            case "Timeout":
                activity.mHetPayState.setRowValue("支付超时");
                break;
            case "UsrPayFail":
                activity.mHetPayState.setRowValue("支付失败");
                break;
            case "Cancel":
                activity.mHetPayState.setRowValue("已取消");
                break;
            case "Delete":
                activity.mHetPayState.setRowValue("已删除");
                break;
            case "CreateCheckoutOrderFail":
                activity.mHetPayState.setRowValue("订单异常");
                break;
            default:activity.mHetPayState.setRowValue("");
                break;
        }
        // The amount is shown as the server's hint string rather than being formatted here.
        activity.mHetPayAccount.setRowValue(activity.order.getOrderAmountHint());

    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity,"提示",msg);
    }

}
