/*
 * Carries a year range and semester as plain strings, which may be read back as null, together
 * with a CiListInfoBean. That object is stored parsed but passes through the accessors as a string
 * in both directions.
 */
package cool.welearn.xsz.engine.model;

import app.util.JsonUtils;

public class ImportCtByServerResponse extends BaseResponse {
    private String collegeYearBegin;
    private String collegeYearEnd;
    private CiListInfoBean courseInstanceJson;
    private String semester;

    public String getCollegeYearBegin() {
        return collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return collegeYearEnd;
    }

    /**
     * Returns the result of JsonUtils.toJson on the stored object rather than the object itself,
     * so each call builds a new string from the current CiListInfoBean.
     */
    public String getCourseInstanceJson() {
        return JsonUtils.toJson(courseInstanceJson);
    }

    public String getSemester() {
        return semester;
    }

    public void setCollegeYearBegin(String collegeYearBegin) {
        this.collegeYearBegin = collegeYearBegin;
    }

    public void setCollegeYearEnd(String collegeYearEnd) {
        this.collegeYearEnd = collegeYearEnd;
    }

    /**
     * Stores what JsonUtils.fromJson parses from the given string as a CiListInfoBean, so this
     * setter and its getter pair up as text in, text out.
     */
    public void setCourseInstanceJson(String courseInstanceJson) {
        this.courseInstanceJson = JsonUtils.fromJson(courseInstanceJson, CiListInfoBean.class);
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
