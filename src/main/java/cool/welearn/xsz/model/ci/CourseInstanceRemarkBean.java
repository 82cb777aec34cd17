/*
 * Serializable free-text remarks for a course: course time, other information and question
 * information. Each getter turns a null field into an empty string, so the fields may stay unset
 * or be set to null while readers still get a non-null value.
 */
package cool.welearn.xsz.model.ci;

import java.io.Serializable;

public class CourseInstanceRemarkBean implements Serializable {
    private String courseTime;
    private String otherInfo;
    private String questionInfo;

    public String getCourseTime() {
        return courseTime == null ? "" : courseTime;
    }

    public String getOtherInfo() {
        return otherInfo == null ? "" : otherInfo;
    }

    public String getQuestionInfo() {
        return questionInfo == null ? "" : questionInfo;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setQuestionInfo(String questionInfo) {
        this.questionInfo = questionInfo;
    }
}
