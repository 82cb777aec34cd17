/*
 * Parses the kbtable timetable page when sections follow from the table row and not from the cell
 * text. isPageValid requires kbtable and parseTermInfo reads the selected term. parseExtra turns
 * every row index into a two-section range, splits each cell that has a 周次(节次) font into
 * conflicting courses, and rebuilds each one as one font per field. The range and the column go to
 * the schedule through ParseUtils.setSectionRange before the fonts fill name, teacher, weeks and
 * room. Each course is passed on through ScheduleLoopHelper.mergeAndAdvance.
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

public class CourseTableRowIndexParser extends BaseParser
{
    static {
        LoggerFactory.getLogger(CourseTableRowIndexParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        // Only the presence of kbtable is checked; when it is missing, the error code and message
        // are set and false is returned.
        Element table = document.getElementById("kbtable");
        if (table == null) {
            ctInfo.getParseResult().code = 100100;//错误码
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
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
        // Row 0 is skipped as a header, so the row index starts at 1.
        for (int i=1; i<trs.size(); i++) {
            Element tr = trs.get(i);
            ArrayList<Element> tds = tr.getElementsByTag("td");
            if (tds == null) {
                continue;
            }
            //按行号计算节次
            int end = i*2-1;
            // Each row spans two sections: row 1 gives begin 0 and end 1, and row 3 gives begin 4
            // and end 5.
            int begin = end-1;
            for (int j=0; j<tds.size(); j++) {
                Element td = tds.get(j);

                Element kbcontent = td.select("div.kbcontent").first();
                if (kbcontent == null) {
                    continue;
                }
                // Cells without a 周次(节次) font are skipped, so they yield no course.
                Elements courses = kbcontent.select("font[title='周次(节次)']");
                if (courses.size() <= 0 ) {
                    continue;
                }
                //一门课程中有多个冲突课程的分解
                String[] sameTimeCourses = kbcontent.html().split("---------------------");
                CourseInstance course;
                // mergeAndAdvance gets the course built in the body and returns the next index.
                for (int curno=0, count = sameTimeCourses.length; curno<count;
                        curno = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, curno, 1)) {
                    String courseText = sameTimeCourses[curno];
                    String fontsHtml = "";
                    // After all <br> are removed, one is inserted before each font opening, so the
                    // split gives one font per piece plus loose text. Example: Math<br><font
                    // title="老师">X</font> yields Math and the teacher font.
                    courseText = courseText.replaceAll("<br>", "");
                    courseText = courseText.replaceAll("<font title", "<br><font title");
                    String[] splitRet = courseText.split("<br>");
                    for (int k=0; k< splitRet.length; k++) {
                        splitRet[k] = splitRet[k].trim();
                        if (splitRet[k].length() <= 0) {
                            continue;
                        }
                        // Loose text is wrapped in a font titled 课程; fonts are appended as they
                        // are, and empty pieces are skipped.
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
                    // The row range and the column index j are set before any font is read, so
                    // every course in this cell shares them.
                    ParseUtils.setSectionRange(schedule, begin, end, j);

                    Elements fonts = myDocument.getElementsByTag("font");
                    for (Element font: fonts) {
                        String title = font.attr("title");
                        if (title.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(font, course);

                        } else if (title.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(font, course, schedule);

                        } else if (title.equals("周次(节次)")) {
                            // The 周次(节次) font goes to setWeekIndexFromElement as a whole; its text
                            // is not parsed for sections here.
                            TimetableHelper.setWeekIndexFromElement(font, schedule);

                        } else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(font, schedule);
                        }
                    }
                    // The schedule is merged into the course before the loop update passes the
                    // course to mergeAndAdvance.
                    course.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
