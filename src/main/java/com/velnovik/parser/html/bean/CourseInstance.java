/*
 * Describes one parsed course: its id, name, remark, attribute, credit and its list of schedule
 * slots. The hand-written setters ignore null, so those fields keep their non-null defaults, and
 * an id is derived from the course name on first read when none was set.
 */
package com.velnovik.parser.html.bean;

import com.google.common.hash.Hashing;

import lombok.Data;
import lombok.ToString;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Data
@ToString
public class CourseInstance {
    /**
     * 课程Id
     */
    private String courseId = "";
    /**
     * 课程名称
     */
    private String courseName = "";
    /**
     * 其他备注信息
     */
    private CourseRemark remark = new CourseRemark();
    /**
     * 课程属性
     */
    private String courseAttribute = "";
    /**
     * 课程学分
     */
    private String credit = "";
    /**
     * 课程时序信息列表
     */
    private List<CourseSchedule> scheduleList = new ArrayList<>();

    /**
     * Ignoring null keeps the name non-null, which getCourseId relies on when hashing it.
     */
    public void setCourseName(String courseName) {
        if (courseName == null) {
            return;
        }
        this.courseName = courseName;
    }

    public void setRemark(CourseRemark remark) {
        if (remark == null) {
            return;
        }
        this.remark = remark;
    }

    public void setCourseAttribute(String courseAttribute) {
        if (courseAttribute == null) {
            return;
        }
        this.courseAttribute = courseAttribute;
    }

    public void setCredit(String credit) {
        if (credit == null) {
            return;
        }
        this.credit = credit;
    }

    /**
     * 未设置课程Id时,以课程名的murmur3哈希作为Id
     */
    public String getCourseId() {
        // A null, empty or whitespace-only id is replaced by the hash of the current name and
        // stored, so later name changes do not alter it; two instances with the same name and no
        // id get the same id.
        if (courseId == null || courseId.trim().equals("")) {
            courseId = Hashing.murmur3_32().hashString(courseName, StandardCharsets.UTF_8).toString();
        }
        return courseId;
    }

    /**
     * A null list is ignored; a non-null one is kept by reference, so later changes to the
     * caller's list show up here.
     */
    public void setScheduleList(List<CourseSchedule> scheduleList) {
        if (scheduleList == null) {
            return;
        }
        this.scheduleList = scheduleList;
    }
}
