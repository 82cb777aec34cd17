/*
 * Parses a printable list view. parseCourses reads course details from the rows of the list table
 * under #ifPrint0 and merges them into ctInfo's course collection directly. parseExtra reads a
 * grid in which each row after the title row is a weekday and each title cell after the first is a
 * section. Courses built there are passed on through ScheduleLoopHelper.mergeAndAdvance. The
 * section count is set at the start of parseExtra from the title row, and that method's section
 * indexes depend on it.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PrintListTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(PrintListTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Requires a table.listTable directly under #ifPrint0, which is the table parseCourses
        // reads.
        if (document.select("table.listTable").first() != null && document.select("#ifPrint0 > table.listTable").first() != null)
            return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 课程 -> 我的课表，课表展示完整后再导入。";
        return false;
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> trList = TimetableHelper
                                    .selectChildElements(document, "#ifPrint0 > table.listTable", "> tbody > tr");
        // the first row is the header
        for (int i = 1; i < trList.size(); ++i) {
            Element courseTr = trList.get(i);
            Elements courseTds = courseTr.select("> td");
            // Column 8 is the highest index read, so rows with fewer than nine cells are skipped.
            if (courseTds.size() < 9) {
                continue;
            }
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            // chained column helpers, each returning the column at the given index
            ParseUtils
                    .setTeacherAndGetRemark(ScheduleHelper.setCourseIdFromText(
                            ScheduleHelper.setCreditFromText(
                                    ScheduleHelper.setCourseNameFromText(courseTds.get(3), course, courseTds, 4),
                                    course, courseTds, 5),
                            course, courseTds, 6), course)
                    .setCourseTime(ParseUtils.newBuilderFrom("首次上课日期：").append(courseTds.get(8).text().trim())
                                             .toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }

    }

    @Override
    public void parseExtra() {
        // Rows 0 and 1 precede the grid, and row 1 is the title row, so at least two rows must be
        // found.
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "table.listTable", "tbody > tr");
        Element trTitle = trList.get(1);
        // every cell but the first one is a section
        ctInfo.setSectionCount(trTitle.select("> td").size() - 1);
        for (int i = 2; i < trList.size(); ++i) {
            Element courseTr = trList.get(i);
            // weekday
            int weekdayIndex = i - 2;
            Elements courseTds = courseTr.select("> td.infoTitle");
            for (Element td : courseTds) {

                int colSpan = 1;
                if (td.hasAttr("colspan")) {
                    colSpan = Integer.parseInt(td.attr("colspan"));
                }
                String idAttr = td.attr("id").trim();
                String[] idInfo = idAttr.split("_");
                int sectionIndex = Integer.parseInt(idInfo[0].replace("TD", ""));
                // The number after "TD" is reduced modulo the section count, so with 12 sections
                // "TD14_0" gives section 2. The title row must have more than one cell, or the
                // divisor is zero.
                sectionIndex %= ctInfo.getSectionCount();
                String[] courseInfo = td.html().split("<br>");
                CourseInstance course;
                // The raw "<br>" parts are used without dropping blanks. The course is declared
                // outside the loop so the update clause can pass it to mergeAndAdvance with a step
                // of 2, and the bound keeps j + 1 in range.
                for (int j = 0; j < courseInfo.length - 1; j = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, j, 2)) {
                    ArrayList<String> courseInfoArray = new ArrayList<String>();
                    // addTrimmedToList receives line j and the list, and its returned index picks
                    // the line added next. Below, list entry 0 is read as the course line and
                    // entry 1 as the week line.
                    courseInfoArray.add(courseInfo[ParseUtils.addTrimmedToList(courseInfo[j], courseInfoArray, j, 1)].trim());

                    course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // weekday/beginSection/endSection
                    ParseUtils.setWeekdaySection(schedule, weekdayIndex, sectionIndex, (sectionIndex + colSpan - 1));
                    // courseName
                    String each = courseInfoArray.get(0);
                    each = SplitUtil.collapse(each, " ");
                    // The course line ends with the course id in parentheses, preceded by an
                    // optional teacher and a space. So "T Algebra(C01)" gives id "C01", teacher
                    // "T" and name "Algebra". With no space after position 0, the whole remainder
                    // becomes the name.
                    int start = each.lastIndexOf('(');
                    // courseId
                    course.setCourseId(each.substring(start + 1, each.length() - 1));
                    each = each.substring(0, start);
                    int left = each.lastIndexOf(" ");
                    if (left <= 0) {
                        course.setCourseName(each);
                    } else {
                        // teacherName
                        schedule.setTeacherName(each.substring(0, left));
                        // course
                        left += 1;
                        course.setCourseName(each.substring(left));
                    }

                    // weekList/classRoom
                    each = courseInfoArray.get(1);
                    each = each.replaceAll("\\(", "");
                    each = each.replaceAll("\\)", "");
                    // With all parentheses removed, the first comma separates weeks from room, and
                    // any text after a second comma is dropped.
                    String[] arr = each.split(",");
                    schedule.setWeekIndexList(arr[0]);
                    if (arr.length > 1) {
                        schedule.setClassRoomName(arr[1]);
                    }

                    // update course schedules
                    course.mergeCourseSchedule(schedule);
                }

            }

        }

    }

}
