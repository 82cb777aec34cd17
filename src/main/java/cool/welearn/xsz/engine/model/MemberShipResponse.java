/*
 * Wraps a membership record in a BaseResponse subclass, which callers reach through getMembership
 * and then the getters of the nested MembershipDTO. Every accessor returns its stored field
 * unchanged. Any field that was never set therefore comes back as null, including the boxed
 * Integer ones.
 */
package cool.welearn.xsz.engine.model;

public class MemberShipResponse extends BaseResponse {
    /**
     * Stays null until setMembership is called, and getMembership supplies no default, so callers
     * must null-check it before reading nested fields.
     */
    private MembershipDTO membership;

    public MembershipDTO getMembership() {
        return membership;
    }

    public void setMembership(MembershipDTO membership) {
        this.membership = membership;
    }

    /**
     * Static nested class, so it can be created without an enclosing MemberShipResponse.
     */
    public static class MembershipDTO {
        private String createTime;
        private String endDate;
        /**
         * Boxed Integer like leftDays and usrId, so it can be null, and unboxing it into an int
         * without a check throws NullPointerException.
         */
        private Integer endDateTs;
        private String lastModifyTime;
        private Integer leftDays;
        private String memberState;
        private Integer usrId;

        public String getCreateTime() {
            return createTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public Integer getEndDateTs() {
            return endDateTs;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public Integer getLeftDays() {
            return leftDays;
        }

        public String getMemberState() {
            return memberState;
        }

        public Integer getUsrId() {
            return usrId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndDateTs(Integer endDateTs) {
            this.endDateTs = endDateTs;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setLeftDays(Integer leftDays) {
            this.leftDays = leftDays;
        }

        public void setMemberState(String memberState) {
            this.memberState = memberState;
        }

        public void setUsrId(Integer usrId) {
            this.usrId = usrId;
        }
    }
}
