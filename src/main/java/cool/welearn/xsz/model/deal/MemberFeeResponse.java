/*
 * Wraps the list of membership fee options. The setter stores the given list reference and the
 * getter returns that same reference, which is null until set.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

/**
 * 获取会员费用列表
 */
public class MemberFeeResponse extends BaseResponse {
    private List<MemberFeeItemBean> feeList;

    public List<MemberFeeItemBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<MemberFeeItemBean> feeList) {
        this.feeList = feeList;
    }
}
