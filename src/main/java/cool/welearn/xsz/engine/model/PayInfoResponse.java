/*
 * Bundles an OrderInfoBean with three payment-related fields inside a BaseResponse subclass. Each
 * getter returns its field as stored, so a field that was never set reads as null.
 */
package cool.welearn.xsz.engine.model;

import d.i.b.t;

public class PayInfoResponse extends BaseResponse {
    private OrderStringBean aliPayInfo;
    /**
     * Typed as Object, so callers must cast it to the type they expect. A wrong cast fails with
     * ClassCastException at run time.
     */
    private Object applePayInfo;
    private OrderInfoBean orderInfo;
    private t wxPayInfo;

    public OrderStringBean getAliPayInfo() {
        return aliPayInfo;
    }

    public Object getApplePayInfo() {
        return applePayInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public t getWxPayInfo() {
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

    public void setWxPayInfo(t wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }
}
