/*
 * Builds the course list and weekly schedule from a page with the tasklesson grid and the
 * galraTraCourseTable layout. parseCourses merges one CourseInstance per grid row into ctInfo and
 * keeps any leftover text as a remark. parseExtra then walks every td.infoTitle cell, derives the
 * day and section span from its id and rowspan, and adds a CiSchedule to a course it looks up by
 * name. That lookup means parseCourses must have run first. parseTermInfo reads the year and
 * semester from the semesterCalendar elements.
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
 * Reads a page with the div#tasklesson course grid and a layout table found by the id
 * galraTraCourseTable. The title parts of each layout cell alternate between a
 * name-with-teacher part and a week-and-room part.
 */
public class GalraTraGridParser extends BaseParser {
    public static final Logger logger = LoggerFactory.getLogger(GalraTraGridParser.class);


    @Override
    public boolean isPageValid() {
        Element grid = document.getElementById("galraTraCourseTable");
        if (grid == null || document.select("div#tasklesson > div.grid > table.gridtable").first() == null) {
            // The layout table and the course grid must both exist; otherwise code 100100 is set
            // with a message giving the menu path to the timetable.
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：" +
                    "教务系统 -> 我的 -> 我的课表，" +
                    "课表展示完整后再导入！";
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

        int intIndex = ScheduleHelper.parseIntAttr(document,
                "semesterCalendar_term", "index");
        // The page's term index starts at 0, so index 1 becomes semester "2"; no alias
        // normalization is applied here.
        String semester = String.valueOf(intIndex + 1);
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
            // The calls run innermost first: cell 4 with column 2, then columns 3, 5 and 6 through
            // the chain. The trimmed text of the last result becomes the remark, but only when it
            // is not empty.
            String remarks = ScheduleTextUtils.setCourseAttributeFromText(
                    ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(
                            ScheduleHelper.setCourseIdFromText(tds.get(4), instance,
                                    tds, 2), instance, tds, 3), instance,
                            tds, 5), instance, tds, 6).text().trim();
            if (remarks.length() > 0) {
                instance.getRemark().setOtherInfo(remarks);
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
    }

    @Override
    public void parseExtra() {
        Element grid = document.getElementById("galraTraCourseTable");
        Elements tr = grid.select("tbody > tr");
        // The number of tbody rows is stored as the section count before any cell is read, so the
        // index helpers below that take ctInfo run after it is set.
        ctInfo.setSectionCount(tr.size());

        Elements children = grid.select("td.infoTitle");
        for (Element child : children) {
            Integer rowSpan = 1;
            if (child.hasAttr("rowspan")) {
                rowSpan = ParseUtils.parseIntAttr(child,"rowspan");
            }

            // The cell id's text before its first underscore, read by parseIntFrom with 2, gives
            // the weekday and begin section. A missing rowspan counts as a span of 1.
            Integer sectionId = TimetableHelper.parseIntFrom(
                    child.attr("id").split("_")[0], 2);
            Integer weekdayIndex = ParseUtils.divideBySectionCount(ctInfo, sectionId);
            Integer beginIndex = TimetableHelper.sectionIndexOffset(ctInfo, weekdayIndex, sectionId);
            Integer endIndex = ParseUtils.adjustIndex(rowSpan, beginIndex, 1);


            String[] parts = TimetableHelper.splitAttrText(child,
                    "title", ";", ";");

            List<String> finalName = new ArrayList<>();
            List<String> finalInfo = new ArrayList<>();
            // Title parts pair up as a name part followed by a week-and-room part. With an odd
            // count, the last part has no partner and is dropped.
            for (int i = 0; i < parts.length - 1; i += 2) {
                finalName.add(parts[i]);
                finalInfo.add(parts[i + 1]);
            }

            for (int i = 0; i < finalName.size(); i++) {
                String brief = finalName.get(i);
                // The last ASCII "(" marks where the teacher starts, and a full-width "（" is tried
                // if there is none. For example, "Math (Li)" gives the name "Math" and the teacher
                // "Li". With neither bracket, the whole trimmed text is the name and the teacher
                // is empty.
                int nameEnd = brief.lastIndexOf("(") + 1;
                if (nameEnd < 1) {
                    nameEnd = brief.lastIndexOf("（") + 1;
                }
                String courseName = nameEnd < 1 ? brief.trim() : brief.substring(0, nameEnd - 1).trim();
                CourseInstance instance = ctInfo.getCourseInstanceJson()
                        .getCourseInstance(courseName);

                // A second lookup with the whole trimmed text finds courses whose stored name
                // itself contains the bracketed part. An entry that matches neither is logged and
                // skipped.
                if (instance == null) {
                    String trimmedBrief = brief.trim();
                    instance = ctInfo.getCourseInstanceJson().
                            getCourseInstance(trimmedBrief);
                }
                if (instance == null) {
                    logger.warn("can not find course instance for " + brief);
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(weekdayIndex, schedule, beginIndex, endIndex);
                schedule.setTeacherName(nameEnd < 1 ? "" : brief.substring(nameEnd).replace(")", "").replace("）", ""));

                // The info part is split on ",". The first piece is the week list as it stands.
                // The room is the trimmed second piece with its last character dropped, so "1-16,
                // R101)" gives the room "R101".
                String[] weekAndRoom = finalInfo.get(i).
                        split(",");
                schedule.setWeekIndexList(weekAndRoom[0]);
                if (weekAndRoom.length > 1) {
                    String room = weekAndRoom[1].trim();
                    schedule.setClassRoomName(room.substring(0, room.length() - 1));
                }
                instance.mergeCourseSchedule(schedule);

            }
        }

    }
}
