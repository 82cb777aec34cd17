/*
 * Reads a single-table timetable page. isPageValid accepts the page only when #galraTraCourseTable
 * exists. parseTermInfo takes the year range and term from the semester calendar. parseExtra
 * derives the section count from the table's body rows and turns every infoTitle cell into course
 * schedules. Term and schedule data go into the shared ctInfo, and each course built from a cell
 * is handed on through ScheduleLoopHelper.mergeAndAdvance rather than merged here directly.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class CourseTextbookTimetableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(CourseTextbookTimetableParser.class);

    @Override
    public boolean isPageValid() {
        if (document.select("#galraTraCourseTable").first() != null)
            return true;
        // On failure, the result code 100100 and a message telling the user where to open the full
        // timetable are written to the parse result before returning false.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 课程与教材 -> 我的课表，课表展示完整后再导入。";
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
        // The lists are filled in document order of the td[index] cells, so the later index lookup
        // picks a cell by position, not by its index attribute. Each cell text must contain a
        // hyphen: its first two hyphen-separated parts become the begin and end year.
        for (Element each : yearElement.select("td[index]")) {
            String[] yearArray = each.text().split("-");
            startArray.add(yearArray[0]);
            endArray.add(yearArray[1]);
        }
        int index = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(startArray.get(index));
        ctInfo.getYearSemester().setCollegeYearEnd(endArray.get(index));

        int termIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_term", "index");
        // The term index is zero-based, so index 0 is stored as semester "1".
        ctInfo.getYearSemester().setSemester(String.valueOf(termIndex + 1));
    }

    @Override
    public void parseExtra() {
        // set sectionCount
        ArrayList<Element> trList = TimetableHelper.selectChildElements(document, "#galraTraCourseTable", "> tbody > tr");
        // Each body row counts as one section, and this count is set before the helpers below are
        // given ctInfo.
        ctInfo.setSectionCount(trList.size());

        for (Element tr : trList) {
            for (Element td : tr.select("> td.infoTitle")) {
                // get row
                int rowSpan = 1;
                if (td.hasAttr("rowspan")) {
                    rowSpan = Integer.parseInt(td.attr("rowspan"));
                }
                // The numeric part is the text before the first underscore with "TD" removed, e.g.
                // "TD14_3" gives 14, which the two helpers turn into weekday and begin section.
                String id = td.attr("id");
                id = id.trim();
                String[] idInfo = id.split("_");
                int idInt = Integer.parseInt(idInfo[0].replace("TD", ""));
                Integer weekday = ParseUtils.divideBySectionCount(ctInfo, idInt);
                Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, weekday, idInt);
                Integer endSection = ParseUtils.adjustIndex(beginSection, rowSpan, 1);
                // Lines are split on a literal "<br>" in the inner HTML and blank lines are
                // dropped, leaving alternating course and week lines.
                String[] courseInfo = td.html().split("<br>");
                ArrayList<String> infoArray = new ArrayList<String>();
                for (String each : courseInfo) {
                    each = each.trim();
                    if (each.length() > 0) {
                        infoArray.add(each);
                    }
                }
                // Declared outside the loop because the update clause passes the course built in
                // the body to mergeAndAdvance, with a step of 2, to get the next index. The bound
                // size - 1 keeps i + 1 in range and ignores an unpaired last line.
                CourseInstance course;
                for (int i = 0; i < infoArray.size() - 1; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, i, 2)) {
                    ArrayList<String> courseInfoArray = new ArrayList<String>();
                    courseInfoArray.add(infoArray.get(i));
                    courseInfoArray.add(infoArray.get(i + 1));

                    course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // weekday/beginSection/endSection
                    ParseUtils.setWeekdaySection(schedule, weekday, beginSection, endSection);
                    // course
                    String each = courseInfoArray.get(0);
                    // The course line must end with the teacher in parentheses. For "Algebra(T)"
                    // the name is "Algebra", and the teacher is the text between the last "(" and
                    // the final character, "T".
                    int left = each.lastIndexOf("(");
                    course.setCourseName(each.substring(0, left).trim());
                    // teacherName
                    schedule.setTeacherName(each.substring(left + 1, each.length() - 1));

                    // weekList
                    each = courseInfoArray.get(1);
                    each = each.replaceAll("\\(", "");
                    each = each.replaceAll("\\)", "");
                    // After all parentheses are removed, the first comma separates weeks from
                    // room. Weeks use "、" as their own separator and are rewritten to commas only
                    // after the split, so "(1-8、10,R1)" gives weeks "1-8,10" and room "R1".
                    String[] arr = each.split(",");
                    schedule.setWeekIndexList(arr[0].replaceAll("、", ","));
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
