/*
 * Holds one section's begin time, end time and index, all as strings, and its getters map null to
 * an empty string.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

public class SectionTimeItemBean implements Serializable {
    private String beginTime;
    private String endTime;
    private String sectionIndex;

    /**
     * Converts the int index to its decimal string, so 3 becomes "3". There is no no-argument
     * constructor, so any code that calls new must supply all three values.
     */
    public SectionTimeItemBean(String beginTime, String endTime, int index) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionIndex = index + "";
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getSectionIndex() {
        return sectionIndex == null ? "" : sectionIndex;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }
}
