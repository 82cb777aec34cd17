/*
 * Parses a kbtable timetable in which a label element in each row carries that row's section
 * numbers, so the section range comes from that text and not from the row's position.
 * parseTermInfo reads the selected term option into the year-semester. For each row after the
 * first, parseExtra turns the label into zero-based start and end indices. For each cell, it
 * splits the kbcontent div into course blocks, rebuilds each block as font markup, and fills a
 * fresh CourseInstance and CiSchedule with the row's sections, the column index and the fields
 * chosen by each font's title. ScheduleLoopHelper.mergeAndAdvance takes each finished course, and
 * its return value becomes the next block index.
 */
package app.timetable7;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.dom.ScheduleTextUtils;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import org.slf4j.LoggerFactory;
import app.text.SectionNumberParser;
import app.course.ScheduleLoopHelper;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KbTableRangeParser extends BaseParser {
    static {
        LoggerFactory.getLogger(KbTableRangeParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the kbtable element is tested. parseExtra reads it without a null check, so a
        // missing table is reported here with code 100100 and false.
        String tableId = "kbtable";
        if (document.getElementById(tableId) == null) {
            /* 无课表 */
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // The selected option's text is used without a null check, so the page must mark one term
        // option as selected.
        Element elementTerm = ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0);
        String termInnerText = elementTerm.text().trim();
        ctInfo.getYearSemester().parseSemesterText(termInnerText);
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("kbtable");
        Elements trEles = table.getElementsByTag("");
        for (int i = 1; i < trEles.size(); i++) {
            Element trSec = trEles.get(i);
            Elements trNode = trSec.getElementsByTag("");
            if (trNode != null) {
                // When the row has no label element, the whole row is skipped, course cells
                // included.
                Element secText = trSec.getElementsByTag("").first();
                if (secText != null) {
                    String text = secText.text().trim();
                    // SectionNumberParser pulls the integers out of the label. Only the first two
                    // are used; any further numbers are ignored.
                    List<Integer> sectionRange = SectionNumberParser.parseNumbers(text);
                    // Both indices stay 0 when the label yields no numbers, so that row's courses
                    // are given start and end 0.
                    int sectionIndexStart = 0;
                    int sectionIndexEnd = 0;
                    // The first number becomes the start and the second, if present, the end, both
                    // shifted to zero-based. Numbers [3, 4] give start 2 and end 3. A single [5]
                    // gives 4 and 4. Numbers [1, 2, 3] give 0 and 1.
                    if (sectionRange.size() > 0) {
                        sectionIndexStart = sectionRange.get(0) - 1;
                        sectionIndexEnd = sectionIndexStart;
                    }
                    if (sectionRange.size() > 1) sectionIndexEnd = sectionRange.get(1) - 1;
                    // k counts the cells returned for the row and is passed to setSectionRange as
                    // the column.
                    for (int k = 0; k < trNode.size(); k++) {
                        Element tdNode = trNode.get(k);
                        Element divRes = tdNode.select("div.kbcontent").first();
                        if (divRes != null) {
                            // Cells with no weeks-and-sections font hold no timed course and are
                            // passed over.
                            Elements f1Ele = divRes.select("font[title='周次(节次)']");
                            if (f1Ele.size() > 0) {
                                String tdText = divRes.html();
                                // A run of dashes separates courses sharing the cell, so each
                                // piece becomes one course.
                                String[] secStrs = tdText.split("---------------------");
                                CourseInstance i_course;
                                /* 单个课程段 */
                                for (int l = 0; l < secStrs.length; l = ScheduleLoopHelper.mergeAndAdvance(ctInfo, i_course, l, 1)) {
                                    String s = secStrs[l];
                                    String[] items = s.split("");
                                    s = "";
                                    for (int z = 0; z < items.length; z++) {
                                        /* trim() 去除最前空格 */
                                        items[z] = items[z].trim();
                                        if (items[z].length() <= 0) continue;
                                        // Bare text lines are wrapped as 课程 fonts, and lines
                                        // already containing a titled font are appended unchanged,
                                        // so all data can be read by title after reparsing.
                                        if (items[z].indexOf("<font title=") < 0) {
                                            s = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(s, "<font title=\"课程\">"), items[z], "</font>");
                                        } else {
                                            s = ParseUtils.newBuilderFrom(s).append(items[z]).toString();
                                        }
                                    }
                                    // Document is written with its full name because this file
                                    // imports only Element, Elements and Jsoup from jsoup.
                                    org.jsoup.nodes.Document bodyItem = Jsoup.parse(s);
                                    /* 新建 CourseInstance */
                                    i_course = new CourseInstance(ctInfo.getCtOption());

                                    // A new CourseInstance and CiSchedule are built for each
                                    // block, and the row's range and column are set before the
                                    // fonts. Every course in the cell therefore gets the same
                                    // sections.
                                    CiSchedule i_arrangement = new CiSchedule(ctInfo.getCtOption());
                                    /* set the start and end section indices */
                                    ParseUtils.setSectionRange(i_arrangement, sectionIndexStart, sectionIndexEnd, k);

                                    /* 课程时间段 */
                                    for (Element font : bodyItem.getElementsByTag("font")) {
                                        // The title attribute picks one helper in the else-if
                                        // chain: course name, teacher, weeks or classroom.
                                        // Unmatched titles are ignored.
                                        String fTitle = font.attr("title");
                                        if (fTitle.equals("")) {
                                            ScheduleTextUtils.setCourseNameFromText(font, i_course);
                                        } else if (fTitle.equals("")) {
                                            ScheduleTextUtils.copyTeacherName(font, i_course, i_arrangement);
                                        } else if (fTitle.equals("")) {
                                            TimetableHelper.setWeekIndexFromElement(font, i_arrangement);
                                        } else if (fTitle.equals("")) {
                                            TimetableHelper.setClassRoomFromElement(font, i_arrangement);
                                        }
                                    }
                                    /* add to course */
                                    i_course.mergeCourseSchedule(i_arrangement);
                                }/* for() */
                            }
                        }
                    }/* for() */
                }/* !=null */
            }
        }
    }
}
