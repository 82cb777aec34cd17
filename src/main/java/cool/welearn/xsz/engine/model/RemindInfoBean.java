/*
 * Represents one reminder record as flat fields with matching getters and setters. Almost every
 * getter turns a null field into an empty string, so callers can compare or display the values
 * without null checks. getOccurDate, getOccurTime and getOccurTs are the three getters that return
 * their field as stored and may yield null. Setters store whatever they receive, including null,
 * so the empty-string default exists only in the getters.
 */
package cool.welearn.xsz.engine.model;

public class RemindInfoBean {
    private String createTime;
    private String lastModifyTime;
    private String occurAddress;
    private String occurDate;
    private String occurTime;
    private String occurTimeCurrent;
    private String occurTimeFirst;
    private String occurTimes;
    /**
     * The only numeric field, held as a boxed Long. It stays null until set, and unboxing it to a
     * long without a check throws NullPointerException.
     */
    private Long occurTs;
    /**
     * A String even though occurTs is a Long, so comparing the two needs a conversion such as
     * Long.parseLong. That call throws NumberFormatException on an empty string, which is what the
     * getter returns when this field is null.
     */
    private String occurTsCurrent;
    private String remark;
    private String remindId;
    private String remindName;
    private String remindType;
    private String repeatInterval;
    private String repeatMode;
    private String repeatUnit;
    private String rmHomePreShow;
    private String status;
    /**
     * A String here, while the user ids in NotifyConfigBean and MembershipDTO are int and Integer,
     * so comparing them requires a conversion.
     */
    private String usrId;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public String getOccurAddress() {
        return occurAddress == null ? "" : occurAddress;
    }

    /**
     * Unlike the getters around it, returns null when the field is unset instead of an empty
     * string, so callers must null-check before calling string methods.
     */
    public String getOccurDate() {
        return occurDate;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public String getOccurTimeCurrent() {
        return occurTimeCurrent == null ? "" : occurTimeCurrent;
    }

    public String getOccurTimeFirst() {
        return occurTimeFirst == null ? "" : occurTimeFirst;
    }

    public String getOccurTimes() {
        return occurTimes == null ? "" : occurTimes;
    }

    /**
     * Returns the boxed value directly, so a missing timestamp comes back as null, not 0.
     */
    public Long getOccurTs() {
        return occurTs;
    }

    public String getOccurTsCurrent() {
        return occurTsCurrent == null ? "" : occurTsCurrent;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getRemindId() {
        return remindId == null ? "" : remindId;
    }

    public String getRemindName() {
        return remindName == null ? "" : remindName;
    }

    public String getRemindType() {
        return remindType == null ? "" : remindType;
    }

    public String getRepeatInterval() {
        return repeatInterval == null ? "" : repeatInterval;
    }

    public String getRepeatMode() {
        return repeatMode == null ? "" : repeatMode;
    }

    public String getRepeatUnit() {
        return repeatUnit == null ? "" : repeatUnit;
    }

    public String getRmHomePreShow() {
        return rmHomePreShow == null ? "" : rmHomePreShow;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUsrId() {
        return usrId == null ? "" : usrId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setOccurAddress(String occurAddress) {
        this.occurAddress = occurAddress;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public void setOccurTimeCurrent(String occurTimeCurrent) {
        this.occurTimeCurrent = occurTimeCurrent;
    }

    public void setOccurTimeFirst(String occurTimeFirst) {
        this.occurTimeFirst = occurTimeFirst;
    }

    public void setOccurTimes(String occurTimes) {
        this.occurTimes = occurTimes;
    }

    public void setOccurTs(Long occurTs) {
        this.occurTs = occurTs;
    }

    public void setOccurTsCurrent(String occurTsCurrent) {
        this.occurTsCurrent = occurTsCurrent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setRepeatInterval(String repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatUnit(String repeatUnit) {
        this.repeatUnit = repeatUnit;
    }

    public void setRmHomePreShow(String rmHomePreShow) {
        this.rmHomePreShow = rmHomePreShow;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
