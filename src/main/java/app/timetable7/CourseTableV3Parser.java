/*
 * Reads the "kbtable" timetable, skipping rows with fewer than seven cells, and fixes each
 * course's section range from a row-to-section table. isPageValid checks for the table and
 * otherwise stores code 100100 and a message. parseTermInfo takes the selected term label.
 * parseExtra splits cells at a dashed separator, rebuilds each course as font-tagged HTML, reads
 * name, teacher, weeks and room, and lets mergeAndAdvance merge each course into ctInfo.
 * parseExtra assumes the table exists.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

public class CourseTableV3Parser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableV3Parser.class);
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
            // Only rows with at least seven cells are parsed.
            if (tds == null || tds.size() < 7)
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
                    String courseHtmlStr = "";

                    anotherCourseHtmlStr = anotherCourseHtmlStr.replaceAll("<br>", "");
                    // Here a <br> goes before every "<font", titled or not, and the check below
                    // tests for "<font " to match.
                    anotherCourseHtmlStr = anotherCourseHtmlStr.replaceAll("<font", "<br><font");
                    String[] lineArray = anotherCourseHtmlStr.split("<br>");
                    for (int m = 0; m < lineArray.length; m++) {
                        lineArray[m] = lineArray[m].trim();
                        if (lineArray[m].length() > 0) {
                            // Bare text is wrapped as a 课程 font so it is read as the course name.
                            if (lineArray[m].indexOf("<font ") < 0) {
                                String courseNameAttribute = "<font title=\"课程\">";
                                StringBuilder sb = TimetableHelper.newBuilderOfTwo(courseHtmlStr, courseNameAttribute);
                                courseHtmlStr = TimetableHelper.appendTwoToString(sb, lineArray[m], "</font>");
                                continue;
                            }
                            courseHtmlStr = ParseUtils.newBuilderFrom(courseHtmlStr).append(lineArray[m]).toString();
                        }
                    }
                    Document anotherCourseHtml = Jsoup.parse(courseHtmlStr);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(weekdayIndex);
                    int sectionB;
                    // The row number picks the begin section: rows 1 to 5 give 1, 3, 5, 7 and 9,
                    // and any later row gives 10. One is subtracted before storing, so row 2
                    // stores 2.
                    switch (i) {
                        case 1:
                            sectionB = 1;
                            break;

                        case 2:
                            sectionB = 3;
                            break;

                        case 3:
                            sectionB = 5;
                            break;

                        case 4:
                            sectionB = 7;
                            break;

                        case 5:
                            sectionB = 9;
                            break;

                        default:
                            sectionB = 10;
                            break;
                    }
                    schedule.setBeginSectionIndex(sectionB - 1);
                    // The same variable is reused for the end section: rows 1 to 4 give 2, 4, 6
                    // and 8, and every other row gives 10. So row 5 spans stored indices 8 to 9,
                    // and row 6 spans 9 to 9.
                    switch (i) {
                        case 1:
                            sectionB = 2;
                            break;

                        case 2:
                            sectionB = 4;
                            break;

                        case 3:
                            sectionB = 6;
                            break;

                        case 4:
                            sectionB = 8;
                            break;

                        default:
                            sectionB = 10;
                            break;
                    }
                    schedule.setEndSectionIndex(sectionB - 1);
                    Elements fontEles = anotherCourseHtml.getElementsByTag("font");
                    for (Element fontEle : fontEles) {
                        String titleAttribute = fontEle.attr("title");
                        if (titleAttribute.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, courseInstance);
                        } else if (titleAttribute.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(fontEle, courseInstance, schedule);
                        } else if (titleAttribute.equals("周次(节次)")) {
                            // Week text sets only the week list here; the section range stays the
                            // one taken from the row.
                            TimetableHelper.setWeekIndexFromElement(fontEle, schedule);
                        } else if (titleAttribute.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(fontEle, schedule);
                        }
                    }
                    // The update step then merges the finished course into ctInfo.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
