/*
 * Parses a class timetable page in three stages that override BaseParser: a page check, the
 * selected year and semester, then the courses. The course stage copies each weekly-grid cell of
 * Table6 into an HtmlCourseTable, then reads each stored cell back by grid row and column. It
 * splits each cell into courses and lines and merges each course into the shared collection on
 * ctInfo. A second pass over the DataGrid1 list adds credits, and a schedule for any course the
 * grid did not yield. The later stages read Table6 and the selected options without null checks,
 * so they rely on isPageValid having passed.
 */
package app.timetable.parse2;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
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

public class MajorTimetableParser extends BaseParser {

    static {
        org.slf4j.LoggerFactory.getLogger(MajorTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Table6 and the #zy selector inside Table1 must both exist. Otherwise the parse result
        // gets error code 100100 and a message telling the user which timetable page to open
        // before importing.
        if (this.document.getElementById("Table6") == null || this.document.select("table#Table1 select#zy").first() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 班级课表查询，课表展示完整后再导入！";
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void parseTermInfo() {
        // The selected options inside Table1 are read by position. The first gives the year range
        // and the second the term number, which is wrapped as 第…学期, so a selected "2" becomes
        // 第2学期.
        ArrayList<Element> optionElements = TimetableHelper.selectChildElements(document,
                "table#Table1", "option[selected=selected]");
        this.ctInfo.getYearSemester().setYearRange(optionElements.get(0).text().trim());
        this.ctInfo.getYearSemester().setSemester(ParseUtils.newBuilderFrom("第").append(optionElements.get(1).text().trim()).append("学期").toString());
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> cellList;
        int i;
        // Rows 0 and 1 are skipped, so table row i is stored as grid row i - 2. The grid row later
        // serves as the begin section index and the grid column as the weekday index.
        ArrayList<Element> rowList = this.document.getElementById("Table6").select("tbody > tr");
        HtmlCourseTable htmlCourseTable = new HtmlCourseTable(16, 32);
        for (i = 2; i < rowList.size(); ++i) {
            cellList = (rowList.get(i)).select("td[align=Center]");
            ArrayList<String> array = new ArrayList<String>();
            int j = 0;
            // All the work happens in the update: the helper is handed cell j and the list and
            // returns the next index to read, so the loop body is empty.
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
                // The stored cell HTML is wrapped in a table because an HTML parser drops a bare
                // td outside a table, which would leave getElementsByTag("td") empty.
                Document document = Jsoup.parse("<table>" + str + "</table>");
                String substring = document.getElementsByTag("td").first().html().trim();
                if (substring.length() < 10) {
                    continue;
                }
                // Courses in one cell are separated by <br><br>, and each <br> inside a course
                // starts a line. The lines are name, time, teacher and classroom, and blank lines
                // are dropped so that these positions hold.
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
                    CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(this.ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(j);
                    courseInstance.setCourseName(courseTextList.get(0).trim());
                    if (courseTextList.size() > 1) {
                        String stringTime = courseTextList.get(1);
                        // Two time formats are handled. A leading count such as "2节/..." at grid
                        // row 4 gives sections 4 to 5, with the weeks taken from the first "(" on.
                        // Otherwise the text before "(" is the weeks and the rest goes to
                        // setBeginEndSectionIndex.
                        int sectionEnd = stringTime.indexOf("\u8282/");
                        if (sectionEnd > 0) {
                            int sectionCount = Integer.parseInt(stringTime.substring(0, sectionEnd));
                            courseSchedule.setBeginSectionIndex(i);
                            courseSchedule.setEndSectionIndex(i + sectionCount - 1);
                            int parenIndex = stringTime.indexOf("(");
                            if (parenIndex > 0) {
                                courseSchedule.setWeekIndexList(stringTime.substring(parenIndex));
                            }
                        } else {
                            int parenIndex = stringTime.indexOf("(");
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
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    // The course goes into the shared collection on ctInfo, which the DataGrid1
                    // pass below queries by course name.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
        // 课程信息列表
        ArrayList<Element> trElementList = document.getElementById("DataGrid1").select("tbody > tr");
        CourseInstance courseInstance;
        // Row 0 of DataGrid1 is skipped. The update runs after each body, so mergeAndAdvance
        // receives the instance just built for row i and returns the next row index.
        for (i = 1; i < trElementList.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
            Elements tdElementList = (trElementList.get(i)).select("td");
            courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Columns 0, 1 and 2 go through the nested helpers, which receive the new instance.
            // The element returned by the outer call supplies the credit text.
            courseInstance.setCredit(ScheduleTextUtils.setTeacherNameFromText(
                    ScheduleHelper.setCourseNameFromText(tdElementList.get(0), courseInstance, tdElementList,
                            1), courseInstance, tdElementList, 2).text().trim());
            // A schedule is built only when the weekly grid produced no course of this name.
            // Column 3, with index 4, gives the weeks, the returned element's non-empty text gives
            // the sections, and column 5 gives the classroom.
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
