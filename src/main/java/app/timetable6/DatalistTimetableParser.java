/*
 * Parses a timetable page whose courses sit in table.datalist, one course per body row.
 * isPageValid requires that table, and parseTermInfo reads the term from the left-top span.
 * parseCourses builds a CourseInstance per row, adds one CiSchedule per line of the arrangement
 * cell, and then merges the course into ctInfo.
 */
package app.timetable6;

import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DatalistTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(DatalistTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // The path must match all the way from body down. If it is missing, the result gets code
        // 100100 and a message pointing the user to the graduate system's timetable page.
        Element tableElem = document.select("body > div.wrap > div.noprint > div.datalist > table.datalist").first();
        if (tableElem == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：研究生管理系统 -> 我的课表，" +
                    "课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termInput = document.select("#left_wrap > div.left_top > span").first();
        if (termInput == null) {
            return;
        }
        // The span text needs at least four characters: the first four go to both year fields and
        // the remainder becomes the semester.
        String yearSemesterStr = termInput.text().trim();
        ctInfo.getYearSemester().setCollegeYearBegin(yearSemesterStr.substring(0, 4));
        ctInfo.getYearSemester().setCollegeYearEnd(yearSemesterStr.substring(0, 4));
        ctInfo.getYearSemester().setSemester(yearSemesterStr.substring(4));
    }

    @Override
    public void parseCourses() {

        Iterator<?> courseIterator =
                ScheduleHelper.selectInFirst(document,
                        "body > div.wrap > div.noprint > div.datalist > table.datalist", "> tbody > tr");

        //默认一行为一门课
        while (courseIterator.hasNext()) {

            // Cells 0, 1 and 3 go to the id and name helpers, and the element they return gives
            // the credit. The second-to-last cell gives the attribute, cell 5 the weeks and cell 6
            // the arrangement.
            Elements courseInfoList = ((Element) courseIterator.next()).select("> td");

            CourseInstance courseInstance =
                    new CourseInstance(ctInfo.getCtOption());

            //解析学分
            String creTxt = ScheduleHelper.setCourseNameFromText(
                    ScheduleHelper.setCourseIdFromText(courseInfoList.get(0), courseInstance, courseInfoList, 1),
                    courseInstance, courseInfoList, 3)
                    .ownText().trim();
            courseInstance.setCredit(creTxt);

            //解析课程类别
            String attTxt = courseInfoList.get(courseInfoList.size() - 2)
                    .ownText().trim();
            courseInstance.setCourseAttribute(attTxt);

            //解析上课周次，将“--”统一为“-”
            String wtxt = courseInfoList.get(5).ownText().trim().replace("--", "-");
            // Week text under three characters is treated as empty, so the course is still merged
            // but has no schedules.
            if (wtxt.length() < 3) {
                ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                continue;
            }

            // html() keeps the <br> tags, so the cell can be split into one arrangement per line.
            String weekBlank = courseInfoList.get(6).html();

            for (String s : weekBlank.split("<br>")) {
                //课程安排信息 长度过短说明没有有效信息,不再拆分
                if (s.length() > 8) {
                    CiSchedule ciSchedule =
                            new CiSchedule(ctInfo.getCtOption());

                    ciSchedule.setWeekIndexList(wtxt);

                    //解析上课星期
                    ciSchedule.setWeekdayIndex(s.substring(0, 2));

                    //解析上课时间
                    int indexClassroom = s.indexOf("节-");
                    // Each segment must contain 节-. For 周一 1-2节-A101 the weekday is 周一, and 节- is
                    // at index 6, so the sections are substring(3, 6) = 1-2 and the room is
                    // substring(8) = A101.
                    ciSchedule.setBeginEndSectionIndex(s.substring(3, indexClassroom));

                    //解析教室信息
                    ciSchedule.setClassRoomName(s.substring(indexClassroom + 2));

                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }

            //完成CourseInstance解析
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

    @Override
    public void parseHeader() {
        // No teacher is parsed from this table, so schedules are not required to carry one.
        ctInfo.getCtOption().setCsRequireTeacher(false);
    }
}
