/*
 * Serializable bean for a punch plan: ids, name, slogan, and begin and end dates held as strings.
 * Two getters turn those dates into numbers by calling PickerDialogs.parseDate on every call.
 */
package cool.welearn.xsz.model.punch;

import picker.PickerDialogs;

import java.io.Serializable;

/**
 * All ids start at 0 and all strings start empty, so no getter returns null unless null is set.
 */
public class PunchPlanBean implements Serializable {
    private long planId = 0;
    private long tplId = 0;
    private long teamId = 0;
    private long creatorId = 0;

    /**
     * Two QR code ids kept separately; each defaults to 0, and nothing here relates them.
     */
    private long wxQrcodeId = 0;
    private long xszQrcodeId = 0;

    private String planName = "";
    private String slogan = "";

    private String punchDateBegin = "";
    private String punchDateEnd = "";

    private String createTime = "";
    private String lastModifyTime = "";

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPunchDateBegin() {
        return punchDateBegin;
    }

    /**
     * Not cached: each call parses the current punchDateBegin string, so a setter change shows on
     * the next call, and the result is whatever parseDate returns for that text.
     */
    public long getPunchDateBeginTs() {
        return PickerDialogs.parseDate(punchDateBegin);
    }

    public String getPunchDateEnd() {
        return punchDateEnd;
    }

    /**
     * Works like getPunchDateBeginTs but reads punchDateEnd; nothing here checks that the end date
     * comes after the begin date.
     */
    public long getPunchDateEndTs() {
        return PickerDialogs.parseDate(punchDateEnd);
    }

    public String getSlogan() {
        return slogan;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getTplId() {
        return tplId;
    }

    public long getWxQrcodeId() {
        return wxQrcodeId;
    }

    public long getXszQrcodeId() {
        return xszQrcodeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Only the string is stored; getPunchDateBeginTs picks up the new value on its next call.
     */
    public void setPunchDateBegin(String punchDateBegin) {
        this.punchDateBegin = punchDateBegin;
    }

    /**
     * Only the string is stored; getPunchDateEndTs picks up the new value on its next call.
     */
    public void setPunchDateEnd(String punchDateEnd) {
        this.punchDateEnd = punchDateEnd;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTplId(long tplId) {
        this.tplId = tplId;
    }

    public void setWxQrcodeId(long wxQrcodeId) {
        this.wxQrcodeId = wxQrcodeId;
    }

    public void setXszQrcodeId(long xszQrcodeId) {
        this.xszQrcodeId = xszQrcodeId;
    }
}
