/*
 * Parses a timetable page laid out as table#dgGrid. isPageValid rejects pages without that table,
 * with code 100100 and a guidance message. parseTermInfo reads the year and semester from the
 * selected Term option. parseCourses turns each data row into a CourseInstance with exactly one
 * CiSchedule. That schedule takes its time from cell 2, its room from the element returned by the
 * helpers on cells 3 to 5, and its teacher from cell 6.
 */
package parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;

public class DgGridScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(DgGridScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element elTable = document.select("table#dgGrid").first();
        if (elTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查看您的课表，或者按此路径查询班级课表：教务在线 -> 学生服务 -> 课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // 解析当前学期信息

        Element elSelected = document.select("select#Term > option[selected]").first();
        // Without a selected option, the term is left unset and parsing continues.
        if (elSelected == null) {
            return;
        }
        String strTerm = elSelected.ownText().trim();
        // Four-digit starting year, four-digit ending year, then the semester; for example,
        // '202320242' gives 2023, 2024 and 2.
        ctInfo.getYearSemester().setCollegeYearBegin(strTerm.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(strTerm.substring(4, 8));
        ctInfo.getYearSemester().setSemester(strTerm.substring(8));
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> rowList = TimetableHelper.selectChildElements(document, "table#dgGrid", "tbody > tr");
        // Starts at 1, so the first row is never read as a course.
        for (int i = 1; i < rowList.size(); i ++) {
            Element elRow = rowList.get(i);
            Elements elTds = elRow.select("> td");
            // Rows with fewer than ten cells are skipped, although only cells 2 to 6 are read.
            if (elTds.size() < 10) {
                continue;
            }

            CourseInstance theDueIns = new CourseInstance(ctInfo.getCtOption());
            CiSchedule theDueSched = new CiSchedule(ctInfo.getCtOption());
            // 解析排课信息
            String[] tagSplit = ScheduleHelper.splitHtml(elTds.get(2), "<br>");
            // The first line is the week list. The second line begins with a two-character weekday
            // followed by the sections; for example, '周一1-2节' gives '周一' and '1-2节'. A cell with
            // fewer than two lines throws.
            theDueSched.setWeekIndexList(tagSplit[0]);
            theDueSched.setWeekdayIndex(tagSplit[1].substring(0, 2));
            theDueSched.setBeginEndSectionIndex(tagSplit[1].substring(2));

            // Both helpers receive the course and the row's cells; the element the outer one
            // returns supplies the room text.
            String strClassRoom = ScheduleTextUtils.setCreditFromOwnText(
                    ScheduleTextUtils.setCourseNameFromOwnText(elTds.get(3), theDueIns, elTds, 4),
                    theDueIns, elTds, 5).ownText().trim();
            theDueSched.setClassRoomName(strClassRoom);
            String strTeacher = elTds.get(6).ownText().trim();
            theDueSched.setTeacherName(strTeacher);

            // Each row produces one course with a single schedule before it is merged.
            theDueIns.mergeCourseSchedule(theDueSched);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(theDueIns);
        }
    }
}
