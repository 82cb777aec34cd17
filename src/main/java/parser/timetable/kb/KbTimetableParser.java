/*
 * Reads a timetable table with id kb into course instances stored in ctInfo, which comes from
 * BaseParser with document. isPageValid checks the table exists and otherwise records code 100100
 * and a message. parseTermInfo cuts the selected term from the combo box text by character
 * position. parseExtra treats each row as a section, tracks rowspans to find each cell's weekday
 * column, and splits every paragraph in a cell into course name, weeks, teacher and location.
 */
package parser.timetable.kb;

import app.dom.ScheduleHelper;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KbTimetableParser extends BaseParser {
    public KbTimetableParser() {
    }

    @Override
    public boolean isPageValid() {
        Element kb = document.select("#kb").first();
        if (kb != null) return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：研究生管理系统 -> 培养管理 -> 学生课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Characters 0 to 8 of the selected item text become the year range and character 9 the
        // semester, so a text shaped like "YYYY-YYYYS" splits into "YYYY-YYYY" and "S".
        String termStr = document.select("div.combobox-item.combobox-item-selected").first().text().trim();
        ctInfo.getYearSemester().setYearRange(termStr.substring(0, 9));
        ctInfo.getYearSemester().setSemester(termStr.substring(9, 10));
    }

    @Override
    public void parseExtra() {
        String headTag = "> tbody > tr";
        String sectionTag = "> td[w]";
        String scheduleTag = "> div > p";
        ArrayList<Element> sectionElements = TimetableHelper.selectChildElements(document, "#kb", headTag);
        // Holds, per grid column, the last row index covered by the cell placed there, or -1; rows
        // below a rowspan omit the covered td, so this list is what shifts their cells right.
        ArrayList<Integer> busyUntil = new ArrayList<>();
        for (int sectionIndex = 0; sectionIndex < sectionElements.size(); sectionIndex++) {
            Element sectionElement = sectionElements.get(sectionIndex);
            Elements weekdayElements = sectionElement.select(sectionTag);
            int weekdayColumn = 0;
            for (int weekdayIndex = 0; weekdayIndex < weekdayElements.size(); weekdayIndex++) {
                Element weekdayElement = weekdayElements.get(weekdayIndex);
                int sectionSpan = 1;
                if (weekdayElement.hasAttr("rowspan")) {
                    sectionSpan = Integer.parseInt(weekdayElement.attr("rowspan"));
                }
                while (weekdayColumn < busyUntil.size() && busyUntil.get(weekdayColumn) >= sectionIndex) weekdayColumn++;
                while (busyUntil.size() <= weekdayColumn) busyUntil.add(-1);
                // The loops above skip columns still covered by an earlier rowspan and grow the
                // list with -1 as needed. Example: row 0 puts a rowspan 2 cell in column 0, so
                // this stores 1; in row 1, busyUntil[0] = 1 ≥ 1, so that row's first td lands in
                // column 1.
                busyUntil.set(weekdayColumn, sectionIndex + sectionSpan - 1);
                // The post-increment makes the next td in this row start its search one column
                // further right.
                int currentWeekday = weekdayColumn++;
                Elements scheduleElements = weekdayElement.select(scheduleTag);
                for (Element scheduleElement : scheduleElements) {
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    cs.setBeginSectionIndex(sectionIndex);
                    // Every course in the cell spans the cell's rows: a rowspan 2 cell in row 3
                    // gives sections 3 to 4.
                    cs.setEndSectionIndex(sectionIndex + sectionSpan - 1);
                    cs.setWeekdayIndex(currentWeekday);
                    // Closing span tags become opening ones so one split separates the text
                    // pieces; parts 0 to 3 are read as course name, week list, teacher name and
                    // location text.
                    String html = scheduleElement.html();
                    html = html.replaceAll("</span>", "<span>");
                    html = html.trim();
                    String[] htmlArr = html.split("<span>");
                    ci.setCourseName(htmlArr[0].trim());
                    cs.setWeekIndexList(htmlArr[1].trim());
                    cs.setTeacherName(htmlArr[2].trim());
                    String locationStr = htmlArr[3];
                    // The location text is passed to setClassRoomAndMerge with the schedule and
                    // instance, then the instance is merged into ctInfo through
                    // getCourseInstanceJson().mergeCourseInstance.
                    ScheduleHelper.setClassRoomAndMerge(locationStr, cs, ci, cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }

    static {
        LoggerFactory.getLogger(KbTimetableParser.class);
    }
}
