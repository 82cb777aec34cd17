/*
 * Bundles an order's OrderInfoBean with one payment data field for each channel: AliPay, WxPay and
 * ApplePay. Each field is stored and returned as set and is null until set.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

import la.WxPayInfoBean;

public class PayInfoResponse extends BaseResponse {

    private OrderStringBean aliPayInfo;
    /**
     * Typed as Object, so no structure is fixed here and callers must cast it to the type they
     * expect.
     */
    private Object applePayInfo;
    private OrderInfoBean orderInfo;
    private WxPayInfoBean wxPayInfo;

    public OrderStringBean getAliPayInfo() {
        return aliPayInfo;
    }

    public Object getApplePayInfo() {
        return applePayInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public WxPayInfoBean getWxPayInfo() {
        return wxPayInfo;
    }

    public void setAliPayInfo(OrderStringBean aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public void setApplePayInfo(Object applePayInfo) {
        this.applePayInfo = applePayInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setWxPayInfo(WxPayInfoBean wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }
}
