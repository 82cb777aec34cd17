/*
 * Carries a notification setting record inside a BaseResponse subclass, which callers reach
 * through getConfig and the nested ConfigBean. Most getters return their field unchanged, so unset
 * strings and the boxed notifyPreTime read as null. getNotifyTime is the one getter that turns
 * null into an empty string. usrId is a primitive int, so it reads 0 when it was never set.
 */
package cool.welearn.xsz.engine.model;

public class NotifyConfigBean extends BaseResponse {
    /**
     * Null until setConfig is called, and getConfig returns it without any default.
     */
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean {
        private String appNotifyStatus;
        private String bizType;
        private String createTime;
        private String lastModifyTime;
        private String notifyCourse;
        private String notifyFrequency;
        /**
         * Boxed Integer, unlike usrId, so it can stay null and must be checked before it is
         * unboxed to an int.
         */
        private Integer notifyPreTime;
        private String notifyTime;
        /**
         * Primitive int, so an id that was never set cannot be told apart from a real id of 0.
         */
        private int usrId;
        private String wechatNotifyStatus;

        public String getAppNotifyStatus() {
            return appNotifyStatus;
        }

        public String getBizType() {
            return bizType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public String getNotifyCourse() {
            return notifyCourse;
        }

        public String getNotifyFrequency() {
            return notifyFrequency;
        }

        public Integer getNotifyPreTime() {
            return notifyPreTime;
        }

        /**
         * Returns an empty string when notifyTime is null, so callers can call string methods on
         * the result without a null check. The setter still stores null as given, so the field
         * itself may be null.
         */
        public String getNotifyTime() {
            return notifyTime == null ? "" : notifyTime;
        }

        public int getUsrId() {
            return usrId;
        }

        public String getWechatNotifyStatus() {
            return wechatNotifyStatus;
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

        public void setNotifyFrequency(String notifyFrequency) {
            this.notifyFrequency = notifyFrequency;
        }

        public void setNotifyPreTime(Integer notifyPreTime) {
            this.notifyPreTime = notifyPreTime;
        }

        public void setNotifyTime(String notifyTime) {
            this.notifyTime = notifyTime;
        }

        public void setUsrId(int usrId) {
            this.usrId = usrId;
        }

        public void setWechatNotifyStatus(String wechatNotifyStatus) {
            this.wechatNotifyStatus = wechatNotifyStatus;
        }
    }
}
