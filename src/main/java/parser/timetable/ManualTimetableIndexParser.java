/*
 * Reads a manually arranged timetable page through the BaseParser hooks, filling the shared
 * ctInfo. isPageValid needs the galraTraCourseTable grid and a course table. findCourseTable tries
 * #tasklesson first and then a grid under #contentDiv. parseTermInfo sets the year range and a
 * normalized semester. parseCourses takes the course name from the name cell's own text and
 * records no credit. parseExtra attaches each grid entry to an instance found first by name and
 * then by the course code in parentheses, so it depends on parseCourses having merged those
 * instances.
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

public class ManualTimetableIndexParser extends BaseParser {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ManualTimetableIndexParser.class);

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
        // Without the year table the method returns early, so neither years nor semester are set.
        if (titleEle == null) {
            LOG.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> beginYearList = new ArrayList<String>();
        ArrayList<String> endYearList = new ArrayList<String>();
        Elements yearEles = titleEle.select("td[index]");
        // "2017-2018" adds "2017" and "2018" to the two lists at the same position.
        for (Element yearEle : yearEles) {
            String[] yearStr = yearEle.text().split("-");
            beginYearList.add(yearStr[0]);
            endYearList.add(yearStr[1]);
        }
        Integer index = ScheduleHelper.parseIntAttr(
                document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(beginYearList.get(index));
        ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(index));
        // The term index is shifted by one before normalizing, so index 0 is passed on as "1".
        index = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index")) + 1;
        String termStr = SemesterAliases.normalize(String.valueOf(index));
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
            Elements tdList = tr.getElementsByTag("td");
            if (tdList.size() < 6) continue;
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            cell = tdList.get(4);
            // The name set by the helper is overwritten next by the own text of the returned cell,
            // which leaves out text inside child elements.
            cell = ScheduleHelper.setCourseNameFromText(cell, ci, tdList, 2);

            String courseName = cell.ownText().trim();
            // An empty own text falls back to the full text of column 2.
            if (courseName.length() <= 0)
                courseName = tdList.get(2).text().trim();

            ci.setCourseName(courseName);
            // The chain restarts at column 3 instead of continuing from the name cell, and no
            // credit is set in this parser.
            cell = tdList.get(3);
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
            if (sectionEle.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(sectionEle, "rowspan");
            }
            String idStr = sectionEle.attr("id").split("_")[0];
            Integer startSection = TimetableHelper.parseIntFrom(idStr, 2);
            Integer startWeekDay = ParseUtils.divideBySectionCount(ctInfo, startSection);
            // Unlike the other manual parser, the begin section is used without any shift.
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo,startWeekDay,startSection);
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
                // For "Math(MA101)(Smith)" start is 12, and courseNameStr is "Math(MA101)".
                int start = line.lastIndexOf("(") + 1;
                String courseNameStr = line.substring(0, start - 1);
                String courseName;
                String courseId = "";
                int index1 = courseNameStr.lastIndexOf("(");
                // A "(" after position 0 splits off the code: "Math(MA101)" gives the id "MA101"
                // with ")" removed and the name "Math". Otherwise the id stays empty and the whole
                // text is the name.
                if (index1 > 0) {
                    courseId = courseNameStr.substring(index1 + 1).replace(")", "").trim();
                    courseName = courseNameStr.substring(0, index1);
                } else {
                    courseName = courseNameStr;
                }

                // Lookup is by name first; the id from the parentheses is tried only when no
                // instance has that name.
                CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                if (ci == null) {
                    ci = ctInfo.getCourseInstanceJson().getCourseInstanceById(courseId);
                }
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(startWeekDay, cs, beginSection, endSection);
                ScheduleTextUtils.setTeacherNameReplaced(line, start, "\\)", "", cs);
                String weekPlaceText = weekString.get(i);
                if (weekPlaceText.startsWith("(") && weekPlaceText.endsWith(")"))
                    weekPlaceText = ScheduleTextUtils.substringTrimEnd(weekPlaceText, 1, 1);
                // The first comma-separated piece holds the weeks and the second the room; further
                // pieces are ignored.
                String[] weekPlace = weekPlaceText.split(",");
                // Whitespace runs inside the week text become commas, so "1-8 10-16" is passed on
                // as "1-8,10-16".
                cs.setWeekIndexList(weekPlace[0].replaceAll("\\s+", ","));
                if (weekPlace.length > 1)
                    cs.setClassRoomName(weekPlace[1]);

                // The schedule is merged into the instance found in ctInfo.
                ci.mergeCourseSchedule(cs);
            }
        }
    }

    /**
     * Returns the first gridtable under #tasklesson, else the first one directly under a div.grid
     * inside #contentDiv; it returns null only when neither exists, which isPageValid reports as
     * no data.
     */
    public Element findCourseTable() {
        Element table = document.select("#tasklesson table.gridtable").first();
        if (table == null) {
            table = document.select("#contentDiv div.grid > table.gridtable").first();
        }
        return table;
    }
}
