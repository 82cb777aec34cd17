/*
 * Reads the #tabCT table into an HtmlCourseTable grid of outer-HTML strings, then scans that grid
 * to build courses. Grid row i is the begin section, the cell's rowspan gives the end, and the
 * column is passed to setSectionRange. A cell may hold several courses separated by a double <br>,
 * each written as <br> lines: name, weeks, then optional classroom and teacher. parseTermInfo
 * splits the selected term option into year range and semester.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;

public class TabCtScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(TabCtScheduleParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element scheduleTable = document.selectFirst("#tabCT");
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请访问：教务系统 -> 查看课表，课表展示完整后再导入！";
            return false;
        }

        return true;
    }

    @Override
    public void parseTermInfo() {
        Element selectedOption = document.selectFirst("#ddlTerm > option[selected=selected]");
        if (selectedOption == null) return;
        String text = selectedOption.text().trim();
        // eg: 2018-2019学年第1学期 or 2019-2020学年第2学期
        ctInfo.getYearSemester().setYearRange(text.substring(0, 9));
        // For 2018-2019学年第1学期 the year range is 2018-2019, and the rest, 学年第1学期, is passed as the
        // semester unchanged.
        ctInfo.getYearSemester().setSemester(text.substring(9));
    }

    @Override
    public void parseExtra() {
        Element scheduleTable = document.selectFirst("#tabCT");
        Elements trList = scheduleTable.select("tbody > tr");

        HtmlCourseTable table = new HtmlCourseTable(16, 32);
        // Row 0 of the table and column 0 of each row are skipped. addOuterHtml returns the next
        // column index and is the only thing advancing j. Table row i fills grid row i - 1.
        for (int i = 1; i < trList.size(); ++i) {
            Element tr = trList.get(i);
            Elements tdList = tr.select("td");

            ArrayList<String> rowData = new ArrayList<>();
            for (int j = 1; j < tdList.size();) {
                Element td = tdList.get(j);
                j = ScheduleTextUtils.addOuterHtml(td, rowData, j, 1);
            }
            table.fillRow(i - 1, rowData);
        }

        /* analyzing */
        String tableContent[][] = table.tableContent;
        for (int i = 0; i < tableContent.length; ++i) {
            for (int j = 0; j < tableContent[i].length; ++j) {
                if (tableContent[i][j] == null) continue;

                String text = tableContent[i][j].trim();
                // Cells of 40 characters or fewer count as empty. Wrapping the stored td in a
                // table lets the HTML parser keep it as a td element.
                if (text.length() <= 40) continue;

                Element td = Jsoup.parse("<table>" + text + "</table>").getElementsByTag("td").first();
                String fullText = td.html().trim();
                if (fullText.length() < 10) continue;

                // A cell at grid row 2 with rowspan 2 covers sections 2 to 3; without rowspan it
                // covers only its own row.
                int rowspan = (td.hasAttr("rowspan")) ? Integer.parseInt(td.attr("rowspan")) : 1;
                int beginSectionIndex = i;
                int endSectionIndex = i + rowspan - 1;

                String courseArr[] = fullText.split("<br><br>");
                for (String s: courseArr) {
                    String brParts[] = s.trim().split("<br>");
                    ArrayList<String> brList = new ArrayList<>();
                    for (String s1: brParts) {
                        String t = s1.trim();
                        if (t.length() > 0)
                            brList.add(t);
                    }
                    // Blank lines are dropped first, and a course needs at least a name and a week
                    // line.
                    if (brList.size() < 2) {
                        continue;
                    }

                    CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    ParseUtils.setSectionRange(schedule, beginSectionIndex, endSectionIndex, j);

                    String courseName = brList.get(0);
                    // Bold tags are stripped from the name.
                    courseName = ParseUtils.replaceBothAndTrim(courseName, "<b>", "", "</b>", "");
                    course.setCourseName(courseName);

                    // The 、 separators become commas, so 1、3、5 reaches setWeekIndexList as 1,3,5.
                    schedule.setWeekIndexList(brList.get(1).replace("、", ","));

                    if (brList.size() > 2)
                        schedule.setClassRoomName(brList.get(2).trim());
                    if (brList.size() > 3)
                        schedule.setTeacherName(brList.get(3).trim());

                    course.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                }
            }
        }
    }
}
