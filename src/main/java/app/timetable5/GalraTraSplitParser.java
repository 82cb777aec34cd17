/*
 * Builds courses from a page with the contentDiv grid and the galraTraCourseTable0 layout.
 * parseCourses merges one CourseInstance per grid row. parseExtra builds a fresh CourseInstance
 * with one CiSchedule for each ◇-separated entry in every td.infoTitle cell, and merges it into
 * the same collection. Because nothing is looked up by name, parseExtra does not rely on
 * parseCourses having run, and mergeCourseInstance decides how layout entries combine with grid
 * rows. parseTermInfo reads the year and semester from the semesterCalendar elements.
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
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * Reads a page with the course list in the div#contentDiv grid and the layout in
 * table#galraTraCourseTable0. Layout entries build their own course instances and are not
 * looked up in the list.
 */
public class GalraTraSplitParser extends BaseParser {
    public static final Logger logger = LoggerFactory.getLogger(GalraTraSplitParser.class);


    @Override
    public boolean isPageValid() {
        if (document.select("div#contentDiv div.grid > table.gridtable").first() == null ||
                document.select("table#galraTraCourseTable0").first() == null) {
            // Both the course grid and the layout table are needed; otherwise code 100100 is set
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
            // Text "A-B" puts A into years and B into terms at one position, chosen by the index
            // attribute of semesterCalendar_year; the term index 0 later becomes semester "1".
            String[] parts = content.split("-");
            years.add(parts[0]);
            terms.add(parts[1]);
        }
        int yearIndex = ScheduleHelper.parseIntAttr(document,
                "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(yearIndex));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(yearIndex));

        int intIndex = ScheduleHelper.parseIntAttr(document,
                "semesterCalendar_term", "index");
        String semester = String.valueOf(intIndex + 1);
        ctInfo.getYearSemester().setSemester(semester);
    }


    @Override
    public void parseCourses() {
        Element coursesTable = document.select("div#contentDiv div.grid > table.gridtable")
                .first();
        if (coursesTable == null) {
            return;
        }
        Iterator<Element> children = coursesTable.select("tbody > tr").iterator();
        while (children.hasNext()) {
            Element tr = children.next();
            Elements tds = tr.select("> td");
            // Cells up to index 5 are read below, so rows with fewer cells are skipped.
            if (tds.size() < 6) {
                continue;
            }
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            String custom = tds.get(4).text().trim();
            // The course id is cell 4's text after the first ")-" found past its start, so
            // "(01)-CS101" gives "CS101". Otherwise the whole text is kept.
            int idx = custom.indexOf(")-");
            if (idx > 0) {
                idx += ")-".length();
                custom = custom.substring(idx);
            }
            instance.setCourseId(custom);

            // The calls run innermost first: cell 2 with column 3, then column 5. The remark
            // returned by setTeacherAndGetRemark gets "课程代码: " followed by cell 1's text.
            ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(
                    tds.get(2), instance, tds, 3), instance, tds, 5),
                    instance).setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ")
                    .append(tds.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
    }

    @Override
    public void parseExtra() {

        Element grid = document.select("table#galraTraCourseTable0")
                .first();
        Elements tr = grid.select("tbody > tr");
        // The tbody row count is stored before the cells are read, so the helpers below that take
        // ctInfo run after it is set.
        ctInfo.setSectionCount(tr.size());

        Elements children = grid.select("td.infoTitle");
        for (Element child : children) {
            Integer rowSpan = 1;
            if (child.hasAttr("rowspan")) {
                rowSpan = ParseUtils.parseIntAttr(child,"rowspan");
            }

            Integer sectionId = TimetableHelper.parseIntFrom(child.attr("id").
                    split("_")[0], 2);
            Integer weekdayIndex = ParseUtils.divideBySectionCount(ctInfo, sectionId);
            Integer beginIndex = TimetableHelper.sectionIndexOffset(ctInfo,
                    weekdayIndex, sectionId);
            Integer endIndex = ParseUtils.adjustIndex(rowSpan, beginIndex, 1);


            // A cell's HTML is split on "<br><br>" into entries, and each entry on "◇". Entries
            // with fewer than five pieces are ignored.
            String[] attr = ScheduleHelper.splitHtml(child, "<br><br>");

            for (String str : attr) {
                String[] parts = str.split("◇");
                if (parts.length < 5) {
                    continue;
                }
                CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(weekdayIndex, schedule, beginIndex, endIndex);
                // The pieces are the name, "weeks,sections", the room, an unused fourth piece, and
                // the teacher. For "Math◇1-16,1-2◇R101◇x◇Li", the weeks are "1-16", the sections
                // "1-2", the room "R101" and the teacher "Li".
                instance.setCourseName(parts[0].trim());
                String[] labelAndRoom = parts[1].trim().split(",");
                schedule.setWeekIndexList(labelAndRoom[0]);
                // The entry's own section text is set after setDayAndSections has applied the
                // cell's span.
                schedule.setBeginEndSectionIndex(labelAndRoom[1]);
                schedule.setClassRoomName(parts[2].trim());

                // Any "<br>" left in the teacher piece is removed.
                schedule.setTeacherName(parts[4].trim().
                        replace("<br>", ""));

                instance.mergeCourseSchedule(schedule);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
            }
        }
    }
}
