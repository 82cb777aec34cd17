/*
 * Reads a student schedule page built around #myschedule, all inside parseExtra. First the week
 * range is built from the last week link. Then each data row's cells are copied as HTML into a 16
 * by 32 HtmlCourseTable through addOuterHtml and fillRow. Finally each stored cell is reparsed
 * into a course with one schedule, whose weekday is the column and whose sections follow the
 * cell's rowspan. A fixed description message is then added to ctInfo's parse description.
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
import org.jsoup.select.Elements;

// 学生个人课表详情页面
public class MySchedulePageParser extends BaseParser {
    /**
     * parseExtra replaces this value before any course uses it; for example, a last week link of
     * "16" gives "1-16".
     */
    public String weekRange = "1-18";

    static {
        LoggerFactory.getLogger(MySchedulePageParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("#myschedule").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\u3002\u8bf7\u4f9d\u6b21\uff1a\u6559\u52a1\u7cfb\u7edf -> \u4e0a\u8bfe\u8bfe\u8868\uff0c\u8bfe\u8868\u5c55\u793a\u5b8c\u6574\u540e\u518d\u5bfc\u5165\uff01";
            return false;
        }
        return true;
    }

    @Override
    public void parseExtra() {
        Elements elements = document.select("#tdzc > a[id]");
        Element element;
        // Elements.last() returns null when there are no week links, so at least one link must
        // exist.
        weekRange = ParseUtils.newBuilderFrom("1-")
                .append((element = elements.last()).ownText().trim()).toString();
        Element mySchedule = document.select("#myschedule").first();
        HtmlCourseTable courseTable = new HtmlCourseTable(16, 32);

        ArrayList<Element> tr = mySchedule.select("tbody > tr");
        ArrayList<String> tdHtmlList;
        // Rows 0 and 1 are headers, so row i fills table row i-2. Cells 0 and 1 are skipped too,
        // and addOuterHtml returns the next column index.
        for (int i = 2; i < tr.size(); i++) {
            elements = tr.get(i)
                    .select("> td");
            tdHtmlList = new ArrayList<>();
            for (int j = 2; j < elements.size(); j = ScheduleTextUtils.addOuterHtml(
                    elements.get(j), tdHtmlList, j, 1)) {
            }
            courseTable.fillRow(i - 2, tdHtmlList);
        }

        String[][] contents = courseTable.tableContent;
        for (int i = 0; i < contents.length; i++) {
            for (int j = 0; j < contents[i].length; j++) {
                // Null slots and cells of 40 characters or fewer after trimming count as having no
                // course. The trimmed text is written back into the array.
                if (contents[i][j] == null 
                        || (contents[i][j] = contents[i][j].trim())
                            .length() <= 40) {
                    continue;
                }
                // Wrapping the cell in a table keeps jsoup from dropping the td, so its rowspan
                // attribute can still be read.
                element = Jsoup.parse("<table>" + contents[i][j] + "</table>")
                        .select("td")
                        .first();
                String html = element.html()
                        .replace("&nbsp;", "");
                if (html.length() < 2) {
                    continue;
                }

                CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                courseSchedule.setWeekdayIndex(j);
                // Sections run from row i across rowspan rows; for example, i = 4 with rowspan 2
                // gives sections 4 to 5.
                int rowSpan = 1;
                if (element.hasAttr("rowspan")) {
                    rowSpan = Integer.parseInt(element.attr("rowspan"));
                }
                courseSchedule.setBeginSectionIndex(i);
                courseSchedule.setEndSectionIndex(i + rowSpan - 1);

                String[] lines = html.split("<br>");
                String[] splits = lines[0].trim().split(" ");
                courseInstance.setCourseName(splits[0].trim());
                courseSchedule.setTeacherName(splits[1].trim());

                courseSchedule.setClassRoomName(lines[1].trim());
                html = lines[1].trim();
                if (html.indexOf("\u53cc\u5468") >= 0) {
                    courseSchedule.setWeekIndexList(weekRange + "\u53cc\u5468");
                } else if (html.indexOf("\u5355\u5468") >= 0) {
                    courseSchedule.setWeekIndexList(weekRange + "\u5355\u5468");
                } else {
                    courseSchedule.setWeekIndexList(weekRange);
                }

                // merge
                courseInstance.mergeCourseSchedule(courseSchedule);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
            }
        }

        ctInfo.getParseDesc().descriptions.add("\u9875\u9762\u4ec5\u6709\u4e00\u5468\u8bfe\u7a0b\uff0c\u5468\u6b21\u53ef\u80fd\u4e0d\u51c6\uff0c\u8bf7\u5b8c\u5584\u540e\u518d\u4f7f\u7528");
    }
}
