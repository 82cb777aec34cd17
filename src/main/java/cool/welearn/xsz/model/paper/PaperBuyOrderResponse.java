/*
 * Response adding one paper buy order to the inherited code and msg; getOrderInfo returns null
 * until it is set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

public class PaperBuyOrderResponse extends BaseResponse {

    private PaperBuyOrderBean orderInfo;

    public PaperBuyOrderBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PaperBuyOrderBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
