/*
 * Reads course entries from the kbtable grid of a page whose cells list courses as <br>-separated
 * lines with no dashed separator between courses. parseExtra wraps plain lines as 课程 fonts, drops
 * consecutive duplicate lines, re-parses the result, and splits the fonts into groups that each
 * begin with a 课程 font. Each group then fills one CourseInstance and CiSchedule, which are handed
 * to ScheduleLoopHelper.mergeAndAdvance. isPageValid checks only for kbtable, and parseTermInfo
 * reads the term from the page.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class TimetableGridParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableGridParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("kbtable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Parses the term from the trimmed text of the first xnxq01id element whose selected
        // attribute is selected.
        this.ctInfo.getYearSemester().parseSemesterText(ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0).text().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList rows = this.document.getElementById("kbtable").getElementsByTag("tr");
        // Row 0 of kbtable is skipped.
        for (int i = 1; i < rows.size(); i++) {
            ArrayList cells = ((Element) rows.get(i)).getElementsByTag("td");
            if (cells != null) {
                for (int column = 0; column < cells.size(); column++) {
                    Element content = ((Element) cells.get(column)).select("div.kbcontent").first();
                    // Cells without a 周次(节次) font are treated as empty.
                    if (content != null && content.select("font[title='周次(节次)']").size() > 0) {
                        String[] lines = content.html().split("<br>");
                        // Non-blank lines without a font tag hold the course name
                        for (int j = 0; j < lines.length; j++) {
                            // For example, a cell reading Math<br><font ...> has Math turned into
                            // <font title="课程">Math</font>, while a line of only spaces stays
                            // unwrapped.
                            if (lines[j].indexOf("<font title=") < 0 && !lines[j].trim().isEmpty()) {
                                lines[j] = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom("<font title=\"课程\">"), lines[j], "</font>");
                            }
                        }
                        // Drop lines that repeat the previous one
                        String html = lines[0];
                        for (int j = 1; j < lines.length; j++) {
                            // Each line is compared with the previous original line, so a run A,
                            // A, A keeps only the first A, while A, B, A keeps all three.
                            if (!lines[j].equals(lines[j - 1])) {
                                html = ParseUtils.newBuilderFrom(html).append(lines[j]).toString();
                            }
                        }
                        ArrayList fonts = Jsoup.parse(html).getElementsByTag("font");
                        ArrayList groups = new ArrayList<>();
                        ArrayList group = null;
                        // Each course font starts a new group of fonts
                        Iterator it = fonts.iterator();
                        while (it.hasNext()) {
                            Element font = (Element) it.next();
                            // A 课程 font closes the current group and opens a new one headed by
                            // itself; any other font joins the open group.
                            if (font.attr("title").equals("课程")) {
                                if (group != null) {
                                    groups.add(group);
                                }
                                group = ScheduleHelper.listOf(font);
                            } else {
                                group.add(font);
                            }
                        }
                        // The last group has no following 课程 font to close it, so it is added
                        // here.
                        if (group != null) {
                            groups.add(group);
                        }
                        int index = 0;
                        while (index < groups.size()) {
                            ArrayList groupFonts = (ArrayList) groups.get(index);
                            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                            // The column index is used as the weekday as it stands.
                            ciSchedule.setWeekdayIndex(column);
                            Iterator fontIterator = groupFonts.iterator();
                            while (fontIterator.hasNext()) {
                                Element font = (Element) fontIterator.next();
                                String attr = font.attr("title");
                                if (attr.equals("课程")) {
                                    ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                } else if (attr.equals("老师")) {
                                    // Teacher text is set through ParseUtils with only the
                                    // schedule passed in.
                                    ParseUtils.setTeacherFromElement(font, ciSchedule);
                                } else if (attr.equals("周次(节次)")) {
                                    // Weeks and sections share one text: the value returned from
                                    // setting the week list goes to the section setter with the 节]
                                    // marker.
                                    String text = font.text().trim();
                                    ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, ciSchedule, "[", 1), ciSchedule);
                                } else if (attr.equals("教室")) {
                                    TimetableHelper.setClassRoomFromElement(font, ciSchedule);
                                }
                            }
                            courseInstance.mergeCourseSchedule(ciSchedule);
                            // The returned value is the next group index, and the loop stops once
                            // it reaches groups.size().
                            index = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, index, 1);
                        }
                    }
                }
            }
        }
    }
}
