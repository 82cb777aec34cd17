/*
 * Reads course entries from the kbtable grid of a page where each course block carries its weeks
 * and sections inside a font whose title contains 班级. For each body cell's kbcontent div,
 * parseExtra splits the HTML into blocks at the dashed separator and lifts the weeks line out of
 * that class font into a standalone 周次(节次) font. It then flattens the block into titled fonts and
 * routes them by title into a new CourseInstance and CiSchedule. Finished courses go straight into
 * ctInfo's course-instance collection.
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
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class TimetableDocumentBlockParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableDocumentBlockParser.class);
    }

    @Override
    public boolean isPageValid() {
        // Only kbtable's presence is checked; failure records code 100100 and a navigation prompt.
        if (this.document.getElementById("kbtable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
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
        // Index 1 onward skips the first tr of kbtable.
        for (int i = 1; i < rows.size(); i++) {
            ArrayList cells = ((Element) rows.get(i)).getElementsByTag("td");
            if (cells != null) {
                for (int column = 0; column < cells.size(); column++) {
                    Element content = ((Element) cells.get(column)).select("div.kbcontent").first();
                    // No 周次(节次) font is required here; blocks without a usable class font are
                    // dropped further down instead.
                    if (content != null) {
                        for (String block : content.html().split("---------------------")) {
                            Document blockDocument = Jsoup.parse(block);
                            // title*= matches a substring, so any title containing 班级 qualifies,
                            // and only the first such font is used.
                            Element classFont = blockDocument.select("font[title*=班级]").first();
                            String[] parts;
                            Document courseDocument = null;
                            // The second line of the class font holds the weeks and sections
                            if (!(classFont == null || (parts = classFont.html().split("<br>")).length < 2)) {
                                String weeks = parts[1];
                                String html = "";
                                // Only closing span tags are stripped, so any opening tag on the
                                // line is kept inside the new font.
                                String weeksText = weeks.replace("</span>", "");
                                // The weeks line is appended as its own font before the class font
                                // is removed, so removing the class font does not lose it.
                                blockDocument.body().append("<font title=\"周次(节次)\">" + weeksText + "</font><br>");
                                classFont.remove();
                                // Dropping every <br> and then putting one before each <font title
                                // makes every line start with a titled font, apart from any text
                                // ahead of the first font, which becomes a 课程 font below.
                                for (String line : blockDocument.body().html().replaceAll("<br>", "").replaceAll("<font title", "<br><font title").split("<br>")) {
                                    String trimmed = line.trim();
                                    if (trimmed.length() > 0) {
                                        if (trimmed.indexOf("<font title=") < 0) {
                                            html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), trimmed, "</font>");
                                        } else {
                                            html = ParseUtils.newBuilderFrom(html).append(trimmed).toString();
                                        }
                                    }
                                }
                                courseDocument = Jsoup.parse(html);
                            }
                            if (courseDocument != null) {
                                CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                                CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                                Iterator it = ScheduleHelper.setWeekdayAndIterateTag(ciSchedule, column, courseDocument, "font");
                                while (it.hasNext()) {
                                    Element font = (Element) it.next();
                                    String attr = font.attr("title");
                                    if (attr.equals("课程")) {
                                        ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                    } else if (attr.equals("老师")) {
                                        ScheduleTextUtils.copyTeacherName(font, courseInstance, ciSchedule);
                                    } else if (attr.equals("周次(节次)")) {
                                        String text = font.text().trim();
                                        ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, ciSchedule, "[", 1), ciSchedule);
                                    } else if (attr.equals("上课地点")) {
                                        TimetableHelper.setClassRoomFromElement(font, ciSchedule);
                                    }
                                }
                                courseInstance.mergeCourseSchedule(ciSchedule);
                                // Each course is merged into ctInfo's course-instance JSON
                                // directly, with no index helper, because the for loop already
                                // advances over the blocks.
                                this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                            }
                        }
                    }
                }
            }
        }
    }
}
