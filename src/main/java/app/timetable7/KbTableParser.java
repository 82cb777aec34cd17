/*
 * Parses the kbtable timetable layout by recovering course boundaries from the sequence of font
 * tags rather than from a separator. isPageValid gates the page, recording code 100100 and a
 * message when kbtable is absent. parseTermInfo passes the selected term option's text to the
 * year-and-semester parser. parseExtra wraps loose text in each qualifying cell as a 课程 font and
 * drops immediate repeats. It then groups the fonts so that each 课程 font opens a new course, and
 * turns each group into one CourseInstance with one CiSchedule for that column's weekday.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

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

public class KbTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") != null) {
            return true;
        } else {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "\u65e0\u8bfe\u8868\u6570\u636e\uff01\u767b\u5f55\u6559\u52a1\u7cfb\u7edf\u540e\u70b9\u51fb\u300c\u5b66\u671f\u7406\u8bba\u8bfe\u8868\u300d\uff0c\u770b\u5230\u8bfe\u8868\u540e\uff0c\u518d\u5bfc\u5165";
            return false;
        }
    }

    @Override
    public void parseTermInfo() {
        // The found element is dereferenced directly, and its trimmed text alone decides the year
        // and semester.
        Element option = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String semesterText = option.text().trim();
        this.ctInfo.getYearSemester().parseSemesterText(semesterText);
    }

    @Override
    public void parseExtra() {
        Document document = this.document;
        Element kbtable = document.getElementById("kbtable");
        // Row 0 is treated as the header and skipped by starting at index 1.
        ArrayList<Element> trs = kbtable.getElementsByTag("tr");
        //跳过第一行
        for (int i = 1; i < trs.size(); ++i) {
            ArrayList<Element> tds = trs.get(i).getElementsByTag("td");
            // Rows with fewer than 7 cells are skipped, so a column index is only used as a
            // weekday in rows with at least seven columns.
            if (tds == null || tds.size() < 7) {
                continue;
            }

            // j is the cell's position in the row and is copied straight into the schedule's
            // weekday index below.
            for (int j = 0; j < tds.size(); ++j) {
                Element kbcontent = tds.get(j).select("div.kbcontent").first();
                if (kbcontent != null) {
                    ArrayList<Element> zcsElements = kbcontent.select("font[title='周次(节次)']");
                    // Only cells holding a 周次(节次) font are parsed. Other filled cells produce no
                    // course.
                    if (zcsElements.size() > 0) {
                        String html = kbcontent.html();
                        // Every non-blank piece between <br> tags that lacks "<font title=" is
                        // wrapped as a 课程 font.
                        String[] pieces = html.split("<br>");
                        for (int u = 0; u < pieces.length; ++u) {
                            // 在<font标签外部添加上预期的包装
                            if (pieces[u].indexOf("<font title=") < 0 && !pieces[u].trim().isEmpty()) {
                                pieces[u] = ParseUtils.newBuilderFrom("<font title=\"课程\">")
                                        .append(pieces[u])
                                        .append("</font>")
                                        .toString();
                            }
                        }

                        // Pieces are rejoined without the <br> separators, and a piece equal to
                        // the entry just before it in the array is left out. The comparison is
                        // with the previous entry, not the last kept one, so wrapped pieces A, A,
                        // B, A give A, B, A. Piece 0 is always kept, since split returns at least
                        // one element.
                        html = pieces[0];
                        for (int u = 1; u < pieces.length; ++u) {
                            if (!pieces[u].equals(pieces[u - 1])) {
                                html = ParseUtils.newBuilderFrom(html)
                                        .append(pieces[u])
                                        .toString();
                            }
                        }

                        /**
                         * 这里，我们只是使用jsoup伪解析一下，
                         * 以便于获得一些核心数据(字段)
                         */
                        Document document1 = Jsoup.parse(html);
                        // getElementsByTag lists the fonts in document order, and the grouping
                        // below depends on that order.
                        ArrayList<Element> fonts = document1.getElementsByTag("font");

                        ArrayList<Element> fontGroup = null;
                        Element font = null;
                        ArrayList<ArrayList<Element>> fontGroups = new ArrayList<>();
                        // Each 课程 font closes the group being built and opens a new one, and every
                        // other font joins the current group. For example, 课程, 老师, 周次(节次), 课程, 教室
                        // gives [课程, 老师, 周次(节次)] and [课程, 教室].
                        for (int u = 0; u < fonts.size(); ++u) {
                            font = fonts.get(u);
                            if (font.attr("title").equals("课程")) {
                                if (fontGroup != null) { // 结束上一个课程
                                    fontGroups.add(fontGroup);
                                }
                                // 创建一个新的数组，准备扫描下个课程
                                fontGroup = ScheduleHelper.listOf(font);

                            } else {
                                fontGroup.add(font);
                            }
                        }

                        // The last group has no following 课程 font to close it, so it is added
                        // here. If there were no fonts, fontGroups stays empty and no course is
                        // made.
                        if (fontGroup != null) { // 结束最后个课程
                            fontGroups.add(fontGroup);
                        }

                        // ci is declared outside the loop because the update passes it, with v and
                        // 1, to ScheduleLoopHelper.mergeAndAdvance, and the return becomes the
                        // next v. Every path through the body assigns ci first.
                        CourseInstance ci;
                        // 下标由 ScheduleLoopHelper 推进
                        for (int v = 0; v < fontGroups.size(); v = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, ci, v, 1)) {
                            ArrayList<Element> elements = fontGroups.get(v);
                            ci = new CourseInstance(this.ctInfo.getCtOption());
                            CiSchedule cs = new CiSchedule(this.ctInfo.getCtOption());
                            // The weekday is set directly from the column index before any font is
                            // read.
                            cs.setWeekdayIndex(j);

                            for (int u = 0; u < elements.size(); ++u) {
                                font = elements.get(u);
                                // Only 课程, 老师, 周次(节次) and 教室 are acted on. Any other title in a
                                // group is ignored.
                                String title = font.attr("title");
                                if (title.equals("课程")) {
                                    ScheduleTextUtils.setCourseNameFromText(font, ci);

                                } else if (title.equals("老师")) {
                                    // The teacher is set on the schedule through
                                    // ParseUtils.setTeacherFromElement, not on the course
                                    // instance.
                                    ParseUtils.setTeacherFromElement(font, cs);

                                } else if (title.equals("周次(节次)")) {
                                    String weekSectionText = font.text().trim();
                                    // sectionStart from the week parse feeds the section parse, so the order
                                    // of these calls matters.
                                    int sectionStart = ScheduleHelper.setWeekIndexListAndFind(weekSectionText, ")", 0, cs, "[", 1);
                                    ScheduleTextUtils.setBeginEndSectionFromText(weekSectionText, "节]", sectionStart, cs);

                                } else if (title.equals("教室")) {
                                    TimetableHelper.setClassRoomFromElement(font, cs);
                                }

                            }
                            // 课程名末尾的字母标记调课类型
                            if (ci.getCourseName().endsWith("P")) {
                                // A name ends in one letter, so at most one remark is set. The
                                // letter itself stays in the course name.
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
