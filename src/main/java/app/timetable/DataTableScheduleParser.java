/*
 * Reads a timetable from a page whose course list is a data table, using the inherited document
 * and ctInfo fields. isPageValid checks that the table exists and otherwise records an error code
 * and a message. parseTermInfo copies the term dropdown's aria-label into the year range.
 * parseCourses turns each table row into a CourseInstance with a name, an attribute, a credit and
 * one CiSchedule per non-empty weekday cell, then merges it into ctInfo's course list.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DataTableScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(DataTableScheduleParser.class);
    }

    public DataTableScheduleParser() {
    }

    /**
     * 检查页面中是否有课表
     *
     * @return 有课表时为 true
     */
    @Override
    public boolean isPageValid() {
        // This is the same table selector that parseCourses reads from, so a page that passes this
        // check has rows to walk.
        Element mainElement = document.select("#main div > p-datatable > div > div.ui-datatable-tablewrapper > table").first();
        if (mainElement == null) {
            // Code 100100 and the message tell the user which menu path opens a complete timetable
            // before importing.
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 功能选择 -> 课程信息 -> 上课信息 -> 课程表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 从下拉框的 aria-label 读取学年学期
     */
    @Override
    public void parseTermInfo() {
        Element targetElement = document.select("#main cc-dropdown-rxnf > p-dropdown > div > div.ui-helper-hidden-accessible.ng-tns-c19-21 > select").first();
        if (targetElement == null) {
            return;
        }
        // The whole label text is handed to setYearRange unchanged; no splitting into year and
        // semester happens here.
        String termInfo = targetElement.attr("aria-label").trim();
        ctInfo.getYearSemester().setYearRange(termInfo);
    }


    /**
     * 解析课程表
     */
    @Override
    public void parseCourses() {
        // Iterates the tbody rows of the table that isPageValid looked for.
        Iterator<Element> trIterator = ScheduleHelper.selectInFirst(document, "#main div > p-datatable > div > div.ui-datatable-tablewrapper > table",
                "tbody > tr");
        while (trIterator.hasNext()) {
            /**每一行*/
            Element trElement = trIterator.next();
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            int whichTd = 0;
            Elements tdElements = trElement.select("> td");
            // Column 12 is read below, so a row with fewer than 13 cells would throw on get(12);
            // header or short rows are skipped instead.
            if (tdElements.size() < 13) {
                continue;
            }

            /**课程名称*/
            courseInstance.setCourseName(tdElements.get(0).text().trim());

            /**课程属性：第 3 列 @ 第 2 列*/
            StringBuilder courseAttr = new StringBuilder();
            courseInstance.setCourseAttribute(courseAttr.append(ScheduleHelper.appendTextThenGet(tdElements.get(2), courseAttr, "@", tdElements, 1).text().trim()).toString());


            /**12 学分*/
            whichTd = 12;
            // The credit is stored as the cell's raw trimmed text, with no numeric parsing.
            courseInstance.setCredit(tdElements.get(whichTd).text().trim());

            /*周 - 节 - 教师 - 教室名*/
            String weekSessionTeacherClassroom;
            /**周一 - 周日*/
            for (int i = 3; i < 10; i++) {
                // Columns 3 to 9 hold Monday to Sunday, so i - 3 gives weekday index 0 for column
                // 3 through 6 for column 9.
                whichTd = i;
                // An empty cell means no class on that weekday, and no schedule is created for it.
                if ((weekSessionTeacherClassroom = tdElements.get(whichTd).text().trim()).length() <= 0) {
                    continue;
                }
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekdayIndex(i - 3);
                // 格式：周次 节次 教师 教室
                int index = weekSessionTeacherClassroom.indexOf("周 ");
                // For example, "1-16周 3-4节 教师甲 A101": "周 " is found at 4, so the weeks are "1-16";
                // "节 " is at 9, so the sections are substring(6, 9), which is "3-4".
                schedule.setWeekIndexList(weekSessionTeacherClassroom.substring(0, index).trim());
                int index1 = weekSessionTeacherClassroom.indexOf("节 ");
                schedule.setBeginEndSectionIndex(weekSessionTeacherClassroom.substring(index + 2, index1).trim());
                // Because the last space splits off the classroom, a teacher field with spaces
                // stays whole. In the example the teacher is substring(11, 14), "教师甲", and the
                // classroom is "A101".
                int index2 = weekSessionTeacherClassroom.lastIndexOf(" ");
                schedule.setTeacherName(weekSessionTeacherClassroom.substring(index1 + 2, index2).trim());
                schedule.setClassRoomName(weekSessionTeacherClassroom.substring(index2 + 1).trim());
                courseInstance.mergeCourseSchedule(schedule);
            }
            // The row is merged even when every weekday cell was empty.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }


}
