/*
 * Extracts a timetable from a recommended-timetable HTML page into ctInfo using jsoup. isPageValid
 * requires the grid table and a search-box label carrying the marker text; otherwise it records an
 * error code and a message for the user. parseTermInfo reads the selected year and semester
 * options. parseExtra builds courses from the Table6 grid first, one course for each block in a
 * cell, and then reads the DataGrid1 rows, adding a schedule only for courses the grid did not
 * already produce.
 */
package app.timetable.parse2;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/**
 * Parses the recommended-timetable page. Its logger is created when the class loads.
 */
public class RecommendedCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(RecommendedCourseParser.class);
    }


    @Override
    public boolean isPageValid() {
        /*
          验证课表数据是否存在
        */
        Elements infTableList = document.select("table#Table6");
        // Both conditions must hold: the table alone is not enough, and one label under the search
        // box must also contain the marker text in its own text.
        if (infTableList.first() != null) {
            Elements infTagList = document.select("div.searchbox div.search-sec div.srhbox > label");
            for (Element infTag : infTagList) {
                if (ScheduleHelper.indexInOwnText(infTag, "推荐课表：") >= 0) {
                    return true;
                }
            }
        }

        // Reached when either check fails; the result carries code 100100 and a message telling
        // the user which page to open before importing.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 专业推荐课表查询，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element xnElement = document.select("#xn > option[selected=selected]").first();
        // A missing selected option leaves the year range or semester unchanged.
        if (xnElement != null) {
            ctInfo.getYearSemester().setYearRange(xnElement.text().trim());
        }
        Element xqElement = document.select("#xq > option[selected=selected]").first();
        if (xqElement != null) {
            ctInfo.getYearSemester().setSemester(xqElement.text().trim());
        }
    }

    @Override
    public void parseExtra() {

        /*
          标准 table课表数据
        */
        {
            ArrayList<Element> trElements = TimetableHelper.selectChildElements(document, "table#Table6", "tbody > tr");
            HtmlCourseTable tmpHtmlTable = new HtmlCourseTable(16, 32);
            // Rows 0 and 1 are skipped, so data row i lands in grid row i - 2. That grid row later
            // becomes the begin section index, and the grid column becomes the weekday index.
            for (int i = 2; i < trElements.size(); i++) {
                Element trElement = trElements.get(i);
                ArrayList<Element> tdElementList = trElement.select("td[align=Center]");
                ArrayList<String> rowHtmlData = new ArrayList<>();
                for (int j = 0; j < tdElementList.size(); ) {
                    // addOuterHtml returns the next column index to read, so the loop advances
                    // only through its return value.
                    j = ScheduleTextUtils.addOuterHtml(tdElementList.get(j), rowHtmlData, j, 1);
                }
                tmpHtmlTable.fillRow(i - 2, rowHtmlData);
            }
            String[][] tmpArray = tmpHtmlTable.tableContent;
            for (int gridRow = 0; gridRow < tmpArray.length; gridRow++) {
                for (int j = 0; j < tmpArray[gridRow].length; j++) {
                    if (tmpArray[gridRow][j] == null) continue;
                    String tmpCourseHtml = tmpArray[gridRow][j].trim();
                    // Cells of 40 characters or fewer are treated as empty. Longer cells are
                    // parsed again inside a table wrapper, because an HTML parser drops a td tag
                    // that appears outside a table. Inner HTML shorter than 10 characters is then
                    // skipped.
                    if (tmpCourseHtml.length() > 40) {
                        tmpCourseHtml = Jsoup.parse("<table>" + tmpCourseHtml + "</table>").getElementsByTag("td").first().html().trim();
                        if (tmpCourseHtml.length() < 10) continue;
                        // Courses in one cell are separated by <br><br> and the fields of each
                        // course by <br>. Blank fields are dropped, which leaves the name, the
                        // week/section text, the teacher and the room in that order.
                        String[] courseList = tmpCourseHtml.split("<br><br>");
                        for (String tmpCourse : courseList) {
                            String[] courseInfo = tmpCourse.trim().split("<br>");
                            ArrayList<String> tmpCourseList = new ArrayList<>();
                            for (String pmpCourseItem : courseInfo) {
                                pmpCourseItem = pmpCourseItem.trim();
                                if (pmpCourseItem.length() > 0) {
                                    tmpCourseList.add(pmpCourseItem);
                                }
                            }
                            if (tmpCourseList.size() > 0) {
                                CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                                CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                                ciSchedule.setWeekdayIndex(j);
                                courseInstance.setCourseName(tmpCourseList.get(0).trim());
                                if (tmpCourseList.size() > 1) {
                                    String courseWeekTmp = tmpCourseList.get(1);
                                    // With "节/", the digits before it give the section count. In
                                    // grid row 2, "2节/..." sets sections 2 to 3, and the text from
                                    // "(" on gives the weeks. A non-numeric prefix makes parseInt
                                    // throw NumberFormatException.
                                    int jowPos = courseWeekTmp.indexOf("节/");
                                    if (jowPos > 0) {
                                        int psNum = Integer.parseInt(courseWeekTmp.substring(0, jowPos));
                                        ciSchedule.setBeginSectionIndex(gridRow);
                                        ciSchedule.setEndSectionIndex(psNum + gridRow - 1);
                                        int weekPos = courseWeekTmp.indexOf("(");
                                        if (weekPos > 0) {
                                            ciSchedule.setWeekIndexList(courseWeekTmp.substring(weekPos));
                                        }
                                    } else {
                                        // Without that marker, the text before "(" is the week
                                        // list and the text from "(" on is the section range. With
                                        // no "(" at all, this line sets neither.
                                        int weekPos = courseWeekTmp.indexOf("(");
                                        if (weekPos >= 0) {
                                            ciSchedule.setWeekIndexList(courseWeekTmp.substring(0, weekPos));
                                            ciSchedule.setBeginEndSectionIndex(courseWeekTmp.substring(weekPos));
                                        }
                                    }
                                }
                                if (tmpCourseList.size() > 2) {
                                    ciSchedule.setTeacherName(tmpCourseList.get(2).trim());
                                }
                                if (tmpCourseList.size() > 3) {
                                    ciSchedule.setClassRoomName(tmpCourseList.get(3).trim());
                                }
                                courseInstance.mergeCourseSchedule(ciSchedule);
                                ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                            }
                        }
                    }
                }
            }

        }

        /*
          补充 表格机器数据
        */
        {
            // getElementById returns null when no DataGrid1 element exists, so the page must
            // contain one; row 0 is skipped.
            ArrayList<Element> trElements = document.getElementById("DataGrid1").select("tbody > tr");
            CourseInstance courseInstance;
            // The update step passes the instance built in this iteration to mergeAndAdvance, and
            // its return value is the next row index; the loop body never merges the course into
            // ctInfo itself.
            for (int i = 1; i < trElements.size(); i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
                Element trElement = trElements.get(i);
                Elements tdElementList = trElement.select("td");
                courseInstance = new CourseInstance(ctInfo.getCtOption());
                // Each helper returns an element for the next step; the element returned after the
                // teacher is set supplies the credit text.
                Element nextElement = ScheduleHelper.setCourseNameFromText(tdElementList.get(0), courseInstance, tdElementList, 1);
                Element creditElement = ScheduleTextUtils.setTeacherNameFromText(nextElement, courseInstance, tdElementList, 2);
                courseInstance.setCredit(creditElement.text().trim());
                // A schedule is built from cells 3 to 5 only when the grid pass produced no course
                // with this name, so grid schedules are not doubled.
                if (ctInfo.getCourseInstanceJson().getCourseInstance(courseInstance.getCourseName()) == null) {
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    String weekInfo = ScheduleHelper.setWeekIndexListFromText(tdElementList.get(3), ciSchedule, tdElementList, 4).text().trim();
                    // Empty week text leaves the section range unset, and an empty cell 5 leaves
                    // the room unset.
                    if (weekInfo.length() > 0)
                        ciSchedule.setBeginEndSectionIndex(weekInfo);
                    String classRoomName = tdElementList.get(5).text().trim();
                    if (classRoomName.length() > 0)
                        ciSchedule.setClassRoomName(classRoomName);
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }


    }
}
