/*
 * Reads a graduate course-selection page in which the table under #yxkcGrid holds the term in its
 * first cell and one course in each later row. isPageValid records an error code and a user
 * message on the shared parse result when that table is missing. parseTermInfo and parseCourses
 * each look the table up again through findCourseTable and use it without a null check, so they
 * depend on validation having passed. Each row becomes a CourseInstance with remarks and at most
 * one CiSchedule, and is merged into ctInfo's course collection.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

/**
 * 研究生课表解析
 */
public class GraduateCourseParser extends BaseParser {

    static {
        LoggerFactory.getLogger(GraduateCourseParser.class);
    }

    /**
     * 检查页面是否有课表数据
     */
    @Override
    public boolean isPageValid() {
        if (findCourseTable() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：研究生系统 -> 已选课程，课程列表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 解析属于那一年那一学期的课表
     */
    @Override
    public void parseTermInfo() {
        // The term text is the own text (child elements excluded) of the first cell of the first
        // row, with every space removed before parseSemesterText sees it.
        Element infoElement = findCourseTable()
            .selectFirst("> tbody > tr:nth-child(1) > td:nth-child(1)");
        String yearSemesterInfo = infoElement.ownText()
            .replaceAll(" ", "");
        ctInfo.getYearSemester().parseSemesterText(yearSemesterInfo);
    }

    /**
     * 执行课程信息解析
     */
    @Override
    public void parseCourses() {
        // tr:gt(0) skips the first row, which parseTermInfo reads as the term header, so every
        // remaining row is handled as a course.
        Elements courseItems = findCourseTable().select("> tbody > tr:gt(0)");
        for (Element courseItem : courseItems) {
            Elements courseInfo = courseItem.select("> td");

            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());

            // The element returned by the helper supplies the combined id and name text. The name
            // is the part before the first pipe.
            String courseIdName = ScheduleHelper.setCourseIdFromText(courseInfo.get(1), ci, courseInfo, 2).text().trim();
            int firstPipe = courseIdName.indexOf("|");
            // A pipe at position 0 does not count as a separator, so the whole text becomes the
            // name.
            if (firstPipe > 0) { // 含|
                ci.setCourseName(courseIdName.substring(0, firstPipe).trim());
            } else { // 无|
                ci.setCourseName(courseIdName.trim());
            }
            //note 学时和开课学院
            StringBuilder otherInfoBuilder = ParseUtils.newBuilderFrom("学时：");
            // The helper is handed the same builder. Java evaluates the argument before the outer
            // append runs, so anything the helper appends lands between the prefix and the
            // returned element's text.
            ci.getRemark().setOtherInfo(otherInfoBuilder.append(ScheduleHelper.appendTextThenGet(courseInfo.get(3), otherInfoBuilder, "；开课院系：", courseInfo, 6).text().trim()).toString());
            //note 课程属性和授课教师
            ci.setCourseAttribute(ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCreditFromText(courseInfo.get(4), ci, courseInfo, 5), ci, courseInfo, 7).text().trim());
            String courseTime = courseInfo.get(8).text().trim();
            ci.getRemark().setCourseTime(courseTime);
            // Worked example: for 1-16周 星期三[3-4节]A101, group 1 is 1-16, group 2 is 星期三, group 3 is
            // [3-4节] and group 4 is A101.
            Pattern pattern = Pattern.compile("^(.*)周 (星期.)(\\[.*\\])(.*)");
            Matcher matcher = pattern.matcher(courseTime);
            // Unmatched text is kept only as a parse description. The course is still merged
            // below, but without a schedule.
            if (!matcher.find()) {
                ci.getParseDesc().descriptions.add(String.format("无法识别上课时间：%s", courseTime));
            } else {
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                schedule.setWeekIndexList(matcher.group(1));
                schedule.setWeekdayIndex(matcher.group(2));
                schedule.setBeginEndSectionIndex(matcher.group(3));
                schedule.setClassRoomName(matcher.group(4));
                ci.mergeCourseSchedule(schedule);
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }

    /**
     * Returns null when the page has no #yxkcGrid table.
     */
    public Element findCourseTable() {
        return document.selectFirst("#yxkcGrid > table");
    }

}
