/*
 * Response that carries a single purchase order in orderInfo beside the BaseResponse fields;
 * orderInfo stays null until set.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

public class MemberBuyOrderResponse extends BaseResponse {
    private MemberBuyOrderBean orderInfo;

    public MemberBuyOrderBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(MemberBuyOrderBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
