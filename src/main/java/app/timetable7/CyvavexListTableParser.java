/*
 * Parses a kbtable timetable page whose cells may hold several courses. isPageValid and
 * parseTermInfo check for the table and read the term, which is taken from the value attribute of
 * the selected element. parseExtra first rebuilds each cell into one HTML string per course,
 * closing and normalising the font tags. Each string is then parsed into a CourseInstance with a
 * CiSchedule whose weekday comes from the column. Each result goes straight to ctInfo's course
 * instance JSON with no index stepping.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CyvavexListTableParser extends BaseParser {
    static {
        org.slf4j.LoggerFactory.getLogger(CyvavexListTableParser.class);
    }

    /**
     * Returns true when kbtable exists; otherwise it records code 100100 and a message asking the
     * user to open the term theory timetable, then returns false.
     */
    @Override
    public boolean isPageValid() {
        Element kbtable = document.getElementById("kbtable");
        if (kbtable != null) {
            return true;
        }
        String infoExtra = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = infoExtra;
        return false;
    }

    /**
     * Unlike the cell text, the selected element's value attribute holds the term here, and it is
     * passed to parseSemesterText after trimming.
     */
    @Override
    public void parseTermInfo() {
        Element element = ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0);
        String term = element.attr("value").trim();
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        Element kbtable = document.getElementById("kbtable");
        ArrayList<Element> trList = kbtable.getElementsByTag("");
        // Starts at row 1, skipping the header row.
        for (int time_row = 1; time_row < trList.size(); time_row++) {
            ArrayList<Element> tdList = trList.get(time_row).getElementsByTag("");
            if (tdList == null) {
                continue;
            }
            for (int day_col = 0; day_col < tdList.size(); day_col++) {
                Element contentElement = tdList.get(day_col).select("div.kbcontent").first();
                if (contentElement == null) {
                    continue;
                }
                Elements emptyElements = contentElement.select("font[title='周次(节次)']");
                // Only cells with a font titled 周次(节次) are parsed; all others count as empty.
                if (emptyElements.size() > 0) { // 有课
                    String content_html = contentElement.html();
                    ArrayList<String> stringList = new ArrayList<String>();
                    // A closing font tag is added in front of every dash separator before
                    // splitting, so a font left open at the end of one course closes inside that
                    // course's piece.
                    String[] preText = content_html.replaceAll("---------------------", "</font>" + "---------------------").split("---------------------");
                    // 0
                    String[] arr12 = preText[0].split("");
                    String html_tmp1 = "";
                    for (int x = 0; x < arr12.length; x++) {
                        String str_tmp1 = arr12[x].trim();
                        if (str_tmp1.length() <= 0) continue;
                        // 字属性
                        int begint = str_tmp1.indexOf("<font title=");
                        // Bare text is wrapped in a font titled 课程 so it is later read as the
                        // course name.
                        if (begint < 0) {
                            str_tmp1 = TimetableHelper.concatThreeStrings("<font title=\"课程\">", str_tmp1, "</font>");
                        } else {
                            int endt = str_tmp1.indexOf("");
                            // When the check matches, every closing font tag in the piece is
                            // removed and a single one is appended, so each piece ends with
                            // exactly one close.
                            if (endt >= 0) {
                                str_tmp1 = str_tmp1.replace("</font>", "");
                                str_tmp1 = ParseUtils.concat(str_tmp1, "</font>");
                            }
                        }
                        html_tmp1 = ParseUtils.concat(html_tmp1, str_tmp1);
                    }
                    // Index 0 of stringList always holds the first course of the cell, and later
                    // pieces follow in page order.
                    stringList.add(html_tmp1);
                    // other
                    for (int i = 1; i < preText.length; i++) {
                        String html_tmp = "";
                        String[] arr2 = preText[i].split("");
                        for (int x = 0; x < arr2.length; x++) {
                            String str_tmp = arr2[x].trim();
                            arr2[x] = str_tmp;
                            if (arr2[x].length() == 0) continue;
                            // 字属性
                            int begint = str_tmp.indexOf("<font title=");
                            if (begint < 0) {
                                str_tmp = TimetableHelper.concatThreeStrings("<font title=\"课程\">", str_tmp, "</font>");
                            } else {
                                int endt = str_tmp.indexOf("");
                                if (endt >= 0) {
                                    str_tmp = str_tmp.replaceAll("</font>", "");
                                    str_tmp = ParseUtils.concat(str_tmp, "</font>");
                                }
                            }
                            html_tmp = ParseUtils.concat(html_tmp, str_tmp);
                        }
                        stringList.add(html_tmp);
                    }
                    // Each rebuilt string describes one course and is parsed on its own.
                    for (String fontHtml : stringList) {
                        // 解析
                        Document document2 = Jsoup.parse(fontHtml);
                        CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                        // Sets the weekday from day_col and iterates the font tags of the rebuilt
                        // course.
                        Iterator iterator = ScheduleHelper.setWeekdayAndIterateTag(cs, day_col, document2, "font");
                        while (iterator.hasNext()) {
                            Element fontEle = (Element) iterator.next();
                            String title = fontEle.attr("title");
                            if (title.equals("")) {
                                ScheduleTextUtils.setCourseNameFromText(fontEle, ci);
                            } else if (title.equals("")) {
                                ScheduleTextUtils.copyTeacherName(fontEle, ci, cs);
                            } else if (title.equals("")) {
                                // From this text the week list is filled, using a different search
                                // bracket than the other parsers, and the begin and end sections
                                // are set from it.
                                String value = fontEle.text().trim();
                                ScheduleTextUtils.setBeginEndSectionFromText(value, "", ScheduleHelper.setWeekIndexListAndFind(value, "[", 0, cs, "[", 1), cs);
                            } else if (title.equals("")) {
                                TimetableHelper.setClassRoomFromElement(fontEle, cs);
                            }
                        }
                        ci.mergeCourseSchedule(cs);
                        // Each course is merged straight into ctInfo's course instance JSON.
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                    }
                }
            }
        }
    }
}
