/*
 * Reads a course-form timetable page: it checks that the CourseFormTable exists, takes the
 * semester from the selected option under xnxqdm, and then turns the table's cells into courses.
 * parseExtra works in two passes. First it strips each cell down to its text, br and hr and
 * collects it row by row into an HtmlCourseTable. Then it walks that table, splitting each long
 * enough cell on hr into course entries and each entry on br into a name line, a teacher and an
 * optional classroom.
 */
package parser.schedule2;

import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;

public class CourseFormParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseFormParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementsByClass("CourseFormTable").first() != null) return true;
        // On failure the result gets code 100100 and a message that sends the user to the
        // timetable page in the academic system before importing.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 我的课表，" +
                "看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Requires an element with id xnxqdm that has at least one child with a selected
        // attribute; the first such child's trimmed text becomes the semester.
        String semester = document.getElementById("xnxqdm").getElementsByAttribute("selected")
                .get(0).text().trim();
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseExtra() {

        HtmlCourseTable htmlCourseTable = new HtmlCourseTable(16, 10);

        Elements CourseFormTable = document.getElementsByClass("CourseFormTable");
        Elements trs = CourseFormTable.first().select("> tbody > tr");
        // Row 0 is skipped, and row i of the HTML fills table row i - 1, so the first data row
        // lands in row 0.
        for (int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).select("> td");
            ArrayList<String> sectionCourse = new ArrayList<>();
            Element td;
            // Columns start at index 2; addOuterHtml runs after the body, so it receives the
            // cell already stripped, and it yields the next index.
            for (int j = 2; j < tds.size(); j = ScheduleTextUtils.addOuterHtml(td, sectionCourse, j, 1)) {
                td = tds.get(j);     //星期x
                // Every child element other than br and hr is removed, so only text and those two
                // separators remain for the split on hr and br below.
                Elements children = td.children();
                for (int k = 0; k < children.size(); k++) {
                    if (!children.get(k).tagName().equals("br") && !children.get(k).tagName().equals("hr")) {
                        children.get(k).remove();
                    }
                }
            }
            // Column positions in this row decide each course's weekday, because the second pass
            // uses the column index as the weekday.
            htmlCourseTable.fillRow(i - 1, sectionCourse);
        }

        String[][] courseTable = htmlCourseTable.tableContent;

        // i walks the table's rows and j its columns; null cells are skipped.
        for (int i = 0; i < courseTable.length; i++) {
            for (int j = 0; j < courseTable[i].length; j++) {
                String courseText = courseTable[i][j];
                if (courseText != null) {
                    courseText = courseText.trim();
                } else continue;
                // Cells whose trimmed text has 40 characters or fewer are skipped entirely.
                if (courseText.length() > 40) {
                    // Each hr-separated piece is one course entry with its own name, weeks,
                    // sections and teacher.
                    String[] entities = courseText.split("<hr>");
                    int length = entities.length;
                    CourseInstance courseInstance;
                    // the helper stores each finished course and returns the next index
                    for (int k = 0; k < length; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                        String entity = entities[k];
                        courseInstance = new CourseInstance(ctInfo.getCtOption());

                        CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                        // The weekday is the column index j of the filled table.
                        ciSchedule.setWeekdayIndex(j);
                        // Index 1, the teacher, must exist for every entry; index 2, the
                        // classroom, is used only when present.
                        String[] nameInfoTeacher = entity.split("<br>");
                        String nameInfo = nameInfoTeacher[0];
                        // Drops everything up to and including the marker; 9 is its length,
                        // counting the quote, '>', space and "&nbsp;".
                        int indexOfSymbol = nameInfo.indexOf("\"> &nbsp;");
                        // A marker found at position 0 is not stripped, because the test is
                        // greater than zero.
                        if (indexOfSymbol > 0) {
                            nameInfo = nameInfo.substring(indexOfSymbol + 9);
                        }
                        // Parts split on " &nbsp;": [0] name, [1] weeks, [2] sections ending in
                        // "节)". All three must exist.
                        String[] nameStatus = nameInfo.split(" &nbsp;");
                        String courseName = nameStatus[0].replace("&nbsp;", "");
                        // A trailing bracket part is cut off, so "Math[02]" becomes "Math"; a
                        // bracket at position 0 leaves the name whole.
                        int lastLeftBracketIndex = courseName.lastIndexOf("[");
                        if (lastLeftBracketIndex > 0) {
                            courseName = courseName.substring(0, lastLeftBracketIndex);
                        }
                        courseInstance.setCourseName(courseName);

                        ciSchedule.setWeekIndexList(nameStatus[1]);
                        // nameStatus[2] must contain "节)". The text before it is the section
                        // range, so "3-4节)" gives "3-4".
                        int rightBracketIndex = nameStatus[2].indexOf("节)");
                        ciSchedule.setBeginEndSectionIndex(nameStatus[2].substring(0, rightBracketIndex));

                        String teacherName = nameInfoTeacher[1].trim();
                        ciSchedule.setTeacherName(teacherName);

                        if (nameInfoTeacher.length > 2) {
                            // Every "</td>" is removed before trimming; the rest is the classroom
                            // name.
                            String classRoom = nameInfoTeacher[2].replaceAll("</td>", "").trim();
                            ciSchedule.setClassRoomName(classRoom);
                        }

                        courseInstance.mergeCourseSchedule(ciSchedule);
                    }
                }

            }
        }
    }

}
