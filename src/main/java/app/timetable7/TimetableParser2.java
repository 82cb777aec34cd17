/*
 * Reads the grid with id timetable into course records held by ctInfo. isPageValid checks that the
 * grid exists, parseTermInfo reads the term from the selected xnxq01id option, and parseExtra
 * splits each cell's div.kbcontent into courses at a dashed line. Each piece is rewritten into
 * titled font tags and reparsed, and its fields fill a CourseInstance and a CiSchedule. Weeks and
 * sections come from the text of the 周次(节次) field, not from the row, and building and room fields
 * are joined into one room name.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

/** 课表解析器
 */
public class TimetableParser2 extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        Element element = document.getElementById("timetable");
        if (null == element) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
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
        // Used without a null check, so parseExtra expects a page that passed isPageValid. Row 0
        // is skipped.
        Element table = document.getElementById("timetable");
        ArrayList<Element> trList = table.getElementsByTag("tr");
        for (int a = 1, b = trList.size(); a < b; ++a) {
            ArrayList<Element> tdList = trList.get(a).getElementsByTag("td");
            if (tdList == null) {
                continue;
            }
            // The row index plays no part here; the sections are read from each course's own
            // 周次(节次) text.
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
                String buffer = div.html();
                String[] strings = buffer.split("---------------------");
                CourseInstance courseInstance;
                // The step passes the CourseInstance built in the body and the index to
                // ScheduleLoopHelper.mergeAndAdvance, whose return value is the next index.
                // courseInstance is always assigned in the body before the step runs.
                for (int e = 0, f = strings.length; e < f; e = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, e, 1)) {
                    String string = strings[e];
                    // The buffer must start empty for each piece, or fields of the previous course
                    // would be carried into it.
                    buffer = "";
                    // 清洗
                    string = string.replaceAll("<br>", "").replaceAll("<font", "<br><font");
                    String[] lines = string.split("<br>");
                    for (int g = 0; g < lines.length; ++g) {
                        lines[g] = lines[g].trim();
                        if (lines[g].length() > 0) {
                            // Lines containing name="xsks" or name="tzdbh" followed by a space are
                            // dropped entirely. The match includes that trailing space.
                            if (lines[g].indexOf("name=\"xsks\" ") < 0 && lines[g].indexOf("name=\"tzdbh\" ") < 0) {
                                // Only a line without "<font " is treated as bare text and wrapped
                                // in a font titled 课程.
                                if (lines[g].indexOf("<font ") < 0) {
                                    buffer = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(buffer, "<font title=\"课程\">"), lines[g], "</font>");
                                } else {
                                    buffer = ParseUtils.newBuilderFrom(buffer).append(lines[g]).toString();
                                }
                            }
                        }
                    }
                    Document childDocument = Jsoup.parse(buffer);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                    // 此后用于拼接教学楼与教室
                    buffer = "";
                    // The helper receives the schedule and the column index c, and returns the
                    // iterator over the reparsed font elements.
                    for (Iterator<Element> iterator = ScheduleHelper.setWeekdayAndIterateTag(ciSchedule, c, childDocument, "font"); iterator.hasNext(); ) {
                        Element next = iterator.next();
                        String attr = next.attr("title");
                        if (attr.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(next, courseInstance);
                        }
                        else if (attr.equals("教师")) {
                            ScheduleTextUtils.copyTeacherName(next, courseInstance, ciSchedule);
                        }
                        else if (attr.equals("周次(节次)")) {
                            String text;
                            text = next.text().trim();
                            // The week helper gets the trimmed text with the ")" and "[" markers.
                            // Its return value is passed, with the "节]" marker, to the section
                            // helper.
                            ScheduleTextUtils.setBeginEndSectionFromText(text, "节]",
                                    ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, ciSchedule, "[", 1), ciSchedule);
                        }
                        else if (attr.equals("教学楼")) {
                            // The first building or room seen is taken as it is; any later one is
                            // joined to the gathered text with =>.
                            buffer = (buffer.length() <= 0) ? next.text().trim() : ScheduleTextUtils.appendTextAndGetAll(next, new StringBuilder(), "=>", buffer);
                        }
                        else if (attr.equals("教室")) {
                            // For example, building A1 followed by room 101 yields A1=>101.
                            buffer = (buffer.length() <= 0) ? next.text().trim() : ScheduleTextUtils.appendTextAndGet(next, TimetableHelper.newBuilderOfTwo(buffer, "=>"));
                        }
                    }
                    // The room name is set even when no building or room was found, in which case
                    // it is the empty string.
                    ciSchedule.setClassRoomName(buffer);
                    courseInstance.mergeCourseSchedule(ciSchedule);
                }
            }
        }
    }
}
