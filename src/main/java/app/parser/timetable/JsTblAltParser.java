/*
 * Reads the jsTbl_01 timetable grid, where the course attribute is the first child of each entry.
 * The term comes from the first option of the myXnxqSelect list. Each row's td[jcxq] cells carry
 * one-based xq (weekday) and jc (section) attributes. Each div.arrage inside a cell is one entry.
 * Its children in order supply the attribute, name and weeks (1 and 2), and teacher and classroom
 * (3 and 4). Every entry becomes a single-section schedule merged into ctInfo's course list.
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
 * 解析教务系统"我的课表"中的课表，
 * 课程属性在列表第一个。
 */
public class JsTblAltParser extends BaseParser  {
    static { LoggerFactory.getLogger(JsTblAltParser.class); }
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
        // Row 0 is the header and is skipped. Rows with fewer than seven jcxq cells are skipped as
        // well.
        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("td[jcxq]");
            if (tds == null || tds.size() < 7) {
                continue;
            }
            for (int column = 0; column < tds.size(); column++) {
                Element td = tds.get(column);
                // Attributes are one-based. For example, xq="3" and jc="5" give weekday index 2
                // and section index 4.
                int weekdayIndex = Integer.parseInt(td.attr("xq")) - 1;
                int section = Integer.parseInt(td.attr("jc")) - 1;

                Elements divs = td.select("div.arrage");
                for (Element div : divs) {
                    Elements children = div.children();
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    ci.setCourseAttribute(children.get(0).text().trim());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    // Begin and end are both this cell's section, so each entry covers exactly one
                    // section.
                    ParseUtils.setWeekdaySection(cs, weekdayIndex, section, section);
                    String courseName = ScheduleHelper.setWeekIndexListFromText(children.get(1), cs, children
                            , 2).text().trim();
                    // Cuts the name at the last "(". For example, "高等数学(01)" becomes "高等数学". A
                    // bracket at position 0 leaves the name whole.
                    int bracketIndex = courseName.lastIndexOf("(");
                    if (bracketIndex > 0) { courseName = courseName.substring(0, bracketIndex); }
                    ci.setCourseName(courseName);

                    // Children 3 and 4 feed the teacher helper, and the text of the element it
                    // returns becomes the classroom name.
                    cs.setClassRoomName(ScheduleTextUtils.setTeacherNameOnSchedule(children.get(3), cs, children
                            , 4).text().trim());
                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }
    }
}
