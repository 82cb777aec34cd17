/*
 * Holds one repeating reminder as received in JSON, with a getter and setter for each field. Most
 * String getters replace a null field with an empty string, so callers reading the name, type,
 * mode, unit, remark, address, creation time or modification time never get null. The two
 * occurrence-time getters return the raw value. The hint getters pass the normalized codes to
 * RemindBase for display text, and getRepeatHint and getTitleForShare build on the unit hint to
 * phrase the repeat rule.
 */
package cool.welearn.xsz.model.remind;

import app.timetable.ParseUtils;

public class RemindRepeatInfoBean {
    // json字段
    private String createTime; // 创建time
    private String lastModifyTime; // 最后一次修改time
    private String occurAddress; // 发生地址
    private String occurTimeCurrent; // 本次发生time
    private String occurTimeFirst; // 第一次发生time
    private int occurTimes; // 发生次数
    private String remark; // 备注
    private long remindId; // 重复事件ID
    private String remindName; // 重复事件名称
    private String remindType; // 重复事件类型
    private int repeatInterval; // 重复间隔
    private String repeatMode; // 重复模式
    private String repeatUnit; // 重复单位
    private int rmHomePreShow; // 首页提前显示
    private long usrId; // 用户id


    // 辅助方法
    public String getCreateTime() {
        // Same null-to-empty rule as the other normalized getters, while every setter stores
        // whatever it gets, including null.
        return this.createTime != null ? this.createTime : "";
    }

    public String getLastModifyTime() {
        return this.lastModifyTime != null ? this.lastModifyTime : "";
    }

    public String getOccurAddress() {
        return this.occurAddress != null ? this.occurAddress : "";
    }

    /**
     * Unlike most String getters here, this returns the stored value as is, so it can be null when
     * never set.
     */
    public String getOccurTimeCurrent() {
        return occurTimeCurrent;
    }

    public String getOccurTimeFirst() {
        return occurTimeFirst;
    }

    public int getOccurTimes() {
        return occurTimes;
    }

    public String getRemark() {
        return this.remark != null ? this.remark : "";
    }

    public long getRemindId() {
        return remindId;
    }

    public String getRemindName() {
        return this.remindName != null ? this.remindName : "";
    }

    public String getRemindType() {
        return this.remindType != null ? this.remindType : "";
    }

    /**
     * Passes the normalized type, never null, to RemindBase; the mode and unit hints below follow
     * the same pattern.
     */
    public String getRemindTypeHint() {
        return RemindBase.getRemindTypeHint(this.getRemindType());
    }

    /**
     * Interval 1 drops the number and yields 每 + unit hint + 重复. Any other value, including 0 or a
     * negative, takes the second branch, so interval 3 with unit hint X gives 每3X重复一次.
     */
    public String getRepeatHint() {
        if (this.repeatInterval == 1) {
            return ParseUtils.newBuilderFrom("每")
                    .append(this.getRepeatUnitHint())
                    .append("重复")
                    .toString();
        } else {
            return ParseUtils.newBuilderFrom("每")
                    .append(this.repeatInterval)
                    .append(this.getRepeatUnitHint())
                    .append("重复一次")
                    .toString();
        }
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public String getRepeatMode() {
        return this.repeatMode != null ? this.repeatMode : "";
    }

    public String getRepeatModeHint() {
        return RemindBase.getRepeatModeHint(this.getRepeatMode());
    }

    public String getRepeatUnit() {
        return this.repeatUnit != null ? this.repeatUnit : "";
    }

    public String getRepeatUnitHint() {
        return RemindBase.getRepeatUnitHint(this.getRepeatUnit());
    }

    public int getRmHomePreShow() {
        return rmHomePreShow;
    }

    /**
     * Decimal text of the int, so 2 becomes "2".
     */
    public String getRmHomePreShowText() {
        return String.valueOf(rmHomePreShow);
    }

    /**
     * Starts with the repeat phrase from getRepeatHint, then adds ": " and the remind name, so
     * both branches of that phrase can appear here.
     */
    public String getTitleForShare() {
        return this.getRepeatHint() + ": " + remindName;
    }

    public long getUsrId() {
        return usrId;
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

    public void setOccurTimeCurrent(String occurTimeCurrent) {
        this.occurTimeCurrent = occurTimeCurrent;
    }

    public void setOccurTimeFirst(String occurTimeFirst) {
        this.occurTimeFirst = occurTimeFirst;
    }

    public void setOccurTimes(int occurTimes) {
        this.occurTimes = occurTimes;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindId(long remindId) {
        this.remindId = remindId;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatUnit(String repeatUnit) {
        this.repeatUnit = repeatUnit;
    }

    public void setRmHomePreShow(int rmHomePreShow) {
        this.rmHomePreShow = rmHomePreShow;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

}
