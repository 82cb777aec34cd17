/*
 * Reads a grid table with id TABLE1. The first row and the first cell of each row are skipped, so
 * row and column indexes start at zero on the first data cell, and the column gives the weekday. A
 * cell's own text is split on '◆' into courses, and each course is split on '◇' into fields. The
 * fields are the name, the teacher with a parenthesised suffix, a room when there are at least
 * four fields, and a last field of weeks followed by a braced section range. Year and semester are
 * taken from two separate selects.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class Table1ScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(Table1ScheduleParser.class);
    }


    @Override
    public boolean isPageValid() {
        Element element = this.document.select("table#TABLE1").first();
        if (element == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教学管理系统 -> 信息查询 -> 我的上课课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        // Both selects and their selected options must exist; if any is missing, a
        // NullPointerException is thrown.
        String year = this.document.select("select#DropDownList1").first()
                .select("option[selected]").first().text().trim();
        ctInfo.getYearSemester().setYearRange(year);

        String semester = this.document.select("select#DropDownList2").first()
                .select("option[selected]").first().text().trim();
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseExtra() {

        Elements rows = this.document.select("table#TABLE1").first().select("tbody > tr");

        for (int i = 1; i < rows.size(); i++) {
            Element row = rows.get(i);
            int rowIdx = i - 1;
            Elements cols = row.select("> td");

            for (int j = 1; j < cols.size(); j++) {
                Element col = cols.get(j);
                int colIdx = j - 1;

                String content = col.ownText().trim();

                // 内容过短视为无课
                if (content.length() < 10) {
                    continue;
                }

                // 多个课程
                String[] a = content.split("◆");
                for (String item : a) {
                    String[] fields = item.split("◇");
                    if (fields.length < 3) {
                        continue;
                    }

                    // CT
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    // - 星期几
                    schedule.setWeekdayIndex(colIdx);

                    // - 课程名称
                    ci.setCourseName(fields[0].trim());

                    // - 老师
                    String teacherSEM = fields[1].trim();
                    int parenIndex = teacherSEM.indexOf("(");
                    schedule.setTeacherName(teacherSEM.substring(0, parenIndex));
                    // SEM runs from '(' up to but not including ')', so it keeps the opening
                    // parenthesis; 'Wang(X)' gives teacher 'Wang' and SEM '(X'.
                    String SEM = teacherSEM.substring(parenIndex, teacherSEM.indexOf(")"));

                    // - 教室
                    schedule.setClassRoomName(fields.length >= 4 ? fields[2].trim() : "");

                    // - 周次
                    String weekBeginEndWithSection = fields[fields.length - 1].trim();
                    int dltIdx = weekBeginEndWithSection.indexOf("{");
                    // Weeks are the text before '{' with SEM appended.
                    schedule.setWeekIndexList(weekBeginEndWithSection.substring(0, dltIdx) + SEM);

                    // - 起始节
                    String substring = weekBeginEndWithSection.substring(dltIdx + 1, weekBeginEndWithSection.lastIndexOf("节}"));
                    // The range, without '节}', holds start and end numbers with no separator, so
                    // the start's width is chosen by row: one digit in the first five rows, two
                    // after. '1-16{12节}' in row 0 gives 1 and 2, and '1011' in row 5 gives 10 and
                    // 11, stored zero-based.
                    int d = rowIdx < 5 ? 1 : 2;
                    int start = Integer.parseInt(substring.substring(0, d));
                    schedule.setBeginSectionIndex(start - 1);
                    schedule.setEndSectionIndex(Integer.parseInt(substring.substring(d)) - 1);

                    // 合并
                    ci.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
