/*
 * Reads course entries from a kbtable grid whose row header cells name the section range, so
 * sections come from the row rather than from each course's text. parseExtra turns a header such
 * as 1-2 into zero-based begin and end sections and maps the cell's column to a weekday, with
 * Sunday first. It splits each kbcontent div into blocks at the dashed separator, flattens each
 * block into fonts, and fills a CourseInstance and CiSchedule that go to
 * ScheduleLoopHelper.mergeAndAdvance. isPageValid needs both kbtable and a div.Nsb_r_title
 * element.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class TimetableRangeHeaderParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableRangeHeaderParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Both elements must be present; otherwise code 100100 and a navigation prompt are
        // recorded.
        if (this.document.getElementById("kbtable") != null && this.document.selectFirst("div.Nsb_r_title") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 我的课表 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The term text comes from the first xnxq01id element marked selected, trimmed.
        this.ctInfo.getYearSemester().parseSemesterText(ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0).text().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList rows = this.document.getElementById("kbtable").getElementsByTag("tr");
        // i starts at 1, skipping the first tr.
        for (int i = 1; i < rows.size(); i++) {
            Element row = (Element) rows.get(i);
            ArrayList cells = row.getElementsByTag("td");
            // Rows without a header cell, such as a remarks row, are skipped.
            if (cells != null && !row.getElementsByTag("th").isEmpty()) {
                // The row header holds the section range, e.g. "1-2"
                String sectionRange = row.getElementsByTag("th").first().ownText().trim().replace("一", "-").replace("－", "-");
                // A header with no dash after the replacements, such as a lone 5, leaves the whole
                // row unparsed.
                if (sectionRange.indexOf("-") >= 0) {
                    String[] bounds = sectionRange.split("-");
                    // Both sides must be plain integers or parseInt throws; subtracting one makes
                    // them zero-based, so 3-4 gives begin 2 and end 3.
                    int beginSection = Integer.parseInt(bounds[0]) - 1;
                    int endSection = Integer.parseInt(bounds[1]) - 1;
                    for (int column = 0; column < cells.size(); column++) {
                        Element content = ((Element) cells.get(column)).select("div.kbcontent").first();
                        if (content != null && content.select("font[title='周次(节次)']").size() > 0) {
                            // The first column is Sunday
                            int weekday = column == 0 ? 6 : column - 1;
                            String[] blocks = content.html().split("---------------------");
                            int index = 0;
                            while (index < blocks.length) {
                                String block = blocks[index];
                                // Removing every <br> and inserting one before each <font makes
                                // every line start with a font, apart from any text ahead of the
                                // first font, which stands alone.
                                String normalized = block.replaceAll("<br>", "").replaceAll("<font", "<br><font");
                                String html = "";
                                for (String line : normalized.split("<br>")) {
                                    String trimmed = line.trim();
                                    if (trimmed.length() > 0) {
                                        // The test here is for <font followed by a space, so any
                                        // font tag counts, not just one with a title.
                                        if (trimmed.indexOf("<font ") < 0) {
                                            html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), trimmed, "</font>");
                                        } else {
                                            html = ParseUtils.newBuilderFrom(html).append(trimmed).toString();
                                        }
                                    }
                                }
                                Element courseElement = Jsoup.parse(html);
                                CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                                CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                                // Section range and weekday come from the row header and the
                                // column and are set before any font is read.
                                ParseUtils.setSectionRange(ciSchedule, beginSection, endSection, weekday);
                                Iterator it = courseElement.getElementsByTag("font").iterator();
                                while (it.hasNext()) {
                                    Element font = (Element) it.next();
                                    String attr = font.attr("title");
                                    if (attr.equals("课程")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                    } else if (attr.equals("老师")) {
                                        ScheduleTextUtils.copyTeacherName(font, courseInstance, ciSchedule);
                                    } else if (attr.equals("周次(节次)")) {
                                        // Only the week setter runs for this font, since sections
                                        // were already taken from the row header.
                                        TimetableHelper.setWeekIndexFromElement(font, ciSchedule);
                                    } else if (attr.equals("教室")) {
                                        TimetableHelper.setClassRoomFromElement(font, ciSchedule);
                                    }
                                }
                                courseInstance.mergeCourseSchedule(ciSchedule);
                                // The returned value is the next block index, and the loop stops
                                // once it reaches blocks.length.
                                index = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, index, 1);
                            }
                        }
                    }
                }
            }
        }
    }
}
