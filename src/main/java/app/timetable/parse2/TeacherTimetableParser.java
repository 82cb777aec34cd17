/*
 * Parses a teacher timetable page. isPageValid accepts the page only when Table6 exists and the
 * #Label1 text check finds 教师, and parseTermInfo reads the selected #xn and #xq options, each of
 * them optional. parseExtra copies the weekly grid into an HtmlCourseTable, reads each stored cell
 * by grid column, splits it into courses and merges them into the shared collection on ctInfo. The
 * DataGrid1 list then adds credits, and a schedule for any course the grid lacked.
 */
package app.timetable.parse2;

import app.parse.BaseParser;
import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.course.ScheduleLoopHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TeacherTimetableParser extends BaseParser {
    static {
        org.slf4j.LoggerFactory.getLogger(TeacherTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Both the table and the label check must pass. Any other outcome falls through to error
        // code 100100 and a message naming the teacher timetable page.
        if (this.document.select("table#Table6").first() != null) {
            Element element = this.document.selectFirst("#Label1");
            if (element != null && ScheduleHelper.indexInOwnText(element, "教师") >= 0) {
                return true;
            }
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 教师课表，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // A missing selected option leaves that field unset instead of failing. The semester text
        // is stored as shown, without the 第…学期 wrapping that the class and student pages add.
        Element yearOption = document.select("#xn > option[selected=selected]").first();
        if (yearOption != null)
            ctInfo.getYearSemester().setYearRange(yearOption.text().trim());
        Element semesterOption = document.select("#xq > option[selected=selected]").first();
        if (semesterOption != null)
            ctInfo.getYearSemester().setSemester(semesterOption.text().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> cellList;
        int i;
        ArrayList<Element> rowList = TimetableHelper.selectChildElements(document,
                "table#Table6", "tbody > tr");
        HtmlCourseTable htmlCourseTable = new HtmlCourseTable(16, 32);
        // Rows 0 and 1 are skipped, so row i fills grid row i - 2. Only the grid column is used
        // afterwards, as the weekday index; the sections come from the time text.
        for (i = 2; i < rowList.size(); ++i) {
            cellList = (rowList.get(i)).select("td[align=Center]");
            ArrayList<String> array = new ArrayList<String>();
            int j = 0;
            // The update calls the helper with cell j and the list and takes the next index from
            // its return value, so the body stays empty.
            for (j = 0; j < cellList.size(); j = ScheduleTextUtils.addOuterHtml(cellList.get(j), array, j, 1)) {
            }
            htmlCourseTable.fillRow(i - 2, array);
        }
        String[][] cellTable = htmlCourseTable.tableContent;
        for (i = 0; i < cellTable.length; ++i) {
            for (int j = 0; j < cellTable[i].length; ++j) {
                // Null slots, cells of 40 characters or fewer, and td content under 10 characters
                // are passed over as holding no course.
                if (cellTable[i][j] == null) continue;
                String str = cellTable[i][j].trim();
                if (str.length() <= 40) {
                    continue;
                }
                // Wrapping in a table keeps the td element, which an HTML parser drops when it
                // appears bare outside a table.
                Document document = Jsoup.parse("<table>" + str + "</table>");
                String substring = document.getElementsByTag("td").first().html().trim();
                if (substring.length() < 10) {
                    continue;
                }
                // Courses in a cell are separated by <br><br>. Within a course, the non-blank
                // lines are name, time, teacher, classroom and an optional fifth line.
                String[] courseHtmlList = substring.split("<br><br>");
                for (String courseHtml : courseHtmlList) {
                    String[] courseLines = courseHtml.trim().split("<br>");
                    ArrayList<String> courseTextList = new ArrayList<String>();
                    String[] lines = courseLines;
                    int lineCount = lines.length;
                    int lineIndex = 0;
                    while (lineIndex < lineCount) {
                        String line = lines[lineIndex];
                        if (line.trim().length() > 0) {
                            courseTextList.add(line.trim());
                        }
                        ++lineIndex;
                    }
                    if (courseTextList.size() <= 0) continue;
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(j);
                    courseInstance.setCourseName(courseTextList.get(0).trim());
                    if (courseTextList.size() > 1) {
                        String stringTime = courseTextList.get(1);
                        // The time is split at the last "(": the text before it is the weeks and
                        // the rest is the sections. So "1-16周(1-2节)" gives "1-16周" and "(1-2节)";
                        // with no "(" past position 0, both stay unset.
                        int parenIndex = stringTime.lastIndexOf("(");
                        if (parenIndex > 0) {
                            courseSchedule.setWeekIndexList(stringTime.substring(0, parenIndex));
                            courseSchedule.setBeginEndSectionIndex(stringTime.substring(parenIndex));
                        }
                    }
                    if (courseTextList.size() > 2) {
                        courseSchedule.setTeacherName(courseTextList.get(2).trim());
                    }
                    if (courseTextList.size() > 3) {
                        courseSchedule.setClassRoomName(courseTextList.get(3).trim());
                    }
                    // A fifth line is added to the name in brackets after any "[]" is removed. For
                    // example, the name "Math[]" with the line "2班" becomes "Math[2班]".
                    if (courseTextList.size() > 4) {
                        courseInstance.setCourseName(
                                TimetableHelper.newBuilderOfTwo(
                                        courseInstance.getCourseName().replace("[]", ""), "[")
                                        .append(courseTextList.get(4).trim()).append("]").toString());
                    }
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
        // 课程信息列表
        ArrayList<Element> trElementList = document.getElementById("DataGrid1").select("tbody > tr");
        CourseInstance courseInstance;
        // Row 0 is skipped. The update runs after each body, so mergeAndAdvance receives the
        // instance built for row i and returns the next row.
        for (i = 1; i < trElementList.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
            Elements tdElementList = (trElementList.get(i)).select("td");
            courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Columns 0 to 2 pass through the nested helpers with the new instance, and the outer
            // call's element supplies the credit text.
            courseInstance.setCredit(ScheduleTextUtils.setTeacherNameFromText(
                    ScheduleHelper.setCourseNameFromText(tdElementList.get(0), courseInstance, tdElementList, 1),
                    courseInstance, tdElementList, 2).text().trim());
            // A schedule is built only when the grid yielded no course of this name. Column 3,
            // with index 4, gives the weeks, the returned element's non-empty text gives the
            // sections, and column 5 gives the classroom.
            if (ctInfo.getCourseInstanceJson().getCourseInstance(courseInstance.getCourseName()) == null) {
                CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                String weekTime = ScheduleHelper.setWeekIndexListFromText(tdElementList.get(3),
                        courseSchedule, tdElementList, 4).text().trim();
                if (weekTime.length() > 0) {
                    courseSchedule.setBeginEndSectionIndex(weekTime);
                }
                String classRoomName = tdElementList.get(5).text().trim();
                if (classRoomName.length() > 0) {
                    courseSchedule.setClassRoomName(classRoomName);
                }
                courseInstance.mergeCourseSchedule(courseSchedule);
            }
        }
    }


}
