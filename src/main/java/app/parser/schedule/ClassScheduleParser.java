/*
 * Reads a class's weekly grid timetable. isPageValid accepts the page only when #courseTable
 * exists and the class-timetable marker sits at an index greater than zero in the #printTitle own
 * text; otherwise it stores code 100100 and a hint. parseTermInfo takes the semester from the
 * title words. parseExtra turns each class_div block in each body cell into one course instance
 * with one schedule, merging it into ctInfo's shared course list. parseCourses is empty, so all
 * course data comes from parseExtra.
 */
package app.parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析：班级课表
 */
public class ClassScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#courseTable") != null) {
            Element element = document.selectFirst("#printTitle");
            if (element != null && ScheduleHelper.indexInOwnText(element, "班级课表") > 0) {
                return true;
            }
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：教务系统 -> 教学资源 -> 班级课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The title is split on single spaces. With fewer than three parts the term stays
        // unparsed; otherwise part 1 is the semester text, so "A B C" gives "B".
        String[] titleParts = document.selectFirst("#printTitle").ownText().trim().split(" ");
        if (titleParts.length < 3) {
            return;
        }
        String termName = titleParts[1];
        ctInfo.getYearSemester().parseSemesterText(termName);
    }

    @Override
    public void parseCourses() {}

    @Override
    public void parseExtra() {
        Element table = document.selectFirst("#courseTable");
        Elements rows = table.select("> tbody > tr");
        for (int i = 0; i < rows.size(); i++) {
            Elements cols = rows.get(i).select("> td");
            for (Element col : cols) {
                // 单元格 id 以 "_" 分隔，第一段为星期
                String[] idKeys = col.id().trim().split("_");
                // The id's first part is 1-based, so an id such as "3_2" gives weekday index 2.
                int dayIndex = Integer.parseInt(idKeys[0]) - 1;
                Integer sectionIndex = Integer.parseInt(idKeys[1]);
                for (Element divDay : col.select("> div.class_div")) {
                    Elements divCourses = divDay.select("> p");
                    // Paragraphs 2 and 3 (weeks and sections) are read unconditionally, so blocks
                    // with fewer than four paragraphs are skipped.
                    if (divCourses.size() < 4) {
                        continue;
                    }
                    CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(dayIndex);
                    Element divCourse = divCourses.get(0);
                    // The teacher name is read from the element this helper returns, not directly
                    // from paragraph 0.
                    divCourse = ScheduleTextUtils.setCourseNameFromOwnText(divCourse, instance, divCourses, 1);
                    Element divTeacher = divCourse;
                    schedule.setTeacherName(divTeacher.ownText().trim());
                    Element divSchedule = divCourses.get(2);
                    schedule.setWeekIndexList(divSchedule.ownText().trim());
                    Element divClass = divCourses.get(3);
                    schedule.setBeginEndSectionIndex(divClass.ownText().trim());
                    // A fifth paragraph holds the room; without one the schedule gets no room
                    // name.
                    if (divCourses.size() > 4) {
                        Element divRoom = divCourses.get(4);
                        schedule.setClassRoomName(divRoom.ownText().trim());
                    }
                    instance.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
                }
            }
        }
    }
}
