/*
 * Serializable record of the last calendar sync for each kind. The Ct part keeps an id, a version
 * string and a timestamp, while remind and punch keep only a timestamp, and each reset method
 * returns its own part to the initial values.
 */
package cool.welearn.xsz.model.calendar;

import java.io.Serializable;

public class CalendarSynRecord implements Serializable {
    private long ctId = 0;//最新的课表ID（也就是最后更新ID）
    private String ctVersion = "";//上次写入的课表版本号
    private long ctSynTs = 0;
    private long remindSynTs = 0;
    private long punchSynTs = 0;

    public long getCtId() {
        return ctId;
    }

    public long getCtSynTs() {
        return ctSynTs;
    }

    public String getCtVersion() {
        return ctVersion;
    }

    public long getPunchSynTs() {
        return punchSynTs;
    }

    public long getRemindSynTs() {
        return remindSynTs;
    }

    /**
     * Clears id, version and timestamp together, so no Ct field from the previous sync survives.
     */
    public void resetCtSyn() {
        ctId = 0;
        ctVersion = "";
        ctSynTs = 0;
    }

    /**
     * Punch and remind keep only a timestamp, so their resets clear just that value.
     */
    public void resetPunchSyn() {
        punchSynTs = 0;
    }

    public void resetRemindSyn() {
        remindSynTs = 0;
    }

    public void setCtId(long ctId) {
        this.ctId = ctId;
    }

    public void setCtSynTs(long ctSynTs) {
        this.ctSynTs = ctSynTs;
    }

    public void setCtVersion(String ctVersion) {
        this.ctVersion = ctVersion;
    }

    public void setPunchSynTs(long punchSynTs) {
        this.punchSynTs = punchSynTs;
    }

    public void setRemindSynTs(long remindSynTs) {
        this.remindSynTs = remindSynTs;
    }
}
