/*
 * Parses the term theory timetable page into courses. isPageValid requires both kbtable and a
 * title div whose own text contains 学期理论课表. parseTermInfo reads the selected term. parseExtra
 * splits each cell that has a 周次(节次) font into conflicting courses, rebuilds each one as one font
 * per field, and reads name, teacher, weeks with sections, and room into a CourseInstance and
 * CiSchedule. The column index is passed as the weekday unchanged. A P or O remark follows from
 * the last letter of the name, and each course is passed on through
 * ScheduleLoopHelper.mergeAndAdvance.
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

public class CourseTableParser extends BaseParser
{
    static {
        LoggerFactory.getLogger(CourseTableParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        Element   table = document.getElementById("kbtable");
        Element title = null;
        if (table != null) {
            // The title div is looked up only when kbtable exists, and it is accepted only when
            // indexInOwnText returns 0 or more for 学期理论课表.
            Element titleDiv = document.selectFirst("div.Nsb_layout_r.title");
            if (titleDiv != null && ScheduleHelper.indexInOwnText(titleDiv, "学期理论课表") >= 0) {
                title = titleDiv;
            }
        }
        // A missing table and a missing or non-matching title produce the same code and message.
        if (table == null || null == title) {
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

    /**
     * 需要获得课程名、上课时间、上课地点、老师等信息
     */
    @Override
    public void parseExtra()
    {
        // No null check here; this is the same element isPageValid requires.
        Element table = document.getElementById("kbtable");
        ArrayList<Element> trs = table.getElementsByTag("tr");
        // Row 0 is skipped as a header row.
        for (int i=1; i<trs.size(); i++) {
            Element tr = trs.get(i);
            ArrayList<Element> tds = tr.getElementsByTag("td");
            if (tds == null) {
                continue;
            }
            for (int j=0; j<tds.size(); j++) {
                Element td = tds.get(j);

                Element kbcontent = td.select("div.kbcontent").first();
                if (kbcontent == null) {
                    continue;
                }
                // Cells without a 周次(节次) font are skipped before splitting, so they produce no
                // course at all.
                Elements courses = kbcontent.select("font[title='周次(节次)']");
                if (courses.size() <= 0 ) {
                    continue;
                }
                //一门课程中有多个冲突课程的分解
                String[] sameTimeCourses = kbcontent.html().split("---------------------");
                CourseInstance course;
                // The loop does not step by itself. mergeAndAdvance receives the course built in the
                // body and returns the next index. The body always assigns course before the
                // update reads it.
                for (int curno=0, count = sameTimeCourses.length; curno<count;
                        curno = ScheduleLoopHelper.mergeAndAdvance(ctInfo, course, curno, 1)) {
                    String courseText = sameTimeCourses[curno];
                    String fontsHtml = "";
                    // Removing every <br> and then inserting one before each font opening makes
                    // the split yield one font per piece plus loose text. Example: Math<br><font
                    // title="教室">R</font> yields Math and the room font.
                    courseText = courseText.replaceAll("<br>", "");
                    courseText = courseText.replaceAll("<font title", "<br><font title");
                    String[] splitRet = courseText.split("<br>");
                    for (int k=0; k< splitRet.length; k++) {
                        splitRet[k] = splitRet[k].trim();
                        if (splitRet[k].length() <= 0) {
                            continue;
                        }
                        // Text without a font opening becomes a font titled 课程; existing fonts are
                        // appended as they are. Empty pieces are skipped.
                        if (splitRet[k].indexOf("<font title=") < 0) {
                            fontsHtml = TimetableHelper.appendTwoToString(
                                    TimetableHelper.newBuilderOfTwo(fontsHtml, "<font title=\"课程\">"), splitRet[k], "</font>");
                        }else{
                            fontsHtml = ParseUtils.newBuilderFrom(fontsHtml).append(splitRet[k]).toString();
                        }
                    }
                    // Parsing the rebuilt string gives a fragment whose fonts each hold a single
                    // field.
                    Document myDocument = Jsoup.parse(fontsHtml);
                    //课程
                    course = new CourseInstance(ctInfo.getCtOption());
                    //时间表
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // j is passed as the weekday unchanged, so column 0 gives 0.
                    Iterator<Element> fonts = ScheduleHelper.setWeekdayAndIterateTag(schedule, j, myDocument, "font");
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
                            // The week step returns the position where the section step begins
                            // reading, so the order of these two calls matters.
                            pos = ScheduleHelper.setWeekIndexListAndFind(weekText, ")", pos, schedule, "[", 1);
                            ScheduleTextUtils.setBeginEndSectionFromText(weekText, "节]", pos, schedule);

                        } else if (title.equals("教室")) {
                            // The room comes from the font titled 教室; fonts with other titles are
                            // ignored.
                            TimetableHelper.setClassRoomFromElement(font, schedule);
                        }
                    }
                    // Only the final character is tested. A name ending in P gets one remark text,
                    // a name ending in O gets the other, and any other name gets none.
                    if (course.getCourseName().endsWith("P")) {
                        course.getRemark().setOtherInfo("P表示部分调课");
                    }
                    if (course.getCourseName().endsWith("O")) {
                        course.getRemark().setOtherInfo("O表示整体调课");
                    }
                    // This must run before the loop update hands the course to mergeAndAdvance.
                    course.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
