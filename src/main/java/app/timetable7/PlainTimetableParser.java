/*
 * Reads a term timetable held in the element with id timetable, splitting each cell into course
 * blocks on a run of dashes and building one CourseInstance with one CiSchedule per block.
 * isPageValid gates on that element and records code 100100 with a message when it is absent.
 * parseTermInfo passes the selected term option's text to the year-and-semester parser. parseExtra
 * flattens each block into fonts, dropping xsks and tzdbh fields, and reads the name, teacher,
 * weeks with sections, and location. Building and room fonts are combined into one classroom name.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.TimetableHelper;

public class PlainTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(PlainTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("timetable") != null) {
            return true;
        } else {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\uff0c\u8bf7\u4f9d\u6b21\uff1a\u7f51\u4e0a\u529e\u4e8b\u5927\u5385 -> \u4e2a\u4eba\u4e8b\u52a1 -> \u6211\u7684\u8bfe\u8868 -> \u5b66\u671f\u7406\u8bba\u8bfe\u8868\uff0c\u770b\u5230\u8bfe\u8868\u540e\u518d\u5bfc\u5165";
            return false;
        }
    }

    @Override
    public void parseTermInfo() {
        // The found element is used without a null check. Its trimmed text alone feeds
        // parseSemesterText.
        Element option = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String str = option.text().trim();
        this.ctInfo.getYearSemester().parseSemesterText(str);
    }

    @Override
    public void parseExtra() {
        Document document = this.document;
        // Rows come from the timetable element, whose presence isPageValid checks.
        Element kbtable = document.getElementById("timetable");
        ArrayList<Element> trs = kbtable.getElementsByTag("tr");
        //跳过第一行
        for (int i = 1; i < trs.size(); ++i) {
            // Row 0 is skipped as the header, and j, the cell's column index, is passed on as the
            // weekday.
            ArrayList<Element> tds = trs.get(i).getElementsByTag("td");
            if (tds != null) {
                for (int j = 0; j < tds.size(); ++j) {
                    Element kbcontent = tds.get(j).select("div.kbcontent").first();
                    if (kbcontent != null) {
                        ArrayList<Element> zcsElements = kbcontent.select("font[title='周次(节次)']");
                        // Cells with no 周次(节次) font are ignored.
                        if (zcsElements.size() > 0) {
                            String html = kbcontent.html();
                            // Courses sharing a cell are separated by a run of dashes, and each
                            // piece is parsed on its own.
                            String[] szs = html.split("---------------------");
                            // ci is declared outside the loop because the update passes it, with k
                            // and 1, to ScheduleLoopHelper.mergeAndAdvance, and the result becomes
                            // the next k. The body assigns ci on every path first.
                            CourseInstance ci;
                            // 下标由 ScheduleLoopHelper 推进
                            for (int k = 0, szsLength = szs.length; k < szsLength; k = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, ci, k, 1)) {
                                String sz = szs[k];
                                // room is reset for each block. It is written to the schedule only
                                // after all fonts are read, so the block's last building or room
                                // font decides its final form.
                                String room = "";
                                // A <br> is inserted before every <font, titled or not, so each
                                // font tag of any kind ends up in its own piece.
                                String[] pieces = sz.replaceAll("<br>", "").replaceAll("<font", "<br><font").split("<br>");
                                String t = "";
                                for (int u = 0; u < pieces.length; ++u) {
                                    pieces[u] = pieces[u].trim();
                                    if (pieces[u].length() > 0) {
                                        // Pieces containing a name="xsks" or name="tzdbh"
                                        // attribute followed by a space are dropped. The match is
                                        // on raw text, so their contents never become fonts to
                                        // read.
                                        if (pieces[u].indexOf("name=\"xsks\" ") >= 0 || pieces[u].indexOf("name=\"tzdbh\" ") >= 0) {
                                            continue;
                                        }
                                        // The test here is for "<font " with a space, so any font
                                        // tag is kept as markup and other text is wrapped as the
                                        // course name.
                                        if (pieces[u].indexOf("<font ") < 0) {
                                            t += "<font title=\"课程\">" + pieces[u] + "</font>";
                                        } else {
                                            t += pieces[u];
                                        }
                                    }
                                }

                                /**
                                 * 这里，我们只是使用jsoup伪解析一下，
                                 * 以便于获得一些核心数据(字段)
                                 */
                                Document document1 = Jsoup.parse(t);
                                // Each block gets a fresh instance and schedule, so values never
                                // carry over between blocks.
                                ci = new CourseInstance(this.ctInfo.getCtOption());
                                CiSchedule cs = new CiSchedule(this.ctInfo.getCtOption());

                                Iterator iterator = ScheduleHelper.setWeekdayAndIterateTag(cs, j, document1, "font");
                                while (iterator.hasNext()) {
                                    Element font = (Element) iterator.next();
                                    // On this page the teacher font is titled 教师. Any title not
                                    // handled here is ignored.
                                    String title = font.attr("title");
                                    if (title.equals("课程")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, ci);

                                    } else if (title.equals("教师")) {
                                        ScheduleTextUtils.copyTeacherName(font, ci, cs);

                                    } else if (title.equals("周次(节次)")) {
                                        String weekSectionText = font.text().trim();
                                        // sectionStart from the week parse is handed to the section parse, so
                                        // keep these two calls in this order.
                                        int sectionStart = ScheduleHelper.setWeekIndexListAndFind(weekSectionText, ")", 0, cs, "[", 1);
                                        ScheduleTextUtils.setBeginEndSectionFromText(weekSectionText, "节]", sectionStart, cs);

                                    } else if (title.equals("教学楼")) {
                                        // Building and room are joined with "=>" in the order
                                        // their fonts appear, and the first one seen is taken as
                                        // is. If neither appears, room stays "" and that is what
                                        // gets set.
                                        room = room.length() <= 0 ? font.text().trim() :
                                                ScheduleTextUtils.appendTextAndGetAll(font, new StringBuilder(), "=>", room);

                                    } else if (title.equals("教室")) {
                                        // When a building was seen first, the current room text
                                        // plus "=>" seeds the builder that receives this font's
                                        // text, putting the room after the building.
                                        room = room.length() <= 0 ? font.text().trim() :
                                                ScheduleTextUtils.appendTextAndGet(font, TimetableHelper.newBuilderOfTwo(room, "=>"));
                                    }
                                }

                                // 教学楼和教室以"=>"连接，作为教室名
                                cs.setClassRoomName(room);

                                // 将单条排课信息合并到课程排课表中。
                                ci.mergeCourseSchedule(cs);
                            }
                        }
                    }
                }
            }
        }
    }
}
