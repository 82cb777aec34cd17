/*
 * Builds courses and their weekly schedule from a page with the tasklesson grid and the
 * galraTraCourseTable layout. parseCourses merges one CourseInstance per grid row into ctInfo.
 * parseExtra reads each td.infoTitle cell row by row, derives the day and section span from the
 * cell id and rowspan, and adds a CiSchedule for each title entry to the course found by name. The
 * lookup by name means parseExtra depends on parseCourses having run first. parseTermInfo fills in
 * the year and semester from the semesterCalendar elements.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * Reads a timetable page whose course list is the div#tasklesson grid and whose weekly layout is
 * table#galraTraCourseTable; each layout entry is attached to a course found by name in the
 * list.
 */
public class GalraTraTasklessonParser extends BaseParser {
    public static final Logger logger = LoggerFactory.getLogger(GalraTraTasklessonParser.class);

    @Override
    public boolean isPageValid() {
        Elements galraTraCourseTable = document.select("table#galraTraCourseTable");
        Elements grid = document.select("div#tasklesson > div.grid > table.gridtable");
        if (galraTraCourseTable.first() == null ||
                grid.first() == null) {
            // The layout table and the course grid must both exist; otherwise code 100100 is set
            // with a message naming the menu path.
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：" +
                    "教务系统 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element yearTb = document.getElementById("semesterCalendar_yearTb");
        if (yearTb == null) {
            logger.warn("can not find semesterCalendar_yearTb");
            return;
        }

        Elements allChild = yearTb.select("td[index]");
        List<String> years = new ArrayList<>();
        List<String> terms = new ArrayList<>();
        for (Element td : allChild) {
            String content = td.text();
            // Text "A-B" puts A into years and B into terms at one position, and the index
            // attribute of semesterCalendar_year picks that position.
            String[] parts = content.split("-");
            years.add(parts[0]);
            terms.add(parts[1]);
        }
        int yearIndex = ScheduleHelper.parseIntAttr(document,
                "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(yearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(yearIndex));

        Element term = document.getElementById("semesterCalendar_term");
        int intIndex = Integer.parseInt(term.attr("index"));
        // The page's term index starts at 0, so index 0 becomes "1" before
        // SemesterAliases.normalize is applied.
        String semester = String.valueOf(intIndex + 1);
        semester = SemesterAliases.normalize(semester);
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseCourses() {
        Iterator<Element> children = ScheduleHelper.selectInFirst(document,
                "div#tasklesson > div.grid > table.gridtable", "tbody > tr");
        while (children.hasNext()) {
            Element tr = children.next();
            Elements tds = tr.select("> td");
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            // The calls run innermost first: cell 4 with column 2, then columns 3 and 6. The
            // trimmed text of the final result is stored as the course's teacher name.
            instance.setTeacherName(ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(
                            ScheduleHelper.setCourseIdFromText(tds.get(4), instance,
                                    tds, 2), instance, tds, 3),
                    instance, tds, 6).text().trim());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(document,
                "table#galraTraCourseTable", "tbody > tr");
        // The count of direct tbody rows is stored as the section count before any cell is read,
        // so the helpers below that take ctInfo run after it is set.
        ctInfo.setSectionCount(rows.size());

        for (Element row : rows) {
            Elements children = row.select("> td.infoTitle");
            for (Element child : children) {
                Integer rowSpan = 1;
                if (child.hasAttr("rowspan")) {
                    rowSpan = ParseUtils.parseIntAttr(child, "rowspan");
                }

                // The cell id's text before its first underscore, read by parseIntFrom with 2,
                // gives the weekday and begin section. A missing rowspan counts as a span of 1.
                Integer sectionId = TimetableHelper.parseIntFrom(child.attr("id").split("_")[0], 2);
                Integer weekdayIndex = ParseUtils.divideBySectionCount(ctInfo, sectionId);
                Integer beginIndex = TimetableHelper.sectionIndexOffset(ctInfo,
                        weekdayIndex, sectionId);
                Integer endIndex = ParseUtils.adjustIndex(rowSpan, beginIndex, 1);

                // The title holds entries separated by ";;", and each entry holds the name,
                // teacher, weeks and room separated by ";". For "Math;教师：Li;周次：1-16;教室：A101",
                // stripping the labels gives the teacher "Li", the weeks "1-16" and the room
                // "A101".
                String[] attrText = child.attr("title")
                        .split(";;");
                for (String text : attrText) {
                    String[] parts = text.split(";");
                    String courseName = parts[0].trim();
                    // The name is looked up among the courses merged in parseCourses; an entry
                    // naming no such course is skipped.
                    CourseInstance instance = ctInfo.getCourseInstanceJson().
                            getCourseInstance(courseName);
                    if (instance == null) {
                        continue;
                    }
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    ScheduleHelper.setDayAndSections(weekdayIndex, schedule, beginIndex, endIndex);
                    schedule.setTeacherName(parts[1].replace("教师：", "").trim());
                    schedule.setWeekIndexList(parts[2].replace("周次：", "").trim());
                    schedule.setClassRoomName(parts[3].replace("教室：", "").trim());
                    instance.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
