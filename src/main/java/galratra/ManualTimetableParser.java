/*
 * Parses a course table page in two passes. parseCourses builds CourseInstance entries from list
 * rows. parseExtra then attaches weekday, section, week and room schedules from the grid cells'
 * title attributes, matching them to those entries by course name. parseCourses must run first,
 * since grid entries naming an unknown course are recorded in the parse description and dropped.
 * parseTermInfo reads the active year and term from the calendar tables.
 */
package galratra;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;

import java.util.ArrayList;

import logging.ClassRegistry;
import logging.Logger;

import app.normalize.ParseDescription;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;

import strings.SplitUtil;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class ManualTimetableParser extends BaseParser {
    public static final Logger logger = ClassRegistry.getLogger(ManualTimetableParser.class);

    /**
     * Accepts the page only if galraTraCourseTable exists; otherwise sets code 100100 and a
     * message.
     */
    @Override
    public boolean isPageValid() {
        if (document.getElementById("galraTraCourseTable") != null) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().message = "无课表数据。请登录教务系统查询到课表后，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element yearTb = document.getElementById("semesterCalendar_yearTb");
        // A missing year table or active year cell leaves the term unset without error. The
        // semester is likewise left unset when its table or active cell is missing.
        if (yearTb == null) return;
        Element yearTd = yearTb.select("td.ui-state-active").first();
        if (yearTd == null) return;
        String year = yearTd.ownText();
        ctInfo.getYearSemester().parseYear(year);

        Element termTb = document.getElementById("semesterCalendar_termTb");
        if (termTb == null) return;
        Element termSpan = termTb.select("td.ui-state-active > span").first();
        if (termSpan == null) return;
        String semester = termSpan.ownText();
        ctInfo.getYearSemester().parseSemester(semester);
    }

    @Override
    public void parseCourses() {
        // Even rows are gathered before odd rows, so courses are merged in that order rather than
        // in page order.
        ArrayList<Element> trList = document.select("tr.griddata-even");
        trList.addAll(document.select("tr.griddata-odd"));
        for (Element tr : trList) {
            Elements tds = tr.getElementsByTag("td");
            Element childAt = tds.get(5);

            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            // Starting at column 5, the helpers fill fields from columns 2 and 3, and the text of
            // the element they return becomes the course attribute.
            childAt = (Element) ScheduleHelper.fillFromColumn(childAt, course, tds, 2);
            childAt = (Element) ScheduleHelper.fillFieldFromColumn(childAt, course, tds, 3);
            course.setCourseAttribute(childAt.text().trim());

            childAt = tds.get(4);
            childAt = (Element) ScheduleHelper.fillTextFromColumn(childAt, course, tds, 6);
            childAt = (Element) ScheduleTextUtils.fillFromColumn(childAt, course, tds, 7);

            // Non-empty text left after the column 6 and 7 helpers is stored as a remark with a
            // teacher-title label.
            String trim = childAt.text().trim();
            if (trim.length() > 0) {
                course.getRemark().setOtherInfo("教师职称: " + trim);
            }

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        Element timetable = document.getElementById("galraTraCourseTable");

        ArrayList<Element> list = TimetableHelper.setSectionCountAndSelectByClass(timetable, "tbody tr", ctInfo, "infoTitle");
        // A null or empty result means no infoTitle cells were found, so only a warning is logged
        // and no schedules are added.
        if (list == null || list.size() == 0) {
            logger.warn("can not find td-infoTitle");
            return;
        }

        for (Element td : list) {
            Integer rowspan = 1;
            if (td.hasAttr("rowspan")) {
                rowspan = ParseUtils.parseIntAttr(td, "rowspan");
            }

            // The number comes from the part of the id before the first underscore and is turned
            // into a weekday and a section. rowspan, which defaults to 1, is combined with section
            // to give lastSection.
            Integer index = TimetableHelper.parseIntFrom(td.attr("id").split("_")[0], 2);
            Integer dayOfWeek = ParseUtils.divideBySectionCount(ctInfo, index);
            Integer section = TimetableHelper.sectionIndexOffset(ctInfo, dayOfWeek, index);
            Integer lastSection = ParseUtils.adjustIndex(rowspan, section, 1);

            // title alternates course info and "(weeks,room)" entries
            String[] infos = TimetableHelper.splitAttrText(td, "title", ";", ";");
            ArrayList<String> infoList = new ArrayList<>();
            ArrayList<String> weeksList = new ArrayList<>();
            // The loop has an empty body. Its update appends infos[i] to infoList, uses the
            // returned index to append the next entry to weeksList, and continues from the index
            // the second call returns. The bound infos.length - 1 leaves out a trailing entry that
            // has no partner.
            for (int i = 0; i < infos.length - 1; i = ParseUtils.addTrimmedToList(infos[ParseUtils.addTrimmedToList(infos[i], infoList, i, 1)], weeksList, i, 2)) {
            }

            for (int j = 0; j < infoList.size(); j++) {
                String s = SplitUtil.normalizeSpaces(infoList.get(j), " ");
                // Everything from the last '(' onward is cut off, so each entry must contain '(';
                // otherwise substring throws.
                s = s.substring(0, s.lastIndexOf('('));
                int spaceIndex = s.lastIndexOf(' ');
                String courseName;
                String teacherName;
                // With no inner space, the whole text is the course name and the teacher is the
                // unknown placeholder.
                if (spaceIndex <= 0) {
                    teacherName = "未知";
                    courseName = s;
                } else {
                    courseName = s.substring(spaceIndex + 1);
                    CourseInstance courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                    if (courseInstance != null) {
                        teacherName = s.substring(0, spaceIndex);
                    } else {
                        // If the last word is not a known course, the last two words are tried as
                        // the name, allowing names with one space: "T Data Structures" gives
                        // teacher "T" and course "Data Structures".
                        spaceIndex = s.substring(0, spaceIndex).lastIndexOf(' ');
                        if (spaceIndex < 0) {
                            continue;
                        }

                        courseName = s.substring(spaceIndex + 1);
                        teacherName = s.substring(0, spaceIndex);
                        courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                        if (courseInstance == null) {
                            ParseDescription parseDesc = ctInfo.getParseDesc();
                            String description = ParseUtils.newBuilder("无法识别：").append(infoList.get(j)).toString();
                            parseDesc.descriptions.add(description);
                            continue;
                        }
                    }
                }

                // The name is looked up again because the no-space path never checked it; unknown
                // names are recorded as unrecognised and skipped.
                CourseInstance courseInstance = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                if (courseInstance == null) {
                    ParseDescription parseDesc = ctInfo.getParseDesc();
                    String description = ParseUtils.newBuilder("无法识别：").append(infoList.get(j)).toString();
                    parseDesc.descriptions.add(description);
                    continue;
                }

                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekdayIndex(dayOfWeek);
                schedule.setBeginSectionIndex(section);
                schedule.setEndSectionIndex(lastSection);
                schedule.setTeacherName(teacherName);

                // The weeks entry loses its parentheses and is split on commas: "(1-8,A101)" gives
                // weeks "1-8" and room "A101". weeksList must be at least as long as infoList.
                String week = weeksList.get(j).replaceAll("\\(", "").replaceAll("\\)", "");

                String[] spt = week.split(",");
                schedule.setWeekIndexList(spt[0]);

                if (spt.length > 1) {
                    schedule.setClassRoomName(spt[1]);
                }

                courseInstance.mergeCourseSchedule(schedule);
            }
        }
    }
}
