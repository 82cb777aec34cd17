/*
 * Plain data holder for an academic year range and a semester, with Lombok accessors.
 */
package com.velnovik.parser.html.bean;

import lombok.Data;
import lombok.ToString;

/**
 * 学年学期
 */
@Data
@ToString
public class CollegeSemester {
    private String collegeYearBegin;
    private String collegeYearEnd;
    private String semester;

}
