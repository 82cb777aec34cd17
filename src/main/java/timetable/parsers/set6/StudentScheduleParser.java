/*
 * Reads a student timetable from the Table1 grid and an optional Datagrid2 list into course
 * records held by ctInfo. findTimetableTable supplies Table1 to both isPageValid and parseExtra.
 * parseTermInfo takes the term from the selected options inside Table2. Each centred grid cell
 * holds courses separated by a double <br>, each listing name, time, teacher and room lines.
 */
package timetable.parsers.set6;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.course.ScheduleLoopHelper;

// 学生课表，我的课表
public class StudentScheduleParser extends BaseParser {
    public static final Logger LOG = LoggerFactory.getLogger(StudentScheduleParser.class);

    @Override
    public boolean isPageValid() {
        Element childElement = findTimetableTable();
        if (null == childElement) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 学生课表查询，再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // The first selected option is the year range and the second the semester number, which is
        // wrapped as 第…学期, so 2 becomes 第2学期.
        ArrayList<Element> tableList = document.getElementById("Table2").select("option[selected=selected]");
        ctInfo.getYearSemester().setYearRange(tableList.get(0).text().trim());
        ctInfo.getYearSemester().setSemester(ParseUtils.newBuilderFrom("第").append(tableList.get(1).text().trim()).append("学期").toString());
    }

    @Override
    public void parseExtra() {
        // There is no null check, so parseExtra expects a page that passed isPageValid.
        Element tableElement = findTimetableTable();
        ArrayList<Element> trList = tableElement.select("tbody > tr");
        // The first two rows are headers, and only cells with align=Center are read.
        for (int rowIndex = 2; rowIndex < trList.size(); ++rowIndex) {
            Element trElement = trList.get(rowIndex);
            ArrayList<Element> tdList = trElement.select("td[align=Center]");
            for (Element tdElement : tdList) {
                String html = tdElement.html();
                // Cells with fewer than 10 characters of html, such as a lone &nbsp; of 6, hold no
                // course and are skipped.
                if (html.length() < 10) {
                    continue;
                }
                // A double <br> separates the courses in one cell. Single <br> split a course into
                // lines, and blank lines are dropped so the positions below count only real lines.
                String[] courseBlocks = html.split("<br><br>");
                CourseInstance courseInstance;
                // The step passes the CourseInstance built in the body and the index to
                // ScheduleLoopHelper.mergeAndAdvance, whose return value is the next index.
                for (int courseIndex = 0,courseCount = courseBlocks.length; courseIndex < courseCount; courseIndex = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, courseIndex ,1)) {
                    String string = courseBlocks[courseIndex];
                    String[] childStrings = string.trim().split("<br>");
                    ArrayList<String> list = new ArrayList<>();
                    for (String childString : childStrings) {
                        childString = childString.trim();
                        if (childString.length() > 0) {
                            list.add(childString);
                        }
                    }
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // The section text starts leftOffset characters into the time line and ends
                    // where parseWeekdayAndIndexOf finds the "{". When no end is found, only a warning is
                    // logged and the sections stay unset.
                    int numOfSection = 2, leftOffset = 2;
                    // Entry 0 is the name, so each block needs at least one non-blank line.
                    // Entries 1, 2 and 3 are time, teacher and room, and each is read only when
                    // present.
                    courseInstance.setCourseName(list.get(0).trim());
                    if (list.size() > 1) {
                        string = list.get(1);
                        int position = TimetableHelper.parseWeekdayAndIndexOf(string, 0, numOfSection, ciSchedule, "{");
                        if (position > 0) {
                            ciSchedule.setBeginEndSectionIndex(string.substring(leftOffset, position));
                        } else {
                            LOG.warn("miss section info");
                        }
                        // Weeks are read between the last "{" and the last "}". A line without
                        // them leaves the weeks unset.
                        if (string.lastIndexOf("{") >= 0 && string.lastIndexOf("}") > string.lastIndexOf("{")) {
                            // For example, a time line ending in {1-16周} gives the weeks 1-16周.
                            ciSchedule.setWeekIndexList(string.substring(string.lastIndexOf("{") + 1, string.lastIndexOf("}")));
                        }
                    }
                    if (list.size() > 2) {
                        ciSchedule.setTeacherName(list.get(2).trim());
                    }
                    if (list.size() > 3) {
                        ciSchedule.setClassRoomName(list.get(3).trim());
                    }
                    courseInstance.mergeCourseSchedule(ciSchedule);

                }
            }
        }
        // The second grid, Datagrid2, is optional and skipped when missing, since isPageValid only
        // checks for Table1. Its row 0 is the header, and columns from 2 on are passed to the
        // helpers.
        tableElement = document.getElementById("Datagrid2");
        if (null == tableElement) { return; }
        trList = tableElement.select("tbody > tr");
        CourseInstance courseInstance;
        // Each row builds a course that the loop step passes to mergeAndAdvance with the row
        // index. No CiSchedule is made, so these courses carry no time slot.
        for (int rowIndex = 1; rowIndex < trList.size(); rowIndex = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, rowIndex, 1)) {
            Elements tdList = trList.get(rowIndex).select("td");
            courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Each helper returns the element the next one reads from. Column 2 with index 3 sets
            // the name, index 4 then sets the teacher, and the last element gives the attribute.
            Element childElement = ScheduleHelper.setCourseNameFromText(tdList.get(2), courseInstance, tdList,3);
            childElement = ScheduleTextUtils.setTeacherNameFromText(childElement, courseInstance, tdList, 4);
            ScheduleTextUtils.setCourseAttribute(childElement, courseInstance);
        }
    }

    public Element findTimetableTable() {
        // Returns Table1 only when it is a <table> element, and null otherwise.
        Element element = document.getElementById("Table1");
        if (null == element) { return null; }
        if (!element.tagName().equals("table")) { return null; }
        return element;
    }
}
