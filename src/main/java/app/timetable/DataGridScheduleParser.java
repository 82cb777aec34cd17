/*
 * Reads a page built around a main data grid whose cells hold course blocks as <br>-separated
 * HTML, plus an optional second grid listing courses row by row. parseTermInfo takes the year and
 * semester from the selected term option. parseExtra first builds courses and weekday schedules
 * from the main grid. It then walks the second grid, where only courses not already found by name
 * get a schedule with classroom and weeks.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DataGridScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(DataGridScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element mainTable = document.selectFirst("#MainWork_DataGrid1");
        if (mainTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 学生课表查询，课表展示完整后再导入！";
            return false;
        }

        return true;
    }

    @Override
    public void parseTermInfo() {
        Element selectedOption = document.select("#MainWork_drpxq > option[selected]").first();
        if (selectedOption == null) return;
        String text = selectedOption.ownText().trim();
        // eg: 2018-2019 第2学期
        ctInfo.getYearSemester().setYearRange(text.substring(0, 9));
        // The first nine characters are the year range; the rest, with 学期 removed, is the
        // semester. So 2018-2019 第2学期 gives 2018-2019 and " 第2".
        ctInfo.getYearSemester().setSemester(text.substring(9).replace("学期", ""));
    }

    @Override
    public void parseExtra() {
        Element dataGrid = document.selectFirst("#MainWork_DataGrid1");
        // This uses the same selector as isPageValid, so the element is non-null only when that
        // check passed.
        Elements trList = dataGrid.select("tbody > tr");

        for (Element tr: trList) {
            Elements tdList = tr.select("> td");
            for (Element td: tdList) {
                String dayArr[] = td.html().split("<br><br>");
                for (String s: dayArr) {
                    String brParts[] = s.split("<br>");
                    if (brParts.length < 5) continue;

                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());

                    course.setCourseName(brParts[0].replace("课程:", "").trim());

                    String nameValuePart = brParts[3].trim();
                    // Text before the first colon is the week list with 单双周 removed. Text after it
                    // splits on 星期, so each weekday piece gets its own schedule.
                    int colonIndex = nameValuePart.indexOf(":");
                    String weekIndexListStr = nameValuePart.substring(0, colonIndex).replace("单双周", "");
                    String secondParts[] = nameValuePart.substring(colonIndex + 1).split("星期");
                    for (String s1: secondParts) {
                        String secondSubPart = s1.trim();
                        if (secondSubPart.length() <= 0)
                            continue;

                        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                        /* classroom name */
                        String str = brParts[2].trim();
                        str = str.replace("(", "").replace(")", "");
                        schedule.setClassRoomName(str);

                        schedule.setWeekIndexList(weekIndexListStr);
                        // The first character names the weekday, and the section text starts two
                        // characters in. Begin is the first comma piece minus its first character,
                        // and end is the last piece; both are one-based and lowered by 1, so X3,4
                        // gives begin 2 and end 3.
                        schedule.setWeekdayIndex(secondSubPart.substring(0, 1));
                        String sectionListStr = secondSubPart.substring(2);
                        /* begin / end section index */
                        String sectionListMoreArr[] = sectionListStr.split(",");
                        schedule.setBeginSectionIndex(Integer.parseInt(sectionListMoreArr[0].trim().substring(1).trim()) - 1);
                        schedule.setEndSectionIndex(Integer.parseInt(sectionListMoreArr[sectionListMoreArr.length - 1].trim().substring(0).trim()) - 1);

                        /* teacher name */
                        String teacherName = brParts[4];
                        teacherName = teacherName.replace("主讲教师:", "");
                        schedule.setTeacherName(teacherName);

                        course.mergeCourseSchedule(schedule);
                    }
                    // The course is merged once after all weekday pieces, even when every piece
                    // was empty and it has no schedule.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                }
            }
        }

        Element dataGrid2 = document.getElementById("MainWork_Datagrid2");
        if (dataGrid2 != null) {
            ArrayList<Element> trList2 = dataGrid2.select("tbody > tr");
            // Row 0 is skipped, and only the index returned by mergeAndAdvance moves the loop on.
            for (int i = 1; i < trList2.size();) {
                Elements tdList2 = trList2.get(i).select("td");

                CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                Element td1 = ScheduleHelper.setCourseNameFromText(tdList2.get(1), course, tdList2, 2);
                course.setTeacherName(td1.text().trim());

                // a course not yet known gets a schedule from this row
                CourseInstance oldCourse = ctInfo.getCourseInstanceJson().getCourseInstance(course.getCourseName());
                if (oldCourse == null) {
                    // This schedule carries only the classroom from column 3, set when non-empty,
                    // and the weeks from column 4; no weekday or section is set here.
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    String classroom = tdList2.get(3).text().trim();
                    if (classroom.length() > 0) {
                        schedule.setClassRoomName(classroom);
                    }
                    String weekIndexList = tdList2.get(4).text().trim();
                    schedule.setWeekIndexList(weekIndexList);
                    course.mergeCourseSchedule(schedule);
                }

                i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, i, 1);
            }
        }
    }
}
