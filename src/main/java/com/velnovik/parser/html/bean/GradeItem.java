/*
 * Holds one course's grade record together with the academic semester it belongs to, kept in the
 * inherited semester and year-range fields. Each constructor resolves a CollegeSemester and copies
 * its three fields. When no semester is given, it uses SemesterUtils.fromDate with today's date.
 * String fields start as empty strings and the hand-written setters ignore null. getCourseId fills
 * in a blank id on first read.
 */
package com.velnovik.parser.html.bean;

import com.google.common.hash.Hashing;


import lombok.Data;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

@Data
public class GradeItem extends CollegeSemester {
    private String courseId = "";
    private String courseName = "";
    private String courseAttribute = "";
    private String credit = "";
    private String grade = "";
    private String gradePoint = "";
    private String remark = "";

    public GradeItem(LocalDate date) {
        this(SemesterUtils.fromDate(date));
    }

    /**
     * Only the semester and the two year bounds are copied, so later changes to the passed object
     * do not reach this item.
     */
    public GradeItem(CollegeSemester collegeSemester) {
        if (collegeSemester == null) {
            collegeSemester = SemesterUtils.fromDate(LocalDate.now());
        }
        setSemester(collegeSemester.getSemester());
        setCollegeYearBegin(collegeSemester.getCollegeYearBegin());
        setCollegeYearEnd(collegeSemester.getCollegeYearEnd());
    }

    public GradeItem() {
        this(LocalDate.now());
    }


    /**
     * Null is ignored and the previous value kept, which starts as the empty string. The other
     * hand-written setters below follow the same rule.
     */
    public void setCourseAttribute(String courseAttribute) {
        if (courseAttribute == null) {
            return;
        }
        this.courseAttribute = courseAttribute;
    }

    /**
     * The derived id is stored in the field, so it is computed once: renaming the course
     * afterwards keeps the old id, and courses with equal names get equal ids. Whitespace-only ids
     * also count as blank.
     */
    public String getCourseId() {
        if (this.courseId == null || this.courseId.trim().equals("")) {
            // derive an id from the murmur3 hash of the course name
            this.courseId = Hashing.murmur3_32().hashString(this.courseName, StandardCharsets.UTF_8).toString();
        }
        return courseId;
    }

    public void setCourseName(String courseName) {
        if (courseName == null) {
            return;
        }
        this.courseName = courseName;
    }

    public void setCredit(String credit) {
        if (credit == null) {
            return;
        }
        this.credit = credit;
    }

    public void setGrade(String grade) {
        if (grade == null) {
            return;
        }
        this.grade = grade;
    }

    public void setGradePoint(String gradePoint) {
        if (gradePoint == null) {
            return;
        }
        this.gradePoint = gradePoint;
    }

    public void setRemark(String remark) {
        if (remark == null) {
            return;
        }
        this.remark = remark;
    }
}
