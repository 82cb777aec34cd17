/*
 * Reads a timetable laid out as a table under #Label1. isPageValid checks that the table exists,
 * and parseTermInfo takes the college years and semester from the table's header text. parseExtra
 * turns each filled cell into a course instance with one schedule and merges it into ctInfo. It
 * looks the table up again without a null check, so it relies on isPageValid having passed first.
 */
package app.timetable.labelparse;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LabelTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(LabelTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element table = document.select("#Label1 > table").first();
        if (table == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务管理 -> 课表考务 -> 上课课程表，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element termHeader = document.select("#Label1 > table > tbody > tr:nth-child(1) > td > p > b > font").first();
        if (termHeader == null) {
            return;
        }
        // The header's own text needs at least six space-separated tokens. Token 2 is a year pair
        // such as "23/24", which becomes begin "2023" and end "2024" by prefixing "20", and token
        // 5 is stored as the semester as it stands.
        String[] array = ScheduleHelper.splitOwnText(termHeader, " ");
        String yearRange = array[2].trim();
        String[] years = yearRange.split("/");
        String begin = years[0].trim();
        ctInfo.getYearSemester().setCollegeYearBegin(ParseUtils.newBuilderFrom("20").append(begin).toString());
        String end = years[1].trim();
        ctInfo.getYearSemester().setCollegeYearEnd(ParseUtils.newBuilderFrom("20").append(end).toString());
        ctInfo.getYearSemester().setSemester(array[5].trim());
    }

    @Override
    public void parseExtra() {
        Element table = document.select("#Label1 > table").first();
        Elements trs = table.getElementsByTag("tr");
        // Rows before index 3 are skipped. The row offset i - 3 is passed as both ends of the
        // section range, and the cell's position among the td[valign] cells is passed as the third
        // argument.
        for (int i = 3; i < trs.size(); i++) {
            Element tr = trs.get(i);
            Elements tds = tr.select("td[valign]");
            for (int j = 0; j < tds.size(); j++) {
                Element td = tds.get(j);
                int weekIndex = i - 3;
                Element td0 = td.select("> font > font").first();
                if (td0 == null) {
                    continue;
                }
                String[] eleList = td0.html().split("<br>");
                if (eleList.length < 2) {
                    continue;
                }
                CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                ParseUtils.setSectionRange(schedule, weekIndex, weekIndex, j);
                String courseInfo = eleList[0].trim();
                int courseInfoIndex = courseInfo.indexOf("》");
                // The name runs from the second character up to "》" and the teacher is everything
                // after it, e.g. "《Math》T" gives name "Math" and teacher "T".
                courseInstance.setCourseName(courseInfo.substring(1, courseInfoIndex));
                schedule.setTeacherName(courseInfo.substring(courseInfoIndex + 1).trim());
                String scheduleInfo = eleList[1].trim();
                // Turning "第 " into "第" lets the last " 第" mark where the room ends, e.g. "A101
                // 第1-16周" gives room "A101" and week text "第1-16". Without " 第" the room is empty
                // and the whole text is used as week text, which must still contain "周".
                scheduleInfo = scheduleInfo.replace("第 ", "第");
                int begin = Math.max(scheduleInfo.lastIndexOf(" 第"), 0);
                String classRoom = scheduleInfo.substring(0, begin).trim();
                schedule.setClassRoomName(classRoom);
                String scheduleInfo0 = scheduleInfo.substring(begin).trim();
                int weekIndex0 = scheduleInfo0.indexOf("周");
                String weekScheduler = scheduleInfo0.substring(0, weekIndex0);
                schedule.setWeekIndexList(weekScheduler);
                courseInstance.mergeCourseSchedule(schedule);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
            }
        }
    }
}
