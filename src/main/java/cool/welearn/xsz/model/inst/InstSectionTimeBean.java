/*
 * Holds an institution's section timetable: its ids, a section count, a label and the parsed list
 * of sections.
 */
package cool.welearn.xsz.model.inst;

import app.util.JsonUtils;

public class InstSectionTimeBean {

    private long sectionId;
    private long instId;
    private int sectionCount;
    private SectionTimeListBean sectionJson;
    private String sectionLabel;

    public long getInstId() {
        return instId;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public long getSectionId() {
        return sectionId;
    }

    public SectionTimeListBean getSectionJson() {
        return sectionJson;
    }

    public String getSectionLabel() {
        if(sectionLabel==null){
            return "";
        }
        return sectionLabel;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Takes a JSON string and stores the SectionTimeListBean that JsonUtils.fromJson builds from
     * it, so getSectionJson returns the parsed object rather than the string, and returns null
     * until this setter runs.
     */
    public void setSectionJson(String sectionJson) {
        this.sectionJson = JsonUtils.fromJson(sectionJson,SectionTimeListBean.class);
    }

    public void setSectionLabel(String sectionLabel) {
        this.sectionLabel = sectionLabel;
    }
}
