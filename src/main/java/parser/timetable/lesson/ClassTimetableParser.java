/*
 * Parses a class timetable page into course instances on ctInfo. isPageValid requires the table
 * under div.xfyq_con plus a title phrase in either the breadcrumb link or the heading span.
 * parseTermInfo takes a four-character year and the semester text from the heading. parseExtra
 * reads data rows and weekday columns, splits each cell into courses at <br>, splits each course
 * at "◇", and uses ScheduleLoopHelper.mergeAndAdvance as the loop step that passes each finished
 * course on.
 */
package parser.timetable.lesson;

import app.dom.ScheduleHelper;

import app.parse.BaseParser;

import app.course.ScheduleLoopHelper;

import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ClassTimetableParser extends BaseParser {
    public ClassTimetableParser() {
    }

    @Override
    public boolean isPageValid() {

        Element baseElement = document.select("div.xfyq_con > table").first();

        // Both conditions are needed: the table must exist and a title phrase must be found. The
        // breadcrumb link is tried first and the heading span only when that fails; a match in
        // either is enough.
        if (baseElement != null) {
            Element titleElement = document.selectFirst("div.Contentbox > div > div.address > a");
            int titleIndex = titleElement == null ? -1 : ScheduleHelper.indexInOwnText(titleElement, "班级推荐课表");
            if (titleIndex < 0) {
                titleElement = document.select("div.xfyq_top > span").first();
                titleIndex = titleElement == null ? -1 : ScheduleHelper.indexInOwnText(titleElement, "班级课表");
            }
            if (titleIndex >= 0) {
                return true;
            }
        }

        // Any failed check ends here with code 100100 and a message naming the page to open.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学生选课 -> 班级推荐课表查询，课表展示完整后再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element termElement = document.select("div.xfyq_top > span").first();
        if (termElement == null) return;
        String termStr = termElement.ownText().trim();
        // The first four characters are stored as both begin and end year; the semester is the
        // text from index 4 through "学期", whose position plus 2 includes the two-character word.
        // For "YYYY" + "第一学期课表" the semester is "第一学期".
        String yearStr = termStr.substring(0, 4);
        ctInfo.getYearSemester().setCollegeYearBegin(yearStr);
        ctInfo.getYearSemester().setCollegeYearEnd(yearStr);
        int lastIndex = termStr.indexOf("学期") + 2;
        termStr = termStr.substring(4, lastIndex);
        ctInfo.getYearSemester().setSemester(termStr);
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> sectionElements = TimetableHelper.selectChildElements(document, "div.xfyq_con > table", "tr");
        // Row 0 and columns 0 and 1 are headers, so loops start at 1 and 2 and the indices are
        // shifted back to zero-based section and weekday below.
        for (int sectionRowIndex = 1; sectionRowIndex < sectionElements.size(); sectionRowIndex++) {
            Element sectionElement = sectionElements.get(sectionRowIndex);
            Elements weekdayElements = sectionElement.select("td");
            for (int weekdayColumnIndex = 2; weekdayColumnIndex < weekdayElements.size(); weekdayColumnIndex++) {
                Element weekdayElement = weekdayElements.get(weekdayColumnIndex);
                String html = weekdayElement.html().trim();
                Elements scheduleElements = weekdayElement.select("div.kbtext");
                // When the cell wraps its content in div.kbtext, only the first such div's html is
                // parsed.
                if (scheduleElements.size() > 0) html = weekdayElement.selectFirst("div.kbtext").html().trim();
                String scheduleSplitRegex = "<br>";
                String scheduleSplit = "◇";
                // 第0行是星期表头
                int sectionIndex = sectionRowIndex - 1;
                int weekdayIndex = weekdayColumnIndex - 2;
                // &nbsp;视为没课
                html = html.replaceAll("&nbsp;", "");
                // A cell with fewer than two characters left once <br> tags are removed is treated
                // as empty.
                if (html.replaceAll(scheduleSplitRegex, "").trim().length() < 2) continue;
                String[] schedules = html.split(scheduleSplitRegex);
                CourseInstance courseInstance;
                // 每门课解析完后合并到课表，并前进到下一项
                for (int i = 0; i < schedules.length; i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, i, 1)) {
                    String schedule = schedules[i];
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setWeekdayIndex(weekdayIndex);
                    // Each table row covers two sections: sectionIndex 2 maps to sections 4 and 5.
                    courseSchedule.setBeginSectionIndex(sectionIndex * 2);
                    courseSchedule.setEndSectionIndex((sectionIndex * 2) + 1);

                    // A piece splits at "◇" into name, teacher-with-weeks and an optional room.
                    // The teacher is the text before the first "[", the weeks run from "[" on with
                    // full-width commas turned into ASCII ones: "T[1，3周]" gives teacher "T" and
                    // weeks "[1,3周]". The whole second part is also kept as the course time
                    // remark.
                    String[] scheduleComponent = schedule.split(scheduleSplit);
                    courseInstance.setCourseName(scheduleComponent[0].trim());
                    String teacherWeekStr = scheduleComponent[1].trim();
                    int teacherWeekIndex = teacherWeekStr.indexOf("[");
                    courseSchedule.setTeacherName(teacherWeekStr.substring(0, teacherWeekIndex));
                    courseSchedule.setWeekIndexList(teacherWeekStr.substring(teacherWeekIndex).replaceAll("，", ","));
                    courseInstance.getRemark().setCourseTime(teacherWeekStr);
                    if (scheduleComponent.length > 2)
                        courseSchedule.setClassRoomName(scheduleComponent[2].trim());
                    courseInstance.mergeCourseSchedule(courseSchedule);
                }
            }
        }
    }
}
