/*
 * Reads a grid-style timetable page through the BaseParser hooks, each reading the inherited
 * document and writing into the shared ctInfo. isPageValid requires the galraTraCourseTable grid
 * and otherwise records code 100100 with a user message. parseTermInfo sets the academic year
 * range and semester from the semester calendar. parseCourses turns each row of the task-lesson
 * table into a course instance merged into ctInfo. parseExtra stores the grid's row count as the
 * section count, then turns every entry in each td.infoTitle cell into a new instance carrying one
 * schedule (weekday, sections, teacher, weeks and room).
 */
package parser.timetable;

import app.course.ScheduleLoopHelper;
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
 * 网格课表
 */
public class GridTimetableParser extends BaseParser {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(GridTimetableParser.class);

    /**
     * 是否是正确的课表页面
     */
    @Override
    public boolean isPageValid() {
        // A missing grid is reported through ctInfo's parse result instead of an exception; the
        // message tells the user which menus to open so the full timetable is shown before
        // importing.
        if (document.getElementById("galraTraCourseTable") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 导入学期信息。
     */
    @Override
    public void parseTermInfo() {
        Element titleEle = document.getElementById("semesterCalendar_yearTb");
        // Without the year table the method returns early, so both the year range and the semester
        // stay unset.
        if (titleEle == null) {
            LOG.warn("can not find semesterCalendar_yearTb");
            return;
        }
        // <td index="0">2017-2018</td>
        ArrayList<String> beginYearList = new ArrayList<String>();
        ArrayList<String> endYearList = new ArrayList<String>();
        Elements yearEles = titleEle.select("td[index]");
        // Each cell's text is split at "-", so "2017-2018" adds "2017" to the begin list and
        // "2018" to the end list at the same position; the two lists stay aligned with document
        // order.
        for (Element yearEle : yearEles) {
            String[] yearStr = yearEle.text().split("-");
            beginYearList.add(yearStr[0]);
            endYearList.add(yearStr[1]);
        }
        // The index read here is used as a list position, not matched against the cells' own index
        // attributes: index 0 picks the first cell's years.
        Integer index = ScheduleHelper.parseIntAttr(
                document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(beginYearList.get(index));
        ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(index));
        index = ScheduleHelper.parseIntAttr(document, "semesterCalendar_term", "index");
        // The term index is shifted by one before it is stored, so index 0 becomes semester "1"
        // and index 1 becomes "2".
        ctInfo.getYearSemester().setSemester(String.valueOf(index + 1));
    }

    /**
     * 导入课程实例。
     */
    @Override
    public void parseCourses() {
        // Only the first matching table is read; with none, no course instances are added.
        Element table = document.select("div#tasklesson > div.grid > table.gridtable").first();
        if (table == null) return;
        for (Element tr : table.select("tbody > tr")) {
            Elements tdList = tr.select("> td");
            // Cells 1 to 5 are read by position, so rows with fewer than six direct td children
            // are skipped.
            if (tdList.size() < 6) continue;
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            Element cell;
            // Parsing starts from cell 4, and each helper returns the cell handed to the next one,
            // so these calls form a chain whose order matters; 2, 3 and 5 are the column positions
            // given alongside.
            cell = tdList.get(4);
            cell = ScheduleHelper.setCourseNameFromText(cell, ci, tdList, 2);
            cell = ScheduleHelper.setCreditFromText(cell, ci, tdList, 3);
            cell = ScheduleTextUtils.setTeacherNameFromText(cell, ci, tdList, 5);
            // others
            ParseUtils.setTeacherAndGetRemark(cell, ci)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(tdList.get(1).text().trim()).toString());
            // merge
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }

    /**
     * 导入其他信息
     */
    @Override
    public void parseExtra() {

        Element galraTraCourseTable = document.getElementById("galraTraCourseTable");
        // The number of body rows is stored as the section count before the loop, which then
        // passes ctInfo to the weekday and section helpers.
        ctInfo.setSectionCount(galraTraCourseTable.select("tbody > tr").size());
        for (Element scheduleEle : galraTraCourseTable.select("td.infoTitle")) {
            ArrayList<String> scheduleLines = new ArrayList<String>();
            ArrayList<String> weekString = new ArrayList<String>();
            // A cell without a rowspan attribute is treated as spanning one row.
            Integer rowspan = 1;
            if (scheduleEle.hasAttr("rowspan"))
                rowspan = ParseUtils.parseIntAttr(scheduleEle, "rowspan");

            // Only the id text before the first underscore is used; an id with no underscore is
            // used whole.
            String idStr = scheduleEle.attr("id").split("_")[0];
            Integer startSection = TimetableHelper.parseIntFrom(idStr, 2);
            // The single number taken from the id is turned into a weekday and then a section
            // within that day, and the end section is derived from that begin section and rowspan.
            Integer startWeekDay = ParseUtils.divideBySectionCount(ctInfo, startSection);
            Integer beginSection = TimetableHelper.sectionIndexOffset(ctInfo, startWeekDay, startSection);
            Integer endSection = ParseUtils.adjustIndex(rowspan, beginSection, 1);

            // 从html页面中获取所有课程数据
            String html = scheduleEle.html().trim();
            // Entries are split at runs of <br> only, with the whitespace around them; a space
            // inside an entry is kept. Leading <br>s are dropped so the pairs start at the first
            // entry.
            String[] strings = html.replaceFirst("^(\\s*<br>\\s*)+", "").split("(\\s*<br>\\s*)+");

            // Parts pair up as course line and its week/room text. A trailing unpaired part is
            // dropped because i + 1 must exist: four parts give two entries, five parts still give
            // two.
            int i = 0;
            while (i < strings.length - 1) {
                scheduleLines.add(strings[i]);
                weekString.add(strings[i + 1]);
                i += 2;
            }

            CourseInstance ci;
            // The update step hands the instance built in the body to
            // ScheduleLoopHelper.mergeAndAdvance and takes the next index from it; the body never
            // adds ci to ctInfo itself.
            for (int lineIndex = 0; lineIndex < scheduleLines.size(); lineIndex = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, lineIndex, 1)) {
                String line = scheduleLines.get(lineIndex);
                // index is one past the last "(": for "Math(MA101)(Smith)" the last "(" sits at
                // 11, so index is 12 and the teacher text is taken from there.
                int index = line.lastIndexOf("(") + 1;
                String teacher = ScheduleTextUtils.substringTrimEnd(line, 1, index);

                // In that example the text before position 11 is "Math(MA101)", and cutting at its
                // own last "(" gives the name "Math".
                String courseNameStr = line.substring(0, index - 1).trim();
                // The course name ends at the second-to-last "(" of the line. A line without it
                // uses the whole text before the teacher.
                int codeIndex = courseNameStr.lastIndexOf("(");
                String courseName = codeIndex < 0 ? courseNameStr : courseNameStr.substring(0, codeIndex);
                String weekPlaceText = weekString.get(lineIndex);
                // The room is the text after the first comma. Week text without a comma has no
                // room.
                int commaIndex = weekPlaceText.indexOf(",");
                // For "1-16,Room 101" the weeks are "1-16", and the room text is taken from just
                // after the comma.
                String weekStr = commaIndex < 0 ? weekPlaceText : weekPlaceText.substring(0, commaIndex);
                String classRoom = commaIndex < 0 ? "" : ScheduleTextUtils.substringTrimEnd(weekPlaceText, 1, commaIndex + 1);
                // Every entry gets a fresh instance and schedule; the weekday and section range
                // are shared by all entries of the same cell.
                ci = new CourseInstance(ctInfo.getCtOption());
                CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                ci.setCourseName(courseName);
                cs.setTeacherName(teacher);
                cs.setWeekdayIndex(startWeekDay);
                cs.setBeginSectionIndex(beginSection);
                cs.setEndSectionIndex(endSection);
                cs.setWeekIndexList(weekStr);
                cs.setClassRoomName(classRoom);
                // The schedule is attached here; the instance reaches ctInfo only through the
                // loop's update step.
                ci.mergeCourseSchedule(cs);
            }
        }
    }

}
