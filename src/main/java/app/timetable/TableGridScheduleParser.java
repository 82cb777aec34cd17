/*
 * Reads the #ctl00_contentParent_dgData table into an HtmlCourseTable grid, using only cells
 * without an align attribute, then scans the grid for course text. Grid row i is the begin section
 * and the cell's rowspan sets the end. A cell may hold several courses separated by a full-width
 * semicolon. Each is a name followed by a braced part holding the weeks and an optional bracketed
 * teacher and location. parseTermInfo splits the selected term option into year range and
 * semester.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TableGridScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(TableGridScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element bodyScheduleTable = document.selectFirst("#ctl00_contentParent_dgData");
        if (bodyScheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 学期课表，课表展示完整后再导入！";
            return false;
        }

        return true;
    }

    @Override
    public void parseTermInfo() {
        Element selectedOption = document.selectFirst("#ctl00_contentParent_drpXq > option[selected=selected]");
        if (selectedOption == null) return;
        String text = selectedOption.text().trim();
        // eg: 2018-2019学年第1学期 or 2019-2020学年第2学期
        ctInfo.getYearSemester().setYearRange(text.substring(0, 9));
        // For 2019-2020学年第2学期 the year range is 2019-2020, and the remaining 学年第2学期 is passed as
        // the semester.
        ctInfo.getYearSemester().setSemester(text.substring(9));
    }

    @Override
    public void parseExtra() {
        Element scheduleTable = document.selectFirst("#ctl00_contentParent_dgData");
        Elements trList = scheduleTable.select("> tbody > tr");

        HtmlCourseTable table = new HtmlCourseTable(16, 32);
        for (int i = 1; i < trList.size(); ++i) {
            Element tr = trList.get(i);
            // Cells with an align attribute are left out before the row is filled. The header row
            // is skipped, and addOuterHtml alone advances j.
            Elements tdList = tr.select("td:not([align])");

            ArrayList<String> rowData = new ArrayList<>();
            for (int j = 0; j < tdList.size();) {
                Element td = tdList.get(j);
                j = ScheduleTextUtils.addOuterHtml(td, rowData, j, 1);
            }
            table.fillRow(i - 1, rowData);
        }

        /* analyzing */
        String[][] tableContent = table.tableContent;
        for (int i = 0; i < tableContent.length; ++i) {
            for (int j = 0; j < tableContent[i].length; ++j) {
                if (tableContent[i][j] == null) continue;

                String text = tableContent[i][j].trim();
                // Cells of 40 characters or fewer are treated as empty. The td is re-parsed inside
                // a table wrapper so the parser keeps it.
                if (text.length() <= 40) continue;

                Element td = Jsoup.parse("<table>" + text + "</table>").getElementsByTag("td").first();
                String fullText = td.html().trim();
                if (fullText.length() < 10) continue;

                // The rowspan fixes the end section: row 4 with rowspan 2 ends at 5.
                int rowspan = (td.hasAttr("rowspan")) ? Integer.parseInt(td.attr("rowspan")) : 1;
                int beginSectionIndex = i;
                int endSectionIndex = i + rowspan - 1;

                String courseArr[] = fullText.split("；");
                for (String s : courseArr) {
                    s = s.trim();
                    if (s.length() <= 0) continue;

                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    ParseUtils.setSectionRange(schedule, beginSectionIndex, endSectionIndex, j);

                    int beginBracketIndex = s.indexOf("｛");
                    // A full-width brace is tried first, then a half-width one. A course with no
                    // brace, or with one at position 0 leaving no name, is skipped.
                    if (beginBracketIndex <= 0) {
                        beginBracketIndex = s.indexOf("{"); // half-width bracket
                        if (beginBracketIndex <= 0) {
                            continue;
                        }
                    }
                    course.setCourseName(s.substring(0, beginBracketIndex).trim());
                    int beginWeekRangeBracketIndex = s.indexOf("[");
                    // Without "[", the week text runs from the opening brace to the closing brace.
                    if (beginWeekRangeBracketIndex < 0) {
                        schedule.setWeekIndexList(ParseUtils.replaceBothAndTrim(s.substring(beginBracketIndex + 1), "｝", "", "}", ""));
                        course.mergeCourseSchedule(schedule);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                        continue;
                    }
                    // Given 高数｛1-16周[教师:X,地点:A101]｝, the weeks are 1-16周. The text after [ splits
                    // on the comma into teacher X and classroom A101, with the labels and the
                    // closing ]｝ removed.
                    schedule.setWeekIndexList(s.substring(beginBracketIndex + 1, beginWeekRangeBracketIndex));
                    String remain = s.substring(beginWeekRangeBracketIndex + 1).trim();
                    String remainArr[] = remain.split(",");
                    if (remainArr.length > 1) {
                        schedule.setTeacherName(remainArr[0].replace("教师:", "").trim());
                        schedule.setClassRoomName(ParseUtils.replaceBothAndTrim(remainArr[1], "地点:", "", "]｝", ""));
                    }
                    // sometimes there is no ",", like "[教师:...  地点:...]"
                    else {
                        // Without a comma, each label's value runs up to the other label when that
                        // one comes later, otherwise to the end. In 教师:X 地点:A101]｝ the teacher is
                        // X and the classroom is A101 after trimming and removing ]｝.
                        int teacherIndex = remain.indexOf("教师:");
                        int locationIndex = remain.indexOf("地点:");
                        if (teacherIndex >= 0) {
                            int teacherEnd = locationIndex > teacherIndex ? locationIndex : remain.length();
                            schedule.setTeacherName(ParseUtils.replaceBothAndTrim(remain.substring(teacherIndex, teacherEnd), "教师:", "", "]｝", ""));
                        }
                        if (locationIndex >= 0) {
                            int locationEnd = teacherIndex > locationIndex ? teacherIndex : remain.length();
                            schedule.setClassRoomName(ParseUtils.replaceBothAndTrim(remain.substring(locationIndex, locationEnd), "地点:", "", "]｝", ""));
                        }
                    }

                    course.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                }
            }
        }
    }
}
