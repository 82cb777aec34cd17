/*
 * Reads a graduate timetable page into ctInfo. isPageValid checks for the #kb table. parseTermInfo
 * reads the year range and semester from the selected combobox item. parseExtra walks the table's
 * rows and cells, uses rowspan to work out each cell's weekday and section span, and splits each
 * cell's text into courses that are merged into ctInfo.
 */
package app.parser.graduate;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * 研究生课表  解析类
 */
public class GraduateTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(GraduateTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        // first() gives null when #kb is absent, which is the failure case.
        Element scheduleHtml = document.select("#kb").first();
        if (scheduleHtml == null) {//未指定课表元素。或网页内容有误
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：研究生管理系统 -> 学生课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }


    @Override
    public void parseTermInfo() {
        // No null check: a page with no selected item throws here.
        Element currentAcademicYearSemester = document.select("div.combobox-item.combobox-item-selected").first();
        String termStr = currentAcademicYearSemester.text().trim();
        // Characters 0 to 8 are the year range and character 9 is the semester, so text shorter
        // than 10 characters throws.
        ctInfo.getYearSemester().setYearRange(termStr.substring(0,9));
        ctInfo.getYearSemester().setSemester(termStr.substring(9,10));
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> spaces = TimetableHelper.selectChildElements(document, "#kb", "> tbody > tr");
        // A cell with rowspan keeps its column busy in the rows below, which then hold fewer
        // cells; busyUntil holds, per weekday column, the last row a cell above still covers.
        ArrayList<Integer> busyUntil = new ArrayList<>();
        // 表示小节
        for (int i = 1; i < spaces.size(); ++i) {
            Element space = spaces.get(i);
            ArrayList<Element> sessions = space.select("> td[w]");
            int weekdayColumn = 0;
            // 表示星期几
            for (int j = 0; j < sessions.size(); ++j) {
                Element session = sessions.get(j);
                int continuingSession;
                if (session.hasAttr("rowspan")) {
                    continuingSession = Integer.parseInt(session.attr("rowspan"));
                } else {
                    continuingSession = 1;
                }
                while (weekdayColumn < busyUntil.size() && busyUntil.get(weekdayColumn) >= i) weekdayColumn++;
                while (busyUntil.size() <= weekdayColumn) busyUntil.add(-1);
                busyUntil.set(weekdayColumn, i + continuingSession - 1);
                // The post-increment makes the next cell in this row start its search one column
                // further right.
                int currentWeekday = weekdayColumn++;
                ArrayList<Element> courseList = session.select("> div > p");//取出课程列表
                // 遍历课程
                for (Element courseStr : courseList) {
                    String[] everyCourse = ScheduleHelper.splitHtml(courseStr, "<br><br>");
                    // 课程存在分段情况
                    for (int k = 0; k < everyCourse.length; ) {
                        String item = everyCourse[k];
                        //【每节课】
                        CourseInstance newCourseInstance = new CourseInstance(ctInfo.getCtOption());//新建课对象
                        CiSchedule newCiSchedule = new CiSchedule(ctInfo.getCtOption());//新建课程安排详细
                        // Row 0 is the header, so row i is section i-1; a cell in row 2 with
                        // rowspan 3 covers sections 1 to 3.
                        newCiSchedule.setBeginSectionIndex(i-1);
                        newCiSchedule.setEndSectionIndex(i-1 + continuingSession-1);//计算，并设置 持续的节数，例：连上三节
                        newCiSchedule.setWeekdayIndex(currentWeekday);//星期几，索引从0到6
                        String[] rows = item.split("<br>");

                        // A blank first line shifts every later line down by one.
                        int beginNum = rows[0].trim().length() > 0 ? 0 : 1;//检测是否存在有效的课程安排文字，若未第一节，则后续行顺延
                        // The first comma-separated field is the week list and the second is the
                        // course name.
                        String[] infoRow = rows[beginNum].trim().split(",");

                        newCiSchedule.setWeekIndexList(infoRow[0]);//解析周次列表

                        newCourseInstance.setCourseName(infoRow[1].trim());

                        // The second space-separated token is the teacher, with commas removed.
                        String[] teacherRow = rows[beginNum + 1].trim().split(" ");
                        newCiSchedule.setTeacherName(teacherRow[1].replace(",", "").trim());

                        String classRoom = rows[beginNum + 2];//解析上课教室地点
                        ScheduleHelper.setClassRoomAndMerge(classRoom, newCiSchedule, newCourseInstance, newCiSchedule);

                        k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, newCourseInstance, k, 1);
                    }
                }
            }
        }
    }

}
