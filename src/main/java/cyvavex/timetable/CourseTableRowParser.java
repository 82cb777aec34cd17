/*
 * Parses the kbtable timetable page, deriving sections from the row index. isPageValid requires
 * kbtable and parseTermInfo reads the selected term. parseExtra maps each row to a two-section
 * range and splits each cell that has a 周次(节次) font into conflicting courses. Each piece is cut
 * only at its existing <br> tags before its fonts fill a CourseInstance and CiSchedule, and the
 * course is passed on through ScheduleLoopHelper.mergeAndAdvance.
 */
package cyvavex.timetable;

import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.course.ScheduleLoopHelper;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseTableRowParser extends BaseParser
{
    static {
        LoggerFactory.getLogger(CourseTableRowParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        // Only kbtable is checked; when it is missing, the error code and message are set and
        // false is returned.
        Element table = document.getElementById("kbtable");
        if (table == null) {
            ctInfo.getParseResult().code = 100100;//错误码
            ctInfo.getParseResult().msg = "无课表数据，请依次：教学管理系统 -> 学期理论课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo()
    {
        // The term is the trimmed text of the element the helper finds for xnxq01id with
        // selected="selected".
        Element yearSemester = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String xndxq = yearSemester.text().trim();
        ctInfo.getYearSemester().parseSemesterText(xndxq);
    }

    @Override
    public void parseExtra()
    {
        Element table = document.getElementById("kbtable");
        ArrayList<Element> trs = table.getElementsByTag("tr");
        // Row 0 is skipped as a header.
        for (int row=1; row<trs.size(); row++) {
            Element tr = trs.get(row);
            ArrayList<Element> tds = tr.getElementsByTag("td");
            if (tds == null) {
                continue;
            }
            //按行号计算节次
            int end = row*2-1;
            // Row 1 gives begin 0 and end 1, and row 2 gives begin 2 and end 3; each row covers
            // two sections.
            int begin = end-1;
            // day is the raw column index.
            for (int day=0; day<tds.size(); day++) {
                Element td = tds.get(day);

                Element kbcontent = td.select("div.kbcontent").first();
                if (kbcontent == null) {
                    continue;
                }
                // Cells with no 周次(节次) font are skipped and produce no course.
                Elements courses = kbcontent.select("font[title='周次(节次)']");
                if (courses.size() <= 0 ) {
                    continue;
                }
                //一门课程中有多个冲突课程的分解
                String[] sameTimeCourses = kbcontent.html().split("---------------------");
                CourseInstance course;
                // course has no initial value; the body assigns it before the update passes it to
                // mergeAndAdvance, which returns the next index.
                for (int curno=0, count = sameTimeCourses.length; curno<count;
                        curno = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, curno, 1)) {
                    String courseText = sameTimeCourses[curno];
                    String fontsHtml = "";
                    // Pieces are cut only at existing <br> tags. Loose text and a font on the same
                    // line stay together: Math<font title="老师">X</font> is one piece, contains a
                    // font opening, and is appended as it is instead of being wrapped as 课程.
                    String[] splitRet = courseText.split("<br>");
                    for (int k=0; k< splitRet.length; k++) {
                        splitRet[k] = splitRet[k].trim();
                        if (splitRet[k].length() <= 0) {
                            continue;
                        }
                        if (splitRet[k].indexOf("<font title=") < 0) {
                            fontsHtml = TimetableHelper.appendTwoToString(
                                    TimetableHelper.newBuilderOfTwo(fontsHtml, "<font title=\"课程\">"), splitRet[k], "</font>");
                        }else{
                            fontsHtml = ParseUtils.newBuilderFrom(fontsHtml).append(splitRet[k]).toString();
                        }
                    }
                    Document myDocument = Jsoup.parse(fontsHtml);
                    //课程
                    course = new CourseInstance(ctInfo.getCtOption());
                    //时间表
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // The row range and the day are set once per course, before the fonts are
                    // read.
                    ParseUtils.setSectionRange(schedule, begin, end, day);

                    Elements fonts = myDocument.getElementsByTag("font");
                    for (Element font: fonts) {
                        String title = font.attr("title");
                        if (title.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(font, course);

                        } else if (title.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(font, course, schedule);

                        } else if (title.equals("周次(节次)")) {
                            // The whole 周次(节次) font is handed to setWeekIndexFromElement; the
                            // sections come from the row instead.
                            TimetableHelper.setWeekIndexFromElement(font, schedule);

                        } else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(font, schedule);
                        }
                    }
                    // The merge must happen in the body so the course passed by the loop update
                    // already holds its schedule.
                    course.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
