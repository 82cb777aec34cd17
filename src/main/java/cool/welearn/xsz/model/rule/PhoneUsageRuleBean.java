/*
 * Holds one phone usage rule: a daily unlock limit, a daily usage allowance in seconds and a
 * window of begin and end times also in seconds, plus ids and timestamps. The constructor runs
 * reset, so numbers start at 0 and strings start empty rather than null. Minute getters divide
 * seconds by 60 with truncation, and time getters format seconds through PickerDialogs.
 * getRuleHint stitches these into one display sentence.
 */
package cool.welearn.xsz.model.rule;

import picker.PickerDialogs;

import java.io.Serializable;
import java.util.ArrayList;


public class PhoneUsageRuleBean implements Serializable {
    private long ruleId;
    private long ruleIdTpl;
    private String ruleName; // 主规则：规则名称
    private String ruleDesc; // 主规则：规则描述
    private long usrId;
    private long teamId;
    private int unlockCount;  // 每日可解锁次数
    private int usageSeconds;  // 每日可用秒数
    /**
     * Begin and end of the window in seconds, read by the minute getters and the formatted time
     * getters below.
     */
    private int beginTimeSeconds;
    private int endTimeSeconds;

    private String createTime;
    private String lastModifyTime;
    private String clientDbCreateTime;

    public PhoneUsageRuleBean() {
        this.reset();
    }

    public String getBeginTime() {
        return PickerDialogs.formatSecondsAsTime(beginTimeSeconds);
    }

    public int getBeginTimeMinutes() {
        // Integer division truncates, so 3690 seconds gives 61 minutes and 59 gives 0.
        int beginTimeSeconds = this.beginTimeSeconds;
        return beginTimeSeconds / 60;
    }

    public int getBeginTimeSeconds() {
        return beginTimeSeconds;
    }

    public String getClientDbCreateTime() {
        return clientDbCreateTime;
    }

    public long getClientDbCreateTs() {
        // Parses the client-side creation time through PickerDialogs; after reset that string is
        // empty.
        return PickerDialogs.parseDateTime(getClientDbCreateTime());
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return PickerDialogs.formatSecondsAsTime(endTimeSeconds);
    }

    public int getEndTimeMinutes() {
        int endTimeSeconds = this.endTimeSeconds;
        return endTimeSeconds / 60;
    }

    public int getEndTimeSeconds() {
        return endTimeSeconds;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleHint() {
        // With unlockCount 3 and usageSeconds 5400 this reads 每日可解锁3次，可用90分钟, followed by the
        // begin and end times as PickerDialogs formats them.
        return String.format("每日可解锁%d次，可用%d分钟，%s后可用手机，%s前可用手机", unlockCount, getUsageMinutes(), getBeginTime(), getEndTime());
    }

    public long getRuleId() {
        return ruleId;
    }

    public long getRuleIdTpl() {
        return ruleIdTpl;
    }

    public String getRuleName() {
        return ruleName;
    }

    public long getTeamId() {
        return teamId;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public String getUnlockCountHint() {
        return String.format("%d次", unlockCount);
    }

    public int getUsageMinutes() {
        // Truncates, so 5400 seconds gives 90 and anything under 60 gives 0.
        return usageSeconds / 60;
    }

    public String getUsageMinutesHint() {
        return String.format("%d分钟", getUsageMinutes());
    }

    public int getUsageSeconds() {
        return usageSeconds;
    }

    public long getUsrId() {
        return usrId;
    }

    /**
     * Called by the constructor and usable to clear a reused instance; leaves every String field
     * empty and every number 0.
     */
    public void reset() {
        ruleId = 0;
        ruleIdTpl = 0;
        ruleName = "";
        ruleDesc = "";
        usrId = 0;
        teamId = 0;
        unlockCount = 0;
        usageSeconds = 0;
        beginTimeSeconds = 0;
        endTimeSeconds = 0;
        createTime = "";
        lastModifyTime = "";
        clientDbCreateTime = "";
    }

    public void setBeginTimeSeconds(int beginTimeSeconds) {
        this.beginTimeSeconds = beginTimeSeconds;
    }

    public void setClientDbCreateTime(String clientDbCreateTime) {
        this.clientDbCreateTime = clientDbCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTimeSeconds(int endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleIdTpl(long ruleIdTpl) {
        this.ruleIdTpl = ruleIdTpl;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setUnlockCount(int unlockCount) {
        this.unlockCount = unlockCount;
    }

    public void setUsageSeconds(int usageSeconds) {
        this.usageSeconds = usageSeconds;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
