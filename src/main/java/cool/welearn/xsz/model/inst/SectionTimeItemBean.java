/*
 * Serializable pair of start and end times for one numbered section; both time getters return an
 * empty string in place of null.
 */
package cool.welearn.xsz.model.inst;

import java.io.Serializable;

public class SectionTimeItemBean implements Serializable {

    /**
     * sectionIndex : 记录是第几节课的序号
     */

    private int sectionIndex;
    private String beginTime;
    private String endTime;

    /**
     * The arguments come in the order begin time, end time, index, which differs from the field
     * order, and the times are stored as given with no format check.
     */
    public SectionTimeItemBean(String beginTime, String endTime, int sectionIndex) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sectionIndex = sectionIndex;
    }

    public String getBeginTime() {
        if(beginTime==null){
            return "";
        }
        return beginTime;
    }

    public String getEndTime() {
        if(endTime==null){
            return "";
        }
        return endTime;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }
}
