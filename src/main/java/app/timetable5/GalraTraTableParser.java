/*
 * Imports a timetable from a page whose weekly grid has id galraTraCourseTable. Only that grid is
 * required, and if it is absent the code sets result code 100100 and a user message. The term
 * comes from the active cells of the year and term calendars and is stored as a year range and a
 * semester label. Course rows found anywhere in the document become course instances merged into
 * the shared collection. The grid pass then attaches schedules to those courses by exact name, so
 * it needs the course pass to have run first.
 */
package app.timetable5;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GalraTraTableParser extends BaseParser {
    public static final Logger log = LoggerFactory.getLogger(GalraTraTableParser.class);

    @Override
    public boolean isPageValid() {
        Element galraTraTable = document.getElementById("galraTraCourseTable");
        if (galraTraTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element infoTable = document.getElementById("semesterCalendar_yearTb");
        // Both the year calendar and the term calendar must carry an active cell. The term is read
        // from the span inside the active term cell.
        Element selectedTd = infoTable.select("td.ui-state-active").first();
        String year = selectedTd.ownText();
        ctInfo.getYearSemester().setYearRange(year);

        infoTable = document.getElementById("semesterCalendar_termTb");
        selectedTd = infoTable.select("td.ui-state-active > span").first();
        String term = selectedTd.ownText();
        ctInfo.getYearSemester().setSemester(term);
    }

    @Override
    public void parseCourses() {
        // Rows are selected from the whole document rather than from one table, and even rows are
        // merged before odd rows.
        ArrayList<Element> courseTrs = document.select("tr.griddata-even");
        courseTrs.addAll(document.select("tr.griddata-odd"));

        for (Element courseTr : courseTrs) {
            Elements courseTds = courseTr.getElementsByTag("td");

            // 不采集lessonInfo
            CourseInstance course = new CourseInstance(ctInfo.getCtOption());

            // the cell helpers fill the course from one cell and return the cell at the given index
            String courseAttribute = ScheduleHelper.setCourseIdFromText(ScheduleHelper.setCourseNameFromText(
                    courseTds.get(2), course, courseTds, 3), course, courseTds, 5).text().trim();
            // Following the index arguments, the name comes from column 2 and the id from column
            // 3. The returned column 5 supplies this attribute text.
            course.setCourseAttribute(courseAttribute); // ----------------- 课程属性

            // The credit comes from column 4, and column 6 goes to the teacher step. The remark
            // that step returns then gets column 7 after a first-class label as its course time.
            ParseUtils.setTeacherAndGetRemark(ScheduleHelper.setCreditFromText(courseTds.get(4), course, courseTds, 6), course)
                    .setCourseTime(ParseUtils.newBuilderFrom("首次上课: ").append(courseTds.get(7).text().trim()).toString());

            // The remark joins column 1 after "Number: " and column 8 after a study-category
            // label. Column 9 follows after "; remark: " only when that cell is non-empty.
            StringBuilder builder = new StringBuilder("Number: ");
            StringBuilder remarkBuilder = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(courseTds.get(1), builder), "; 修读类别: ");
            String remark = ScheduleTextUtils.appendTextAndGet(courseTds.get(8), remarkBuilder);
            String remarkExtra = courseTds.get(9).text().trim();
            if (remarkExtra.length() > 0) {
                remark = TimetableHelper.concatThreeStrings(remark, "; remark: ", remarkExtra);
            }

            course.getRemark().setOtherInfo(remark);

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trs = TimetableHelper.setSectionCountAndSelectByClass(document.getElementById("galraTraCourseTable"), "tbody tr", ctInfo, "infoTitle");
        if (trs == null || trs.size() == 0) {
            log.warn("can not find td-infoTitle");
            return;
        }

        for (Element tr : trs) {
            // An info row without rowspan spans one section.
            String rowspanStr = tr.attr("rowspan");
            // The number in the first underscore-separated part of the id is the cell position,
            // which feeds both the weekday and the begin section.
            Integer x = TimetableHelper.parseIntFrom(tr.attr("id").split("_")[0], 2);
            Integer nodeTime = ParseUtils.divideBySectionCount(ctInfo, x);
            Integer begSection = TimetableHelper.sectionIndexOffset(ctInfo, nodeTime, x);
            Integer endSection = ParseUtils.adjustIndex(rowspanStr.isEmpty() ? 1 : Integer.parseInt(rowspanStr), begSection, 1);

            String[] tmp = TimetableHelper.splitAttrText(tr, "title", ";", ";");
            ArrayList<String> courseNameSchedules = new ArrayList<>();
            ArrayList<String> courseNameExtras = new ArrayList<>();
            for (int tmpIndex = 0; tmpIndex < tmp.length - 1; tmpIndex += 2) {
                courseNameSchedules.add(tmp[tmpIndex]);
                courseNameExtras.add(tmp[tmpIndex+1]);
            }

            for (int index = 0; index < courseNameSchedules.size(); index++) {
                String courseNameSchedule = courseNameSchedules.get(index);
                // Runs of spaces are collapsed, and only the text before the first ";" is used,
                // split on spaces. Token 0 is the teachers and token 1 the course name, so "T1
                // Algebra(2)" gives teachers "T1" and name "Algebra".
                courseNameSchedule = SplitUtil.collapse(courseNameSchedule, " ");
                tmp = SplitUtil.collapse(courseNameSchedule, ";").split(";");
                tmp = tmp[0].split(" ");

                String teachers = tmp[0].trim();
                String courseName = tmp[1].trim();
                int courseNameEndIndex = courseName.lastIndexOf("(");
                // A "(" at position 0 is left alone, so a suffix is only cut when some name text
                // comes before it.
                if (courseNameEndIndex > 0) {
                    courseName = courseName.substring(0, courseNameEndIndex);
                }

                // Looks up the course parseCourses merged under exactly this name; an entry naming
                // no such course is skipped.
                CourseInstance course = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
                if (course == null) {
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekdayIndex(nodeTime);
                schedule.setBeginSectionIndex(begSection);
                schedule.setEndSectionIndex(endSection);
                schedule.setTeacherName(teachers);

                // Parentheses are removed before splitting on commas, so "(1-16,A101)" gives weeks
                // "1-16" and room "A101". With no comma, only the weeks are set.
                tmp = courseNameExtras.get(index).replaceAll("\\(", "").replaceAll("\\)", "").split(",");

                int tmpIndex = 0;
                schedule.setWeekIndexList(tmp[tmpIndex++]);
                if (tmp.length > 1)
                    schedule.setClassRoomName(tmp[tmpIndex]);
                course.mergeCourseSchedule(schedule);
            }
        }
    }
}
