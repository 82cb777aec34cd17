/*
 * Parses a grid table inside div.page-block where each course cell holds one course as
 * <br>-separated lines. parseTermInfo normalises the term heading and passes it to
 * parseSemesterText. parseExtra scans rows from index 3 and takes the weekday from the letter that
 * starts each cell's id. It builds one course with one schedule per cell.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.parse.BaseParser;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The class is used for parsing student schedule page<br>
 * Valid pages include: "我的事务" -> "课表查询" -> "学生课表"
 */
public class PageBlockScheduleParser extends BaseParser {

    public static final Logger logger = LoggerFactory.getLogger(PageBlockScheduleParser.class);


    @Override
    public boolean isPageValid() {
        Element pageBlockTable = document.select("div.page-block > table.x-table").first();
        if (pageBlockTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的事务 -> 课表查询 -> 学生课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termInfoElement = document.select("#G2-0-122997").first();
        if (termInfoElement == null) return;
        String text = termInfoElement.ownText().trim();
        // Spaces are removed and 学年度 is shortened, so 2019-2020 学年度第2学期 reaches the parser as
        // 2019-2020学年第2学期.
        text = text.replace(" ", ""); // eg: 2019-2020 学年度第2学期
        text = text.replace("学年度", "学年");
        ctInfo.getYearSemester().parseSemesterText(text);
    }

    @Override
    public void parseExtra() {
        Elements trList = document.select("div.page-block > table.x-table")
                .first().select("> tbody > tr");
        for (int i = 3; i < trList.size(); ++i) {
            Element tr = trList.get(i);
            Elements tdList = tr.select("> td");
            for (Element td : tdList) {
                String prefix = td.attr("id").split("-")[0].substring(0, 1);
                char prefixChar = prefix.charAt(0);
                // Only ids starting at D or later are read. 68 is the character code of D, so D
                // gives weekday 0, E gives 1, and so on.
                if (prefixChar < 'D')
                    continue;

                int weekdayIndex = (int) prefixChar - 68;
                String brParts[] = td.html().split("<br>");
                if (brParts.length < 3)
                    continue;
                if (brParts.length != 4) { // something unexpected
                    logger.warn("invalid course elements: {}", ctInfo.toString());
                }

                CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                schedule.setWeekdayIndex(weekdayIndex);

                /* Course name */
                String courseName = brParts[0].trim();
                course.setCourseName(courseName);

                /* Weeks */
                String weeks = brParts[1].trim();
                schedule.setWeekIndexList(weeks);

                /* Section list and classroom name */
                String sectionListStr = brParts[2].trim();
                // Text before the first slash goes to setBeginEndSectionIndex, and the text after
                // it becomes the classroom.
                int slashIndex = sectionListStr.indexOf("/");
                schedule.setBeginEndSectionIndex(sectionListStr.substring(0, slashIndex));
                schedule.setClassRoomName(sectionListStr.substring(slashIndex + 1));

                /* Teacher name */
                if (brParts.length > 3) {
                    String teacherName = brParts[3].trim();
                    schedule.setTeacherName(teacherName);
                }

                course.mergeCourseSchedule(schedule);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
            }
        }
    }
}
