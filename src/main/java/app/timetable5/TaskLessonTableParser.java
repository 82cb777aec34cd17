/*
 * Imports a timetable from a page holding the galraTraCourseTable grid and the task-lesson grid
 * table. Validation fails with result code 100100 and a user message if either table is missing.
 * Term info comes from the calendar index attributes, with the semester passed through
 * SemesterAliases.normalize. Course rows are merged into the shared collection, and their remarks
 * carry week ranges and weekly hours. The grid pass builds its own course instances from each info
 * cell's two-line entries, taking the name, id, sections and teacher from the text. It hands each
 * instance to ScheduleLoopHelper.mergeAndAdvance rather than looking courses up by name.
 */
package app.timetable5;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.course.ScheduleLoopHelper;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaskLessonTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(TaskLessonTableParser.class);

    @Override
    public boolean isPageValid() {
        Element galraTraTable = document.getElementById("galraTraCourseTable");
        if (galraTraTable == null || document.select("#tasklesson table.gridtable").first() == null) {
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
        // Each indexed cell's "A-B" text adds A to the begin list and B to the end list, and the
        // selected year index picks from both lists below.
        for (Element td : infoTable.select("td[index]")) {
            String[] tmp = td.text().split("-");
            years.add(tmp[0]);
            terms.add(tmp[1]);
        }

        int x = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
        ctInfo.getYearSemester().setCollegeYearBegin(years.get(x));
        ctInfo.getYearSemester().setCollegeYearEnd(terms.get(x));

        // The zero-based term index is raised by one before normalization, so index 0 yields "1".
        x = Integer.parseInt(document.getElementById("semesterCalendar_term").attr("index")) + 1;
        ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(String.valueOf(x)));
    }

    @Override
    public void parseCourses() {
        Element courseTable = document.select("#tasklesson table.gridtable").first();

        ArrayList<Element> courseTrs = courseTable.select("tr.griddata-even");
        courseTrs.addAll(courseTable.select("tr.griddata-odd"));

        for (Element courseTr : courseTrs) {
            Elements courseTds = courseTr.getElementsByTag("td");
            // Rows with fewer than twelve cells are skipped, because column 11 is the last one
            // read.
            if (courseTds.size() < 12) {
                continue;
            }
            // 不采集lessonInfo
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());

            // the cell helpers fill the course from one cell and return the cell at the given index
            String courseId = ScheduleHelper.setCourseNameFromText(courseTds.get(4), course, courseTds, 2).ownText().trim();
            // The own text of the returned column 2 is used as the name, falling back to the full
            // text of column 2 when the own text is empty. This name replaces whatever the helper
            // set.
            String courseName = courseId.length() > 0 ? courseId : courseTds.get(2).text().trim();
            course.setCourseName(courseName);

            // The credit comes from column 3, and column 5 goes to the teacher step, whose
            // returned remark receives the course time.
            CiRemark remark = ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(courseTds.get(3), course, courseTds, 5), course);
            // The course time joins a label, column 8, a second label and column 10. The weekly
            // hours below join columns 9 and 11 the same way.
            StringBuilder courseTime = ParseUtils.newBuilderFrom("理论起止周：");
            remark.setCourseTime(courseTime.append(ScheduleHelper.appendTextThenGet(courseTds.get(8), courseTime,
                    "；实验起止周：", courseTds, 10).text().trim()).toString());

            remark = course.getRemark();
            StringBuilder weekHours = ParseUtils.newBuilderFrom("理论周课时：");
            remark.setOtherInfo(weekHours.append(ScheduleHelper.appendTextThenGet(courseTds.get(9), weekHours,
                    "；实验周课时：", courseTds, 11).text().trim()).toString());

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        Element testcourseTable = document.getElementById("galraTraCourseTable");
        // The section count equals the grid's body rows and is set before the position arithmetic
        // reads it.
        ctInfo.setSectionCount(testcourseTable.select("tbody tr").size());
        Elements tds = testcourseTable.getElementsByClass("infoTitle");
        for (Element td : tds) {
            int rowspan = 1;
            if (td.hasAttr("rowspan"))
                rowspan = Integer.parseInt(td.attr("rowspan"));
            Integer x = TimetableHelper.parseIntFrom(td.attr("id").split("_")[0], 2);
            Integer nodeTime = ParseUtils.divideBySectionCount(ctInfo, x);
            Integer begSection = TimetableHelper.sectionIndexOffset(ctInfo, nodeTime, x);
            Integer endSection = ParseUtils.adjustIndex(begSection, rowspan, 1);

            String[] sepTitles = ScheduleHelper.splitHtml(td, "<br>");
            ArrayList<String> sepTitleArray = new ArrayList<>();
            // Blank fragments are dropped so that each course occupies exactly two consecutive
            // entries.
            for (String sepTitle : sepTitles) {
                sepTitle = sepTitle.trim();
                if (sepTitle.length() > 0)
                    sepTitleArray.add(sepTitle);
            }
            // The course variable is declared outside the loop because the update step passes it
            // to mergeAndAdvance. The body always assigns it before that step runs. The size()-1
            // bound skips a trailing unpaired line.
            CourseInstance course;
            // each course spans two lines; the step also receives the course just built
            for (int i = 0; i < sepTitleArray.size() - 1; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, i, 2)) {
                ArrayList<String> titles = new ArrayList<>();
                titles.add(sepTitleArray.get(i).trim());
                titles.add(sepTitleArray.get(i + 1).trim());

                // Only the weekday comes from the cell position; the sections are read from the
                // title text.
                int weekDay = nodeTime;

                course = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekdayIndex(weekDay); // ----------------------- 星期
                // Take the first line "Algebra[1-2节] X(C01)(T1)". The text before "节]" is
                // "Algebra[1-2", and its last "[" separates the name "Algebra" from "[1-2", which
                // goes to the section setter.
                String title = titles.get(0);
                int index = title.indexOf("节]");
                String courseNameWithSection = title.substring(0, index);
                int sectionIndex = courseNameWithSection.lastIndexOf("[");
                course.setCourseName(courseNameWithSection.substring(0, sectionIndex).trim());
                schedule.setBeginEndSectionIndex(courseNameWithSection.substring(sectionIndex)); // ----------------------- 上课起止节
                // After "节]", the last parenthesized group gives teacher "T1" and the group before
                // it gives id "C01". The text before that, "X", becomes the remark.
                String teacherWithCourseId = title.substring(index + 2);
                index = teacherWithCourseId.lastIndexOf("(");
                schedule.setTeacherName(teacherWithCourseId.substring(index + 1, teacherWithCourseId.length() - 1)); // ----------------------- 授课老师名称
                teacherWithCourseId = teacherWithCourseId.substring(0, index).trim();
                index = teacherWithCourseId.lastIndexOf("(");
                course.setCourseId(teacherWithCourseId.substring(index + 1, teacherWithCourseId.length() - 1)); // ----------------------- 课程id

                String remark = teacherWithCourseId.substring(0, index);
                course.getRemark().setOtherInfo(remark);

                // The second line splits at its first ";" into weeks and room, so "1-16;A101))"
                // gives weeks "1-16" and room "A101)", because a trailing "))" is reduced to ")".
                title = titles.get(1);
                index = title.indexOf(";");
                schedule.setWeekIndexList(title.substring(0, index));
                schedule.setClassRoomName(title.substring(index + 1).replaceAll("\\)\\)$", "\\)"));

                course.mergeCourseSchedule(schedule);
            }
        }
    }
}
