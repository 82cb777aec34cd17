/*
 * Holds a user's membership record: a state code, dates as strings, an end timestamp, days left
 * and a note. Two helpers read the record: hasNote checks whether the note is non-empty, and
 * isPermanent checks whether the state equals the PERMANENT code. Both helpers call a method on
 * their field, so that field must be set first.
 */
package cool.welearn.xsz.model.deal;

/**
 * 会员模型
 */
public class MembershipBean {
    // 会员状态 NORMAL - 正常, PERMANENT - 永久会员, OVERDUE - 已过期
    private String memberState;
    private String lastModifyTime;
    private String endDate;
    private String createTime;
    private long usrId;
    // 最终到期时间 - 时间戳
    private long endDateTs;
    /**
     * This is a boxed Integer, so a missing day count reads as null.
     */
    private Integer leftDays;
    private String note;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getEndDateTs() {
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

    public String getNote() {
        return note;
    }

    public long getUsrId() {
        return usrId;
    }

    /**
     * 是否有备注
     *
     * @return true - 有备注，false - 没有
     */
    public boolean hasNote() {
        // Needs a non-null note, because a null note makes length() throw NullPointerException. An
        // empty note gives false, and any other string, even a single space, gives true.
        return note.length() > 0;
    }

    /**
     * 判断是否为永久会员态
     *
     * @return true - 是永久会员，false - 不是
     */
    public boolean isPermanent() {
        // Compares against the literal "PERMANENT", which is the same text as
        // DealBase.MembershipState_Permanent. The comparison is case-sensitive, and memberState
        // must not be null.
        return memberState.equals("PERMANENT");
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateTs(long endDateTs) {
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
