/*
 * Reads a weekly grid table found inside the curriculum-blocked container. Cell 0 of each row is
 * skipped and each later cell is a weekday. Every week-day box inside a cell becomes one
 * CourseInstance built from its spans: name, id and teacher through helpers, then weeks, optional
 * sections and optional classroom. Each instance is merged through mergeAndAdvance in the loop
 * update.
 */
package timetable.weekbox;

import static app.dom.ScheduleHelper.setCourseIdFromText;
import static app.dom.ScheduleHelper.setCourseNameFromText;
import static app.course.ScheduleLoopHelper.mergeAndAdvance;

import app.timetable.TimetableHelper;

import app.parse.BaseParser;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WeekBoxTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(WeekBoxTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (findCurriculumTable() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务「03 选课系统」，点击上方的「查看课表」后，再导入！";
            return false;
        }
        ctInfo.getParseResult().code = 0;
        // Code 0 with a success message warning that courses left collapsed on the page are not
        // imported.
        ctInfo.getParseResult().msg = "解析成功！请展开所有课程，不展开的课程不会导入哟！";
        return true;
    }

    @Override
    public void parseExtra() {
        // Non-null only because isPageValid has already checked the same lookup.
        final Element curriculumTable = findCurriculumTable();
        Elements trElements = curriculumTable.select("tbody > tr");
        for (Element trElement : trElements)
        {
            // the first cell of each row is not a weekday
            Elements tdElements = trElement.select("td");
            for (int weekdayIndex = 1; weekdayIndex < tdElements.size(); weekdayIndex++)
            {
                Element tdElement = tdElements.get(weekdayIndex);
                Elements courseDivElements = tdElement.select("div.week-day-box");
                CourseInstance instance;
                for (int courseIndex = 0; courseIndex < courseDivElements.size();
                     courseIndex = mergeAndAdvance(ctInfo, instance, courseIndex, 1))
                {
                    Element divElement = courseDivElements.get(courseIndex);
                    Elements spanElements = divElement.select("div > span");
                    instance = new CourseInstance(ctInfo.getCtOption());
                    // Spans 0 to 2 go through the name and id helpers, and the trimmed text of the
                    // element they return becomes the teacher name; fewer than four spans makes a
                    // get below throw.
                    instance.setTeacherName(
                            setCourseIdFromText(
                                    setCourseNameFromText(spanElements.get(0), instance, spanElements, 1),
                                    instance, spanElements, 2).text().trim());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // Cell 1 is the first weekday, so it maps to weekday index 0.
                    schedule.setWeekdayIndex(weekdayIndex - 1);
                    schedule.setTeacherName(instance.getTeacherName());
                    schedule.setWeekIndexList(spanElements.get(3).text().trim());
                    // Section and classroom spans are optional; when absent the schedule keeps
                    // whatever the CiSchedule constructor set.
                    if (spanElements.size() > 4){
                        schedule.setBeginEndSectionIndex(spanElements.get(4).text().trim());
                    }
                    if (spanElements.size() > 5){
                        TimetableHelper.setClassRoomFromElement(spanElements.get(5), schedule);
                    }
                    instance.mergeCourseSchedule(schedule);
                }
            }
        }
    }

    /**
     * Returns null when either the container or the table inside it is missing.
     */
    public Element findCurriculumTable() {
        Element fixedWeekTable = document.getElementById("curriculum-blocked");
        if (fixedWeekTable == null) {
            return null;
        }
        return fixedWeekTable.select("table.curriculum-tab").first();
    }
}
