/*
 * Carries one MembershipBean, stored and returned as given, and null until setMembership is
 * called.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

/**
 * 获取会员状态接口
 */
public class MembershipResponse extends BaseResponse {

    private MembershipBean membership;

    public MembershipBean getMembership() {
        return membership;
    }

    public void setMembership(MembershipBean membership) {
        this.membership = membership;
    }
}
