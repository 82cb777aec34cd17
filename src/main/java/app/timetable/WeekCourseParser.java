/*
 * Parses a week-view table (#weekCourse) whose course blocks are divs carrying data-* attributes.
 * Each such div becomes one course with a single schedule holding name, credit, teacher, weeks,
 * weekday, sections and room, and is merged into the course collection.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class WeekCourseParser extends BaseParser {
    static {
        LoggerFactory.getLogger(WeekCourseParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#weekCourse").first() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseExtra() {
        Element courseTable = document.select("#weekCourse").first();
        ArrayList<Element> tbody =  courseTable.select("> tbody > tr");
        for (Element trE : tbody) {
            // Only divs with a data-kname attribute inside the rows' direct td cells are read.
            // Their position in the table is not used.
            ArrayList<Element> tdList = trE.select("> td div[data-kname]");
            for (Element div : tdList) {
                CourseInstance courseBean = new CourseInstance( ctInfo.getCtOption() );
                CiSchedule schedule = new CiSchedule( ctInfo.getCtOption() );
                courseBean.setCourseName(div.attr("data-kname").trim());
                courseBean.setCredit(div.attr("data-xf").trim());
                schedule.setTeacherName(div.attr("data-lsmc").trim());
                schedule.setWeekIndexList(div.attr("data-kzc"));
                schedule.setWeekdayIndex(div.attr("data-dayofweek"));
                // The page's start and end indexes are 1-based and are shifted to 0-based, so
                // data-startindex 3 gives section 2. A missing or non-numeric value throws
                // NumberFormatException.
                schedule.setBeginSectionIndex(Integer.parseInt(div.attr("data-startindex"))-1);
                schedule.setEndSectionIndex(Integer.parseInt(div.attr("data-endindex"))-1);
                schedule.setClassRoomName(div.attr("data-kroom"));
                courseBean.mergeCourseSchedule( schedule );
                ctInfo.getCourseInstanceJson().mergeCourseInstance( courseBean );
            }
        }
    }
}
