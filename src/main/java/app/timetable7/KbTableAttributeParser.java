/*
 * Turns a page built around the kbtable table into course records, and reads the term from the
 * selected term option. parseExtra dereferences that table without a null check and would throw if
 * it were missing; isPageValid tests for the same id. It walks each row after the first and each
 * td in it, and splits a cell's div.kbcontent HTML on a dashed separator into one block per
 * course. Each block's bare text lines are rewrapped as fonts titled 课程 or 属性, the markup is
 * reparsed, and every font is routed by its title into a fresh CourseInstance and CiSchedule. The
 * block loop's update step hands the finished course to ScheduleLoopHelper.mergeAndAdvance, and
 * its return value becomes the next block index.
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

public class KbTableAttributeParser extends BaseParser {
    static {
        LoggerFactory.getLogger(KbTableAttributeParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the presence of the kbtable element is tested. When it is missing, code 100100 and
        // a message pointing the user to the term timetable are stored and false is returned.
        String tableId = "kbtable";
        if (document.getElementById(tableId) == null) {
            /* 无课表 */
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // Finds the option marked selected, using the xnxq01id identifier, and passes its trimmed
        // text to parseSemesterText. The result is used without a null check, so the page must
        // carry a selected term option.
        Element elementTerm = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String termInnerText = elementTerm.text().trim();
        ctInfo.getYearSemester().parseSemesterText(termInnerText);
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("kbtable");
        Elements trEles = table.getElementsByTag("tr");
        // Starting at index 1 skips the table's first row. k is the position of a td within its
        // row and is later passed on as the weekday column.
        for (int i = 1; i < trEles.size(); i++) {
            Element trSec = trEles.get(i);
            Elements trNode = trSec.getElementsByTag("td");
            if (trNode != null) {
                for (int k = 0; k < trNode.size(); k++) {
                    Element tdNode = trNode.get(k);
                    Element divRes = tdNode.select("div.kbcontent").first();
                    if (divRes != null) {
                        // Cells whose kbcontent div has no font titled 周次(节次) are skipped whole,
                        // so a cell with only a name and no weeks text yields no course.
                        Elements f1Ele = divRes.select("font[title='周次(节次)']");
                        if (f1Ele.size() > 0) {
                            String tdText = divRes.html();
                            // Courses that share one cell are separated in the HTML by a run of
                            // dashes. A cell holding two courses gives secStrs of length 2, and
                            // each piece becomes its own CourseInstance.
                            String[] secStrs = tdText.split("---------------------");
                            CourseInstance i_course;
                            /* 单个课程段 */
                            for (int l = 0; l < secStrs.length; l = ScheduleLoopHelper.mergeAndAdvance(ctInfo, i_course, l, 1)) {
                                String s = secStrs[l];
                                // Inside a block, lines are split on <br>. Lines that are not
                                // already titled fonts are wrapped in synthetic fonts, so the
                                // title dispatch below can read every piece of data the same way.
                                String[] items = s.split("<br>");
                                s = "";

                                for (int z = 0; z < items.length; z++) {
                                    /* trim() 去除最前 \n int 0a */
                                    items[z] = items[z].trim();
                                    if (items[z].length() <= 0) continue; //some str only contains 0a 换行符
                                    if (items[z].indexOf("<font title=") < 0) {
                                        // A bare line beginning with ( becomes the 属性 font. Only a
                                        // closed pair, with ( first and ) last, goes through
                                        // substringBetween. An unclosed line is wrapped with its (
                                        // kept.
                                        if (items[z].charAt(0) == '(') {
                                            /* 括号内的文字作为课程属性 */
                                            if (items[z].endsWith(")")) {
                                                items[z] = ScheduleTextUtils.substringBetween(items[z], 1, items[z], 1);
                                            }
                                            s = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(s, "<font title=\"属性\">"), items[z], "</font>");
                                        } else {
                                            // Any other bare line becomes a 课程 font. If a block
                                            // has several such lines, each gets its own font, and
                                            // setCourseNameFromText runs once for each of them on
                                            // the same course.
                                            s = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(s, "<font title=\"课程\">"), items[z], "</font>");
                                        }
                                    } else {
                                        // Lines that already contain a titled font, such as the
                                        // teacher, weeks or room, are appended unchanged.
                                        s = ParseUtils.newBuilderFrom(s).append(items[z]).toString();
                                    }
                                }
                                // Reparsing the rebuilt string turns both the synthetic and the
                                // original fonts into elements, in the order they appeared in the
                                // block.
                                Document bodyItem = Jsoup.parse(s);
                                /* 新建 CourseInstance */
                                i_course = new CourseInstance(ctInfo.getCtOption());

                                // A new CourseInstance and CiSchedule are built for every block
                                // from ctInfo's option, so values from one course in a cell never
                                // reach the next.
                                CiSchedule i_arrangement = new CiSchedule(ctInfo.getCtOption());

                                /* 课程时间段 */
                                Iterator fontIterator = ScheduleHelper.setWeekdayAndIterateTag(i_arrangement, k, bodyItem, "font");
                                // Fonts are handled in document order. A title that matches no
                                // branch is ignored, and a repeated title calls its setter again
                                // on the same objects.
                                while (fontIterator.hasNext()) {
                                    Element font = (Element) fontIterator.next();
                                    String fTitle = font.attr("title");
                                    if (fTitle.equals("课程")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, i_course);
                                    } else if (fTitle.equals("属性")) {
                                        ScheduleTextUtils.setCourseAttribute(font, i_course);
                                    } else if (fTitle.equals("老师")) {
                                        ScheduleTextUtils.copyTeacherName(font, i_course, i_arrangement);
                                    } else if (fTitle.equals("周次(节次)")) {
                                        // The weeks text is used in two steps.
                                        // setWeekIndexListAndFind, given the ) and [ markers,
                                        // fills the arrangement's week list, and its return value
                                        // is passed to setBeginEndSectionFromText with the 节]
                                        // marker to set begin and end sections.
                                        String timeWeek = font.text().trim();
                                        /* 设置 arrangement的 周次，节次 */
                                        ScheduleTextUtils.setBeginEndSectionFromText(timeWeek, "节]", ScheduleHelper.setWeekIndexListAndFind(timeWeek, ")", 0, i_arrangement, "[", 1), i_arrangement);
                                    } else if (fTitle.equals("教室")) {
                                        TimetableHelper.setClassRoomFromElement(font, i_arrangement);
                                    }
                                }
                                if (!i_course.getCourseName().endsWith("") && i_course.getCourseAttribute().endsWith(""))
                                    ScheduleHelper.appendCourseName(i_course, new StringBuilder(), "");

                                if (i_course.getCourseName().endsWith("")) i_course.getRemark().setOtherInfo("");

                                if (!i_course.getCourseName().endsWith("") && i_course.getCourseAttribute().endsWith(""))
                                    ScheduleHelper.appendCourseName(i_course, new StringBuilder(), "");

                                if (i_course.getCourseName().endsWith("")) i_course.getRemark().setOtherInfo("");
                                /* add to course */
                                i_course.mergeCourseSchedule(i_arrangement);
                            }
                        }
                    }
                }
            }/* !=null */
        }
    }
}
