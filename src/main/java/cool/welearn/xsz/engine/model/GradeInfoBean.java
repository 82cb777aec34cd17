/*
 * Holds one grade record as sixteen String fields, each written by a plain setter and read by a
 * getter that turns a null field into an empty string. GradeInfoResponse wraps a single instance
 * and GradeListResponse a list of them. Callers reading any field therefore get text rather than
 * null, even for a value that was never set.
 */
package cool.welearn.xsz.engine.model;

public class GradeInfoBean {
    private String collegeYearBegin;
    private String collegeYearEnd;
    private String courseAttribute;
    private String courseId;
    private String courseName;
    private String createTime;
    /**
     * credit, grade and gradePoint are kept as text, not numbers. A caller that does arithmetic
     * with them must parse them itself and handle the empty string that the getters give for an
     * unset value.
     */
    private String credit;
    private String grade;
    private String gradeId;
    private String gradePoint;
    private String instId;
    private String lastModifyTime;
    private String remark;
    private String semester;
    private String status;
    private String usrId;

    public String getCollegeYearBegin() {
        // Example: if the field is unset, or was set with setCollegeYearBegin(null), this returns
        // "" rather than null; every getter in the class follows the same rule.
        return collegeYearBegin == null ? "" : collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return collegeYearEnd == null ? "" : collegeYearEnd;
    }

    public String getCourseAttribute() {
        return courseAttribute == null ? "" : courseAttribute;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCredit() {
        return credit == null ? "" : credit;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public String getGradeId() {
        return gradeId == null ? "" : gradeId;
    }

    public String getGradePoint() {
        return gradePoint == null ? "" : gradePoint;
    }

    public String getInstId() {
        return instId == null ? "" : instId;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSemester() {
        return semester == null ? "" : semester;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getUsrId() {
        return usrId == null ? "" : usrId;
    }

    /**
     * Setters store the argument as given, null and empty strings included. The null-to-empty
     * mapping happens only on read, so the field itself can still hold null.
     */
    public void setCollegeYearBegin(String collegeYearBegin) {
        this.collegeYearBegin = collegeYearBegin;
    }

    public void setCollegeYearEnd(String collegeYearEnd) {
        this.collegeYearEnd = collegeYearEnd;
    }

    public void setCourseAttribute(String courseAttribute) {
        this.courseAttribute = courseAttribute;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradePoint(String gradePoint) {
        this.gradePoint = gradePoint;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
