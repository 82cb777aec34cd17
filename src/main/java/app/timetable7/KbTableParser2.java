/*
 * Reads the grid with id kbtable into course records held by ctInfo. isPageValid checks that the
 * grid exists, parseTermInfo reads the term from the selected xnxq01id option, and parseExtra
 * walks the grid row by row. Each cell's div.kbcontent may hold several courses separated by a
 * dashed line. Each piece is rewritten so that every field sits in a titled font tag, then
 * reparsed with Jsoup, and its fields fill a CourseInstance and a CiSchedule. The row supplies the
 * section pair, and the column index goes into the schedule with it.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

/** 课表解析器
 */
public class KbTableParser2 extends BaseParser {
    static {
        LoggerFactory.getLogger(KbTableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        Element element = document.getElementById("kbtable");
        if (null == element) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element element = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String term = element.text().trim();
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    //解析课程
    @Override
    public void parseExtra() {
        // The table is used without a null check, so parseExtra expects a page that passed
        // isPageValid. Row 0 is the header and is skipped.
        Element table = document.getElementById("kbtable");
        ArrayList<Element> trList = table.getElementsByTag("tr");
        for (int a = 1, b = trList.size(); a < b; ++a) {
            ArrayList<Element> tdList = trList.get(a).getElementsByTag("td");
            if (tdList == null) {
                continue;
            }
            // 每行两节课
            int beginSectionIndex = (a - 1) * 2;
            // Sections are 0-based and each row covers two of them, so row 3 gives sections 4 and
            // 5.
            int endSectionIndex = beginSectionIndex + 1;
            for (int c = 0, d = tdList.size(); c < d; ++c) {
                Element child = tdList.get(c);
                Elements divs = child.select("div.kbcontent");
                Element div = divs.first();
                if (null == div) {
                    continue;
                }
                // A cell whose first kbcontent div has no font titled 周次(节次) yields no course.
                divs = div.select("font[title='周次(节次)']");
                if (divs.size() <= 0) {
                    continue;
                }
                String html = div.html();
                String[] strings = html.split("---------------------");
                CourseInstance courseInstance;
                // The step passes the CourseInstance built in the body and the index to
                // ScheduleLoopHelper.mergeAndAdvance, and its return value becomes the next index.
                // The body always assigns courseInstance before the step reads it.
                for (int e = 0, f = strings.length; e < f; e = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, e, 1)) {
                    String string = strings[e];
                    // html is reused as this piece's buffer and must start empty, or fields from
                    // the previous course would carry over.
                    html = "";
                    // 清洗
                    string = string.replaceAll("<br>", "").replaceAll("<font title", "<br><font title");
                    String[] lines = string.split("<br>");
                    for (int g = 0; g < lines.length; ++g) {
                        lines[g] = lines[g].trim();
                        if (lines[g].length() <= 0) {
                            continue;
                        }
                        int position = lines[g].indexOf("<font title=");
                        if (position >= 0) {
                            html = ParseUtils.newBuilderFrom(html).append(lines[g]).toString();
                        } else {
                            // A bare line, such as the course name, is wrapped in a font titled 课程
                            // so the title dispatch below can pick it up.
                            html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), lines[g], "</font>");
                        }
                    }
                    org.jsoup.nodes.Document courseDocument = Jsoup.parse(html);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // Every piece in the cell gets the row's section pair and the column index c.
                    ParseUtils.setSectionRange(ciSchedule, beginSectionIndex, endSectionIndex, c);
                    ArrayList<Element> elements = courseDocument.getElementsByTag("font");
                    for (Element element : elements) {
                        String attr = element.attr("title");
                        if (attr.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(element, courseInstance);
                        }
                        else if (attr.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(element, courseInstance, ciSchedule);
                        }
                        else if (attr.equals("周次(节次)")) {
                            TimetableHelper.setWeekIndexFromElement(element, ciSchedule);
                        }
                        else if (attr.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(element, ciSchedule);
                        }
                    }
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }
    }
}
