/*
 * Response adding a list of paper buy orders to the inherited code and msg; the getter returns
 * null until the list is set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class PaperBuyOrderListResponse  extends BaseResponse{
    private List<PaperBuyOrderBean> orderList;


    public List<PaperBuyOrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<PaperBuyOrderBean> orderList) {
        this.orderList = orderList;
    }
}
