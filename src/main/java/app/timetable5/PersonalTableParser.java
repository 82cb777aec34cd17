/*
 * Imports a timetable from a personal schedule page that must hold both the galraTraCourseTable
 * grid and the course list under the tasklesson div. If either is missing, result code 100100 and
 * a user message are set. Term info comes from the year and term calendars through their selected
 * index attributes. Course rows become course instances merged into the shared collection, and the
 * grid pass then attaches schedules to them by exact course name, so the list pass must run first.
 * The grid pass sets the section count from the grid's body rows before it converts any cell
 * position.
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

public class PersonalTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(PersonalTableParser.class);

    @Override
    public boolean isPageValid() {
        if (document.select("table#galraTraCourseTable").first() == null || document.select("div#tasklesson > div.grid > table.gridtable").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表 -> 个人课表，课表展示完整后再导入！";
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
        // Each indexed cell's "A-B" text adds A to the begin list and B to the end list at the
        // same position.
        for (Element td : infoTable.select("td[index]")) {
            String[] tmp = td.text().split("-");
            years.add(tmp[0]);
            terms.add(tmp[1]);
        }

        // The selected index picks from those lists. The term index is zero-based, so index 0
        // becomes semester "1".
        int x = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(x));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(x));

        x = ScheduleHelper.parseIntAttr(document, "semesterCalendar_term", "index");
        ctInfo.getYearSemester().setSemester(String.valueOf(x+1));
    }

    @Override
    public void parseCourses() {
        Element courseTable = document.select("div#tasklesson > div.grid > table.gridtable").first();

        // Only direct body rows are taken, with even rows merged before odd rows.
        ArrayList<Element> courseTrs = courseTable.select("tbody > tr.griddata-even");
        courseTrs.addAll(courseTable.select("tbody > tr.griddata-odd"));

        for (Element courseTr : courseTrs) {
            Elements courseTds = courseTr.getElementsByTag("td");
            // Rows with fewer than seven cells are skipped, because column 6 is the last one read.
            if (courseTds.size() < 7) {
                continue;
            }
            // 不采集lessonInfo
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());

            // the cell helpers fill the course from one cell and return the cell at the given index
            String courseAttribute = ScheduleHelper.setCourseIdFromText(courseTds.get(2), course, courseTds, 3).ownText().trim();
            course.setCourseAttribute(courseAttribute); // ----------------- 课程属性
            // Following the index arguments, the id came from column 2 and the returned column 3
            // holds the attribute. Here the credit is read from column 4 and the name from column
            // 5, and column 6 goes to the teacher step.
            Element cell = ScheduleHelper.setCreditFromText(courseTds.get(4), course, courseTds, 5);
            cell = ScheduleHelper.setCourseNameFromText(cell, course, courseTds, 6);
            // The remark's other info becomes a course-code label followed by the text of column
            // 1.
            ParseUtils.setTeacherAndGetRemark(cell, course)
                    .setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(courseTds.get(1).text().trim()).toString());

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        Element galraTraTable = document.select("table#galraTraCourseTable").first();
        // The section count equals the number of body rows, and it must be set before the position
        // arithmetic below reads ctInfo.
        ctInfo.setSectionCount(galraTraTable.select("tbody > tr").size());

        Elements tds = galraTraTable.select("tr > td.infoTitle");
        for (Element td : tds) {
            Integer rowspan = 1;
            if (td.hasAttr("rowspan"))
                rowspan = ParseUtils.parseIntAttr(td, "rowspan");
            // The number in the id prefix is the cell position. It yields the weekday and the
            // begin section, and the rowspan extends the end section.
            Integer x   = TimetableHelper.parseIntFrom(td.attr("id").split("_")[0], 2);
            Integer nodeTime    = ParseUtils.divideBySectionCount(ctInfo, x);
            Integer begSection  = TimetableHelper.sectionIndexOffset(ctInfo, nodeTime, x);
            Integer endSection  = ParseUtils.adjustIndex(rowspan, begSection, 1);

            String[] infos = ScheduleHelper.splitHtml(td, "<br>");
            String courseName, teacherName = null;
            // Fragments come in pairs: "name teacher", then "weeks,room". A trailing unpaired
            // fragment is skipped.
            for (int i = 0; i + 1 < infos.length; i += 2) {
                infos[i] = infos[i].trim();
                // The greedy pattern removes everything from the first "<sup" to the last "</sup>"
                // in the fragment.
                infos[i] = infos[i].replaceAll("<sup.*</sup>", "");

                // The fragment splits at its first space, so "Algebra T1" gives name "Algebra" and
                // teacher "T1". A course name therefore cannot itself contain a space.
                x = infos[i].indexOf(" ");
                courseName = infos[i].substring(0, x).trim();
                teacherName = infos[i].substring(x).trim();

                // Looks up the course parseCourses merged under exactly this name; an entry naming
                // no such course is skipped.
                CourseInstance course = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                if (course == null) {
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setTeacherName(teacherName);
                schedule.setWeekdayIndex(nodeTime); // ----------------------- 星期
                schedule.setBeginSectionIndex(begSection); // ----------------------- 起始节
                schedule.setEndSectionIndex(endSection); // ----------------------- 结束节
                int xx = i + 1;
                // The following fragment splits at its first comma, so "1-16,A101" gives weeks
                // "1-16" and room "A101".
                x = infos[xx].indexOf(",");
                schedule.setWeekIndexList(infos[xx].substring(0, x).trim()); // ----------------------- 周数信息
                schedule.setClassRoomName(infos[xx].substring(x+1).trim()); // ----------------------- 上课教室
                course.mergeCourseSchedule(schedule);
            }
        }
    }

}
