/*
 * Imports a timetable from a grid table carrying the classes table and courseTable, and reads the
 * term from the selected option of the allSemesters list. Validation only checks that this grid
 * exists, and otherwise sets result code 100100 and a user message. Courses and their schedules
 * both come from the grid itself. Each block in a content cell that has at least two children
 * becomes one course. Its schedule lines are merged into that course before the course is merged
 * into the shared collection.
 */
package app.timetable5;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.parse.BaseParser;
import app.text.SplitUtil;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GridCourseTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(GridCourseTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element timetable = document.select("table.table.courseTable").first();
        if (timetable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element infoTable = document.select("select#allSemesters").first();
        // An option marked selected must exist, and its trimmed text is stored unchanged as the
        // semester.
        Element selectedOption = infoTable.select("option[selected=selected]").first();
        String value = selectedOption.text().trim();
        ctInfo.getYearSemester().setSemester(value);
    }

    @Override
    public void parseExtra() {
        Element timetable = document.select("table.table.courseTable").first();

        Elements trs = timetable.getElementsByTag("tr");
        // Starting at 1 skips the header row.
        for (int tri = 1; tri < trs.size(); tri++) {
            Elements tds = trs.get(tri).select("td.td-content");
            for (Element td : tds) {
                // The weekday is the second class token after spaces are collapsed, so class
                // "td-content 3" gives 3.
                int weekDay = Integer.parseInt(SplitUtil.collapse(td.className(), " ").split(" ")[1]);

                Elements htmlContainers = td.select("div.tdHtml");
                for (Element htmlContainer : htmlContainers) {
                    Elements childElements = htmlContainer.children();
                    if (childElements.size() < 2)
                        continue;

                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());

                    // fills the course from the first child and returns the second one
                    String tmp = ScheduleHelper.setCourseIdFromText(childElements.get(0), course, childElements, 1).ownText().trim();
                    // Child 0 fills the id, and the own text of the returned child 1 becomes the
                    // name.
                    course.setCourseName(tmp);

                    // Schedule lines are the own text of child 2, when there is one, and the
                    // block's own text, when it is non-empty. Each line yields one schedule.
                    ArrayList<String> tmpLines = new ArrayList<>();
                    if (childElements.size() > 2)
                        tmpLines.add(childElements.get(2).ownText().trim());
                    tmp = htmlContainer.ownText().trim();
                    if (tmp.length() > 0)
                        tmpLines.add(tmp);

                    for (String line : tmpLines) {
                        tmp = SplitUtil.collapse(line, " ");
                        // Tokens run in order: weeks, sections, then optional room parts and
                        // teacher. "1-16 1-2 101 A T1" gives room "A.101" and teacher "T1". Three
                        // or four tokens set only the teacher, taken from the last token, and two
                        // tokens set neither.
                        String[] scheduleInfo = tmp.split(" ");

                        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                        schedule.setWeekdayIndex(weekDay);
                        schedule.setWeekIndexList(scheduleInfo[0]); // -------------------周数信息
                        schedule.setBeginEndSectionIndex(scheduleInfo[1]); // -------------------节数信息

                        if (scheduleInfo.length >= 5) {
                            String classRoom = scheduleInfo[3] + "." + scheduleInfo[2];
                            schedule.setClassRoomName(classRoom); // -------------------上课教室
                            schedule.setTeacherName(scheduleInfo[4]);
                        } else if (scheduleInfo.length >= 3) {
                            schedule.setTeacherName(scheduleInfo[scheduleInfo.length - 1]);
                        }

                        course.mergeCourseSchedule(schedule);
                    }
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                }
            }
        }
    }
}
