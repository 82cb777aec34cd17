/*
 * Reads course entries from the kbtable grid, one per dashed-separated block in each cell's
 * kbcontent div, where weeks and sections share a single 周次(节次) font. parseExtra flattens each
 * block into titled fonts and routes them by title into a new CourseInstance and CiSchedule. It
 * tags course names ending in P or O with a remark and passes each course to
 * ScheduleLoopHelper.mergeAndAdvance. isPageValid checks for kbtable, and parseTermInfo reads the
 * term.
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

public class TimetableSectionParser extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableSectionParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("kbtable") != null) {
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // Parses the term from the trimmed text of the first xnxq01id element whose selected
        // attribute is selected.
        this.ctInfo.getYearSemester().parseSemesterText(ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0).text().trim());
    }

    @Override
    public void parseExtra() {
        ArrayList rows = this.document.getElementById("kbtable").getElementsByTag("tr");
        // The first tr is skipped by starting at 1.
        for (int i = 1; i < rows.size(); i++) {
            ArrayList cells = ((Element) rows.get(i)).getElementsByTag("td");
            if (cells != null) {
                for (int column = 0; column < cells.size(); column++) {
                    Element content = ((Element) cells.get(column)).select("div.kbcontent").first();
                    // Cells lacking a kbcontent div or a 周次(节次) font are treated as empty.
                    if (content != null && content.select("font[title='周次(节次)']").size() > 0) {
                        // Each dashed-separated block yields one course.
                        String[] blocks = content.html().split("---------------------");
                        int index = 0;
                        while (index < blocks.length) {
                            String block = blocks[index];
                            // Every <br> is removed and one inserted before each <font title, so
                            // each line starts with a titled font, apart from any text ahead of
                            // the first font, which stands alone.
                            String normalized = block.replaceAll("<br>", "").replaceAll("<font title", "<br><font title");
                            String html = "";
                            for (String line : normalized.split("<br>")) {
                                String trimmed = line.trim();
                                if (trimmed.length() > 0) {
                                    // A line with no titled font is taken as the course name and
                                    // wrapped in a 课程 font.
                                    if (trimmed.indexOf("<font title=") < 0) {
                                        html = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">"), trimmed, "</font>");
                                    } else {
                                        html = ParseUtils.newBuilderFrom(html).append(trimmed).toString();
                                    }
                                }
                            }
                            Document courseDocument = Jsoup.parse(html);
                            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                            // The column index goes to the helper with the schedule, and the
                            // returned iterator supplies the fonts to dispatch.
                            Iterator it = ScheduleHelper.setWeekdayAndIterateTag(ciSchedule, column, courseDocument, "font");
                            while (it.hasNext()) {
                                Element font = (Element) it.next();
                                String attr = font.attr("title");
                                if (attr.equals("课程")) {
                                    ScheduleTextUtils.setCourseNameFromText(font, courseInstance);
                                } else if (attr.equals("老师")) {
                                    ScheduleTextUtils.copyTeacherName(font, courseInstance, ciSchedule);
                                } else if (attr.equals("周次(节次)")) {
                                    // Week list and section range come from the same text: the
                                    // result of setting the weeks is passed to the section setter
                                    // along with the 节] marker.
                                    String text = font.text().trim();
                                    ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, ciSchedule, "[", 1), ciSchedule);
                                } else if (attr.equals("教室")) {
                                    TimetableHelper.setClassRoomFromElement(font, ciSchedule);
                                }
                            }
                            // A trailing P or O on the course name marks a rescheduled course
                            if (courseInstance.getCourseName().endsWith("P")) {
                                courseInstance.getRemark().setOtherInfo("P表示部分调课");
                            }
                            // The two checks are independent, but a name ends in at most one of
                            // the letters, so at most one remark is set.
                            if (courseInstance.getCourseName().endsWith("O")) {
                                courseInstance.getRemark().setOtherInfo("O表示整体调课");
                            }
                            courseInstance.mergeCourseSchedule(ciSchedule);
                            // The returned value is the next block index, and the loop stops once
                            // it reaches blocks.length.
                            index = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, index, 1);
                        }
                    }
                }
            }
        }
    }
}
