/*
 * Parses a timetable page held in the inherited jsoup document into course instances. isPageValid
 * checks that the div#kbDiv table exists and records an error code and message when it does not.
 * parseTermInfo reads the selected term option. parseExtra first works out the weekday order from
 * the header, then treats each tr.mykb row as one section and each cell as one weekday.
 * parsePrelude switches off the teacher requirement.
 */
package app.parser.kb;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleHelper;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.text.SplitUtil;
import app.timetable.ParseUtils;

import org.jsoup.nodes.Element;

public class KbScheduleParser extends BaseParser {
    public boolean sundayFirst;//表头中星期日排在星期一之前时为 false

    static {
        LoggerFactory.getLogger(KbScheduleParser.class);
    }

    /**
     * Column 0 is taken as weekday index 0 by default; parseExtra only ever switches this to
     * false.
     */
    public KbScheduleParser() {
        sundayFirst = true;
    }

    @Override
    public boolean isPageValid() {
        if (document.select("div#kbDiv > table").first() != null)
            return true;

        // Without the table, the parser stores error code 100100 and a message telling the user
        // where to open the timetable.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的课表(教学安排表)，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element termElement = document.select("select#xnxq > option[selected]").first();
        if (termElement == null) return;

        String termText = termElement.ownText().trim();
        ctInfo.getYearSemester().parseSemesterText(termText);
    }




    @Override
    public void parseExtra() {
        final Element tableElement = document.select("div#kbDiv > table").first();
        ArrayList<Element> thList = tableElement.select("> thead > tr > td.kb-content");
        // Starts at 1 so each header cell can be compared with the one before it; the first pair
        // where Sunday sits just before Monday clears the flag.
        for (int i = 1; i < thList.size(); i++) {
            //判断表头中星期日是否紧挨在星期一之前
            if (ScheduleHelper.indexInOwnText(thList.get(i), "星期一") >= 0
                && ScheduleHelper.indexInOwnText(thList.get(i - 1), "星期日") >= 0) {
                sundayFirst = false;
                break;
            }
        }


        ArrayList<Element> trList = tableElement.select("tbody > tr.mykb");
        for (int rowIndex = 0; rowIndex < trList.size(); rowIndex++) {
            ArrayList<Element> tdList = trList.get(rowIndex).select("td[valign]");
            // Rows with fewer than seven weekday cells are skipped.
            if (tdList == null || tdList.size() < 7) continue;

            for (int colIndex = 0; colIndex < tdList.size(); colIndex++) {
                Element tdElement = tdList.get(colIndex);
                // When Sunday leads, column 0 maps to index 6 and column c to c-1, so column 1
                // becomes 0.
                final int weekdayIndex = sundayFirst ? colIndex
                        : (colIndex == 0 ? 6 : colIndex - 1);

                String cellHtml = tdElement.select("ul").html().trim();
                if (cellHtml.length() > 0) {
                    String[] rawCourseList = cellHtml.split("<br>");
                    CourseInstance courseInstance;
                    // The instance built in the body is passed with ri and 1 to
                    // ScheduleLoopHelper.mergeAndAdvance, and its return value becomes the next
                    // index.
                    for (int ri = 0; ri < rawCourseList.length; ri = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, ri, 1)) {
                        String eachClsDes = rawCourseList[ri].trim();

                        courseInstance = new CourseInstance(ctInfo.getCtOption());
                        final CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                        // A cell covers one row, so rowIndex is both start and end section.
                        ParseUtils.setWeekdaySection(ciSchedule, weekdayIndex, rowIndex, rowIndex);

                        // The last "(" splits name from details, so "Math(A)(1-16 A101)" gives the
                        // name "Math(A)".
                        final int separatorIndex = eachClsDes.lastIndexOf("(");
                        final String courseName = eachClsDes.substring(0, separatorIndex);
                        courseInstance.setCourseName(courseName);

                        // The final character is dropped as the closing bracket. Spaces in the
                        // remaining text are collapsed, then the first token is the week list and
                        // an optional second token is the classroom. For example, "1-16 A101"
                        // gives weeks "1-16" and room "A101".
                        String coreInfo = SplitUtil.collapse(eachClsDes.substring(separatorIndex + 1, eachClsDes.length() - 1), " ", " ");
                        String[] infoArray = coreInfo.split(" ");
                        ciSchedule.setWeekIndexList(infoArray[0].trim());
                        if (infoArray.length > 1) {
                            ciSchedule.setClassRoomName(infoArray[1].trim());
                        }
                        courseInstance.mergeCourseSchedule(ciSchedule);
                    }
                }
            }
        }
    }

    @Override
    public void parsePrelude() {
        // parseExtra never sets a teacher name, so a teacher is not required.
        ctInfo.getCtOption().setCsRequireTeacher(false);
    }
}
