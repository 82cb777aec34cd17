/*
 * Parses a weekly grid in which each table row stands for a pair of sections and each cell
 * position stands for a weekday. isPageValid and parseCourses use the same table selector.
 * parseTermInfo reads the term from a separate title table and leaves the term unset if that table
 * is absent. Every <p> inside a cell becomes its own CourseInstance with a single CiSchedule,
 * merged into ctInfo's course collection.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

public class NoTimetableCheckParser extends BaseParser {

    static {
        LoggerFactory.getLogger(NoTimetableCheckParser.class);
    }

    @Override
    public boolean isPageValid() {
        // This is the same table parseCourses reads, so a false result here keeps that
        // lookup from failing.
        if (document.select("div#right > table.list_table.tac").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 学生课表 -> 学期课表，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termInfoElement = document
                .select("div#right > table.title.tac.f14px > tbody > tr > td").first();
        if (termInfoElement == null) {
            return;
        }
        // The own text is split on spaces. Part 0 is the college year, stored as both begin and
        // end, and part 1 is the semester. Fewer than two parts makes termInfoArray[1] go out of
        // range.
        String[] termInfoArray = ScheduleHelper.splitOwnText(termInfoElement, " ");
        ctInfo.getYearSemester().setCollegeYearBegin(termInfoArray[0].trim());
        ctInfo.getYearSemester().setCollegeYearEnd(ctInfo.getYearSemester().collegeYearBegin);
        ctInfo.getYearSemester().setSemester(termInfoArray[1].trim());
    }

    @Override
    public void parseCourses() {
        Elements trElements = TimetableHelper.selectChildElements(document, "div#right > table.list_table.tac", "tbody > tr");
        // sectionIdx counts every tr, skipped ones included, so section numbers follow table
        // position rather than the count of parsed rows.
        for (int sectionIdx = 0; sectionIdx < trElements.size(); ++ sectionIdx) {
            Elements tdElements = trElements.get(sectionIdx).select("td");
            // Rows with fewer than seven cells are skipped.
            if (tdElements == null || tdElements.size() < 7) {
                continue;
            }
            // The weekday index is the raw cell position, so column 0 maps to weekday index 0. No
            // leading label column is skipped.
            for (int weekdayIdx = 0; weekdayIdx < tdElements.size(); ++ weekdayIdx) {
                Element tdElement = tdElements.get(weekdayIdx);
                Elements pElements = tdElement.select("> p");
                for (Element pElement : pElements) {
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // Row r covers zero-based sections 2r and 2r+1. For example, row 0 gives 0-1
                    // and row 3 gives 6-7.
                    schedule.setBeginSectionIndex(sectionIdx * 2);
                    schedule.setEndSectionIndex(sectionIdx * 2 + 1);
                    schedule.setWeekdayIndex(weekdayIdx);
                    // Each paragraph needs at least four spans. Spans 0 to 2 feed the nested
                    // helpers and span 3 gives the teacher; fewer spans make get throw.
                    Elements spanElements = pElement.select("> span");
                    // The helpers run innermost first and receive ci, the schedule and the span
                    // list. The text of the element returned by the outer helper becomes the
                    // classroom.
                    schedule.setClassRoomName(ScheduleHelper.setWeekIndexListFromText(
                            ScheduleHelper.setCourseNameFromText(spanElements.get(0), ci, spanElements, 1),
                            schedule, spanElements, 2).text().trim());
                    schedule.setTeacherName(spanElements.get(3).text().trim());
                    ci.mergeCourseSchedule(schedule);
                    // Each paragraph is merged on its own, so two courses in one cell yield two
                    // separate instances.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }

}
