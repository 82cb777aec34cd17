package com.velnovik.parser.html.bean;

import java.time.LocalDate;

/**
 * The college year and semester a date falls in: September to January belong to the first
 * semester of the year that starts in September, February to August to the second semester of
 * the year that started the September before.
 */
public class SemesterUtils {

    public static CollegeSemester fromDate(LocalDate date) {
        int month = date.getMonthValue();
        int year = date.getYear();
        CollegeSemester semester = new CollegeSemester();
        if (month >= 9) {
            semester.setCollegeYearBegin(String.valueOf(year));
            semester.setCollegeYearEnd(String.valueOf(year + 1));
            semester.setSemester("第一学期");
        } else if (month == 1) {
            semester.setCollegeYearBegin(String.valueOf(year - 1));
            semester.setCollegeYearEnd(String.valueOf(year));
            semester.setSemester("第一学期");
        } else {
            semester.setCollegeYearBegin(String.valueOf(year - 1));
            semester.setCollegeYearEnd(String.valueOf(year));
            semester.setSemester("第二学期");
        }
        return semester;
    }
}
