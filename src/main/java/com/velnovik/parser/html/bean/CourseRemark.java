/*
 * Holds three free-text remarks for a course. Each starts as an empty string, and its setter
 * ignores null, so values read back stay non-null.
 */
package com.velnovik.parser.html.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CourseRemark {
    private String courseTime = "";
    private String questionInfo = "";
    private String otherInfo = "";

    /**
     * Null leaves the current value in place, the same rule the other two setters follow.
     */
    public void setCourseTime(String courseTime) {
        if (courseTime == null) {
            return;
        }
        this.courseTime = courseTime;
    }

    public void setQuestionInfo(String questionInfo) {
        if (questionInfo == null) {
            return;
        }
        this.questionInfo = questionInfo;
    }

    public void setOtherInfo(String otherInfo) {
        if (otherInfo == null) {
            return;
        }
        this.otherInfo = otherInfo;
    }
}
