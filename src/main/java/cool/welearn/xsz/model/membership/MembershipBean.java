/*
 * A user's membership status: the state, the end date as text and as a timestamp, the days left,
 * and an optional note. isPermanent decides by matching memberState exactly against "PERMANENT",
 * and hasNote by testing the note's length. No other method reads these fields beyond plain
 * getters.
 */
package cool.welearn.xsz.model.membership;

public class MembershipBean {
    private String memberState;
    private String createTime;
    private String lastModifyTime;
    //用户ID
    private long usrId;
    //会员到期日
    private String endDate;
    //会员到期日（时间戳）
    private long endDateTs;
    private String note;
    //剩余时间（天数）
    private Integer leftDays;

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

    public boolean hasNote(){
        // An empty note gives false; only a note of one or more characters counts.
        return this.note.length()>0;
    }

    public boolean isPermanent(){
        // Case-sensitive exact match, so a value such as "permanent" gives false.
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
