/*
 * Extends BaseResponse with a list of MemberFeeItemBean options; getFeeList returns null, not an
 * empty list, when none was set.
 */
package cool.welearn.xsz.engine.model;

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
