/*
 * Reads a grid table of class x-table inside a page block, which getScheduleTable finds again each
 * time it is called. Rows from index 4 onward and cells from index 3 onward hold courses, with the
 * cell index minus 3 as the weekday. A cell's HTML is split on a double <br> into courses, and
 * each course on <br> into at least three lines. The second line gives a week suffix after '/' and
 * a bracketed section range. The third gives comma-separated weeks before the first '【', the
 * teacher in the first 【】 pair and the room in the last pair.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class XTableScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(XTableScheduleParser.class);
    }

 
    @Override
    public boolean isPageValid() {
        if (this.getScheduleTable() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的事务 -> 学生课程表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }
 
    /**
     * Returns null when no such table exists, which isPageValid turns into the 100100 error.
     */
    public Element getScheduleTable() {
        return document.select("div.page-block > table.x-table").first();
    }

    @Override
    public void parseTermInfo() {

        Element scheduleTable = this.getScheduleTable();

        // The term is read from a cell with a fixed id inside the table; without that cell it is
        // left unset.
        Element yearTerm = scheduleTable.select("td#G2-0-9311").first();
        if (yearTerm == null) {
            return;
        }

        String result = yearTerm.text().trim().replace(" ", "");
        ctInfo.getYearSemester().parseSemesterText(result);
    }


    @Override
    public void parseExtra() {

        Element scheduleTable = this.getScheduleTable();
        Elements rows = scheduleTable.select("tbody > tr");

        for (int i = 4; i < rows.size(); i++) {
            Element row = rows.get(i);

            Elements cols = row.select("td");
            for (int j = 3; j < cols.size(); j++) {
                // Cell 3 of a row is weekday index 0.
                int dayIdx = j - 3;

                Element col = cols.get(j);
                String[] content = col.html().split("<br><br>");

                for (String item : content) {

                    String[] fields = item.split("<br>");
                    if (fields.length < 3) {
                        continue;
                    }
                    // CT
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(dayIdx);

                    // 课程名称
                    ci.setCourseName(fields[0].trim());

                    // 周次后缀、节次
                    String course = fields[1].trim();
                    int trimIdx = course.indexOf("/");
                    int bracketIdx = course.indexOf("[");
                    // For '1-8/X[3-4节]' sem is 'X' and the section text is '[3-4节]' with both
                    // brackets; without '/', trimIdx is -1 and sem is all text before '['.
                    String sem = course.substring(trimIdx + 1, bracketIdx);
                    String beginEndSectionIdx = course.substring(bracketIdx);
                    schedule.setBeginEndSectionIndex(beginEndSectionIdx);

                    String teacherClassRoom = fields[2].trim();
                    int bl1 = teacherClassRoom.indexOf("【");
                    int bl2 = teacherClassRoom.indexOf("】");
                    // 周次
                    String[] weekArr = teacherClassRoom.substring(0, bl1).split(",");
                    String weekIndexList = "";
                    // Each week item is appended with sem, and a comma follows every item but the
                    // last; for example '1-4,6【Li】【A101】' splits into items '1-4' and '6', teacher
                    // 'Li' and room 'A101'.
                    for (int weekIdx = 0; weekIdx < weekArr.length; weekIdx++) {
                        weekIndexList = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom(weekIndexList),
                                weekArr[weekIdx], sem);
                        if (weekIdx != weekArr.length - 1) {
                            weekIndexList = ParseUtils.concat(weekIndexList, ",");
                        }
                    }
                    schedule.setWeekIndexList(weekIndexList);

                    String teacherName = teacherClassRoom.substring(bl1 + 1, bl2);
                    schedule.setTeacherName(teacherName);

                    // 教室
                    int bl01 = teacherClassRoom.lastIndexOf("【");
                    int bl02 = teacherClassRoom.lastIndexOf("】");
                    String classRoomName = teacherClassRoom.substring(bl01 + 1, bl02);
                    schedule.setClassRoomName(classRoomName);

                    // 合并
                    ci.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
