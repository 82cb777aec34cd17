/*
 * Imports one day of a timetable page per run. The page is valid only if it has a course list, and
 * the term comes from a select box. The day marked selected on the page is stored in selectedDay
 * during parseCourses. That value is reused as every schedule's weekday and in the closing
 * message, which asks the user to import again for each day from Monday to Sunday. Each course
 * item becomes a course instance with one schedule, merged into ctInfo's course JSON.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class DayListScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(DayListScheduleParser.class);
    }

    /**
     * Day text used for every schedule and for the final message when the page has no selected-day
     * span; it holds the same kind of text as that span, here the numeral for one.
     */
    public String selectedDay = "一";


    @Override
    public boolean isPageValid() {
        Element element = this.document.select(
                "#main > div.course-list"
        ).first();
        // A missing course list sets code 100100 and a message telling the user where to open the
        // timetable before importing.
        if (element == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：智慧校园 -> 课表查询，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // Takes the selected option of the select, or the last one when none is marked selected.
        // Spaces and "度" are removed before the text is parsed.
        Elements options = this.document.select(
                "#main > div.inquiry > select > option"
        );
        Element element = options.select("option[selected]").first();
        if (element == null) {
            element = options.last();
        }

        // Reached only when the select has no options at all, in which case the term is left
        // unset.
        if (element == null) {
            return;
        }

        String result = element.ownText().trim().replace(" ", "").replace("度", "");
        ctInfo.getYearSemester().parseSemesterText(result);
    }

    @Override
    public void parseCourses() {
        Element day = this.document.select(
                "#main > div.day-list > div.selected_day > span"
        ).first();
        // Without the selected-day span the field keeps its earlier value, so a later call on the
        // same parser reuses the previous day.
        if (day != null) {
            this.selectedDay = day.ownText().trim();
        }

        Iterator<Element> itr = ScheduleHelper.selectInFirst(this.document, "#main > div.course-list", "div.course-item");
        while (itr.hasNext()) {
            Element item = itr.next();

            // CT
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

            // 课程名称
            Element titleElement = item.select("div.title").first();
            // For example '软件2021班#高等数学' splits into two segments; the first has '20' and has '班'
            // at index 6, so the name becomes '高等数学'.
            String[] ts = titleElement.ownText().trim().split("#");
            String courseName = ts[0].trim();
            // A first segment containing "班" after its first character and also "20" counts as
            // class info, and the second segment is used instead when the title has one.
            if (courseName.indexOf("班") > 0 && courseName.indexOf("20") >= 0 && ts.length > 1) {
                // 首段为班级信息时，取第二段作为课程名称
                courseName = ts[1].trim();
            }
            ci.setCourseName(courseName);

            // 教室、老师、周次
            Elements period = item.select("div.meta > span");
            // The first three meta spans are read by position as weeks, teacher and room; an item
            // with fewer spans throws IndexOutOfBoundsException.
            schedule.setWeekIndexList(period.get(0).text());
            schedule.setTeacherName(period.get(1).text());
            schedule.setClassRoomName(period.get(2).text());

            // 星期几、上课时间
            schedule.setWeekdayIndex(selectedDay);
            Element status = item.select("div.status").first();
            // The second character of the status text is read as a one-digit slot number n, giving
            // zero-based sections 2(n-1) and 2(n-1)+1; '第3大节' gives 3, so sections 4 and 5, and a
            // non-digit there throws NumberFormatException.
            int start = Integer.parseInt(status.ownText().trim().substring(1, 2)) - 1;
            schedule.setBeginSectionIndex(start * 2);
            schedule.setEndSectionIndex(schedule.getBeginSectionIndex() + 1);

            // 合并
            ci.mergeCourseSchedule(schedule);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
        
        // Runs after every item is merged, so the message names the single day just imported.
        ctInfo.getParseResult().msg = TimetableHelper.appendTwoToString(
                ParseUtils.newBuilderFrom("已成功导入周"),
                selectedDay,
                "的课程，请切换其他天依次导入所有课程（周一到周日）"
        );
    }
}
