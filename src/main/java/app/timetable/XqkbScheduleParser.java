/*
 * Reads a term timetable held in the first table inside the xqkb div, which findScheduleTable
 * locates for both isPageValid and parseExtra. parseCourses reads the course list table for name,
 * credit and teacher. parseExtra walks the weekly grid, where each link in a day cell describes
 * one course session as <p>-separated parts. Both merge their courses into ctInfo's course
 * collection.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class XqkbScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(XqkbScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element scheduleTable = findScheduleTable();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务系统，点击「学期课表」）后，再导入！";
            return false;
        }

        return true;
    }

    @Override
    public void parseCourses() {
        Element tableScheduleTable = document.getElementsByClass("table-renwu").first();
        Elements trElementList = tableScheduleTable.select("tbody > tr");
        for (Element tr : trElementList) {
            Elements tdElementList = tr.getElementsByTag("td");
            // Rows with fewer than six cells are skipped. The helpers take the name from column 0
            // and the credit from column 4, each returning an element; the one from the credit
            // step supplies the teacher text.
            if (tdElementList.size() < 6)
                continue;

            CourseInstance course = new CourseInstance(ctInfo.getCtOption());
            Element td0 = ScheduleHelper.setCourseNameFromText(tdElementList.get(0), course, tdElementList, 1);
            Element td4 = ScheduleHelper.setCreditFromText(td0, course, tdElementList, 4);
            course.setTeacherName(td4.text().trim());

            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
        }
    }

        @Override
    public void parseExtra() {
        Element scheduleTable = findScheduleTable();
        Elements trEvenList = scheduleTable.select("tbody.table-class-even > tr");
        for (Element tr : trEvenList) {
            Elements tdEvenList = tr.select("td[style]");
            // Only styled cells count, and a row with fewer than seven is skipped. A cell's
            // position among them is its weekday index.
            if (tdEvenList.size() < 7) {
                continue;
            }
            for (int i = 0; i < tdEvenList.size(); ++i) {
                Element td = tdEvenList.get(i);
                Elements AList = td.getElementsByTag("a");
                for (int j = 0; j < AList.size();) {
                    Element a = AList.get(j);
                    // Link HTML splits on <p>. Part 0 is the name and part 1 the classroom with
                    // its first @ removed. Part 2 holds the weeks followed by the sections in the
                    // last parentheses, and an optional part 3 goes to the remark.
                    String arr[] = a.html().split("<p>");

                    /* Course name */
                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                    course.setCourseName(arr[0].trim());

                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    /* Weekday */
                    schedule.setWeekdayIndex(i);
                    /* Classroom */
                    schedule.setClassRoomName(arr[1].trim().replaceAll("</p>", "").replaceFirst("@", ""));
                    /* Week index list and section list */
                    String weekAndSections = arr[2].trim().replaceAll("</p>", "");
                    int parenIndex = weekAndSections.lastIndexOf("(");
                    // Text before the last ( is the week list. The text between it and the final
                    // character, taken as ), is the section range.
                    schedule.setWeekIndexList(weekAndSections.substring(0, parenIndex));
                    schedule.setBeginEndSectionIndex(weekAndSections.substring(parenIndex + 1, weekAndSections.length() - 1));

                    /* Other info */
                    if (arr.length >= 4)
                        course.getRemark().setOtherInfo(arr[3].trim().replaceAll("</p>", ""));

                    course.mergeCourseSchedule(schedule);
                    // The loop over links has no increment: mergeAndAdvance merges the course and
                    // returns the next link index.
                    j = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, j, 1);
                }
            }
        }
    }

    public Element findScheduleTable() {
        Element div = document.getElementById("xqkb");
        // Returns null when the div is absent or holds no table, which isPageValid reports as a
        // missing page.
        if (div == null)
            return null;
        return div.getElementsByTag("table").first();
    }
}
