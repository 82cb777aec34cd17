/*
 * Reads a term timetable page whose grid sits in the element with id kbtable and turns each course
 * block in it into a CourseInstance with one CiSchedule. isPageValid gates the page and records
 * code 100100 and a message when that element is absent. parseTermInfo hands the selected term
 * option's text to the year-and-semester parser. parseExtra walks the body cells, splits each
 * cell's HTML into blocks on a dashed separator, and rewrites every block as a flat run of titled
 * font tags. It then reads the course name, course ID, teacher, weeks with sections, and classroom
 * back from those tags.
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
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class KbTableCourseIdParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableCourseIdParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") != null) {
            return true;
        } else {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
            return false;
        }
    }

    @Override
    public void parseTermInfo() {
        // The element returned by getByAttributeValue is used without a null check, and its
        // trimmed text is the only input to parseSemesterText.
        Element option = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String str = option.text().trim();
        this.ctInfo.getYearSemester().parseSemesterText(str);
    }

    @Override
    public void parseExtra() {
        Document document = this.document;
        Element kbtable = document.getElementById("kbtable");
        // Row 0 is the header, so rows start at 1. Within a row, the cell index j is the value
        // later passed as the weekday, so a cell's column position decides its day.
        ArrayList<Element> trs = kbtable.getElementsByTag("tr");
        //跳过第一行
        for (int i = 1; i < trs.size(); ++i) {
            ArrayList<Element> tds = trs.get(i).getElementsByTag("td");
            if (tds != null) {
                for (int j = 0; j < tds.size(); ++j) {
                    Element kbcontent = tds.get(j).select("div.kbcontent").first();
                    if (kbcontent != null) {
                        // A cell without a 周次(节次) font is skipped entirely, so loose text or
                        // teacher fonts alone never create a course.
                        ArrayList<Element> zcsElements = kbcontent.select("font[title='周次(节次)']");
                        if (zcsElements.size() > 0) {
                            String html = kbcontent.html();
                            // Several courses in one cell are separated by a run of dashes, and
                            // each piece becomes its own CourseInstance. A cell holding two
                            // courses therefore yields two instances on the same weekday.
                            String[] szs = html.split("---------------------");
                            // ci is declared outside the loop because the update expression passes
                            // it, with k and 1, to ScheduleLoopHelper.mergeAndAdvance, and the
                            // returned value becomes the next k. Java accepts this because every
                            // path through the body assigns ci before the update runs.
                            CourseInstance ci;
                            // 下标由 ScheduleLoopHelper 推进
                            for (int k = 0, szsLength = szs.length; k < szsLength; k = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, ci, k, 1)) {
                                String sz = szs[k];
                                // Existing <br> tags are dropped and a new one is placed before
                                // each titled font, so each font becomes its own piece and loose
                                // text stays apart. For example, A<br><font title="老师">T</font>
                                // splits into A and <font title="老师">T</font>.
                                String[] pieces = sz.replaceAll("<br>", "").replaceAll("<font title", "<br><font title").split("<br>");
                                String t = "";
                                for (int u = 0; u < pieces.length; ++u) {
                                    pieces[u] = pieces[u].trim();
                                    // Blank pieces are dropped, such as the empty one produced
                                    // when a block starts with a font tag.
                                    if (pieces[u].length() > 0) {
                                        // Text outside any titled font is taken as the course
                                        // name. Since the piece is already trimmed, a newline can
                                        // never sit at index 0, so x > 0 just means the piece
                                        // spans lines. For example, abc, newline, Math keeps only
                                        // Math, while a one-line piece is kept whole.
                                        if (pieces[u].indexOf("<font title=") < 0) {
                                            // 只取第一个换行之后的文本作为课程名
                                            int x = pieces[u].indexOf("\n");
                                            t = ParseUtils.concatFour(t, "<font title=\"课程\">",
                                                    (x > 0 ? pieces[u].substring(x) : pieces[u]).trim(), "</font>");
                                        } else {
                                            // Font pieces are appended verbatim, so t ends as
                                            // consecutive font elements in the block's original
                                            // order.
                                            t = ParseUtils.newBuilderFrom(t).append(pieces[u]).toString();
                                        }
                                    }
                                }

                                /**
                                 * 这里，我们只是使用jsoup伪解析一下，
                                 * 以便于获得一些核心数据(字段)
                                 */
                                Document document1 = Jsoup.parse(t);
                                // A fresh instance and schedule are built for each block, so
                                // nothing carries over between blocks or cells.
                                ci = new CourseInstance(this.ctInfo.getCtOption());
                                CiSchedule cs = new CiSchedule(this.ctInfo.getCtOption());

                                Iterator iterator = ScheduleHelper.setWeekdayAndIterateTag(cs, j, document1, "font");
                                while (iterator.hasNext()) {
                                    Element font = (Element) iterator.next();
                                    String title = font.attr("title");
                                    // Fonts with any other title are ignored, and a repeated title
                                    // simply runs its branch again for this block.
                                    if (title.equals("课程")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, ci);
                                    } else if (title.equals("课程ID")) {
                                        // The course ID is the font's trimmed text, stored as is.
                                        ci.setCourseId(font.text().trim());
                                    } else if (title.equals("老师")) {
                                        ScheduleTextUtils.copyTeacherName(font, ci, cs);
                                    } else if (title.equals("周次(节次)")) {
                                        String weekSectionText = font.text().trim();
                                        // sectionStart from the week parse feeds the section parse, so keep
                                        // this order.
                                        int sectionStart = ScheduleHelper.setWeekIndexListAndFind(weekSectionText, ")", 0, cs, "[", 1);
                                        ScheduleTextUtils.setBeginEndSectionFromText(weekSectionText, "节]", sectionStart, cs);
                                    } else if (title.equals("教室")) {
                                        TimetableHelper.setClassRoomFromElement(font, cs);
                                    }
                                }

                                // 课程名末尾的字母标记调课类型
                                if (ci.getCourseName().endsWith("P")) {
                                    // A name ends in a single letter, so at most one of these
                                    // remarks is set. The trailing letter stays in the course
                                    // name, since it is not removed here.
                                    ci.getRemark().setOtherInfo("P表示部分调课");
                                }
                                if (ci.getCourseName().endsWith("O")) {
                                    ci.getRemark().setOtherInfo("O表示整体调课");
                                }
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
