/*
 * Response carrying a ctId, the academic year bounds, a semester, a list of course instances, and
 * parseResult and parseDesc strings alongside the BaseResponse fields.
 */
package cool.welearn.xsz.model.ct.imports;

import app.util.JsonUtils;

import cool.welearn.xsz.model.ci.CourseInstanceListBean;
import cool.welearn.xsz.model.net.BaseResponse;

public class ImportCtByServerResponse extends BaseResponse {

    private long ctId;
    private String collegeYearBegin;
    private String collegeYearEnd;
    private String semester;
    /**
     * Null until setCourseInstanceJson runs; what the getter produces for null is left to
     * JsonUtils.
     */
    private CourseInstanceListBean courseInstanceJson;
    private String parseResult;
    private String parseDesc;

    public String getCollegeYearBegin() {
        return collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return collegeYearEnd;
    }

    /**
     * The course instances are stored as a bean but read and written as JSON text. This getter
     * serialises them, and setCourseInstanceJson parses the given string into a new bean that
     * replaces the old one.
     */
    public String getCourseInstanceJson() {
        String json = JsonUtils.toJson(courseInstanceJson);
        return json;
    }

    public long getCtId() {
        return ctId;
    }

    public String getParseDesc() {
        return parseDesc;
    }

    public String getParseResult() {
        return parseResult;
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

    public void setCourseInstanceJson(String courseInstanceJson) {
        CourseInstanceListBean result = JsonUtils.fromJson(courseInstanceJson, CourseInstanceListBean.class);

        this.courseInstanceJson = result;
    }

    public void setCtId(long ctId) {
        this.ctId = ctId;
    }

    public void setParseDesc(String parseDesc) {
        this.parseDesc = parseDesc;
    }

    public void setParseResult(String parseResult) {
        this.parseResult = parseResult;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
