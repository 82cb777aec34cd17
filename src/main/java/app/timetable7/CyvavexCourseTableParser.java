/*
 * Parses a kbtable timetable page in which each grid row stands for a fixed range of sections.
 * isPageValid and parseTermInfo check for the table and read the selected term. parseExtra takes
 * the section range from the row index and the weekday from the column index. It splits each cell
 * into course blocks, wraps loose text in titled font tags, and maps those tags onto a
 * CourseInstance and CiSchedule that are merged into ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CyvavexCourseTableParser extends BaseParser {
    static {
        org.slf4j.LoggerFactory.getLogger(CyvavexCourseTableParser.class);
    }

    /**
     * Returns true when kbtable is present; otherwise it stores code 100100 with a message
     * pointing the user to the term theory timetable, and returns false.
     */
    @Override
    public boolean isPageValid() {
        Element kbtable = document.getElementById("kbtable");
        if (kbtable != null) {
            return true;
        }
        String infoExtra = "无课表数据，请依次：教学管理系统 -> 学期理论课表，看到课表后再导入";
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = infoExtra;
        return false;
    }

    /**
     * The trimmed text of the selected element is passed to parseSemesterText, so the page must
     * contain such an element.
     */
    @Override
    public void parseTermInfo() {
        Element element = ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0);
        String term = element.text().trim();
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        Element kbtable = document.getElementById("kbtable");
        ArrayList<Element> trList = kbtable.getElementsByTag("");
        // Row 0 is the header, so reading starts at row 1.
        for (int time_row = 1; time_row < trList.size(); time_row++) {
            ArrayList<Element> tdList = trList.get(time_row).getElementsByTag("");
            if (tdList == null) {
                continue;
            }
            // These starting values are never used: every branch below either sets both start and
            // end or skips the row.
            int start = 5;
            int end = 4;
            // Row index picks the section range: row 1 is 0 to 1, row 2 is 2 to 4, row 3 is 5 to
            // 6, row 4 is 7 to 9 and row 5 is 10 to 12. For example, a course in row 4 spans
            // sections 7 through 9.
            if (time_row <= 1) {
                start = 0;
                end = 1;
            } else if (time_row == 2) {
                start = 2;
                end = 4;
            } else if (time_row == 3) {
                start = 5;
                end = 6;
            } else if (time_row == 4) {
                start = 7;
                end = 9;
            } else if (time_row == 5) {
                start = 10;
                end = 12;
            } else {
                continue;
            }
            for (int day_col = 0; day_col < tdList.size(); day_col++) {
                Element contentElement = tdList.get(day_col).select("div.kbcontent").first();
                if (contentElement == null) {
                    continue;
                }
                // 空
                Elements emptyElements = contentElement.select("font[title='周次(节次)']");
                if (emptyElements.size() <= 0) {
                    continue;
                }
                // 有课
                String content_html = contentElement.html();
                // A line of dashes separates courses that share one cell.
                String[] instances = content_html.split("---------------------");
                CourseInstance ci;
                // The index moves forward only through the value returned by mergeAndAdvance.
                for (int i = 0, length = instances.length; i < length; ) {
                    String html = instances[i];
                    String html_tmp = "";
                    String[] arr2 = html.split("");
                    for (int x = 0; x < arr2.length; x++) {
                        String str_tmp = arr2[x].trim();
                        arr2[x] = str_tmp;
                        if (arr2[x].length() == 0) continue;
                        // 字属性
                        int begint = str_tmp.indexOf("<font title=");
                        // Loose text becomes a font titled 课程, so the name can be read from a tag
                        // like the other fields.
                        if (begint < 0) {
                            html_tmp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html_tmp, "<font title=\"课程\">"), str_tmp, "</font>");
                        } else html_tmp = ParseUtils.newBuilderFrom(html_tmp).append(str_tmp).toString();
                    }
                    // 解析
                    Element document2 = Jsoup.parse(html_tmp);
                    ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    // The section range comes from the row, not from the cell text, and day_col is
                    // passed along with it.
                    ParseUtils.setSectionRange(cs, start, end, day_col);
                    Elements fontList = document2.getElementsByTag("font");
                    for (Element fontEle : fontList) {
                        String title = fontEle.attr("title");
                        if (title.equals("")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, ci);
                        } else if (title.equals("")) {
                            ScheduleTextUtils.copyTeacherName(fontEle, ci, cs);
                        } else if (title.equals("")) {
                            TimetableHelper.setWeekIndexFromElement(fontEle, cs);
                        } else if (title.equals("")) {
                            TimetableHelper.setClassRoomFromElement(fontEle, cs);
                        }
                    }
                    // The schedule is merged into the course before the course is passed on for
                    // merging into ctInfo.
                    ci.mergeCourseSchedule(cs);
                    i = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, i, 1);
                }
            }
        }
    }
}
