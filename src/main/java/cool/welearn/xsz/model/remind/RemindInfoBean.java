package cool.welearn.xsz.model.remind;

import app.timetable.ParseUtils;

import picker.PickerDialogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RemindInfoBean {

    private long remindId = 0L;
    private String status = RemindBase.RemindStatus_Todo;
    private long usrId = 0L;
    private String remindType = RemindBase.RemindType_Biz;
    private String remindName = "";
    private String occurAddress = "";
    private String occurDate = "";
    private String occurTime = "";
    /**
     * The timestamp is in seconds since the epoch, not milliseconds. It is a boxed Long, so the
     * setter can store null.
     */
    private Long occurTs = 0L;
    private long repeatRemindId = 0L;
    private String repeatMode = RemindBase.RepeatMode_NoRepeat;
    private int repeatInterval = 1;
    private String repeatUnit = RemindBase.RepeatUnit_Day;
    private int rmHomePreShow = 0;
    private String remark = "";
    private String createTime = "";
    private String lastModifyTime = "";


    private int occurTimes = 0;
    private String occurTimeCurrent = "";
    private String occurTimeFirst = "";


    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public String getOccurAddress() {
        return occurAddress == null ? "" : occurAddress;
    }

    public String getOccurDate() {
        // Unlike most getters here, this returns the field as is. A null set earlier comes back
        // null, and getOccurDateTime then shows the text "null".
        return occurDate;
    }

    /**
     * Parses the date and time as "yyyy-MM-dd HH:mm", for example "yyyy-MM-dd" plus "
     * 08:30". Returns null if the text does not match.
     */
    public Date getOccurDateObject() {
        String dateTimeText = getOccurDateTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date;
        try {
            date = format.parse(dateTimeText);
        } catch (ParseException parseException) {
            // The parse error is printed and not rethrown; callers see only the null return.
            parseException.printStackTrace();
            date = null;
        }

        return date;
    }

    public String getOccurDateTime() {
        // Joins the date and time with one space. With the defaults both parts are empty, so the
        // result is a single space. getOccurDateObject fails to parse that and turns it into null.
        return getOccurDate() + " " + getOccurTime();
    }

    public String getOccurTime() {
        return occurTime;
    }

    public String getOccurTimeFirst() {
        return occurTimeFirst;
    }

    public Long getOccurTs() {
        return occurTs;
    }

    public String getOppositeStatus() {
        String currentStatus = getStatus();
        if (currentStatus.equals(RemindBase.RemindStatus_Todo)) {
            return RemindBase.RemindStatus_Done;
        }
        if (currentStatus.equals(RemindBase.RemindStatus_Done)) {
            return RemindBase.RemindStatus_Todo;
        }

        return currentStatus;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public long getRemindId() {
        return remindId;
    }

    public String getRemindName() {
        return remindName == null ? "" : remindName;
    }

    public String getRemindType() {
        return remindType == null ? "" : remindType;
    }

    public String getRemindTypeHint() {
        return RemindBase.getRemindTypeHint(getRemindType());
    }

    /**
     * Builds the repeat label from the mode, interval and unit. Without repeat it returns the mode
     * hint. With interval 1 and unit Week it gives "每周重复"; with interval 3 and unit Month it gives
     * "每3月重复一次".
     */
    public String getRepeatHint() {
        if (!isRepeat()) {
            return getRepeatModeHint();
        }

        // Interval 1 drops the number and uses the shorter wording.
        if (repeatInterval == 1) {
            return ParseUtils.newBuilderFrom("每")
                    .append(getRepeatUnitHint())
                    .append("重复")
                    .toString();
        }

        return ParseUtils.newBuilderFrom("每").append(repeatInterval).append(getRepeatUnitHint()).append("重复一次").toString();
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public String getRepeatIntervalText() {
        return String.valueOf(repeatInterval);
    }

    public String getRepeatMode() {
        return repeatMode == null ? "" : repeatMode;
    }

    public String getRepeatModeHint() {
        return RemindBase.getRepeatModeHint(getRepeatMode());
    }

    public long getRepeatRemindId() {
        return repeatRemindId;
    }

    public String getRepeatUnit() {
        return repeatUnit == null ? "" : repeatUnit;
    }

    public String getRepeatUnitHint() {
        return RemindBase.getRepeatUnitHint(getRepeatUnit());
    }

    public int getRmHomePreShow() {
        return rmHomePreShow;
    }

    public String getRmHomePreShowText() {
        return String.valueOf(rmHomePreShow);
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getStatusHint() {
        return RemindBase.getRemindStatusHint(getStatus());
    }

    public long getUsrId() {
        return usrId;
    }

    public boolean isRepeat() {
        // Reads the field directly rather than through the null-safe getter, so repeatMode must
        // not be null here. getRepeatHint calls this first.
        return repeatMode.equals(RemindBase.RepeatMode_Repeat);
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

    /**
     * Derives all occurrence fields from one Date, which must not be null. The time text is taken
     * as HH:mm, so seconds are dropped from the text but kept in occurTs.
     */
    public void setOccurDateTime(Date date) {
        this.occurDate = PickerDialogs.formatDate(date);
        this.occurTime = new SimpleDateFormat("HH:mm").format(date);
        // Integer division drops the milliseconds; for example, 1700000000999 ms becomes
        // 1700000000 s.
        this.occurTs = date.getTime() / 1000;
        // This must run after occurDate and occurTime are set, because getOccurDateTime reads
        // them. It records the same text as the first occurrence.
        this.occurTimeFirst = getOccurDateTime();
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public void setOccurTimeFirst(String occurTimeFirst) {
        this.occurTimeFirst = occurTimeFirst;
    }

    public void setOccurTs(Long occurTs) {
        this.occurTs = occurTs;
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

    public void setRepeatRemindId(long repeatRemindId) {
        this.repeatRemindId = repeatRemindId;
    }

    public void setRepeatUnit(String repeatUnit) {
        this.repeatUnit = repeatUnit;
    }

    public void setRmHomePreShow(int rmHomePreShow) {
        this.rmHomePreShow = rmHomePreShow;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }


}
