/*
 * Reads the "我的课表" page into courses. parseTermInfo derives the term from the header title.
 * parseExtra copies each table row's cell HTML into a fixed HtmlCourseTable grid. It then reparses
 * every grid cell that has content, and each address block in a cell becomes one CourseInstance
 * with one CiSchedule. The row index gives the section range and the column gives the weekday
 * slot. Courses are created only in parseExtra, not in parseCourses.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 解析“我的课表”页面
 */
public class MyScheduleParser extends BaseParser {

    static {
        LoggerFactory.getLogger(MyScheduleParser.class);
    }

    public MyScheduleParser() {
    }


    @Override
    public boolean isPageValid() {
        // parseExtra reads rows from this same table.
        Element mainElement = document.select("#page-wrapper > article > section > div > div > table").first();
        if (mainElement == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    /**
     * 从页面标题读取学年学期
     */
    @Override
    public void parseTermInfo() {
        // This turns a title such as "X年度第一学期课程表" into "X学年第一学期" before it is parsed.
        String semesterText = document.selectFirst("#page-wrapper > article > header > h1").ownText().trim()
                .replace("年度", "学年")
                .replace("课程表", "")
                ;
        ctInfo.getYearSemester().parseSemesterText(semesterText);
    }


    @Override
    public void parseExtra() {
        ArrayList<Element> trArrayList = TimetableHelper.selectChildElements(
                document,
                "#page-wrapper > article > section > div > div > table",
                "tbody > tr");
        int maxRow = 16;
        int maxCell = 32;
        HtmlCourseTable courseTable = new HtmlCourseTable(maxRow, maxCell);
        for (int r = 0; r < trArrayList.size(); r++) {
            ArrayList<Element> tdArrayList = trArrayList.get(r).select("td");
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (int c = 0; c < tdArrayList.size(); ) {
                // addOuterHtml returns the next cell index to visit, and that value drives this
                // loop instead of c++.
                c = ScheduleTextUtils.addOuterHtml(tdArrayList.get(c), stringArrayList, c, 1);
            }
            courseTable.fillRow(r, stringArrayList);
        }

        /*解析所有的<td>*/
        for (int r = 0; r < courseTable.tableContent.length; r++) {
            for (int c = 0; c < courseTable.tableContent[r].length; c++) {
                if (courseTable.tableContent[r][c] == null) {
                    continue;
                }
                String tdContent = courseTable.tableContent[r][c].trim();
                // Grid cells whose trimmed HTML is 40 characters or shorter are treated as having
                // no course.
                if (tdContent.length() <= 40) {
                    continue;
                }
                // The fragment is wrapped in a table because an HTML parser keeps a td only inside
                // table context. Without the wrapper, selectFirst("td") would find nothing.
                Element tdElement = Jsoup.parse("<table>" + tdContent + "</table>").selectFirst("td");
                // The grid row is the first section, and rowspan extends the range. Row 2 with
                // rowspan 3 covers sections 2 to 4.
                int skipDow = tdElement.hasAttr("rowspan") ? Integer.parseInt(tdElement.attr("rowspan")) : 1;
                // 当前这个<td>可能会占用好几个节次格子
                int beginSection = r, endSection = r + skipDow - 1;
                /**同一个<td>中可能有多门课程，每个<address>是一门*/
                for (Element addressElement : tdElement.select("> address")) {
                    // Each address gets its own CourseInstance, so two courses in one cell are
                    // merged into the list separately.
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // The grid column c is passed along with the section range.
                    ParseUtils.setSectionRange(schedule, beginSection, endSection, c);
                    courseInstance.setCourseName(addressElement.selectFirst("> strong").ownText().trim());
                    schedule.setWeekIndexList(addressElement.selectFirst("> p > strong").ownText().trim());
                    ArrayList<Element> spanElementArrayList = addressElement.select(" > p > span");

                    // The span order is taken to be classroom, teacher, an unread span, then the
                    // section text, which is stored as the begin-end section string.
                    schedule.setClassRoomName(spanElementArrayList.get(0).ownText().trim());
                    schedule.setTeacherName(spanElementArrayList.get(1).ownText().trim());
                    schedule.setBeginEndSectionIndex(spanElementArrayList.get(3).ownText().trim());
                    courseInstance.mergeCourseSchedule(schedule);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }
}
