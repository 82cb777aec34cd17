/*
 * Reads the "kbtable" timetable into course records, taking each course's section range from its
 * row position. isPageValid checks for the table and otherwise stores code 100100 and a message.
 * parseTermInfo takes the selected term label. parseExtra splits each cell at a dashed separator,
 * labels leading bare lines as a course number and name, and keeps only font-tagged lines. It then
 * merges each finished course straight into ctInfo's course collection. parseExtra assumes the
 * table exists.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;

public class CourseTableV2Parser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableV2Parser.class);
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
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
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
            // Each row covers two sections, with indices 2i-2 to 2i-1. So row 1 gives 0 and 1, and
            // row 3 gives 4 and 5.
            int sectionE_index = i * 2 - 1;
            int sectionB_index = sectionE_index - 1;
            // 从星期一到星期日
            for (int j = 0; j < tds.size(); j++) {
                int weekdayIndex = j;
                Element kbContent = tds.get(j).select("div.kbcontent").first();
                if (kbContent == null)
                    continue;
                // 该格子有课的情况
                String[] anotherCourseArray = kbContent.html().split("---------------------");
                for (int k = 0; k < anotherCourseArray.length; k++) {
                    // The week-text check below runs per course rather than per cell, so one cell
                    // can mix skipped and parsed entries.
                    String anotherCourseHtmlStr = anotherCourseArray[k];
                    // 跳过不含<font title="周次(节次)">的课程
                    if (anotherCourseHtmlStr.indexOf("title=\"周次(节次)\"") < 0)
                        continue;
                    // Splitting at <br> and dropping blank pieces leaves one entry per visible
                    // line.
                    String[] rawLines = anotherCourseHtmlStr.split("<br>");
                    ArrayList<String> lineArray = new ArrayList<String>();
                    for (int m = 0; m < rawLines.length; m++) {
                        rawLines[m] = rawLines[m].trim();
                        if (rawLines[m].length() > 0)
                            lineArray.add(rawLines[m]);
                    }
                    // When the first line is bare text, a second bare line means the pair is a
                    // number followed by a name; otherwise the first line alone is the name. For
                    // example, "C101", "Physics", <font…> become a 编号 font C101 and a 课程 font
                    // Physics.
                    if (lineArray.get(0).indexOf("<font title") < 0) {
                        // 第一行是编号或课程
                        if (lineArray.get(1).indexOf("<font title") < 0) {
                            // 第一行是编号，第二行是课程
                            lineArray.set(0, ParseUtils.newBuilderFrom("<font title=\"编号\">").append(lineArray.get(0)).append("</font>").toString());
                            lineArray.set(1, "<font title=\"课程\">" + lineArray.get(1) + "</font>");
                        } else {
                            // 第一行是课程
                            lineArray.set(0, ParseUtils.newBuilderFrom("<font title=\"课程\">").append(lineArray.get(0)).append("</font>").toString());
                        }
                    }
                    String courseHtmlStr = "";
                    // Only lines that carry a font title are kept, so bare text after the first
                    // two lines is dropped.
                    for (int m = 0; m < lineArray.size(); m++) {
                        if (lineArray.get(m).indexOf("<font title=") >= 0) {
                            courseHtmlStr = ParseUtils.newBuilderFrom(courseHtmlStr).append(lineArray.get(m)).toString();
                        }
                    }
                    Document anotherCourseHtml = Jsoup.parse(courseHtmlStr);
                    CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // Stores the row-derived section range and the weekday before any field is
                    // read.
                    ParseUtils.setSectionRange(schedule, sectionB_index, sectionE_index, weekdayIndex);
                    Elements fontEles = anotherCourseHtml.getElementsByTag("font");
                    for (Element fontEle : fontEles) {
                        String titleAttribute = fontEle.attr("title");
                        if (titleAttribute.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, courseInstance);
                        } else if (titleAttribute.equals("编号")) {
                            courseInstance.setCourseId(fontEle.text().trim());
                        } else if (titleAttribute.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(fontEle, courseInstance, schedule);
                        } else if (titleAttribute.equals("周次(节次)")) {
                            TimetableHelper.setWeekIndexFromElement(fontEle, schedule);
                        } else if (titleAttribute.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(fontEle, schedule);
                        }
                    }
                    courseInstance.mergeCourseSchedule(schedule);
                    // Each course is merged into ctInfo right here, at the end of its own pass.
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
                }
            }
        }
    }

}
