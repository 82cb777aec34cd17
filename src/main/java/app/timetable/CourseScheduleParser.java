/*
 * Checks that the page holds a "form > table", reads the term from the bold heading text, and then
 * turns each table row into a CourseInstance. Row cells supply the id, name, hours, credit,
 * attribute and teacher, and the seven weekday cells supply CiSchedule entries built from
 * <br>-separated text pairs. The document and ctInfo come from BaseParser, and every parsed course
 * is merged into ctInfo.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class CourseScheduleParser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element table = document.select("form > table").first();
        if (table == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：选课系统 -> 课表横式，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element ele = document.select("form > center:nth-child(1) > font > strong").first();
        if (ele == null) {
            return;
        }
        String info = ele.ownText().trim();
        // The term text passed on is the part from the first "20" up to, but not including,
        // "学期学生".
        int start = info.indexOf("20");
        int end = info.indexOf("学期学生");
        info = info.substring(start, end);
        ctInfo.getYearSemester().parseSemesterText(info);
    }

    @Override
    public void parseCourses() {
        ArrayList<Element> tabList = TimetableHelper.selectChildElements(document, "form > table", "tbody > tr");
        // Row 0 is skipped; parsing starts at the second row.
        for (int i = 1; i < tabList.size(); ++i) {
            Element tbody = tabList.get(i);
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            Elements items = tbody.select("> td");
            // Rows with fewer than 14 cells are skipped, because later steps read cells up to
            // index 12.
            if (items.size() < 14) {
                continue;
            }
            Element infoElement = ScheduleHelper.setCourseNameFromText(ScheduleHelper.setCourseIdFromText(items.get(0), courseInstance, items, 1), courseInstance, items, 2);
            String infoString = infoElement.text().trim();
            // The text is split on single spaces: token 0 is the hours and token 1 the credit, so
            // "48 3" gives hours 48 and credit 3.
            String[] hoursAndCredit = infoString.split(" ");
            courseInstance.setCredit(hoursAndCredit[1].trim());

            String st = items.get(3).text();
            // Inner spaces in the attribute become dots, so "A B" is stored as "A.B".
            courseInstance.setCourseAttribute(st.trim().replace(" ", "."));


            // Cell 12 gives the teacher, and the returned remark gets "学时：" followed by the hours
            // token.
            ParseUtils.setTeacherAndGetRemark(items.get(12), courseInstance).setOtherInfo(ParseUtils.newBuilderFrom("学时：").append(hoursAndCredit[0].trim()).toString());

            // Cells 4 to 10 are the weekdays, so j = 4 maps to weekday index 0 and j = 10 to index
            // 6.
            for (int j = 4; j < 11; ++j) {
                int week = j - 4;
                String[] temp = ScheduleHelper.splitHtml(items.get(j), "<br>");
                if (temp.length < 3) {
                    continue;
                }
                // A blank first piece shifts pairing to start at index 1, so that k always points
                // at the section-and-room text and k+1 at the week text.
                int start = temp[0].trim().length() <= 0 ? 1 : 0;
                for (int k = start; k < temp.length - 1; k += 2) {
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    courseSchedule.setTeacherName(courseInstance.getTeacherName());
                    courseSchedule.setWeekdayIndex(week);
                    st = temp[k].trim();
                    // Text starting with "晚上" is given sections "10-11", and the rest after those
                    // two characters is the room. Otherwise "3-4节B203" splits at "节" into sections
                    // "3-4" and room "B203".
                    if (st.startsWith("晚上")) {
                        courseSchedule.setBeginEndSectionIndex("10-11");
                        courseSchedule.setClassRoomName(st.substring(2));
                    } else {
                        int index = st.indexOf("节");
                        courseSchedule.setBeginEndSectionIndex(st.substring(0, index));
                        courseSchedule.setClassRoomName(st.substring(index + 1));
                    }
                    courseSchedule.setWeekIndexList(temp[k+1].trim());
                    courseInstance.mergeCourseSchedule(courseSchedule);
                }
            }
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }

}
