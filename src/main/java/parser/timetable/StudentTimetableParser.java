/*
 * Imports from the student timetable page. parseTermInfo reads the year and semester from the
 * calendar tables. parseCourses builds one course per data row of the #tasklesson grid table.
 * parseExtra builds a further course, with a single schedule, from the title attribute of each
 * infoTitle cell of the weekly grid. Both course-building methods merge into the same ctInfo
 * course collection.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StudentTimetableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(StudentTimetableParser.class);

    @Override
    public boolean isPageValid() {
        // Both tables must exist, because parseCourses reads the list table and parseExtra reads
        // the grid.
        if (document.getElementById("galraTraCourseTable") != null && document.select("#tasklesson table.gridtable").first() != null)
            return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element yearElement = document.getElementById("semesterCalendar_yearTb");
        if (yearElement == null) {
            log.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> startArray = new ArrayList<String>();
        ArrayList<String> endArray = new ArrayList<String>();
        // Year cells are collected in document order, and the calendar index picks one by
        // position. Each cell's text must contain a hyphen: its first two hyphen-separated parts
        // become the begin and end year.
        for (Element each : yearElement.select("td[index]")) {
            String[] yearArray = each.text().split("-");
            startArray.add(yearArray[0]);
            endArray.add(yearArray[1]);
        }
        int yearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(startArray.get(yearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(endArray.get(yearIndex));

        // The semesterCalendar_term element must exist. Its zero-based index is shifted by one, so
        // index 0 becomes "1" before SemesterAliases.normalize maps it.
        int semesterIndex = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index"));
        String term = SemesterAliases.normalize(String.valueOf(semesterIndex + 1));
        ctInfo.getYearSemester().setSemester(term);
    }

    @Override
    public void parseCourses() {
        Element courseTable = document.select("#tasklesson table.gridtable").first();
        // Even rows come before odd rows, so course order follows row class rather than page
        // order.
        ArrayList<Element> modelTrList = courseTable.select("tr.griddata-even");
        modelTrList.addAll(courseTable.select("tr.griddata-odd"));
        for (Element tr : modelTrList) {
            Elements tds = tr.getElementsByTag("td");
            // Column 5 is the highest index read, so shorter rows are skipped.
            if (tds.size() < 6) {
                continue;
            }
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            // courseName
            String courseName = ScheduleHelper.setCourseIdFromText(tds.get(4), course, tds, 2).ownText().trim();
            if (courseName.length() <= 0) {
                courseName = tds.get(2).text().trim();
            }
            course.setCourseName(courseName);

            // Credit and teacher are set through the chained helpers, and the returned object gets
            // other info built from a course-code label and column 1's trimmed text.
            ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(tds.get(3), course, tds, 5), course)
                      .setOtherInfo(ParseUtils
                                    .newBuilderFrom("课程代码: ")
                                    .append(tds.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = TimetableHelper
                                    .setSectionCountAndSelectByClass(document
                                                                     .getElementById("galraTraCourseTable"),
                                    "tbody tr", ctInfo, "infoTitle");
        // A missing grid table, or one without infoTitle cells, is logged and leaves the grid
        // unparsed.
        if (trList == null || trList.size() == 0) {
            log.warn("can not find td-infoTitle");
            return;
        }
        for (Element td : trList) {
            // get row
            Integer rowSpan = 1;
            if (td.hasAttr("rowspan")) {
                rowSpan = ParseUtils.parseIntAttr(td, "rowspan");
            }
            // weekday and section
            Integer weekday = TimetableHelper.parseIntFrom(td.attr("id").split("_")[0], 2);
            Integer section = ParseUtils.divideBySectionCount(ctInfo, weekday);
            // set beginSection and endSection
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, section, weekday);
            Integer endSection = ParseUtils.adjustIndex(rowSpan, beginSection, 1);

            // set course info from text content
            String[] texts = TimetableHelper.splitAttrText(td, "title", ";", ";");
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
            schedule.setBeginSectionIndex(beginSection);
            schedule.setEndSectionIndex(endSection);
            schedule.setWeekdayIndex(section);

            int left = 0;
            String each = texts[0].trim();
            // Text from the last "(" onward is dropped only when that "(" is past position 0. So
            // "Algebra(C01)" gives "Algebra", while "(C01)" stays whole.
            left = each.lastIndexOf("(");
            if (left > 0) {
                each = each.substring(0, left).trim();
            }
            // currentCourseName
            course.setCourseName(each);

            // teacherName
            each = texts[1];
            // Every ")" is removed from the teacher part before trimming.
            each = each.replace(")", "").trim();
            schedule.setTeacherName(each);

            // weeks and classroom, separated by the first comma
            each = ScheduleTextUtils.substringTrimEnd(texts[2].trim(), 1, 1);
            // In the text left after substringTrimEnd, the first comma separates weeks from room,
            // so later commas stay in the room name: "1-16,B,2" gives weeks "1-16" and room "B,2".
            // Text without a comma cannot be split.
            left = each.indexOf(",");
            schedule.setWeekIndexList(each.substring(0, left).trim());
            schedule.setClassRoomName(each.substring(left + 1).trim());

            // update course schedules
            course.mergeCourseSchedule(schedule);
            // Each cell adds a new course object to the shared collection rather than looking up
            // the one built by parseCourses.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

}
