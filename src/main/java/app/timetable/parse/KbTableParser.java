/*
 * Parses a term timetable in table#kbtable. parseTermInfo reads the semester from the select#xnxqh
 * dropdown. parseExtra builds one course instance per cell whose direct div child has an id ending
 * in "-2", and it reads the fields by their position. parseExtra assumes isPageValid has already
 * found the table.
 */
package app.timetable.parse;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KbTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element table = document.select("table#kbtable").first();
        if (table == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 学生选课 -> 学期课表查询，看到课表后，再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element select = document.select("select#xnxqh").first();
        if (select == null) {
            return;
        }

        // The selected option, else the first one shown; its trimmed text goes unchanged to the year/semester
        // parser.
        Element option = select.select("option[selected]").first();
        String semester = (option != null ? option : select.select("option").first()).text().trim();
        ctInfo.getYearSemester().parseSemesterText(semester);
    }

    @Override
    public void parseExtra() {
        Element table = document.select("table#kbtable").first();
        Elements rows = table.select("tbody > tr"); // 更精确地定位到tbody下的tr

        // 从第二行开始
        for (int i = 1; i < rows.size(); i++) {
            Element row = rows.get(i);
            Elements cells = row.select("> td");
            // 同样从第二个单元格开始
            for (int j = 1; j < cells.size(); j++) {
                Element cell = cells.get(j);
                int weekIndex = j - 1; // 从0开始计数的星期序号

                Element li = cell.select(">div[id$=-2]").first();
                if (li != null) {
                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(weekIndex);

                    // The div's HTML split on <br> must give at least two parts. Part 0, with
                    // "&nbsp;" removed, is the course name, and the own text of the first direct
                    // font child is stored as the course attribute.
                    String[] sss = li.html().trim().split("<br>");
                    if (sss.length >= 2) {
                        course.setCourseName(sss[0].trim().replace("&nbsp;", ""));

                        Element teacherElement = li.select("> font").first();
                        if (teacherElement != null) {
                            course.setCourseAttribute(teacherElement.ownText().trim());
                        }

                        // This needs at least three direct nobr children, in fixed order: the
                        // teacher, the weeks with sections, and the room.
                        Elements nodes = li.select("> nobr");
                        schedule.setTeacherName(nodes.get(0).ownText().trim());

                        String weekInfo = nodes.get(1).ownText().trim();
                        // The week text is cut at "周[", e.g. "1-16周[01-02节]" gives week list
                        // "1-16" and section text "周[01-02节]", marker included. Without "周[",
                        // indexOf returns -1 and substring throws.
                        int endWeekIndex = weekInfo.indexOf("周[");
                        schedule.setWeekIndexList(weekInfo.substring(0, endWeekIndex));
                        schedule.setBeginEndSectionIndex(weekInfo.substring(endWeekIndex));

                        schedule.setClassRoomName(nodes.get(2).ownText().trim());

                        course.mergeCourseSchedule(schedule);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                    }
                }
            }
        }
    }
}
