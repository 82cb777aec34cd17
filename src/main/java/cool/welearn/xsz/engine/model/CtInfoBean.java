/*
 * Course table model holding term dates, institution and owner ids, display flags and counts, all
 * kept as strings. Two fields store parsed objects while their setters take JSON text:
 * setCourseInstanceJson parses into CiListInfoBean, and setSectionJson parses into
 * SectionTimeListBean, both through JsonUtils. getCourseInstanceJson serializes its object back to
 * text, but getSectionJson returns the parsed object, so the two accessor pairs behave
 * differently. The plain string getters turn null into an empty string.
 */
package cool.welearn.xsz.engine.model;

import app.util.JsonUtils;

import java.io.Serializable;

public class CtInfoBean implements Serializable {
    private String beginDate;
    private String beginTs;
    private String collegeYearBegin;
    private String collegeYearEnd;
    /**
     * Stored parsed; outside code reaches it only as a JSON string through the accessors below.
     */
    private CiListInfoBean courseInstanceJson;
    private String ctId;
    private String ctName;
    private String instId;
    /**
     * Counts such as sectionCount and weekCount are strings, and an absent value reads as an empty
     * string, which Integer.parseInt rejects, so check before parsing.
     */
    private String sectionCount;
    private SectionTimeListBean sectionJson;
    private String semester;
    private String showEmptyRow;
    private String showRemind;
    private String status;
    private String usrId;
    private String weekCount;

    public String getBeginDate() {
        return beginDate == null ? "" : beginDate;
    }

    public String getBeginTs() {
        return beginTs == null ? "" : beginTs;
    }

    public String getCollegeYearBegin() {
        return collegeYearBegin == null ? "" : collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return collegeYearEnd == null ? "" : collegeYearEnd;
    }

    public String getCourseInstanceJson() {
        // Re-serializes on every call instead of returning the text given to the setter, so the
        // formatting may differ from the input; the result for a null field depends on JsonUtils.
        return JsonUtils.toJson(courseInstanceJson);
    }

    public String getCtId() {
        return ctId == null ? "" : ctId;
    }

    public String getCtName() {
        return ctName == null ? "" : ctName;
    }

    public String getInstId() {
        return instId == null ? "" : instId;
    }

    public String getSectionCount() {
        return sectionCount == null ? "" : sectionCount;
    }

    public SectionTimeListBean getSectionJson() {
        return sectionJson;
    }

    public String getSemester() {
        return semester == null ? "" : semester;
    }

    public String getShowEmptyRow() {
        return showEmptyRow == null ? "" : showEmptyRow;
    }

    public String getShowRemind() {
        return showRemind == null ? "" : showRemind;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUsrId() {
        return usrId == null ? "" : usrId;
    }

    public String getWeekCount() {
        return weekCount == null ? "" : weekCount;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginTs(String beginTs) {
        this.beginTs = beginTs;
    }

    public void setCollegeYearBegin(String collegeYearBegin) {
        this.collegeYearBegin = collegeYearBegin;
    }

    public void setCollegeYearEnd(String collegeYearEnd) {
        this.collegeYearEnd = collegeYearEnd;
    }

    public void setCourseInstanceJson(String courseInstanceJson) {
        // Parses at set time, so JsonUtils decides what happens with malformed or null text.
        this.courseInstanceJson = JsonUtils.fromJson(courseInstanceJson, CiListInfoBean.class);
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setSectionCount(String sectionCount) {
        this.sectionCount = sectionCount;
    }

    public void setSectionJson(String sectionJson) {
        // Follows the same parse-at-set pattern as setCourseInstanceJson, but the getter for this
        // field does not turn the object back into JSON.
        this.sectionJson = JsonUtils.fromJson(sectionJson, SectionTimeListBean.class);
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setShowEmptyRow(String showEmptyRow) {
        this.showEmptyRow = showEmptyRow;
    }

    public void setShowRemind(String showRemind) {
        this.showRemind = showRemind;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }
}
