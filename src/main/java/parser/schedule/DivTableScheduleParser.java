/*
 * Parses a timetable page whose course table#content sits inside a div. isPageValid requires that
 * table and otherwise sets code 100100 and a guidance message. parseTermInfo takes the semester
 * name from the div.tdTitle heading. parseCourses skips the first row and reads each row of nine
 * or more cells into a CourseInstance, adding a CiSchedule for each time line in cell 8. Unlike
 * the body-level content parser, it cuts the time text out of inner HTML and removes spaces
 * instead of adding them.
 */
package parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;

public class DivTableScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(DivTableScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element elTable = document.select("div > table#content").first();
        if (elTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务在线 -> 学生服务 -> 教学信息系统 -> 修学信息 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // 解析当前学期信息

        Element elHsTerm = document.select("body > div.tdTitle").first();
        // With no title element, the semester stays unset.
        if (elHsTerm == null) {
            return;
        }
        String strHsTerm = elHsTerm.ownText().trim();
        // The term name is the text before the first space. Without a space, the whole text is
        // used.
        int iSpc = strHsTerm.indexOf(" ");
        ctInfo.getYearSemester().setSemester(strHsTerm.substring(0, iSpc < 0 ? strHsTerm.length() : iSpc));
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> rowList = TimetableHelper.selectChildElements(document, "div > table#content", "tbody > tr");
        for (int i = 1; i < rowList.size(); i ++) {
            Element elRow = rowList.get(i);
            Elements elTds = elRow.select("> td");
            // Nine cells are enough here because the highest index read is 8.
            if (elTds.size() < 9) {
                continue;
            }

            CourseInstance theDueIns = new CourseInstance(ctInfo.getCtOption());
            theDueIns.setCourseId(elTds.get(1).ownText().trim());

            // The helper chain receives cells 2, 4 and 6 together with the course; the element it
            // returns supplies the attribute text.
            theDueIns.setCourseAttribute(ScheduleTextUtils.setCreditFromOwnText(
                    ScheduleTextUtils.setCourseNameFromOwnText(elTds.get(2), theDueIns, elTds, 4),
                    theDueIns, elTds, 6).ownText().trim());
            String strTeacher = elTds.get(7).ownText().trim();
            theDueIns.setTeacherName(strTeacher);
            // A room line applies to the time lines that follow it, and each time line adds one
            // schedule.
            String[] tagSplit = ScheduleHelper.splitHtml(elTds.get(8), "<br>");
            String strClassRoom = "";
            String strWeekdayIndex = "";
            for (int j = 0; j < tagSplit.length; j ++) {
                String part = tagSplit[j].trim();
                if (part.indexOf("上课地点：") >= 0) {
                    // Dropping five characters removes the five-character 上课地点： label only when
                    // the label starts the trimmed line.
                    strClassRoom = part.substring(5);
                }
                if (part.indexOf("上课时间：") >= 0) {
                    // The time sits between the first '">' and the first '</' of the raw line, and
                    // substring throws if either is missing. Spacing is then fixed so the text
                    // splits into three parts. For example, '1-16周 周 一 第 1-2节' becomes '1-16周 周一
                    // 第1-2节'.
                    strWeekdayIndex = part.substring(part.indexOf("\">")+2, part.indexOf("</"))
                            .replace("周 周 ", "周 周")
                            .replace("第 ", "第");
                }
                // A time line with no room line before it gets an empty room; later time lines
                // reuse the last room seen.
                if (part.indexOf("上课时间：") >= 0) {
                    CiSchedule theDueSched = new CiSchedule(ctInfo.getCtOption());
                    theDueSched.setTeacherName(theDueIns.getTeacherName());
                    theDueSched.setClassRoomName(strClassRoom);

                    // Only the first three parts are read; fewer throws
                    // ArrayIndexOutOfBoundsException.
                    String[] strTmArs = strWeekdayIndex.split(" ");
                    theDueSched.setWeekIndexList(strTmArs[0]);
                    theDueSched.setWeekdayIndex(strTmArs[1]);
                    theDueSched.setBeginEndSectionIndex(strTmArs[2]);

                    theDueIns.mergeCourseSchedule(theDueSched);
                }
            }

            // Rows carry no year or semester here; the term comes only from parseTermInfo.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(theDueIns);
        }
    }
}
