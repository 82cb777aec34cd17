/*
 * Parses a student timetable page that needs both the lesson list grid (#_ctl1_dgStudentLesson)
 * and the weekly table (#_ctl1_NewKcb); isPageValid fails if either is missing. parseCourses turns
 * each list row into a course with id, name and teacher read from its cells. parseExtra turns each
 * weekly-table cell into a schedule. Its sections come from the row's label cell and its weeks are
 * fixed at 1-20.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class StudentCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(StudentCourseParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#_ctl1_dgStudentLesson").first() == null
                || document.select("#_ctl1_NewKcb > table").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生之家 -> 课程表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element semester = document.select("#_ctl1_ddlSterm > option[selected=selected]").first();
        if( semester==null )
            return;

        // Rewrites each 第 as 学年第 before the text is handed to parseSemesterText.
        String semeText = semester.text().trim().replace("第", "学年第");
        ctInfo.getYearSemester().parseSemesterText(semeText);
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> lines = TimetableHelper.selectChildElements(document, "#_ctl1_dgStudentLesson", "tbody > tr");
        // Row 0 is the header. i is advanced only by mergeAndAdvance, so its return value decides
        // the next row to read.
        for (int i = 1; i < lines.size(); ) {
            Elements tdList = lines.get(i).select("> td");
            CourseInstance courseBean = new CourseInstance(ctInfo.getCtOption());
            Element cell = tdList.get(0);
            // The helpers are chained: each returns the element the next step reads. The chain
            // ends at the element whose own text is taken as the teacher.
            cell = ScheduleHelper.setCourseIdFromText( cell, courseBean, tdList, 1 );
            cell = ScheduleTextUtils.setCourseNameFromOwnText( cell, courseBean, tdList, 4 );
            String teacherName = cell.ownText().trim();
            courseBean.setTeacherName(teacherName);
            i = ScheduleLoopHelper.mergeAndAdvance( ctInfo, courseBean, i, 1 );
        }
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> lines = TimetableHelper.selectChildElements(document, "#_ctl1_NewKcb > table", "tbody > tr");
        for (int i = 1; i < lines.size(); i++) {
            ArrayList<Element> tds = lines.get(i).select("> td");
            if (tds.size() < 8)
                continue;

            int startCol = 1;
            Element startSection = tds.get(0);
            String startColor = startSection.attr("bgcolor").trim();
            // When the first cell has bgcolor #00ccff, the section label is the second cell and
            // weekdays start at column 2. Otherwise the label is the first cell and weekdays start
            // at column 1.
            if (startColor.equals("#00ccff")) {
                startSection = tds.get(1);
                if( startSection==null )
                    continue;
                startCol = 2;
            }

            String sns = startSection.text().trim();
            // The label holds 1-based section numbers separated by spaces. For example, 3 4 gives
            // sections 2 to 3, and the label 晚 上 is mapped to 10 11, which gives sections 9 to 10.
            sns = sns.equals("晚 上") ? "10 11" : sns;
            String[] temps = sns.split(" ");
            int secStart = Integer.parseInt(temps[0]) - 1;
            int secEnd = Integer.parseInt(temps[temps.length - 1]) - 1;
            for (int col = startCol; col < tds.size(); col++) {
                Element cols = tds.get(col);
                int weekday = col - startCol;
                Element courseCol = cols.select("> div").first();
                if( courseCol==null )
                    continue;

                String html = courseCol.html();
                String[] temp = html.split("<br>");
                // A cell needs at least three <br> parts. Only the name and classroom lines are
                // used, and the classroom has its parentheses removed.
                if( temp.length<3 )
                    continue;

                CourseInstance courseBean = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                courseBean.setCourseName(temp[0].trim());
                schedule.setClassRoomName(ParseUtils.replaceBothAndTrim(temp[1], "(", "", ")", ""));
                schedule.setWeekdayIndex(weekday);
                schedule.setBeginSectionIndex(secStart);
                schedule.setEndSectionIndex(secEnd);
                // Weeks are not read from the cell; every schedule gets the fixed range 1-20.
                schedule.setWeekIndexList("1-20");

                courseBean.mergeCourseSchedule( schedule );
                ctInfo.getCourseInstanceJson().mergeCourseInstance( courseBean );
            }
        }
    }
}
