/*
 * Response that carries a list of purchase orders on top of the shared BaseResponse fields; the
 * list is stored and returned as the same reference, with no copy.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class MemberBuyOrderListResponse extends BaseResponse {
    private List<MemberBuyOrderBean> orderList;

    public List<MemberBuyOrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<MemberBuyOrderBean> orderList) {
        this.orderList = orderList;
    }
}
