/*
 * Reads a manually arranged timetable page through the BaseParser hooks, filling the shared
 * ctInfo. Term data comes from the text of the active cells in the calendar tables. parseCourses
 * merges course instances from the even rows and then the odd rows of the task-lesson table.
 * parseExtra reads each grid cell's title attribute, takes the weekday and start section straight
 * from digits in the cell id, and adds schedules only to instances found by name among those
 * parseCourses merged.
 */
package parser.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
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
public class ManualTimetableParser extends BaseParser {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ManualTimetableParser.class);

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
        // The year range is the own text of the active cell in the year table, passed whole to
        // setYearRange without splitting.
        Element titleEle = document.getElementById("semesterCalendar_yearTb").select("td.ui-state-active").first();
        String yearStr = titleEle.ownText();
        ctInfo.getYearSemester().setYearRange(yearStr);
        // The semester is left unset when its table or active cell is missing.
        titleEle = document.getElementById("semesterCalendar_termTb");
        titleEle = titleEle == null ? null : titleEle.select("td.ui-state-active > span").first();
        if (titleEle == null) return;
        // The semester is stored as the cell shows it, with no index shift or normalizing.
        String termStr = titleEle.ownText();
        ctInfo.getYearSemester().setSemester(termStr);
    }

    @Override
    public void parseCourses() {
        Element table = findCourseTable();
        Element cell;
        // Even rows come first, then odd rows, so merge order follows this grouping rather than
        // page order.
        ArrayList<Element> trList = table.select("tr.griddata-even");
        trList.addAll(table.select("tr.griddata-odd"));
        for (Element tr : trList) {
            // Cells are counted at any depth in the row, and each helper returns the cell handed
            // to the next, so the call order matters.
            Elements tdList = tr.getElementsByTag("td");
            if (tdList.size() < 6) continue;
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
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

        ArrayList<Element> sectionEleList = TimetableHelper.setSectionCountAndSelectByClass(document.getElementById("galraTraCourseTable"), "tbody tr", ctInfo, "infoTitle");
        if (sectionEleList == null || sectionEleList.size() == 0) {
            LOG.warn("can not find td-infoTitle");
            return;
        }
        for (Element sectionEle : sectionEleList) {
            ArrayList<String> scheduleLines = new ArrayList<String>();
            ArrayList<String> weekString = new ArrayList<String>();
            Integer rowspan = 1;
            if (sectionEle.hasAttr("rowspan"))
                rowspan = ParseUtils.parseIntAttr(sectionEle, "rowspan");

            // After cutting at the first underscore, the first two characters are dropped; a
            // single remaining digit is padded with "0", so "5" becomes "05".
            String idStr = sectionEle.attr("id").split("_")[0].substring(2);
            if (idStr.length() < 2)
                idStr = ParseUtils.concat("0", idStr);

            // Only the first digit is the weekday: "23" gives weekday 2, and a padded "05" gives
            // weekday 0.
            Integer startWeekDay = Integer.parseInt(idStr.substring(0, 1));//课程从星期几开始
            // The start section comes from the id itself rather than from ctInfo, and the end
            // section is derived from it and rowspan.
            Integer startSection = TimetableHelper.parseIntFrom(idStr, 1);
            Integer endSection = ParseUtils.adjustIndex(rowspan, startSection, 1);

            String[] strings = TimetableHelper.splitAttrText(sectionEle, "title", ";", ";");

            // Parts pair up as course line and week/room text; a trailing unpaired part is
            // dropped.
            for (int i = 0; i < strings.length - 1; i += 2) {
                scheduleLines.add(strings[i]);
                weekString.add(strings[i + 1]);
            }

            for (int i = 0; i < scheduleLines.size(); i++) {
                String line = SplitUtil.collapse(scheduleLines.get(i), " ");
                // For "Math(MA101)(Smith)" index is 12, course is first "Math(MA101)", and then
                // "Math" once the "(" after position 0 is found.
                int index = line.lastIndexOf("(") + 1;
                String course = line.substring(0, index - 1);
                int index1 = course.lastIndexOf("(");
                if (index1 > 0)
                    course = course.substring(0, index1);
                // The lookup is by name among the instances merged in parseCourses, so that method
                // has to run first. An entry matching no course there is skipped.
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(course);
                if (ci == null)
                    continue;
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(startWeekDay, cs, startSection, endSection);
                ScheduleTextUtils.setTeacherNameReplaced(line, index, "\\)", "", cs);
                String weekPlaceText = weekString.get(i);
                if (weekPlaceText.startsWith("(") && weekPlaceText.endsWith(")"))
                    weekPlaceText = ScheduleTextUtils.substringTrimEnd(weekPlaceText, 1, 1);
                // The first comma-separated piece holds the weeks and the second the room; with no
                // comma, the room stays unset.
                String[] weekPlace = weekPlaceText.split(",");
                cs.setWeekIndexList(weekPlace[0]);
                if (weekPlace.length > 1)
                    cs.setClassRoomName(weekPlace[1]);
                // ci came from ctInfo's lookup, so the schedule joins the stored instance.
                ci.mergeCourseSchedule(cs);
            }
        }
    }

    /**
     * Returns the first table.gridtable under #tasklesson, or null when that container is missing;
     * isPageValid and parseCourses both use it.
     */
    public Element findCourseTable() {
        Element tableContainer = document.getElementById("tasklesson");
        if (tableContainer == null) return null;
        return tableContainer.select("table.gridtable").first();
    }
}
