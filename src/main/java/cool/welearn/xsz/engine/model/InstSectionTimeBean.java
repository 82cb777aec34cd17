/*
 * Holds one section-time entry for an inst: instId, sectionId, sectionCount and sectionLabel as
 * strings. It also holds a SectionTimeListBean that is set from, and read back as, a string
 * through JsonUtils, and its string getters never return null.
 */
package cool.welearn.xsz.engine.model;

import app.util.JsonUtils;

public class InstSectionTimeBean {
    private String instId;
    private String sectionCount;
    private String sectionId;
    private SectionTimeListBean sectionJson;
    private String sectionLabel;

    public String getInstId() {
        return instId == null ? "" : instId;
    }

    /**
     * sectionCount is text, and nothing here checks it against the number of entries held in
     * sectionJson.
     */
    public String getSectionCount() {
        return sectionCount == null ? "" : sectionCount;
    }

    public String getSectionId() {
        return sectionId == null ? "" : sectionId;
    }

    /**
     * Returns "" when no section object is stored and otherwise the JsonUtils.toJson result. A
     * round trip through setSectionJson and this getter therefore yields text rebuilt from the
     * parsed object, not necessarily the original input.
     */
    public String getSectionJson() {
        return sectionJson == null ? "" : JsonUtils.toJson(sectionJson);
    }

    public String getSectionLabel() {
        return sectionLabel == null ? "" :sectionLabel ;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setSectionCount(String sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionJson(String sectionJson) {
        this.sectionJson = JsonUtils.fromJson(sectionJson, SectionTimeListBean.class);
    }

    public void setSectionLabel(String sectionLabel) {
        this.sectionLabel = sectionLabel;
    }
}
