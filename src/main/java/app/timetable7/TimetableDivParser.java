/*
 * Parses a timetable held in the element with id timetable. The cell's column is passed as the
 * weekday, and sections are set from a font's own text instead of from the row. parseExtra visits
 * each row after the first and each cell, and splits the kbcontent div into course blocks on a
 * dashed separator. In each block every font is put on its own line and bare text is wrapped as
 * course fonts, then the block is reparsed and read into a fresh CourseInstance and CiSchedule.
 * Room texts are gathered into one string joined by => and set on the arrangement before it is
 * merged into the course. mergeAndAdvance then receives the course, and its return value becomes
 * the next block index.
 */
package app.timetable7;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TimetableDivParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableDivParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Tests only for the timetable element. parseExtra reads it without a null check, so a
        // missing element is reported here with code 100100 and false.
        String tableId = "timetable";
        if (document.getElementById(tableId) == null) {
            /* 无课表 */
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // The selected option's text is dereferenced directly, so the page must mark a term option
        // as selected.
        Element elementTerm = ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0);
        String termInnerText = elementTerm.text().trim();
        ctInfo.getYearSemester().parseSemesterText(termInnerText);
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("timetable");
        Elements trEles = table.getElementsByTag("");
        for (int i = 1; i < trEles.size(); i++) {
            Element trSec = trEles.get(i);
            Elements trNode = trSec.getElementsByTag("");
            if (trNode != null) {
                // k is the td's position in the row and is handed to setWeekdayAndIterateTag below
                // for the arrangement's weekday.
                for (int k = 0; k < trNode.size(); k++) {
                    Element tdNode = trNode.get(k);
                    Element divRes = tdNode.select("div.kbcontent").first();
                    if (divRes != null) {
                        // Cells without a weeks-and-sections font are skipped as holding no
                        // course.
                        Elements f1Ele = divRes.select("font[title='周次(节次)']");
                        if (f1Ele.size() > 0) {
                            String tdText = divRes.html();
                            // A run of dashes separates courses sharing the cell, so each piece
                            // becomes one course.
                            String[] secStrs = tdText.split("---------------------");
                            CourseInstance i_course;
                            /* 单个课程段 */
                            for (int l = 0; l < secStrs.length; l = ScheduleLoopHelper.mergeAndAdvance(ctInfo, i_course, l, 1)) {
                                String inner = secStrs[l]; //子排课
                                // inRoom is declared inside the block loop, so it starts empty for
                                // every course and rooms never carry over between courses in the
                                // same cell.
                                String inRoom = "";
                                inner = inner.replaceAll("", "");
                                // Every <font, titled or not, gets a <br> before it, so text<font
                                // title=... becomes text<br><font title=...
                                inner = inner.replaceAll("<font", "<br><font");
                                String[] items = inner.split("");
                                inner = "";
                                for (int z = 0; z < items.length; z++) {
                                    items[z] = items[z].trim();
                                    if (items[z].length() <= 0) continue;
                                    if (items[z].indexOf("") >= 0) continue;
                                    if (items[z].indexOf("") >= 0) continue;
                                    // The test uses <font followed by a space, so any line holding
                                    // a font tag is kept unchanged, and only plain text is wrapped
                                    // as a 课程 font.
                                    if (items[z].indexOf("<font ") < 0) {
                                        inner = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(inner, "<font title=\"课程\">"), items[z], "</font>");
                                    } else {
                                        inner = ParseUtils.newBuilderFrom(inner).append(items[z]).toString();
                                    }
                                }
                                // Reparsing turns the rebuilt block into elements so the fonts can
                                // be read by title.
                                Document bodyItem = Jsoup.parse(inner);
                                /* 新建 CourseInstance */
                                i_course = new CourseInstance(ctInfo.getCtOption());

                                // A new CourseInstance and CiSchedule are built per block from
                                // ctInfo's option, so values never leak from one course to the
                                // next.
                                CiSchedule i_arrangement = new CiSchedule(ctInfo.getCtOption());

                                /* 课程时间段 */
                                Iterator fontIterator = ScheduleHelper.setWeekdayAndIterateTag(i_arrangement, k, bodyItem, "font");
                                // Fonts are handled in document order. Each title picks one
                                // branch, and titles that match no branch are ignored.
                                while (fontIterator.hasNext()) {
                                    Element font = (Element) fontIterator.next();
                                    String fTitle = font.attr("title");
                                    if (fTitle.equals("")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, i_course);
                                    } else if (fTitle.equals("")) {
                                        ScheduleTextUtils.copyTeacherName(font, i_course, i_arrangement);
                                    } else if (fTitle.equals("")) {
                                        // The weeks text is used in two steps.
                                        // setWeekIndexListAndFind, given the ) and [ markers,
                                        // fills the arrangement's week list, and its return value
                                        // is passed to setBeginEndSectionFromText to set begin and
                                        // end sections.
                                        String timeWeek = font.text().trim();
                                        /* 设置 arrangement的 周次，节次 */
                                        ScheduleTextUtils.setBeginEndSectionFromText(timeWeek, "", ScheduleHelper.setWeekIndexListAndFind(timeWeek, ")", 0, i_arrangement, "[", 1), i_arrangement);
                                    } else if (fTitle.equals("")) {
                                        /* 多个上课地点以 => 连接 */
                                        if (inRoom.length() <= 0) inRoom = font.text().trim();
                                        else inRoom = ScheduleTextUtils.appendTextAndGetAll(font, new StringBuilder(), "=>", inRoom);
                                    } else if (fTitle.equals("")) {
                                        // The first room text is stored as it is. In this branch,
                                        // later texts are appended to a builder seeded with the
                                        // current inRoom followed by =>.
                                        if (inRoom.length() <= 0) inRoom = font.text().trim();
                                        else inRoom = ScheduleTextUtils.appendTextAndGet(font, TimetableHelper.newBuilderOfTwo(inRoom, "=>"));
                                    }
                                }
                                /* add room name */
                                i_arrangement.setClassRoomName(inRoom);
                                // inRoom is still set on the arrangement when it stayed empty, and
                                // that arrangement is then merged into this block's course.
                                i_course.mergeCourseSchedule(i_arrangement);
                            }
                        }
                    }
                }
            }/* !=null */
        }
    }
}
