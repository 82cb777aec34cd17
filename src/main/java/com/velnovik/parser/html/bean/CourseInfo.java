/*
 * Builds a parse result for one semester, carrying the inherited code and message, the academic
 * year bounds and semester as strings, and a container of parsed course instances that starts
 * empty.
 */
package com.velnovik.parser.html.bean;

import core.parser.engine.base.html.result.HtmlResult;
import core.parser.engine.base.util.SemesterUtil;

import lombok.Data;

import java.time.LocalDate;

@Data
public class CourseInfo extends BaseRes {
    private String collegeYearBegin = "";
    private String collegeYearEnd = "";
    private String semester = "";
    public CourseInstanceJson courseInstanceJson = new CourseInstanceJson();

    public CourseInfo() {
    }

    /**
     * A null semester falls back to the one SemesterUtil derives from today's date, so the three
     * string fields are then taken from that.
     */
    public CourseInfo(CollegeSemester collegeSemester) {
        if (collegeSemester == null) {
            collegeSemester = SemesterUtil.semesterOf(LocalDate.now());
        }
        this.semester = collegeSemester.getSemester();
        this.collegeYearBegin = collegeSemester.getCollegeYearBegin();
        this.collegeYearEnd = collegeSemester.getCollegeYearEnd();
    }

    public CourseInfo(LocalDate time) {
        this(SemesterUtil.semesterOf(time));
    }

    /**
     * 字段转换
     */
    public CourseInfo(HtmlResult result) {
        // Only code and message are copied, so the year, semester and course list keep their empty
        // defaults.
        this.code = result.code;
        this.msg = result.msg;
    }
}
