/*
 * Reads the jsTbl_01 timetable grid, with the term taken from the first option of myXnxqSelect. In
 * each row, td[jcxq] cells give a one-based weekday (xq) and section (jc). Each div.arrage in a
 * cell is one course entry whose children are read by position. Children 0 and 1 give name and
 * weeks, 2 and 3 give teacher and classroom, and 4 gives the course attribute. Each entry becomes
 * a one-section schedule merged into its course, and the course is merged into ctInfo's course
 * list.
 */
package app.parser.timetable;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import org.slf4j.LoggerFactory;

/**
 * 解析教务系统的
 * 我的课表
 */
public class JsTblParser extends BaseParser  {
    static { LoggerFactory.getLogger(JsTblParser.class); }
    @Override
    public boolean isPageValid() {
        if (document.getElementById("jsTbl_01") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        Elements termOptions = document.getElementById("myXnxqSelect").children();
        String semesterText = termOptions.first().text().trim();
        ctInfo.getYearSemester().parseSemesterText(semesterText);
    }
    @Override
    public void parseExtra() {
        Element scheduleTable = document.getElementById("jsTbl_01");
        ArrayList<Element> trs = scheduleTable.getElementsByTag("tr");
        // Skips the header row and any row with fewer than seven jcxq cells.
        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("td[jcxq]");
            if (tds == null || tds.size() < 7) {
                continue;
            }
            for (int column = 0; column < tds.size(); column++) {
                Element td = tds.get(column);
                // Converts to zero-based. For example, xq="1" and jc="3" give weekday 0 and
                // section 2.
                int weekdayIndex = Integer.parseInt(td.attr("xq")) - 1;
                int section = Integer.parseInt(td.attr("jc")) - 1;

                Elements divs = td.select("div.arrage");
                for (Element div : divs) {
                    Elements children = div.children();
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    // Here the attribute is the fifth child, while JsTblAltParser reads it from
                    // the first.
                    ci.setCourseAttribute(children.get(4).text().trim());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    // Uses the same section for begin and end, so one entry represents one
                    // section.
                    ParseUtils.setWeekdaySection(cs, weekdayIndex, section, section);
                    String courseName = ScheduleHelper.setWeekIndexListFromText(children.get(0), cs, children
                            , 1).text().trim();
                    // Drops the text from the last "(" onward. For example, "大学英语(2班)" becomes
                    // "大学英语". A leading bracket is kept.
                    int bracketIndex = courseName.lastIndexOf("(");
                    if (bracketIndex > 0) { courseName = courseName.substring(0, bracketIndex); }
                    ci.setCourseName(courseName);

                    // Children 2 and 3 go to the teacher helper, and the returned element's text
                    // is the classroom name.
                    cs.setClassRoomName(ScheduleTextUtils.setTeacherNameOnSchedule(children.get(2), cs, children
                            , 3).text().trim());
                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
