/*
 * Reads the "kbtable" timetable much like the dashed-separator parsers, with three differences.
 * Pieces between breaks are trimmed before they are rejoined, only the first room per course is
 * kept, and a trailing "P" or "O" on the course name adds a rescheduling remark. isPageValid
 * checks for the table and otherwise stores code 100100 and a message. parseTermInfo takes the
 * selected term label. parseExtra assumes the table exists and lets mergeAndAdvance merge each
 * course into ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

public class CourseTableV4Parser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableV4Parser.class);
    }

    /**
     * 检查页面是否是目标页面
     *
     * @return true: 是目标页面，false：不是目标页面
     */
    @Override
    public boolean isPageValid() {
        Element kbtable = document.getElementById("kbtable");
        if (kbtable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理-> 学期理论课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    /**
     * 获取课表的年份和学期
     *
     */
    @Override
    public void parseTermInfo() {
        Element selectedEle = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String yearSemesterText = selectedEle.text().trim();
        ctInfo.getYearSemester().parseSemesterText(yearSemesterText);
    }

    /**
     * 解析课表中的课程
     *
     */
    @Override
    public void parseExtra() {
        // 获取所有的课，设置课名和老师，然后获取周次，设置开始、结束和单双周
        Element kbTableEle = document.getElementById("kbtable");
        Elements trs = kbTableEle.getElementsByTag("tr");
        for (int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).getElementsByTag("td");
            if (tds == null)
                continue;
            // 从星期一到星期日
            for (int j = 0; j < tds.size(); j++) {
                // Every cell is treated as a weekday, so column j becomes weekday index j.
                int weekdayIndex = j;
                Element kbContent = tds.get(j).select("div.kbcontent").first();
                if (kbContent == null)
                    continue;
                // 跳过不含<font title="周次(节次)">的格子
                if (kbContent.select("font[title='周次(节次)']").size() <= 0)
                    continue;
                // 该格子有课的情况
                String[] anotherCourseArray = kbContent.html().split("---------------------");
                // Declared outside the loop so the update expression can pass the course just
                // built to mergeAndAdvance.
                CourseInstance courseInstance;
                // 每门课解析完后合并到课表，并取下一个下标
                for (int k = 0; k < anotherCourseArray.length; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    String anotherCourseHtmlStr = anotherCourseArray[k];
                    // Pieces between <br> tags are trimmed and concatenated, so whitespace around
                    // each break disappears. For example, "Algebra <br> <font …" joins to
                    // "Algebra<font …".
                    String[] lineArray = anotherCourseHtmlStr.split("<br>");
                    String courseHtmlStr = "";
                    String joinedHtmlStr = "";
                    for (int m = 0; m < lineArray.length; m++) {
                        joinedHtmlStr = ParseUtils.newBuilderFrom(joinedHtmlStr).append(lineArray[m].trim()).toString();
                    }
                    // Breaks are re-inserted only before "<font title", which gives one piece per
                    // titled font plus any bare text.
                    String[] rawLines = joinedHtmlStr.replaceAll("<font title", "<br><font title").split("<br>");
                    for (int m = 0; m < rawLines.length; m++) {
                        rawLines[m] = rawLines[m].trim();
                        if (rawLines[m].length() > 0) {
                            // Bare text is wrapped as a 课程 font so it is read as the course name.
                            if (rawLines[m].indexOf("<font title") < 0) {
                                String courseNameAttribute = "<font title=\"课程\">";
                                StringBuilder sb = TimetableHelper.newBuilderOfTwo(courseHtmlStr, courseNameAttribute);
                                courseHtmlStr = TimetableHelper.appendTwoToString(sb, rawLines[m], "</font>");
                                continue;
                            }
                            courseHtmlStr = ParseUtils.newBuilderFrom(courseHtmlStr).append(rawLines[m]).toString();
                        }
                    }
                    Document anotherCourseHtml = Jsoup.parse(courseHtmlStr);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    Iterator<Element> it = ScheduleHelper.setWeekdayAndIterateTag(schedule, weekdayIndex, anotherCourseHtml,
                            "font");
                    while (it.hasNext()) {
                        Element fontEle = it.next();
                        String titleAttribute = fontEle.attr("title");
                        if (titleAttribute.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, courseInstance);
                        } else if (titleAttribute.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(fontEle, courseInstance, schedule);
                        } else if (titleAttribute.equals("周次(节次)")) {
                            String weekInfoText = fontEle.text().trim();
                            // The index returned after the week list is read lets the section
                            // range closed by "节]" be read from the same text.
                            int weekWord_RIndex = ScheduleHelper.setWeekIndexListAndFind(weekInfoText, ")", 0,
                                    schedule, "[", 1);
                            String cellText = weekInfoText;
                            String sectionSuffix = "节]";
                            ScheduleTextUtils.setBeginEndSectionFromText(cellText, sectionSuffix, weekWord_RIndex, schedule);
                        } else if (titleAttribute.equals("教室")) {
                            // Once a room name is present, later 教室 fonts are ignored, so the
                            // first one wins.
                            if (!schedule.hasClassRoomName()) {
                                TimetableHelper.setClassRoomFromElement(fontEle, schedule);
                            }
                        }
                    }
                    // A name ending in "P" or "O" gets the matching remark; the name itself is
                    // left as it is.
                    if (courseInstance.getCourseName().endsWith("P")) {
                        courseInstance.getRemark().setOtherInfo("P表示部分调课");
                    }
                    if (courseInstance.getCourseName().endsWith("O")) {
                        courseInstance.getRemark().setOtherInfo("O表示整体调课");
                    }
                    // The update step then merges the finished course into ctInfo.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
