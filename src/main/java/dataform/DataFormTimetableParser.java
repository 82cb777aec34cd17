/*
 * Builds course schedules from a timetable grid whose cell ids carry the weekday and section.
 * isPageValid gates parsing, and parseTermInfo reads the selected term from a dropdown. parseExtra
 * splits each cell into course blocks and passes recognised ones to addSchedule, which merges them
 * into ctInfo's course collection.
 */
package dataform;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import text.HtmlText;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;

import app.timetable.ParseUtils;

public class DataFormTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(DataFormTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("div#dataForm > table").first() != null) {
            return true;
        }

        // Without the grid, the result gets code 100100 and a message asking the user to open
        // their timetable page fully.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：综合教学管理系统 -> 信息查询 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element selected = document.select("select#xnxq1 > option[selected]").first();
        if (selected != null) {
            String semester = selected.text().trim();
            ctInfo.getYearSemester().parseSemesterText(semester);
        }
    }

    @Override
    public void parseExtra() {

        Element table = document.select("div#dataForm > table").first();
        Iterator<Element> rows = table.select("tbody > tr").iterator();
        while (rows.hasNext()) {
            for (Element td : rows.next().select("td.cell")) {
                // A cell can hold several courses separated by a blank line, so each block is
                // parsed on its own.
                String[] blocks = td.html().split("<br><br>");
                for (String block : blocks) {
                    // cell id is "Cell" + weekday digit + section number
                    String cellNumber = td.attr("id").replace("Cell", "");
                    // Both parts are made zero-based: id "Cell305" gives dayOfWeek 2 and section
                    // 4, and a rowspan of 2 then makes lastSection 5.
                    int dayOfWeek = Integer.parseInt(cellNumber.substring(0, 1)) - 1;
                    int section = Integer.parseInt(cellNumber.substring(1)) - 1;
                    int lastSection;
                    if (td.hasAttr("rowspan")) {
                        lastSection = section + Integer.parseInt(td.attr("rowspan")) - 1;
                    } else {
                        lastSection = section;
                    }

                    String[] lineHtmls = block.split("<br>");
                    ArrayList<String> lines = new ArrayList<>();
                    for (int j = 0; j < lineHtmls.length; j++) {
                        lines.add(HtmlText.toPlainText(lineHtmls[j]).trim());
                    }

                    // A line ending in 周 marks the teacher-and-weeks line. As the second line it
                    // means name, teacher and weeks, then room; as the third line the first line
                    // is dropped to get the same layout. Both checks can fire for one block.
                    if (lines.size() < 2) continue;
                    if (lines.get(1).trim().endsWith("周")) {
                        addSchedule(lines, dayOfWeek, section, lastSection);
                    }

                    if (lines.size() < 3) continue;
                    if (lines.get(2).trim().endsWith("周")) {
                        lines.remove(0);
                        addSchedule(lines, dayOfWeek, section, lastSection);
                    }
                }
            }
        }
    }

    public final void addSchedule(ArrayList<String> lines, int dayOfWeek, int section, int lastSection) {
        CourseInstance course = new CourseInstance(ctInfo.getCtOption());
        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
        ParseUtils.setWeekdaySection(schedule, dayOfWeek, section, lastSection);
        course.setCourseName(lines.get(0));
        String teacherWeeks = lines.get(1);
        // The last space separates teacher from weeks: "A B 1-16周" gives teacher "A B" and weeks
        // "1-16周". With no space, the teacher is empty and the whole line becomes the weeks.
        int space = teacherWeeks.lastIndexOf(" ");
        schedule.setTeacherName(teacherWeeks.substring(0, Math.max(space, 0)).trim());
        schedule.setWeekIndexList(teacherWeeks.substring(space + 1).trim());

        if (lines.size() > 2) {
            schedule.setClassRoomName(lines.get(2));
        }

        course.mergeCourseSchedule(schedule);
        ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
    }
}
