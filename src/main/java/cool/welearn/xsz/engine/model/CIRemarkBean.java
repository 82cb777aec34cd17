/*
 * Serializable remark for a course instance, holding course time, question info and other info as
 * strings.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

public class CIRemarkBean implements Serializable {
    private String courseTime;
    private String otherInfo;
    private String questionInfo;

    public String getCourseTime() {
        // Each getter maps null to an empty string, so callers can concatenate or call length()
        // without a null check; the setters store nulls unchanged.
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
