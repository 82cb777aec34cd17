/*
 * Imports a timetable from a page that holds a course list under the contentDiv grid and a weekly
 * grid with id galraTraCourseTable. Validation requires both tables, and when either is absent it
 * sets result code 100100 and a user message. Course rows from the list become course instances,
 * which are merged into the shared course collection. The weekly grid is then read cell by cell,
 * and each schedule entry is attached to the merged course whose exact name it carries. The grid
 * pass therefore depends on the list pass having run first, because entries that name an unmerged
 * course are dropped.
 */
package app.timetable5;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentDivTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(ContentDivTableParser.class);

    @Override
    public boolean isPageValid() {
        Element galraTraTable = document.getElementById("galraTraCourseTable");
        if (galraTraTable == null || document.select("#contentDiv > div.grid > table.gridtable").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        ArrayList<String> years = new ArrayList<>();
        ArrayList<String> terms = new ArrayList<>();
        Element infoTable = document.getElementById("semesterCalendar_yearTb");
        if (infoTable == null) {
            log.warn("can not find semesterCalendar_yearTb");
            return;
        }
        // Each indexed cell holds text like "A-B": A goes to the begin list and B to the end list,
        // at the same position as the cell.
        for (Element td : infoTable.select("td[index]")) {
            String[] tmp = td.text().split("-");
            years.add(tmp[0]);
            terms.add(tmp[1]);
        }

        // The selected year's index attribute picks the position in both lists, so it has to fall
        // within the number of indexed cells.
        int x = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(x));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(x));

        // The term index is zero-based, so index 0 is stored as semester "1".
        x = ScheduleHelper.parseIntAttr(document, "semesterCalendar_term", "index");
        ctInfo.getYearSemester().setSemester(String.valueOf(x+1));
    }

    @Override
    public void parseCourses() {
        Element courseTable = document.select("#contentDiv > div.grid > table.gridtable").first();

        // Even rows are gathered before odd rows, so courses are merged in that order rather than
        // in page order.
        ArrayList<Element> courseTrs = courseTable.select("tr.griddata-even");
        courseTrs.addAll(courseTable.select("tr.griddata-odd"));

        for (Element courseTr : courseTrs) {
            Elements courseTds = courseTr.getElementsByTag("td");

            CourseInstance course = new CourseInstance(ctInfo.getCtOption());

            // the cell helpers fill the course from one cell and return the cell at the given index
            Element cell = ScheduleHelper.setCourseNameFromText(courseTds.get(4), course, courseTds, 2);
            // Following the index arguments, the name comes from column 4, the id from column 2,
            // the credit from column 3 and the teacher from column 5. The returned column 6 holds
            // the remark.
            cell = ScheduleHelper.setCourseIdFromText(cell, course, courseTds, 3);
            cell = ScheduleHelper.setCreditFromText(cell, course, courseTds, 5);
            cell = ScheduleTextUtils.setTeacherNameFromText(cell, course, courseTds, 6);
            String remark = cell.text().trim();

            // A blank remark cell leaves the remark's other info untouched.
            if (remark.length() > 0)
                course.getRemark().setOtherInfo(remark);

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trs = TimetableHelper.setSectionCountAndSelectByClass(document.getElementById("galraTraCourseTable"), "tbody tr", ctInfo, "infoTitle");
        // If nothing is selected, the pass ends with a warning and the merged courses keep no
        // schedules.
        if (trs == null || trs.size() == 0){
            log.warn("can not find td-infoTitle");
            return;
        }
        for (Element tr : trs) {
            Integer rowspan = 1;
            if (tr.hasAttr("rowspan"))
                rowspan = ParseUtils.parseIntAttr(tr, "rowspan");

            // The number in the first underscore-separated part of the id is the cell position,
            // and it drives both the weekday and the begin section. The rowspan then sets how far
            // the end section lies past the begin section.
            Integer x   = TimetableHelper.parseIntFrom(tr.attr("id").split("_")[0], 2);
            Integer nodeTime    = ParseUtils.divideBySectionCount(ctInfo, x);
            Integer begSection  = TimetableHelper.sectionIndexOffset(ctInfo, nodeTime, x);
            Integer endSection  = ParseUtils.adjustIndex(rowspan, begSection, 1);

            String[] tmp = TimetableHelper.splitAttrText(tr, "title", ";", ";");
            ArrayList<String> courseNameSchedules = new ArrayList<>();
            ArrayList<String> courseNameExtras = new ArrayList<>();
            // Pieces are taken in pairs of schedule text and extra text, so with an odd count the
            // last piece is dropped. For example, five pieces give the pairs (0,1) and (2,3).
            for (int tmpIndex = 0; tmpIndex < tmp.length - 1; tmpIndex += 2) {
                courseNameSchedules.add(tmp[tmpIndex]);
                courseNameExtras.add(tmp[tmpIndex+1]);
            }

            for (int index = 0; index < courseNameSchedules.size(); index++) {
                String courseNameSchedule = courseNameSchedules.get(index);
                // For "Algebra (T1)", the text before the last "(" trimmed gives the name
                // "Algebra", and the text after it with ")" removed gives the teacher "T1".
                int courseNameStartIndex = courseNameSchedule.lastIndexOf("(") + 1;
                String courseName = courseNameSchedule.substring(0, courseNameStartIndex - 1).trim();

                // Looks up the course parseCourses merged under exactly this name; an entry naming
                // no such course is skipped.
                CourseInstance course = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                if (course == null) {
                    continue;
                }
                CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                ScheduleHelper.setDayAndSections(nodeTime, courseSchedule, begSection, endSection);

                String lessonAndTeacher = courseNameSchedule.substring(courseNameStartIndex).replace(")", "");
                courseSchedule.setTeacherName(lessonAndTeacher);

                // For "1-16,A101)", the weeks are "1-16" and the room, trimmed and with its last
                // character dropped, is "A101". With no comma, only the weeks are set.
                String[] courseExtras = courseNameExtras.get(index).split(",");

                courseSchedule.setWeekIndexList(courseExtras[0]);
                if (courseExtras.length > 1) {
                    String room = courseExtras[1].trim();
                    courseSchedule.setClassRoomName(room.substring(0, room.length()-1));
                }
                course.mergeCourseSchedule(courseSchedule);
            }
        }
    }
}
