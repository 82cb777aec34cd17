/*
 * Parses a page that holds an element with id galraTraCourseTable. parseTermInfo reads the
 * academic years and the term from the semester calendar elements. parseCourses builds one
 * CourseInstance per striped course-list row. parseExtra reads the title attribute of each
 * schedule cell and attaches schedules to courses that are already stored. That lookup is by
 * course key in ctInfo's course instance JSON, so parseCourses must have filled it first;
 * otherwise every schedule line is recorded as unrecognised in the parse description.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.ParseDescription;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.text.SplitUtil;

public class GalraTraParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(GalraTraParser.class);

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("galraTraCourseTable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element yearTable = this.document.getElementById("semesterCalendar_yearTb");
        if (yearTable == null) {
            log.warn("can not find semesterCalendar_yearTb");
            return;
        }
        ArrayList<String> beginYears = new ArrayList<>();
        ArrayList<String> endYears = new ArrayList<>();
        // Each indexed cell is expected to read "A-B" and becomes begin year A and end year B; a
        // cell without "-" throws.
        Iterator<Element> it = yearTable.select("td[index]").iterator();
        while (it.hasNext()) {
            String[] years = it.next().text().split("-");
            beginYears.add(years[0]);
            endYears.add(years[1]);
        }
        // The selected year's index attribute is used as a position in these lists, so it must
        // match the order of the indexed cells.
        int yearIndex = ScheduleHelper.parseIntAttr(this.document, "semesterCalendar_year", "index");
        this.ctInfo.getYearSemester().setCollegeYearBegin(beginYears.get(yearIndex));
        this.ctInfo.getYearSemester().setCollegeYearEnd(endYears.get(yearIndex));
        // The term index is zero-based, so index "0" becomes "1" before normalising.
        this.ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(String.valueOf(Integer.parseInt(this.document.getElementById("semesterCalendar_term").attr("index")) + 1)));
    }

    @Override
    public void parseCourses() {
        // Even rows are processed before odd rows, so courses are merged in that order rather than
        // in page order.
        ArrayList<Element> courseRows = this.document.select("tr.griddata-even");
        courseRows.addAll(this.document.select("tr.griddata-odd"));
        for (Element courseRow : courseRows) {
            Elements tds = courseRow.getElementsByTag("td");
            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            Element cell = ScheduleHelper.setCourseIdFromText(tds.get(5), courseInstance, tds, 2);
            courseInstance.setCourseAttribute(ScheduleHelper.setCourseNameFromText(cell, courseInstance, tds, 3).text().trim());
            String teacherTitle = ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCreditFromText(tds.get(4), courseInstance, tds, 6), courseInstance, tds, 7).text().trim();
            // The teacher-title note is added only when the cell has text.
            if (teacherTitle.length() > 0) {
                courseInstance.getRemark().setOtherInfo("教师职称: " + teacherTitle);
            }
            this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> titleCells = TimetableHelper.setSectionCountAndSelectByClass(this.document.getElementById("galraTraCourseTable"), "tbody tr", this.ctInfo, "infoTitle");
        // A null or empty result means the grid has no schedule cells, and nothing is added.
        if (titleCells == null || titleCells.size() == 0) {
            log.warn("can not find td-infoTitle");
            return;
        }
        for (Element element : titleCells) {
            // A cell without rowspan covers one section, so the end section equals the begin
            // section plus rowspan adjusted by 1.
            Integer rowSpan = 1;
            if (element.hasAttr("rowspan")) {
                rowSpan = ParseUtils.parseIntAttr(element, "rowspan");
            }
            // The number in the first underscore part of the id, read from position 2, is the
            // cell's position in the grid; the weekday and begin section are derived from it.
            int cellIndex = TimetableHelper.parseIntFrom(element.attr("id").split("_")[0], 2);
            Integer weekday = ParseUtils.divideBySectionCount(this.ctInfo, cellIndex);
            int beginSection = TimetableHelper.sectionIndexOffset(this.ctInfo, weekday.intValue(), cellIndex);
            Integer endSection = ParseUtils.adjustIndex(rowSpan, Integer.valueOf(beginSection), 1);
            String[] titleLines = TimetableHelper.splitAttrText(element, "title", ";", ";");
            ArrayList<String> courseLines = new ArrayList<>();
            ArrayList<String> weekRoomLines = new ArrayList<>();
            // the title alternates course lines and week/room lines
            int index = 0;
            // The loop ends only if the helper returns a larger index on each pass.
            while (index < titleLines.length - 1) {
                index = ParseUtils.addTrimmedToList(titleLines[ParseUtils.addTrimmedToList(titleLines[index], courseLines, index, 1)], weekRoomLines, index, 2);
            }
            for (int i = 0; i < courseLines.size(); i++) {
                String line = SplitUtil.collapse(courseLines.get(i), " ");
                // Text before the last "(" holds the teacher name and the course key, separated by
                // spaces.
                String courseKey = line.substring(0, line.lastIndexOf('('));
                int spaceIndex = courseKey.lastIndexOf(' ');
                String teacherName;
                // For "T1 Data Lab", the key is "Lab" with teacher "T1 Data" if "Lab" is a known
                // course; otherwise the key is "Data Lab" with teacher "T1". With no usable space,
                // the placeholder teacher is used and the whole text stays the key.
                if (spaceIndex <= 0) {
                    teacherName = "未知";
                } else if (this.ctInfo.getCourseInstanceJson().getCourseInstance(courseKey.substring(spaceIndex + 1)) != null) {
                    teacherName = courseKey.substring(0, spaceIndex);
                    courseKey = courseKey.substring(spaceIndex + 1);
                } else if (courseKey.substring(0, spaceIndex).lastIndexOf(' ') < 0) {
                    teacherName = "未知";
                } else {
                    int spaceIndex2 = courseKey.substring(0, spaceIndex).lastIndexOf(' ');
                    String lastWord = courseKey.substring(spaceIndex2 + 1);
                    teacherName = courseKey.substring(0, spaceIndex2);
                    courseKey = lastWord;
                }
                CourseInstance courseInstance = this.ctInfo.getCourseInstanceJson().getCourseInstance(courseKey);
                // An unknown key adds a description line with the original course line, and no
                // schedule is created.
                if (courseInstance == null) {
                    ParseDescription parseDesc = this.ctInfo.getParseDesc();
                    String message = ParseUtils.newBuilderFrom("无法识别：").append(courseLines.get(i)).toString();
                    parseDesc.descriptions.add(message);
                } else {
                    CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                    ciSchedule.setTeacherName(teacherName);
                    ciSchedule.setWeekdayIndex(weekday.intValue());
                    ciSchedule.setBeginSectionIndex(beginSection);
                    ciSchedule.setEndSectionIndex(endSection);
                    // The week/room line at the same position is paired with this course line, so
                    // "(1-16,R101)" gives weeks "1-16" and room "R101"; the room is set only when
                    // a comma is present.
                    String[] weekAndRoom = weekRoomLines.get(i).replaceAll("\\(", "").replaceAll("\\)", "").split(",");
                    ciSchedule.setWeekIndexList(weekAndRoom[0]);
                    if (weekAndRoom.length > 1) {
                        ciSchedule.setClassRoomName(weekAndRoom[1]);
                    }
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }
    }
}
