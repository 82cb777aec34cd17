/*
 * Parses a page whose #kbtable cells hold div.kbcontent blocks, in which each field of a course
 * sits in a font tag named by its title attribute. Each block with at least one "周次(节次)" font is
 * rewritten as a flat run of font tags. The run is then regrouped so that every group starts at a
 * "课程" font, and each group becomes one course instance with a single schedule whose weekday is
 * the cell's column position. parseExtra fetches the table without a null check, so it relies on
 * isPageValid having found it.
 */
package app.timetable.parse;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KbContentTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbContentTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入"; // 提示信息
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // The semester label is the text of the selected entry that ScheduleTextUtils finds for
        // "xnxq01id", trimmed and passed whole to the year/semester parser.
        String semester = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0).text().trim();
        ctInfo.getYearSemester().parseSemesterText(semester);
    }

    @Override
    public void parseExtra() {
        Element table = document.getElementById("kbtable"); // 只需要找到表格
        Elements rows = table.getElementsByTag("tr");

        // 从第二行开始
        for (int i = 1; i < rows.size(); i++) {
            Element row = rows.get(i);
            Elements cols = row.getElementsByTag("td");
            if (cols != null) {
                for (int j = 0; j < cols.size(); j++) {
                    Element col = cols.get(j);
                    Element kbcontent = col.select("div.kbcontent").first();
                    if (kbcontent == null) {
                        continue;
                    }

                    // Cells without a div.kbcontent are skipped but still count toward j, so the
                    // weekday index is the raw column position within the row.
                    int weekdayIndex = j;
                    Elements fonts0 = kbcontent.select("font[title='周次(节次)']");
                    int n0 = fonts0.size();
                    // A block with no week/section font produces no course at all.
                    if (n0 > 0) {
                        String html = kbcontent.html();
                        String[] lines = html.split("<br>");
                        // Bare text lines are wrapped as a "课程" font, so each plain course name
                        // starts a new group below; a dashed line between two courses or a blank
                        // line is not one.
                        for (int k = 0; k < lines.length; k++) {
                            String line = lines[k];
                            int s0 = line.indexOf("<font title=");
                            if (s0 < 0 && !line.trim().matches("-*")) {
                                lines[k] = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom("<font title=\"课程\">"), line, "</font>");
                            }
                        }
                        // The lines are joined without separators, and a line identical to the one
                        // before it is dropped, e.g. ["A","A","B"] gives "AB". Re-parsing that
                        // HTML and keeping only font tags discards the dashed separators and blank
                        // lines that were left unwrapped.
                        String fontTagHtml = lines[0];
                        for (int k = 1; k < lines.length; k++) {
                            if (!lines[k].equals(lines[k - 1])) {
                                fontTagHtml = ParseUtils.newBuilderFrom(fontTagHtml).append(lines[k]).toString();
                            }
                        }
                        Document doc1 = Jsoup.parse(fontTagHtml);
                        Elements fonts = doc1.getElementsByTag("font");
                        ArrayList<ArrayList<Element>> mFonts = new ArrayList<>();
                        ArrayList<Element> newCourseFonts = null;
                        // Each "课程" font closes the previous group and opens a new one, other
                        // fonts join the open group, and the last open group is added after the
                        // loop.
                        for (Element font : fonts) {
                            String title = font.attr("title");
                            if (title.equals("课程")) {
                                if (newCourseFonts != null) {
                                    mFonts.add(newCourseFonts);
                                }
                                newCourseFonts = ScheduleHelper.listOf(font);
                            } else {
                                newCourseFonts.add(font);
                            }
                        }
                        if (newCourseFonts != null) {
                            mFonts.add(newCourseFonts);
                        }
                        // m advances only through the return value of
                        // ScheduleLoopHelper.mergeAndAdvance, which is given ctInfo, the finished
                        // instance, m and a step of 1.
                        for (int m = 0; m < mFonts.size(); ) {
                            ArrayList<Element> e1 = mFonts.get(m);
                            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                            CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
                            courseSchedule.setWeekdayIndex(weekdayIndex);
                            // Fonts are handled by title, and a font whose title is none of the
                            // four handled ones is ignored.
                            for (Element font : e1) {
                                String title = font.attr("title");
                                if (title.equals("课程")) {
                                    ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                } else if (title.equals("老师")) {
                                    ParseUtils.setTeacherFromElement(font, courseSchedule);
                                } else if (title.equals("周次(节次)")) {
                                    // The week/section text is used twice. setWeekIndexListAndFind
                                    // sets the week list using the ")" and "[" markers, and its
                                    // return value is passed with the "节]" marker to
                                    // setBeginEndSectionFromText to set the section range.
                                    String text = font.text().trim();
                                    ScheduleTextUtils.setBeginEndSectionFromText(text, "节]",
                                            ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, courseSchedule, "[", 1), courseSchedule);
                                } else if (title.equals("教室")) {
                                    TimetableHelper.setClassRoomFromElement(font, courseSchedule);
                                }
                            }
                            courseInstance.mergeCourseSchedule(courseSchedule);
                            m = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, m, 1);
                        }
                    }
                }
            }
        }
    }
}
