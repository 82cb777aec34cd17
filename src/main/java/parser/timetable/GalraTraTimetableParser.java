/*
 * Imports a timetable from a page that holds both a course list and a weekly grid. parseCourses
 * builds one course per data row of the #tasklesson grid table and merges it into ctInfo's course
 * collection. parseExtra then walks the grid's infoTitle cells and attaches schedules only to
 * courses it finds in that collection by name, so parseCourses must run before parseExtra.
 * getTaskLessonTable locates the list table for both isPageValid and parseCourses.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Parses the manual-arrange timetable page. Course rows come from the grid table inside
 * #tasklesson, and weekly schedules come from the infoTitle cells of #galraTraCourseTable.
 */
public class GalraTraTimetableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(GalraTraTimetableParser.class);

    /**
     * check page DOM is galraTraCourse Page,
     * or return false
     */
    @Override
    public boolean isPageValid() {
        // Both the weekly grid and the course list table must exist, because parseCourses and
        // parseExtra each read one of them.
        if (document.getElementById("galraTraCourseTable") != null && getTaskLessonTable() != null)
            return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Year and term come from the active cell of each calendar table. The year is left unset
        // when its table or active cell is missing (an empty range changes nothing).
        Element yearTb = document.getElementById("semesterCalendar_yearTb");
        Element yearCell = yearTb == null ? null : yearTb.select("td.ui-state-active").first();
        // ownText skips any text inside child elements of the active cell.
        String year = yearCell == null ? "" : yearCell.ownText();
        ctInfo.getYearSemester().setYearRange(year);

        // The semester is left unset when its table or active cell is missing.
        Element termTb = document.getElementById("semesterCalendar_termTb");
        Element termSpan = termTb == null ? null : termTb.select("td.ui-state-active > span").first();
        if (termSpan == null) {
            return;
        }
        String term = termSpan.ownText();
        ctInfo.getYearSemester().setSemester(term);
    }

    @Override
    public void parseCourses() {
        Element courseTable = getTaskLessonTable();
        // Even rows are collected before odd rows, so courses are merged grouped by row class
        // rather than in page order. courseTable is read without a null check because isPageValid
        // has already required it.
        ArrayList<Element> modelTrList = courseTable.select("tr.griddata-even");
        modelTrList.addAll(courseTable.select("tr.griddata-odd"));
        for (Element tr : modelTrList) {
            Elements tds = tr.getElementsByTag("td");
            // Column 6 is the highest index read, so rows with fewer than seven cells are skipped.
            if (tds.size() < 7) {
                continue;
            }
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            // chained column helpers, each returning the column at the given index
            course.setCourseAttribute(ScheduleHelper.setCreditFromText(
                    ScheduleHelper.setCourseNameFromText(
                            ScheduleHelper.setCourseIdFromText(tds.get(4), course, tds, 2),
                            course, tds, 3),
                    course, tds, 5).text().trim());
            // The object returned for column 6 receives other info built from a course-code label
            // and the trimmed text of column 1.
            ParseUtils.setTeacherAndGetRemark(tds.get(6), course)
                      .setOtherInfo(ParseUtils
                                    .newBuilderFrom("课程代码: ")
                                    .append(tds.get(1).text().trim()).toString());
            // Merged into the shared collection that parseExtra later searches by course name.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = TimetableHelper
                                    .setSectionCountAndSelectByClass(document
                                                                     .getElementById("galraTraCourseTable"),
                                    "tbody tr", ctInfo, "infoTitle");
        // A missing grid table, or one without infoTitle cells, is logged and leaves all schedules
        // unset rather than failing.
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
            // Title parts alternate between course text and week/room text. Pairs are formed by
            // stepping two at a time, and a trailing unpaired part is dropped.
            ArrayList<String> courseArray = new ArrayList<String>();
            ArrayList<String> weekClassInfoArray = new ArrayList<String>();
            for (int i = 0; i < texts.length - 1; i += 2) {
                courseArray.add(texts[i]);
                weekClassInfoArray.add(texts[i + 1]);
            }
            for (int j = 0; j < courseArray.size(); ++j) {
                String each = courseArray.get(j);
                each = SplitUtil.collapse(each, " ");
                // left is one past the last "(", and the name is cut before it. A further "("
                // after position 0 cuts again, so "Physics(A1)(T)" gives "Physics(A1)" and then
                // "Physics". The course text must contain a "(".
                int left = each.lastIndexOf("(") + 1;
                String courseName = each.substring(0, left - 1);
                int index = courseName.lastIndexOf("(");
                if (index > 0) {
                    courseName = courseName.substring(0, index);
                }
                CourseInstance course = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                // Cells whose course name was not merged by parseCourses are skipped and yield no
                // schedule.
                if (course == null) {
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(section, schedule, beginSection, endSection);
                // teacherName
                ScheduleTextUtils.setTeacherNameReplaced(each, left, "\\)", "", schedule);
                String groups = weekClassInfoArray.get(j);
                // substringTrimEnd is applied only when the text both starts with "(" and ends
                // with ")". The first comma then separates weeks from room, and the room loses
                // tabs and spaces, so "1-16,B 201" gives weeks "1-16" and room "B201".
                if (groups.startsWith("(") && groups.endsWith(")")) {
                    groups = ScheduleTextUtils.substringTrimEnd(groups, 1, 1);
                }
                String[] groupsArray = groups.split(",");
                schedule.setWeekIndexList(groupsArray[0]);
                if (groupsArray.length > 1) {
                    schedule.setClassRoomName(groupsArray[1].replace("\t", "").replace(" ", ""));
                }

                // update course schedules
                course.mergeCourseSchedule(schedule);
            }
        }
    }


    /**
     * Returns the first table.gridtable inside #tasklesson, or null when #tasklesson is absent or
     * holds no such table.
     */
    public Element getTaskLessonTable() {
        Element tasklesson = document.getElementById("tasklesson");
        if (tasklesson == null)
            return null;
        return tasklesson.select("table.gridtable").first();
    }

}
