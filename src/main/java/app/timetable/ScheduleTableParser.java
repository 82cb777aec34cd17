/*
 * Reads a grid timetable in which each row after the header is a two-section slot and each
 * top-aligned cell is a weekday. Cell text is split on '★' into courses. Each course's
 * space-separated fields give the name first and the weeks last; with four fields the room and
 * teacher sit in between, and with three fields only the teacher. Every course gets one schedule
 * covering its row's two sections. ScheduleLoopHelper.mergeAndAdvance is called after each course
 * with the course and its index.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class ScheduleTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(ScheduleTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element element = this.document.select("table#ctl00_ContentPlaceHolder3_ScheduleTable").first();
        if (element == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课程表 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = this.document.select(
                "select#ctl00_ContentPlaceHolder1_semesterList > option[selected]"
        ).first();

        if (element == null) {
            return;
        }

        String result = element.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(result);
    }


    @Override
    public void parseExtra() {
        ArrayList<Element> rows = TimetableHelper.selectChildElements(this.document, 
            "table#ctl00_ContentPlaceHolder3_ScheduleTable", "> tbody > tr");

        for (int i = 1; i < rows.size(); i++) {
            Element row = rows.get(i);
            // Row i is slot i-1, starting at section (i-1)*2.
            int begin = i - 1;

            ArrayList<Element> cols = row.select("> td[valign=top]");
            for (int j = 0; j < cols.size(); j++) {
                Element col = cols.get(j);

                // The first '★' is removed so that text starting with one does not split into an
                // empty leading entry.
                String content = col.text()
                        .replaceFirst("★", "")
                        .trim();

                // 内容过短视为无课
                if (content.length() < 10) {
                    continue;
                }

                // 每个★分隔一门课程，处理完后合并并前进到下一门
                String[] a = content.split("★");
                CourseInstance ci;
                // The update step runs after the body, which has already assigned ci, and its
                // returned index decides the next course read.
                for (int idx = 0; idx < a.length; idx = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, idx, 1)) {

                    // For example 'Physics A101 Li 1-16' gives four fields: name, room, teacher
                    // and weeks. With any count other than three or four fields, room and teacher
                    // stay unset.
                    String[] fields = a[idx].split(" ");
                    // CT
                    ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    // 课程名称
                    ci.setCourseName(fields[0].trim());

                    // 周次
                    schedule.setWeekIndexList(fields[fields.length - 1].trim());

                    // 教室、老师
                    if (fields.length == 4) {
                        schedule.setClassRoomName(fields[1].trim());
                        schedule.setTeacherName(fields[2].trim());
                    } else if (fields.length == 3) {
                        // 没有教室
                        schedule.setTeacherName(fields[1].trim());
                    }

                    // - 周几
                    schedule.setWeekdayIndex(j);

                    // - 节
                    schedule.setBeginSectionIndex(begin * 2);
                    // Each course covers exactly the two sections of its row.
                    schedule.setEndSectionIndex(schedule.getBeginSectionIndex() + 1);

                    // 合并
                    ci.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
