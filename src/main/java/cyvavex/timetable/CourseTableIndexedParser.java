/*
 * Parses the kbtable timetable page into courses. isPageValid requires kbtable, parseTermInfo
 * reads the selected term, and parseExtra turns each cell that has a 周次(节次) font into courses.
 * Column 0 is given weekday value 6, and every later column gets its index minus one. The text of
 * each cell is split into conflicting courses and rebuilt as one font per field. The fields are
 * read into a CourseInstance and CiSchedule, a P or O remark is added from the last letter of the
 * name, and the course is passed on through ScheduleLoopHelper.mergeAndAdvance.
 */
package cyvavex.timetable;

import org.slf4j.LoggerFactory;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.course.ScheduleLoopHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseTableIndexedParser extends BaseParser
{
    static {
        LoggerFactory.getLogger(CourseTableIndexedParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        // Only the presence of kbtable is checked; when it is missing, the error code and the user
        // message are set and false is returned.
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
        // Starting at 1 skips the first tr, which is treated as a header row.
        for (int i=1; i<trs.size(); i++) {
            Element tr = trs.get(i);
            ArrayList<Element> tds = tr.getElementsByTag("td");
            if (tds == null) {
                continue;
            }
            for (int j=0; j<tds.size(); j++) {
                // Worked values: j=0 gives 6, j=1 gives 0, and j=6 gives 5.
                int day = j-1;
                if( j ==0){
                    day =6;
                }

                Element td = tds.get(j);

                Element kbcontent = td.select("div.kbcontent").first();
                if (kbcontent == null) {
                    continue;
                }
                // Cells with no 周次(节次) font are skipped before any splitting, so a cell that holds
                // only a name or a teacher yields no course.
                Elements courses = kbcontent.select("font[title='周次(节次)']");
                if (courses.size() <= 0 ) {
                    continue;
                }
                //一门课程中有多个冲突课程的分解
                String[] sameTimeCourses = kbcontent.html().split("---------------------");
                CourseInstance course;
                // mergeAndAdvance gets the course built in the body and returns the next index. The
                // body assigns course before the update reads it.
                for (int curno=0, count = sameTimeCourses.length; curno<count;
                        curno = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, curno, 1)) {
                    String courseText = sameTimeCourses[curno];
                    String fontsHtml = "";
                    // All <br> are removed, then one is inserted before each font opening, so the
                    // split gives one font per piece plus loose text. Example: Math<br><font
                    // title="老师">X</font> splits into Math and the teacher font. The patterns
                    // contain no regex metacharacters.
                    courseText = courseText.replaceAll("<br>", "");
                    courseText = courseText.replaceAll("<font title", "<br><font title");
                    String[] splitRet = courseText.split("<br>");
                    for (int k=0; k< splitRet.length; k++) {
                        splitRet[k] = splitRet[k].trim();
                        if (splitRet[k].length() <= 0) {
                            continue;
                        }
                        // Loose text is taken as the course name and wrapped in a font titled 课程;
                        // existing fonts are appended as they are. Empty pieces are skipped.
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
                    // The shifted day, not j, is what the schedule receives. Only the font titles
                    // checked below are read.
                    Iterator<Element> fonts = ScheduleHelper.setWeekdayAndIterateTag(schedule, day, myDocument, "font");
                    while (fonts.hasNext()) {
                        Element font = fonts.next();
                        String title = font.attr("title");
                        if (title.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(font, course);

                        } else if (title.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(font, course, schedule);

                        } else if (title.equals("周次(节次)")) {
                            String weekText = font.text().trim();
                            int pos = 0;
                            // The position returned by the week step is where the section step
                            // starts, so the two calls must keep this order.
                            pos = ScheduleHelper.setWeekIndexListAndFind(weekText, ")", pos, schedule, "[", 1);
                            ScheduleTextUtils.setBeginEndSectionFromText(weekText, "节]", pos, schedule);

                        } else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(font, schedule);
                        }
                    }
                    // Only the last character is checked. A name ending in P gets one remark text,
                    // a name ending in O gets the other, and any other name gets none.
                    if (course.getCourseName().endsWith("P")) {
                        course.getRemark().setOtherInfo("P表示部分调课");
                    }
                    if (course.getCourseName().endsWith("O")) {
                        course.getRemark().setOtherInfo("O表示整体调课");
                    }
                    // The merge happens in the body, so the schedule is already inside the course
                    // when the loop update hands it on.
                    course.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
