/*
 * Parses a personal timetable page into course instances on ctInfo. Page checks and term parsing
 * work as in the class timetable parser, but with a deeper table path and different title phrases.
 * parseExtra splits each cell at <br>, strips link markup and online-class notes, breaks
 * teacher-week pieces away from trailing room text, then reads the resulting components in groups
 * of three with ScheduleLoopHelper.mergeAndAdvance as the loop step.
 */
package parser.timetable.lesson;

import app.dom.ScheduleHelper;

import app.parse.BaseParser;

import app.course.ScheduleLoopHelper;

import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PersonalTimetableParser extends BaseParser {
    public PersonalTimetableParser() {
    }

    @Override
    public boolean isPageValid() {
        // The table must sit at this exact path, and a title phrase must then be found in the
        // breadcrumb link or, failing that, the heading span.
        Element baseElement = document.select("div.Contentbox > div > div.xfyq_area.mt10 > div.xfyq_con > table").first();

        if (baseElement != null) {
            Element titleElement = document.selectFirst("div.Contentbox > div > div.address > a");
            int titleIndex = titleElement == null ? -1 : ScheduleHelper.indexInOwnText(titleElement, "个人课表");
            if (titleIndex < 0) {
                titleElement = document.select("div.xfyq_top > span").first();
                titleIndex = titleElement == null ? -1 : ScheduleHelper.indexInOwnText(titleElement, "课表(");
            }
            if (titleIndex >= 0) {
                return true;
            }
        }

        // Any failed check ends here with code 100100 and a message naming the page to open.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生选课 -> 个人课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element termElement = document.select("div.xfyq_top > span").first();
        if (termElement == null) return;
        String termStr = termElement.ownText().trim();
        // The first four characters are used as both begin and end year, and the semester runs
        // from index 4 through "学期" inclusive.
        String yearStr = termStr.substring(0, 4);
        ctInfo.getYearSemester().setCollegeYearBegin(yearStr);
        ctInfo.getYearSemester().setCollegeYearEnd(yearStr);
        int lastIndex = termStr.indexOf("学期") + 2;
        termStr = termStr.substring(4, lastIndex);
        ctInfo.getYearSemester().setSemester(termStr);
    }

    @Override
    public void parseExtra() {
        final String selector = "div.Contentbox > div > div.xfyq_area.mt10 > div.xfyq_con > table";
        ArrayList<Element> sectionElements = TimetableHelper.selectChildElements(document, selector, "tr");
        // Row 0 and columns 0 and 1 are headers, so indices start at 1 and 2 and are shifted back
        // to zero-based values.
        for (int sectionRowIndex = 1; sectionRowIndex < sectionElements.size(); sectionRowIndex++) {
            Element sectionElement = sectionElements.get(sectionRowIndex);
            Elements weekdayElements = sectionElement.select("td");
            for (int weekdayColumnIndex = 2; weekdayColumnIndex < weekdayElements.size(); weekdayColumnIndex++) {
                Element weekdayElement = weekdayElements.get(weekdayColumnIndex);
                String html = weekdayElement.html().trim();
                String scheduleSplitRegex = "<br>";
                // 第0行是星期表头
                int sectionIndex = sectionRowIndex - 1;
                int weekdayIndex = weekdayColumnIndex - 2;
                // &nbsp;视为没课
                html = html.replaceAll("&nbsp;", "");
                // A cell with fewer than two characters left once <br> tags are removed is treated
                // as empty.
                if (html.replaceAll(scheduleSplitRegex, "").trim().length() < 2) continue;
                String[] schedules = html.split(scheduleSplitRegex);
                // A course needs at least a name piece and a teacher-week piece, so a cell with
                // one piece is skipped.
                if (schedules.length < 2) continue;

                List<String> scheduleComponents = new ArrayList<>();
                for (String schedule : schedules) {
                    // Everything from the first "<a" onward is cut; an "<a" at index 0 is left in
                    // place because only a positive index cuts.
                    int endHtmlIndex = schedule.indexOf("<a");
                    if (endHtmlIndex > 0) schedule = schedule.substring(0, endHtmlIndex);
                    // 上网课的去掉
                    schedule = schedule.replaceAll("，\\[.\\]周线上网络授课", "").trim();
                    // 周次样例：教师名[1,2,4,5,6,7,8周]教室
                    endHtmlIndex = schedule.lastIndexOf("]周");
                    // A piece without "]周", such as a course name, is kept whole as one component.
                    if (endHtmlIndex < 0) {
                        scheduleComponents.add(schedule);
                    } else {
                        // "教师名[1,2周]教室" becomes "教师名[1,2周]" and "教室". An empty remainder is
                        // added too, so a course without a room still contributes three components.
                        scheduleComponents.add(schedule.substring(0, endHtmlIndex + 2).trim());
                        // The text after "]周" is trimmed and added even when empty.
                        schedule = schedule.substring(endHtmlIndex + 2).trim();
                        scheduleComponents.add(schedule);
                    }
                }
                final int scheduleSplitCount = 3;
                // With only a name and a teacher-week component, an empty room is appended so one
                // full group of three exists.
                if (scheduleComponents.size() < scheduleSplitCount) scheduleComponents.add("");
                CourseInstance courseInstance;
                // 每门课解析完后合并到课表，并前进到下一组
                for (int i = 0; i < scheduleComponents.size() - scheduleSplitCount + 1; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, scheduleSplitCount)) {
                    List<String> lines = new ArrayList<>();
                    lines.add(scheduleComponents.get(i));
                    lines.add(scheduleComponents.get(i + 1));
                    lines.add(scheduleComponents.get(i + 2));

                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(weekdayIndex);
                    // Each table row covers two sections, so row index k maps to sections 2k and
                    // 2k + 1.
                    courseSchedule.setBeginSectionIndex(sectionIndex * 2);
                    courseSchedule.setEndSectionIndex((sectionIndex * 2) + 1);

                    courseInstance.setCourseName(lines.get(0));
                    String teacherWeekStr = lines.get(1);
                    int teacherWeekIndex = teacherWeekStr.indexOf("[");
                    // The teacher is the text before the first "[" and the weeks run from "[" on
                    // with full-width commas made ASCII: "T[1，2周]" gives "T" and "[1,2周]".
                    courseSchedule.setTeacherName(teacherWeekStr.substring(0, teacherWeekIndex));
                    courseSchedule.setWeekIndexList(teacherWeekStr.substring(teacherWeekIndex).replaceAll("，", ","));
                    courseInstance.getRemark().setCourseTime(teacherWeekStr);
                    courseSchedule.setClassRoomName(lines.get(2));
                    courseInstance.mergeCourseSchedule(courseSchedule);
                }
            }
        }
    }
}
