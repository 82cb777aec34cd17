/*
 * Reads a semester timetable whose course table has class infolist_tab. parseTermInfo derives the
 * begin year, the end year and the semester from the first div in table#title. parseCourses reads
 * each tr.infolist_common row: columns 0 to 5 go through chained helpers, columns 6 to 8 form the
 * remark, and column 9 holds nested rows that each become one CiSchedule. Each course is merged
 * into ctInfo before its schedules are added to it.
 */
package schedule.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;

import app.dom.ScheduleTextUtils;

public class InfolistScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(InfolistScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the first element with this class is checked, and parseCourses uses the same one.
        Elements tables = document.getElementsByClass("infolist_tab");
        Element table = tables.first();
        if (table != null) {
            return true;
        } else {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务管理系统找到「本学期课表」后，再导入！";
            return false;
        }
    }

    @Override
    public void parseTermInfo() {
        Element yearSemester = document.select("table#title div").first();
        String yearSemesterText = yearSemester.text().trim();

        // The text must begin with four digits followed by one semester character. Fewer than five
        // characters throws StringIndexOutOfBoundsException, and non-digits in the first four
        // throw NumberFormatException.
        String year = yearSemesterText.substring(0, 4);
        // The end year is computed numerically as the begin year plus one.
        String nextYear = String.valueOf(1+Integer.parseInt(year));
        ctInfo.getYearSemester().setCollegeYearBegin(year);
        ctInfo.getYearSemester().setCollegeYearEnd(nextYear);
        // The single character at index 4 is kept and the suffix "季学期" is appended to it.
        String semesterStr = yearSemesterText.substring(4, 5) + "季学期";
        ctInfo.getYearSemester().setSemester(semesterStr);
    }

    @Override
    public void parseCourses() {
        Element courseTable = document.getElementsByClass("infolist_tab").first();
        Elements courseRows = courseTable.select("tr.infolist_common");
        for (Element courseRow: courseRows) {
            Elements columns = courseRow.getElementsByTag("td");

            CourseInstance course = new CourseInstance(ctInfo.getCtOption());

            StringBuilder builder = new StringBuilder();
            Element courseIdElement = ScheduleHelper.appendTextThenGet(columns.get(0), builder, ".", columns, 1);
            Element courseNameElement = ScheduleTextUtils.setCourseIdFromBuilder(courseIdElement, builder, course, columns, 2);
            Element teacherElement = ScheduleHelper.setCourseNameFromText(courseNameElement, course, columns, 3);
            Element creditElement = ScheduleTextUtils.setTeacherNameFromText(teacherElement, course, columns, 4);
            Element attributeElement = ScheduleTextUtils.setCreditFromOwnText(creditElement, course, columns, 5);
            // 利用ownText，跳过内部Element
            course.setCourseAttribute(attributeElement.ownText().trim());

            Element classTimeInfo = columns.get(9);
            // select finds every descendant tr of the cell, including rows of any further nested
            // table.
            Elements classInfoRows = classTimeInfo.select("tr");
            // 把所有上课时间行拼成一段文本
            String courseTimeStr = "";
            for (Element row: classInfoRows) {
                String rowText = row.text();
                // Every row's text is followed by "；", so the result ends with "；". It stays empty
                // if the cell has no rows.
                courseTimeStr = ParseUtils.newBuilderFrom(courseTimeStr).append(rowText).append("；").toString();
            }
            course.getRemark().setCourseTime(courseTimeStr);

            // 基本信息
            String expectInfo = "考核方式：";
            // Columns 6, 7 and 8 are chained into one remark with the labels 考核方式, 考试性质 and 是否缓考,
            // using only each cell's own text.
            String examMethodStr = ScheduleTextUtils.appendOwnTextAndGet(columns.get(6), new StringBuilder(expectInfo));
            String examTypeStr = "；考试性质：";
            StringBuilder sb = TimetableHelper.newBuilderOfTwo(examMethodStr, examTypeStr);
            String examPropertyStr = ScheduleTextUtils.appendOwnTextAndGet(columns.get(7), sb);
            String remShowDelayExamStr = "；是否缓考：";
            sb = TimetableHelper.newBuilderOfTwo(examPropertyStr, remShowDelayExamStr);
            String showDelayExamStr = ScheduleTextUtils.appendOwnTextAndGet(columns.get(8), sb);

            String infoText = showDelayExamStr;
            course.getRemark().setOtherInfo(infoText);
            // The course is merged before its schedules are attached below, so the stored instance
            // gets them only if the merge keeps this same object.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(course);

            classInfoRows = classTimeInfo.select("tr");
            for (Element row: classInfoRows) {
                // columns is reused for the inner row's cells, and each inner row needs at least
                // four td cells.
                columns = row.getElementsByTag("td");
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                // The teacher name copied here is whatever the helper chain set on the course
                // earlier.
                schedule.setTeacherName(course.getTeacherName());

                // The helper receives column 0 and the next index 1. The text of the element it
                // returns is used as the weekday.
                String weekday = ScheduleHelper.setWeekIndexListFromText(columns.get(0), schedule, columns, 1).text().trim();
                String timeIndex = columns.get(2).text().trim();
                String classRoom = columns.get(3).text().trim();

                schedule.setWeekdayIndex(weekday);
                schedule.setBeginEndSectionIndex(timeIndex);
                schedule.setClassRoomName(classRoom);

                course.mergeCourseSchedule(schedule);
            }
        }
    }
}
