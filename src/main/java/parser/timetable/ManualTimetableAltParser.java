/*
 * Reads a manually arranged timetable page through the BaseParser hooks, writing all results into
 * the shared ctInfo. isPageValid requires both the galraTraCourseTable grid and a course table
 * under #tasklesson. parseTermInfo fills the year range from the calendar and a normalized
 * semester. parseCourses builds course instances from the even rows, then the odd rows, and merges
 * them into ctInfo. parseExtra reads entries from each grid cell's title attribute and adds
 * schedules only to instances found by name among those merged by parseCourses, so parseCourses
 * has to run first.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.SemesterAliases;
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
 * 手动排课-课表
 */
public class ManualTimetableAltParser extends BaseParser {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ManualTimetableAltParser.class);

    @Override
    public boolean isPageValid() {
        // Both elements are checked here because parseCourses uses the course table directly and
        // parseExtra reads the grid.
        if (document.getElementById("galraTraCourseTable") == null
                || findCourseTable() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element titleEle = document.getElementById("semesterCalendar_yearTb");
        // Without the year table the method returns early, so both the year range and the semester
        // stay unset.
        if (titleEle == null) {
            LOG.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> beginYearList = new ArrayList<String>();
        ArrayList<String> endYearList = new ArrayList<String>();
        Elements yearEles = titleEle.select("td[index]");
        // Each cell's "begin-end" text is split at "-" into two lists kept at the same positions.
        for (Element yearEle : yearEles) {
            String[] yearStr = yearEle.text().split("-");
            beginYearList.add(yearStr[0]);
            endYearList.add(yearStr[1]);
        }
        // The index is used as a list position, so index 0 picks the first cell's years.
        Integer index = ScheduleHelper.parseIntAttr(
                document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(beginYearList.get(index));
        ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(index));
        // The term index is shifted by one, so index 0 becomes "1", and SemesterAliases.normalize
        // maps that text before it is stored.
        index = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index")) + 1;
        String termStr = SemesterAliases.normalize(String.valueOf(index));
        ctInfo.getYearSemester().setSemester(termStr);
    }

    @Override
    public void parseCourses() {
        Element table = findCourseTable();
        Element cell;
        // Even rows are collected first and odd rows appended, so courses are merged in that order
        // rather than page order.
        ArrayList<Element> trList = table.select("tr.griddata-even");
        trList.addAll(table.select("tr.griddata-odd"));
        for (Element tr : trList) {
            // getElementsByTag collects td elements at any depth in the row, so nested cells also
            // count toward the positions used below.
            Elements tdList = tr.getElementsByTag("td");
            if (tdList.size() < 6) continue;
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            // Each helper returns the cell passed to the next, so the name, credit and teacher
            // calls must stay in this order.
            cell = tdList.get(4);
            cell = ScheduleHelper.setCourseNameFromText(cell, ci, tdList, 2);
            cell = ScheduleHelper.setCreditFromText(cell, ci, tdList, 3);
            cell = ScheduleTextUtils.setTeacherNameFromText(cell, ci, tdList, 5);
            ParseUtils.setTeacherAndGetRemark(cell, ci)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(tdList.get(1).text().trim()).toString());
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }


    @Override
    public void parseExtra() {
        // A null or empty result from the helper ends the method with a warning and adds no
        // schedules.
        ArrayList<Element> sectionEleList = TimetableHelper.setSectionCountAndSelectByClass(document.getElementById("galraTraCourseTable"), "tbody tr", ctInfo, "infoTitle");
        if (sectionEleList == null || sectionEleList.size() == 0) {
            LOG.warn("can not find td-infoTitle");
            return;
        }
        for (Element sectionEle : sectionEleList) {
            ArrayList<String> scheduleLines = new ArrayList<String>();
            ArrayList<String> weekString = new ArrayList<String>();
            Integer rowspan = 1;
            if (sectionEle.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(sectionEle, "rowspan");
            }
            // Only the id text before the first underscore is turned into a weekday and a section
            // within that day.
            String idStr = sectionEle.attr("id").split("_")[0];
            Integer startSection = TimetableHelper.parseIntFrom(idStr, 2);
            Integer startWeekDay = ParseUtils.divideBySectionCount(ctInfo, startSection);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, startWeekDay, startSection);
            // Begin sections above 3 move back by two, so 4 becomes 2 and 6 becomes 4, while 1 to
            // 3 are kept. The end section is computed after this shift and moves with it.
            if (beginSection > 3) {
                beginSection -= 2;
            }
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            String[] strings = TimetableHelper.splitAttrText(sectionEle, "title", ";", ";");

            // Parts pair up as course line and week/room text; a trailing unpaired part is
            // dropped.
            for (int i = 0; i < strings.length - 1; i += 2) {
                scheduleLines.add(strings[i]);
                weekString.add(strings[i + 1]);
            }

            for (int i = 0; i < scheduleLines.size(); i++) {
                String line = SplitUtil.collapse(scheduleLines.get(i), " ");
                // start is one past the last "(": for "Math(MA101)(Smith)" it is 12, and the text
                // before that "(" is "Math(MA101)".
                int start = line.lastIndexOf("(") + 1;
                String course = line.substring(0, start - 1);
                int index1 = course.lastIndexOf("(");
                // Only a "(" after position 0 cuts the name, so "Math(MA101)" becomes "Math",
                // while a name beginning with "(" is kept whole.
                if (index1 > 0)
                    course = course.substring(0, index1);
                // The lookup is by name only, after any trailing "(…)" code has been removed. An
                // entry matching no course is skipped.
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(course);
                if (ci == null)
                    continue;
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(startWeekDay, cs, beginSection, endSection);
                ScheduleTextUtils.setTeacherNameReplaced(line, start, "\\)", "", cs);
                String weekPlaceText = weekString.get(i);
                if (weekPlaceText.startsWith("(") && weekPlaceText.endsWith(")"))
                    weekPlaceText = ScheduleTextUtils.substringTrimEnd(weekPlaceText, 1, 1);
                // The text before the first comma is the week list and the next piece is the room;
                // anything after a second comma is ignored, and with no comma the room stays
                // unset.
                String[] weekPlace = weekPlaceText.split(",");
                cs.setWeekIndexList(weekPlace[0]);
                if (weekPlace.length > 1)
                    cs.setClassRoomName(weekPlace[1]);

                // ci came from ctInfo's lookup, so the schedule joins the instance already stored
                // there.
                ci.mergeCourseSchedule(cs);
            }
        }
    }

    /**
     * Returns the first table.gridtable anywhere under #tasklesson, or null when that container is
     * missing; isPageValid and parseCourses both use it.
     */
    public Element findCourseTable() {
        Element tableContainer = document.getElementById("tasklesson");
        if (tableContainer == null) return null;
        return tableContainer.select("table.gridtable").first();
    }
}
