/*
 * Reads the #tabCT student timetable into ctInfo. parseTermInfo splits the selected term option
 * into a nine-character year range and a semester. parseExtra copies each data row's left-aligned
 * cells into a 16 by 32 HtmlCourseTable and then reparses every stored cell longer than 40
 * characters. A cell may list several courses separated by double line breaks. Each one becomes a
 * course with one schedule covering the cell's rowspan.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

// 个人课表
public class StudentTimetableParser2 extends BaseParser {
    static {
        LoggerFactory.getLogger(StudentTimetableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#tabCT") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u8bbf\u95ee\uff1a\u6559\u52a1\u7cfb\u7edf -> \u5b66\u751f\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = document.selectFirst("#ddlTerm > option[selected=selected]");
        if (element == null) {
            return;
        }
        // For example, "2023-2024" fills the nine characters and the rest is the semester, so the
        // text needs at least nine characters.
        String fullYarn = element.text().trim();
        ctInfo.getYearSemester().setYearRange(fullYarn.substring(0, 9));
        ctInfo.getYearSemester().setSemester(fullYarn.substring(9));
    }

    @Override
    public void parseExtra() {
        ArrayList<Element> trList = document.selectFirst("#tabCT")
                .select("tbody > tr");

        final HtmlCourseTable table = new HtmlCourseTable(16, 32);
        ArrayList<Element> tdList;
        ArrayList<String> tdHtmlList;
        // Row 0 is the header, so row i fills table row i-1. Only td elements with align=left are
        // kept, and addOuterHtml returns the next index.
        for (int i = 1; i < trList.size(); i++) {
            tdList = trList.get(i)
                    .select("td[align=left]");
            tdHtmlList = new ArrayList<>();
            for (int j = 0; j < tdList.size(); j = ScheduleTextUtils.addOuterHtml(
                    tdList.get(j), tdHtmlList, j, 1)) {
            }
            table.fillRow(i - 1, tdHtmlList);
        }

        String[][] contents = table.tableContent;
        Element element;
        for (int i = 0; i < contents.length; i++) {
            for (int j = 0; j < contents[i].length; j++) {
                // Nulls and cells of 40 characters or fewer after trimming are skipped, and the
                // trimmed text is stored back.
                if (contents[i][j] == null
                        || (contents[i][j] = contents[i][j].trim())
                            .length() <= 40) {
                    continue;
                }
                // The table wrapper keeps jsoup from dropping the td, so its rowspan remains
                // readable.
                element = Jsoup.parse("<table>" +
                        contents[i][j] + "</table>")
                        .getElementsByTag("td")
                        .first();
                String html;
                // Content under ten characters after trimming is treated as an empty cell.
                if ((html = element.html().trim())
                        .length() < 10) {
                    continue;
                }
                // sumRow is the last row the cell covers; for example, i = 2 with rowspan 3 gives
                // 4, and with no rowspan it equals i.
                int rowSpan = 1,
                        sumRow = i + (element.hasAttr("rowspan")
                        ? Integer.parseInt(element.attr("rowspan")) : rowSpan)
                        - 1;

                // Courses in one cell are separated by a doubled <br>. Within a course each <br>
                // starts a field, and blank fields are dropped before the positions are read.
                for (String courseHtml : html.split("<br><br>")) {
                    courseHtml = courseHtml.trim();
                    String[] splits = courseHtml.split("<br>");

                    // start 解析课程介绍
                    ArrayList<String> strCol = new ArrayList<>();
                    for (String occasion : splits) {
                        occasion = occasion.trim();
                        if (occasion.length() > 0) {
                            strCol.add(occasion);
                        }
                    }
                    // A name and a week line are required. Room at position 2 and teacher at
                    // position 3 are optional.
                    if (strCol.size() < 2) {
                        continue;
                    }

                    // 课程实例
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                    // The begin row, the end row and column j for the weekday all go to
                    // setSectionRange.
                    ParseUtils.setSectionRange(courseSchedule, i, sumRow, j);
                    // Bold tags are removed from the name.
                    courseInstance.setCourseName(ParseUtils.replaceBothAndTrim(
                            strCol.get(0),
                            "<b>", "", "</b>", ""));
                    // An escaped label is removed, and an escaped separator becomes a comma.
                    courseSchedule.setWeekIndexList(strCol.get(1).replace("\u5468\u6b21\uff1a", "")
                            .replace("\u3001", ","));
                    if (strCol.size() > 2) {
                        courseSchedule.setClassRoomName(strCol.get(2).trim()
                                .replace("\u6559\u5ba4\uff1a", ""));
                    }
                    if (strCol.size() > 3) {
                        courseSchedule.setTeacherName(strCol.get(3).trim()
                                .replace("\u6559\u5e08\uff1a", ""));
                    }

                    // merge
                    courseInstance.mergeCourseSchedule(courseSchedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
