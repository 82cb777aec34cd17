/*
 * Turns a timetable page built around a "table.table.courseTable" grid into course records.
 * isPageValid checks that the grid exists, and parseTermInfo reads the selected semester option.
 * parseExtra walks every content cell and splits its HTML into star-separated course entries, then
 * into br-separated lines. The first line of an entry gives the course name and a first
 * CiSchedule, and each later line adds another schedule to the same course. Every course is merged
 * into the shared course instance JSON held by ctInfo.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.text.SplitUtil;

public class CourseTableParser extends BaseParser {

    @Override
    public boolean isPageValid() {
        // The missing grid is reported through result code 100100 and a user-facing message, which
        // stops the import.
        if (this.document.select("table.table.courseTable").first() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据，请依次：教务（学生） -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // If no semester option is marked selected, the year and semester are left as they were.
        Element first = this.document.select("select#allSemesters > option[selected=selected]").first();
        if (first == null) {
            return;
        }
        this.ctInfo.getYearSemester().parseSemesterText(first.text().trim());
    }

    @Override
    public void parseExtra() {
        // first() is used without a null check, so this relies on isPageValid having found the
        // grid.
        Elements rows = this.document.select("table.table.courseTable").first().select("> tbody > tr");
        for (int row = 0; row < rows.size(); row++) {
            for (Element element : rows.get(row).select("td.td-content")) {
                // the last class name holds the weekday number
                String[] classNames = SplitUtil.collapse(element.className(), " ").split(" ");
                // For a cell with class "td-content 3", the last token "3" gives the zero-based
                // weekday 2; a last token that is not numeric throws NumberFormatException.
                int weekday = Integer.parseInt(classNames[classNames.length - 1]) - 1;
                Iterator<Element> it = element.select("div.tdHtml").iterator();
                while (it.hasNext()) {
                    // One star is removed before splitting on the rest, so a block "★X★Y" yields
                    // entries X and Y.
                    for (String str : SplitUtil.collapse(it.next().html().replaceFirst("★", ""), "★").split("★")) {
                        // Fragments shorter than 10 characters are skipped because they cannot
                        // hold a full entry.
                        if (str.length() >= 10) {
                            String[] lines = SplitUtil.collapse(str, "<br>").split("<br>");
                            // Fields of the first line, split on &nbsp;, are read as
                            // name-with-weeks first, sections second, room second to last and
                            // teacher last.
                            String[] firstLineFields = SplitUtil.collapse(SplitUtil.collapse(lines[0], "<br>").split("<br>")[0], "&nbsp;").split("&nbsp;");
                            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                            ciSchedule.setWeekdayIndex(weekday);
                            // The odd/even markers lose their brackets so that the last "(" found
                            // below opens the week part.
                            firstLineFields[0] = firstLineFields[0].replace("(单)周", "单周").replace("(双)周", "双周");
                            // For "Math(1-16周)", the name becomes "Math" and the week text
                            // "(1-16周)".
                            int weekStart = firstLineFields[0].lastIndexOf("(");
                            courseInstance.setCourseName(firstLineFields[0].substring(0, weekStart).trim());
                            ciSchedule.setWeekIndexList(firstLineFields[0].substring(weekStart).trim());
                            ciSchedule.setBeginEndSectionIndex(firstLineFields[1].trim());
                            ciSchedule.setTeacherName(firstLineFields[firstLineFields.length - 1].trim());
                            ciSchedule.setClassRoomName(firstLineFields[firstLineFields.length - 2].replaceAll("\\*$", "").trim());
                            courseInstance.mergeCourseSchedule(ciSchedule);
                            // Later lines carry only schedule fields, with weeks first, and add
                            // further schedules to the same course.
                            for (int line = 1; line < lines.length; line++) {
                                CiSchedule ciSchedule2 = new CiSchedule(this.ctInfo.getCtOption());
                                ciSchedule2.setWeekdayIndex(weekday);
                                String[] fields = SplitUtil.collapse(lines[line], "&nbsp;").split("&nbsp;");
                                ciSchedule2.setWeekIndexList(fields[0].trim());
                                ciSchedule2.setBeginEndSectionIndex(fields[1].trim());
                                ciSchedule2.setTeacherName(fields[fields.length - 1].trim());
                                ciSchedule2.setClassRoomName(fields[fields.length - 2].trim());
                                courseInstance.mergeCourseSchedule(ciSchedule2);
                            }
                            this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                        }
                    }
                }
            }
        }
    }

    static {
        LoggerFactory.getLogger(CourseTableParser.class);
    }
}
