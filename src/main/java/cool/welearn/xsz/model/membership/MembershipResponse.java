/*
 * Response that wraps one MembershipBean in the membership field beside the BaseResponse fields;
 * the field stays null until set.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

public class MembershipResponse extends BaseResponse {
    private MembershipBean membership;

    public MembershipBean getMembership() {
        return membership;
    }

    public void setMembership(MembershipBean membership) {
        this.membership = membership;
    }
}
