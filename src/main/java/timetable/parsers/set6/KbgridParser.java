/*
 * Reads the kbgrid_table grid, whose cells carry the weekday, week parity and starting section in
 * their id attribute. parseTermInfo takes the year range and semester from the title div in the
 * first row. parseExtra turns each font block in a cell into one CourseInstance with a single
 * CiSchedule, merged directly into ctInfo's course list.
 */
package timetable.parsers.set6;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class KbgridParser extends BaseParser {
    static {
        LoggerFactory.getLogger(KbgridParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element childElement = document.selectFirst("#kbgrid_table");
        if (null == childElement) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 学生课表查询，再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // Without a title the term stays unset. Otherwise the title's own text, split on spaces,
        // gives the year range at index 0 and the semester at index 2.
        Element childElement = document.selectFirst("#kbgrid_table > tbody > tr:nth-child(1) > td > div.timetable_title");
        if (null == childElement) {
            return ;
        }
        String[] strings = ScheduleHelper.splitOwnText(childElement, " ");
        ctInfo.getYearSemester().setYearRange(strings[0]);
        ctInfo.getYearSemester().setSemester(strings[2]);
    }

    @Override
    public void parseExtra() {
        Element tableElement = document.selectFirst("#kbgrid_table");
        ArrayList<Element> trList = tableElement.select("tbody > tr");
        // The first four rows are skipped, and only cells that have an id are read.
        for (int rowIndex = 4; rowIndex < trList.size(); ++rowIndex) {
            ArrayList<Element> tdList = trList.get(rowIndex).select("td[id]");
            for (int columnIndex = 0; columnIndex < tdList.size(); ++columnIndex) {
                Element tdElement = tdList.get(columnIndex);
                // id 形如「星期-单双周-节次」
                String[] idParts = tdElement.attr("id").split("-");
                // For example, id 3-0-5 gives weekday index 2, parity text 0 and begin section 4,
                // both numbers made 0-based.
                int weekdayIndex = Integer.parseInt(idParts[0].trim()) - 1;
                String weekIndexList = idParts[1].trim();
                int beginSectionIndex = Integer.parseInt(idParts[2].trim()) - 1;
                String tmp = tdElement.attr("rowspan").trim();
                // rowspan counts the sections covered and defaults to 2: from section 4, rowspan 3
                // ends at 6, and no rowspan ends at 5.
                int endSectionIndex = beginSectionIndex + ((tmp.length() > 0) ? Integer.parseInt(tmp) : 2) - 1;
                tmp = tdElement.attr("colspan").trim();
                int colspan = (tmp.length() > 0) ? Integer.parseInt(tmp) : 1;
                // A single-column cell covers one parity, with 0 giving 单周 and any other value 双周;
                // a cell spanning more columns covers 全周.
                if (colspan == 1) {
                    weekIndexList = weekIndexList.equals("0") ? "单周" : "双周";
                } else {
                    weekIndexList = "全周";
                }
                // Fonts wrapping an <i> are courses marked 课程待定. Only when there are none are the
                // direct font children read, marked 课程已确定.
                ArrayList<Element> fontList = tdElement.select("> font > i");
                tmp = "课程待定";
                if (null == fontList || fontList.size() <= 0) {
                    fontList = tdElement.select("> font");
                    tmp = "课程已确定";
                }
                for (Element element : fontList) {
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseInstance.setCourseAttribute(tmp);
                    ciSchedule.setWeekdayIndex(weekdayIndex);
                    ciSchedule.setBeginSectionIndex(beginSectionIndex);
                    ciSchedule.setEndSectionIndex(endSectionIndex);
                    // The block's lines are name, time, teacher and room, in that order.
                    String[] childStrings = element.html().split("<br>");
                    courseInstance.setCourseName(childStrings[0].trim());
                    String timeString = childStrings[1].trim();
                    // The weeks are the text between the first { and the first |, with the parity
                    // label appended: x{1-16周|y} with parity 0 gives 1-16周单周.
                    ciSchedule.setWeekIndexList(timeString.substring(timeString.indexOf("{") + 1, timeString.indexOf("|")) + weekIndexList);
                    ciSchedule.setTeacherName(childStrings[2].trim());
                    ScheduleHelper.setClassRoomAndMerge(childStrings[3], ciSchedule, courseInstance, ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
