/*
 * Holds one grade record: course identity and attributes, credit, grade and grade point, semester
 * and academic-year bounds, status, remark, timestamps, and numeric ids for the record, user and
 * inst. Every String getter turns a null field into "", so callers can display or compare text
 * without null checks. The three long ids read 0 until set. Setters store values unchanged, so the
 * null-to-empty rule applies only on read.
 */
package cool.welearn.xsz.model.grade.common;

public class GradeInfoBean {
    /**
     * Start and end of the academic year are kept as separate strings; nothing here checks that
     * begin precedes end or that either is numeric.
     */
    private String collegeYearBegin;
    private String collegeYearEnd;
    private String courseAttribute; // 课程属性
    private String courseId;
    private String courseName;
    /**
     * Create and last-modify times are plain strings; no format or ordering is enforced.
     */
    private String createTime;
    /**
     * Credit, grade and grade point are text, not numbers: a letter grade or a value like "3.5" is
     * held as given, and any arithmetic must parse it first.
     */
    private String credit;
    private String grade;
    private long gradeId;
    private String gradePoint;
    private long instId;
    private String lastModifyTime;
    private String remark;
    private String semester;
    private String status;
    private long usrId;

    public String getCollegeYearBegin() {
        return null == collegeYearBegin ? "" : collegeYearBegin;
    }

    public String getCollegeYearEnd() {
        return null == collegeYearEnd ? "" : collegeYearEnd;
    }

    public String getCourseAttribute() {
        return null == courseAttribute ? "" : courseAttribute;
    }

    public String getCourseId() {
        return null == courseId ? "" : courseId;
    }

    public String getCourseName() {
        return null == courseName ? "" : courseName;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public String getCredit() {
        return null == credit ? "" : credit;
    }

    public String getGrade() {
        return null == grade ? "" : grade;
    }

    public long getGradeId() {
        return gradeId;
    }

    public String getGradePoint() {
        return null == gradePoint ? "" : gradePoint;
    }

    public long getInstId() {
        return instId;
    }

    public String getLastModifyTime() {
        return null == lastModifyTime ? "" : lastModifyTime;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public String getSemester() {
        return null == semester ? "" : semester;
    }

    public String getStatus() {
        return null == status ? "" : status;
    }

    public long getUsrId() {
        return usrId;
    }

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
        // Storing null here is allowed; getGrade then reports "", so a missing grade cannot be
        // told apart from an empty one.
        this.grade = grade;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradePoint(String gradePoint) {
        this.gradePoint = gradePoint;
    }

    public void setInstId(long instId) {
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

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
