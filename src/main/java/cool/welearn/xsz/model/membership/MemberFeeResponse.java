/*
 * Response that carries the fee options as MemberFeeItemBean objects beside the BaseResponse
 * fields; the list is passed by reference.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class MemberFeeResponse extends BaseResponse {
    private List<MemberFeeItemBean> feeList;

    public List<MemberFeeItemBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<MemberFeeItemBean> feeList) {
        this.feeList = feeList;
    }
}
