/*
 * Holds payment parameters for three channels, Ali, Wx and Apple, alongside BaseResponse. Each
 * field is set on its own and may stay null. The Apple field is typed Object, so its shape is not
 * fixed here and a caller has to cast it.
 */
package cool.welearn.xsz.model.pay;

import wxpay.WxPayBean;

import cool.welearn.xsz.model.net.BaseResponse;

public class PayInfoResponse extends BaseResponse {

    private AliPayBean aliPayInfo;
    private Object applePayInfo;
    private WxPayBean wxPayInfo;

    public AliPayBean getAliPayInfo() {
        return aliPayInfo;
    }

    public Object getApplePayInfo() {
        return applePayInfo;
    }

    public WxPayBean getWxPayInfo() {
        return wxPayInfo;
    }

    public void setAliPayInfo(AliPayBean aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public void setApplePayInfo(Object applePayInfo) {
        this.applePayInfo = applePayInfo;
    }

    public void setWxPayInfo(WxPayBean wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }
}
