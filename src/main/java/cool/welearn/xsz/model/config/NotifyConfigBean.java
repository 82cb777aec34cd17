/*
 * Carries one user's notification settings for a business type, with fields starting as empty
 * strings or zero rather than null. The hint getters turn stored codes into display text through
 * the NotifyConfigBase lookups. The notify time string is also exposed as separate hour and minute
 * parts derived from it.
 */
package cool.welearn.xsz.model.config;

import codec.ByteCodec;

import java.io.Serializable;

public class NotifyConfigBean implements Serializable {
    private long usrId=0;
    private String bizType="";
    private String notifyFrequency="";
    private String notifyTime="";
    private Integer notifyPreTime=0;
    private String notifyCourse="";
    private String appNotifyStatus="";
    private String wechatNotifyStatus="";
    private String createTime ="";
    private String lastModifyTime ="";
    //额外字段
    private transient String notifyHour ="";
    private transient String notifyMinute ="";

    public String getBizType() {
        return bizType;
    }

    public Integer getNotifyPreTime() {
        return notifyPreTime;
    }

    public String getNotifyCourse() {
        return notifyCourse;
    }

    public String getAppNotifyStatus() {
        return appNotifyStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getUsrId() {
        return usrId;
    }

    public String getWechatNotifyStatus() {
        return wechatNotifyStatus;
    }

    /**
     * Compares the stored status to the Enable code; any other value, including the default empty
     * string, counts as disabled.
     */
    public boolean isAppNotifyEnable(){
        return appNotifyStatus.equals(NotifyConfigBase.AppNotifyStatus_Enable);
    }

    public boolean isWechatNotifyEnable(){
        return wechatNotifyStatus.equals(NotifyConfigBase.WechatNotifyStatus_Enable);
    }

    public void setAppNotifyStatus(String appNotifyStatus) {
        this.appNotifyStatus = appNotifyStatus;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setNotifyCourse(String notifyCourse) {
        this.notifyCourse = notifyCourse;
    }

    public void setNotifyPreTime(Integer notifyPreTime) {
        this.notifyPreTime = notifyPreTime;
    }


    public String getNotifyFrequency() {
        return notifyFrequency;
    }

    public void setNotifyFrequency(String notifyFrequency) {
        this.notifyFrequency = notifyFrequency;
    }

    public String getNotifyTime() {
        return notifyTime==null?"":notifyTime;
    }

    public String getNotifyHour() {
        if(ByteCodec.isEmpty(notifyHour)) setNotifyHourMinute();
        return notifyHour;
    }

    public String getNotifyMinute() {
        if(ByteCodec.isEmpty(notifyMinute)) setNotifyHourMinute();
        return notifyMinute;
    }

    /**
     * Setting the time recomputes hour and minute at once, so the cached parts never lag behind
     * the new value.
     */
    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
        setNotifyHourMinute();
    }

    /**
     * Splits on ':' and keeps the first two parts, so "08:30" gives hour "08" and minute "30",
     * "08:30:15" drops the seconds, and a value without a colon leaves both empty. The field is
     * read directly, so notifyTime must not be null here.
     */
    public void setNotifyHourMinute() {
        notifyHour = "";
        notifyMinute = "";
        String[] timeParts = notifyTime.split(":");
        if (timeParts.length < 2) return;
        notifyHour = timeParts[0];
        notifyMinute = timeParts[1];
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

    public void setWechatNotifyStatus(String wechatNotifyStatus) {
        this.wechatNotifyStatus = wechatNotifyStatus;
    }

    /**
     * Only the course and remind types have hint tables; NotifyPunch and any other type get an
     * empty string. A null bizType would throw, since a switch on a String calls its hashCode.
     */
    public String getNotifyFrequencyHint() {
        switch (bizType) {
            case NotifyConfigBase.BizType_NotifyCourse:
                return NotifyConfigBase.getNotifyFrequencyHint_Course(notifyFrequency);
            case NotifyConfigBase.BizType_NotifyRemind:
                return NotifyConfigBase.getNotifyFrequencyHint_Remind(notifyFrequency);
            default:
                return "";
        }
    }

    public String getNotifyCourseHint() {
        return NotifyConfigBase.getNotifyCourseHint(notifyCourse);
    }

}
