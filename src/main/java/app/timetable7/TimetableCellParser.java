/*
 * Reads course entries out of the kbtable grid of a timetable page whose cells give weeks and
 * sections as separate lines. parseExtra walks each body row and cell and splits a cell's
 * kbcontent div into per-course blocks at the dashed separator. It rewrites each block as a flat
 * run of titled font tags, then re-parses it with jsoup and routes each font by title into a new
 * CourseInstance and CiSchedule, which go to ScheduleLoopHelper.mergeAndAdvance with the shared
 * ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class TimetableCellParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableCellParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("kbtable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        this.ctInfo.getYearSemester().parseSemesterText(ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0).text().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList rows = this.document.getElementById("kbtable").getElementsByTag("tr");
        // Starting at 1 skips the first tr of kbtable.
        for (int i = 1; i < rows.size(); i++) {
            ArrayList cells = ((Element) rows.get(i)).getElementsByTag("td");
            if (cells != null) {
                for (int column = 0; column < cells.size(); column++) {
                    Element content = ((Element) cells.get(column)).select("div.kbcontent").first();
                    // Cells without a kbcontent div or without a 周次(节次) font are treated as empty.
                    if (content != null && content.select("font[title='周次(节次)']").size() > 0) {
                        // One cell can hold several courses separated by a dashed line in its
                        // HTML, and each piece yields one course.
                        String[] blocks = content.html().split("---------------------");
                        int index = 0;
                        while (index < blocks.length) {
                            String html = "";
                            for (String line : blocks[index].split("<br>")) {
                                String trimmed = line.trim();
                                if (trimmed.length() > 0) {
                                    // Plain lines are either the course name or the section range
                                    if (trimmed.indexOf("<font title=") < 0) {
                                        // A plain line containing ]节 becomes a 节次 font, e.g.
                                        // [01-02]节 turns into <font title="节次">[01-02]节</font>;
                                        // any other plain line becomes a 课程 font.
                                        if (trimmed.indexOf("]节") < 0) {
                                            html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), trimmed, "</font>");
                                        } else {
                                            html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"节次\">"), trimmed, "</font>");
                                        }
                                    } else if (trimmed.indexOf("周次(节次)") > 0) {
                                        // Renaming the title to 周次 routes this font to the
                                        // week-only branch below, because sections come from the
                                        // separate 节次 line.
                                        html = ParseUtils.newBuilderFrom(html).append(trimmed.replace("周次(节次)", "周次")).toString();
                                    } else {
                                        html = ParseUtils.newBuilderFrom(html).append(trimmed).toString();
                                    }
                                }
                            }
                            // Re-parsing the rebuilt string lets the dispatch below see only this
                            // block's fonts.
                            Document courseDocument = Jsoup.parse(html);
                            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                            // The column index is handed to this helper with the schedule, and the
                            // iterator it returns supplies the fonts to dispatch.
                            Iterator it = ScheduleHelper.setWeekdayAndIterateTag(ciSchedule, column, courseDocument, "font");
                            while (it.hasNext()) {
                                Element font = (Element) it.next();
                                String attr = font.attr("title");
                                // Fonts with any other title are ignored.
                                if (attr.equals("课程")) {
                                    ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                } else if (attr.equals("老师")) {
                                    ScheduleTextUtils.copyTeacherName(font, courseInstance, ciSchedule);
                                } else if (attr.equals("周次")) {
                                    TimetableHelper.setWeekIndexFromElement(font, ciSchedule);
                                } else if (attr.equals("节次")) {
                                    ciSchedule.setBeginEndSectionIndex(font.text().trim());
                                } else if (attr.equals("教室")) {
                                    TimetableHelper.setClassRoomFromElement(font, ciSchedule);
                                }
                            }
                            courseInstance.mergeCourseSchedule(ciSchedule);
                            // The returned value becomes the next block index, so the loop ends
                            // only once the helper returns blocks.length or more.
                            index = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, index, 1);
                        }
                    }
                }
            }
        }
    }
}
