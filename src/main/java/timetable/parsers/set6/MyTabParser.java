/*
 * Reads the #myTab grid into course records, taking the term from the selected options of #xnm and
 * #xqm. Cell ids carry the weekday and starting section. Each div.lesson in a cell becomes one
 * CourseInstance with one CiSchedule, filled from the <p> fields of its inner table and merged
 * into ctInfo's course list.
 */
package timetable.parsers.set6;

import app.dom.ScheduleHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class MyTabParser extends BaseParser {
    static {
        LoggerFactory.getLogger(MyTabParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (null == document.selectFirst("#myTab")) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教学管理信息服务平台 -> 信息查询 -> 学生课表查询（按周次），选择「学期课表」后再导入！";
            return false;
        }

        return true;
    }

    @Override
    public void parseTermInfo() {
        // Both values are the trimmed text of the option marked selected in each select.
        Element childElement = document.selectFirst("#xnm").selectFirst("option[selected=selected]");
        ctInfo.getYearSemester().setYearRange(childElement.text().trim());
        childElement = document.selectFirst("#xqm").selectFirst("option[selected=selected]");
        ctInfo.getYearSemester().setSemester(childElement.text().trim());
    }

    @Override
    public void parseExtra() {
        // 表格，且含有 <tbody>
        Element tableElement = document.selectFirst("#myTab");
        ArrayList<Element> trList = tableElement.select("> tbody > tr");

        // Only direct tbody rows from index 1 on are read, and in them only cells that have an id.
        for (int rowIndex = 1; rowIndex < trList.size(); ++rowIndex) {
            Element trElement = trList.get(rowIndex);
            ArrayList<Element> tdList = trElement.select("> td[id]");
            for (Element tdElement : tdList) {
                // For example, id td_3-5 gives weekday index 2 and begin section 4. Without
                // rowspan the lesson covers only that section; with rowspan 3 it ends at section
                // 6.
                String[] idParts = tdElement.attr("id").replace("td_", "").split("-");
                int weekday = Integer.parseInt(idParts[0]) - 1;
                int beginSectionIndex = Integer.parseInt(idParts[1]) - 1;
                int endSectionIndex = beginSectionIndex;
                if (tdElement.hasAttr("rowspan")) {
                    endSectionIndex += Integer.parseInt(tdElement.attr("rowspan")) - 1;
                }
                ArrayList<Element> divList = tdElement.select("> div.lesson");
                for (Element divElement : divList) {
                    Elements childElements = divElement.select("> table > tbody > tr > td > p");
                    // A lesson with no <p> fields is skipped, and the rest of this cell is still
                    // read.
                    if (childElements.size() < 1) { continue; }
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // Fields are read by position. The helper receives field 0, the list and index
                    // 2, and returns the element whose own text is the room. Field 3 is the
                    // teacher and field 4 the weeks, so each lesson needs at least five fields.
                    String string = ScheduleHelper.setCreditFromText(childElements.get(0), courseInstance, childElements, 2).ownText().trim();
                    ciSchedule.setClassRoomName(string);
                    string = childElements.get(3).ownText().trim();
                    ciSchedule.setTeacherName(string);
                    string = childElements.get(4).ownText().trim();
                    ciSchedule.setWeekIndexList(string);
                    ciSchedule.setWeekdayIndex(weekday);
                    ciSchedule.setBeginSectionIndex(beginSectionIndex);
                    ciSchedule.setEndSectionIndex(endSectionIndex);
                    courseInstance.mergeCourseSchedule(ciSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
