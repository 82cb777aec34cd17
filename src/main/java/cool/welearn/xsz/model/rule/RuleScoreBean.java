/*
 * Holds one user's daily phone score: four deduction components, the final score, the time it was
 * calculated, and an auxiliary nickname and rank. The calculation time marks whether a score
 * exists. hasCalculatedScore checks it, and each hint getter falls back to "-" and each _Echart
 * getter to null until it is set. updateScoreFinal derives the final score and stamps that time.
 * needRecalculateScore uses the score date and that stamp to decide whether a new calculation is
 * due. The constructor calls reset, so a new instance counts as uncalculated.
 */
package cool.welearn.xsz.model.rule;

import picker.PickerDialogs;

import java.io.Serializable;
import java.util.ArrayList;


public class RuleScoreBean implements Serializable {
    // 数据库字段
    private long usrId;
    private long teamId; // 部门ID
    private long mainGroupId; // 主要群组
    private String scoreDate; // 分值日期
    /**
     * Set by updateScoreFinal to 100 minus the four component fields below, or set directly
     * through the setter.
     */
    private int scoreFinal; // 最终得分
    /**
     * Empty after reset; a non-empty value is what marks the score as calculated.
     */
    private String scoreCalculateTime; // 手机分值的计算时间
    private long phoneUsageRuleId; // 手机使用规则ID
    private int phoneScoreUnlockCount; // 解锁次数分值
    private int phoneScoreUsageTime; // 使用时长分值
    private int phoneScoreFirstUsage; // 首次使用分值
    private int phoneScoreLastUsage; // 最后使用分值

    // 内部字段
    private String createTime;
    private String lastModifyTime;
    private String clientDbCreateTime;

    // 辅助字段：用户昵称
    private String usrNickName;

    // 辅助字段: 排名信息
    private int scoreFinalRank;

    public RuleScoreBean() {
        this.reset();
    }

    public String getClientDbCreateTime() {
        return clientDbCreateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getMainGroupId() {
        return mainGroupId;
    }

    public int getPhoneScoreFirstUsage() {
        return phoneScoreFirstUsage;
    }

    /**
     * Returns null instead of the stored 0 when no score is calculated, so an uncalculated day
     * does not read as a real zero. The other _Echart getters follow the same rule.
     */
    public Integer getPhoneScoreFirstUsage_Echart() {
        if (hasCalculatedScore()) {
            return phoneScoreFirstUsage;
        }
        return null;
    }

    public int getPhoneScoreLastUsage() {
        return phoneScoreLastUsage;
    }

    public Integer getPhoneScoreLastUsage_Echart() {
        if (hasCalculatedScore()) {
            return phoneScoreLastUsage;
        }
        return null;
    }

    public int getPhoneScoreUnlockCount() {
        return phoneScoreUnlockCount;
    }

    public Integer getPhoneScoreUnlockCount_Echart() {
        if (hasCalculatedScore()) {
            return phoneScoreUnlockCount;
        }
        return null;
    }

    public int getPhoneScoreUsageTime() {
        return phoneScoreUsageTime;
    }

    public Integer getPhoneScoreUsageTime_Echart() {
        if (hasCalculatedScore()) {
            return phoneScoreUsageTime;
        }
        return null;
    }

    public long getPhoneUsageRuleId() {
        return phoneUsageRuleId;
    }

    public String getScoreCalculateTime() {
        return scoreCalculateTime;
    }

    public String getScoreDate() {
        return scoreDate;
    }

    public int getScoreFinal() {
        return scoreFinal;
    }

    public String getScoreFinalHint() {
        if (hasCalculatedScore()) {
            return String.format("%d分", scoreFinal);
        }
        return "-";
    }

    public int getScoreFinalRank() {
        return scoreFinalRank;
    }

    public String getScoreFinalRankHint() {
        if (hasCalculatedScore()) {
            // The stored rank is zero-based, so 0 shows as 第1名 and 4 as 第5名.
            return String.format("第%d名", getScoreFinalRank() + 1);
        }
        return "-";
    }

    public Integer getScoreFinal_Echart() {
        if (hasCalculatedScore()) {
            return scoreFinal;
        }
        return null;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getUsrId() {
        return usrId;
    }

    public String getUsrNickName() {
        return usrNickName;
    }

    public boolean hasCalculatedScore() {
        // A null or empty string both count as not calculated.
        if (scoreCalculateTime != null && scoreCalculateTime.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The checks run in order. A score date still in the future never asks for work, even when
     * nothing was calculated, while an uncalculated current or past date always does. A
     * calculation under 10 seconds old is left alone. Otherwise the result depends on how soon
     * after the date start the last calculation ran.
     */
    public boolean needRecalculateScore() {
        long nowTs = PickerDialogs.nowSeconds();
        long dateTs = PickerDialogs.parseDate(scoreDate);
        // For example, if now is 3600 before the date start, this returns false before the
        // calculation time is looked at.
        if (nowTs < dateTs) {
            return false;
        }

        if (!hasCalculatedScore()) {
            return true;
        }

        // 最近10s内算过，不再算了
        long calTs = PickerDialogs.nowSeconds() == 0 ? 0 : PickerDialogs.parseDateTime(scoreCalculateTime);
        if (PickerDialogs.nowSeconds() - calTs < 10) {
            return false;
        }

        // 计算时间在分值日期开始后一天之内，分值可能不完整，需要重新计算
        // The bound is inclusive. With date start D, a calculation at D+3600 or D+86400 asks for a
        // recalculation, and one at D+90000 does not.
        return calTs - dateTs <= 86400;
    }

    /**
     * Empties scoreCalculateTime, so after reset every hint reads "-" and every _Echart getter
     * returns null.
     */
    public void reset() {
        this.usrId = 0;
        this.teamId = 0;
        this.mainGroupId = 0;
        this.scoreDate = "";
        this.scoreFinal = 0;
        this.scoreCalculateTime = "";
        this.phoneUsageRuleId = 0;
        this.phoneScoreUnlockCount = 0;
        this.phoneScoreUsageTime = 0;
        this.phoneScoreFirstUsage = 0;
        this.phoneScoreLastUsage = 0;

        this.createTime = "";
        this.lastModifyTime = "";
        this.clientDbCreateTime = "";

        this.usrNickName = "";

        this.scoreFinalRank = 0;
    }

    public void setClientDbCreateTime(String clientDbCreateTime) {
        this.clientDbCreateTime = clientDbCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setMainGroupId(long mainGroupId) {
        this.mainGroupId = mainGroupId;
    }

    public void setPhoneScoreFirstUsage(int phoneScoreFirstUsage) {
        this.phoneScoreFirstUsage = phoneScoreFirstUsage;
    }

    public void setPhoneScoreLastUsage(int phoneScoreLastUsage) {
        this.phoneScoreLastUsage = phoneScoreLastUsage;
    }

    public void setPhoneScoreUnlockCount(int phoneScoreUnlockCount) {
        this.phoneScoreUnlockCount = phoneScoreUnlockCount;
    }

    public void setPhoneScoreUsageTime(int phoneScoreUsageTime) {
        this.phoneScoreUsageTime = phoneScoreUsageTime;
    }

    public void setPhoneUsageRuleId(long phoneUsageRuleId) {
        this.phoneUsageRuleId = phoneUsageRuleId;
    }

    public void setScoreCalculateTime(String scoreCalculateTime) {
        this.scoreCalculateTime = scoreCalculateTime;
    }

    public void setScoreDate(String scoreDate) {
        this.scoreDate = scoreDate;
    }

    public void setScoreFinal(int scoreFinal) {
        this.scoreFinal = scoreFinal;
    }

    public void setScoreFinalRank(int scoreFinalRank) {
        this.scoreFinalRank = scoreFinalRank;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

    public void setUsrNickName(String usrNickName) {
        this.usrNickName = usrNickName;
    }

    /**
     * Components 10, 20, 5 and 5 give 60. Nothing clamps the result, so deductions totalling 130
     * give -30. The new stamp makes hasCalculatedScore true afterwards.
     */
    public void updateScoreFinal() {
        this.scoreFinal = 100 - phoneScoreUnlockCount - phoneScoreUsageTime - phoneScoreFirstUsage - phoneScoreLastUsage;
        this.scoreCalculateTime = PickerDialogs.nowDateTime();
    }
}
