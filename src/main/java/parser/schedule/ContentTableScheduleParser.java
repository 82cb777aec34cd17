/*
 * Parses a timetable page whose course list is a table#content directly under body. isPageValid
 * rejects pages without that table, setting code 100100 and a message naming the page to open.
 * parseCourses reads each aligned row of at least ten cells into a CourseInstance. Cell 1 gives
 * the id, helpers over cells 2, 3, 5 and 6 give name, credit and attribute, and cell 7 gives the
 * teacher. Cell 8 holds room and time lines, and cell 9 of the first complete row holds the year
 * and semester. Each finished course is merged into ctInfo's course list.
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

public class ContentTableScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ContentTableScheduleParser.class);
    }
    /**
     * Ensures the term comes from the first complete row only; reset at the start of each
     * parseCourses call.
     */
    public boolean semesterSet = false;

    @Override
    public boolean isPageValid() {
        Element elTable = document.select("body > table#content").first();
        if (elTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务在线 -> 学生服务 -> 教学信息系统 -> 修学信息 -> 下学期修学课程信息，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseCourses() {
        semesterSet = false;

        ArrayList<Element> rowList = TimetableHelper.selectChildElements(document, "body > table#content", "tbody > tr[align]");
        for (int i = 0; i < rowList.size(); i ++) {
            Element elRow = rowList.get(i);
            Elements elTds = elRow.select("> td");
            // Skipping short rows guarantees that indexes up to 9 exist below.
            if (elTds.size() < 10) {
                continue;
            }

            CourseInstance theDueIns = new CourseInstance(ctInfo.getCtOption());
            theDueIns.setCourseId(elTds.get(1).ownText().trim());
            // The element returned by the helper supplies the credit text.
            theDueIns.setCredit(ScheduleTextUtils.setCourseNameFromOwnText(elTds.get(2), theDueIns, elTds, 3).ownText().trim());

            StringBuilder builder = new StringBuilder();
            // The helper receives the same builder, so anything it appends comes before the
            // returned element's own text in the attribute.
            theDueIns.setCourseAttribute(builder.append(ScheduleHelper.appendOwnTextThenGet(elTds.get(5),
                    builder, ".", elTds, 6).ownText().trim()).toString());

            String strTeacher = elTds.get(7).ownText().trim();
            theDueIns.setTeacherName(strTeacher);
            // Cell 8 is split on <br> into lines. A 上课地点 line sets the room, and each 上课时间 line
            // produces one CiSchedule.
            String[] tagSplit = ScheduleHelper.splitHtml(elTds.get(8), "<br>");
            String strClassRoom = "";
            String strWeekdayIndex = "";
            for (int j = 0; j < tagSplit.length; j ++) {
                String part = tagSplit[j].trim();
                if (part.indexOf("上课地点：") >= 0) {
                    strClassRoom = part.replace("上课地点：", "").trim();
                }
                if (part.indexOf("上课时间：") >= 0) {
                    // Spaces are inserted so the text splits into weeks, weekday and sections. For
                    // example, '1-16周周一第1-2节' becomes '1-16周 周一 第1-2节'.
                    strWeekdayIndex = part.replace("上课时间：", "").trim()
                            .replace("周周", "周 周").replace("第", " 第");
                }
                // The room is read earlier in the same pass, so it applies only if its line
                // precedes this one. A time line with no room before it gets an empty room, and
                // later time lines reuse the last room seen.
                if (part.indexOf("上课时间：") >= 0) {
                    CiSchedule theDueSched = new CiSchedule(ctInfo.getCtOption());
                    theDueSched.setTeacherName(theDueIns.getTeacherName());
                    theDueSched.setClassRoomName(strClassRoom);

                    // Only the first three parts are read; a line with fewer throws
                    // ArrayIndexOutOfBoundsException.
                    String[] strTmArs = strWeekdayIndex.split(" ");
                    theDueSched.setWeekIndexList(strTmArs[0]);
                    theDueSched.setWeekdayIndex(strTmArs[1]);
                    theDueSched.setBeginEndSectionIndex(strTmArs[2]);

                    theDueIns.mergeCourseSchedule(theDueSched);
                }
            }

            if (!semesterSet) {
                // 解析当前学期信息
                String strTm = elTds.get(9).ownText().trim();
                // Characters 0-3 are the starting year, 4-7 the ending year and the rest the
                // semester. For example, '202320241' gives 2023, 2024 and 1. Text shorter than
                // eight characters throws.
                ctInfo.getYearSemester().setCollegeYearBegin(strTm.substring(0, 4));
                ctInfo.getYearSemester().setCollegeYearEnd(strTm.substring(4, 8));
                ctInfo.getYearSemester().setSemester(strTm.substring(8));
                semesterSet = true;
            }

            // Merged after all of the row's schedules are attached.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(theDueIns);
        }
    }
}
