/*
 * Reads a timetable page whose grid is the table with id "kbtable" and turns each filled cell into
 * course records. isPageValid checks for that table and, if it is absent, stores code 100100 and a
 * message in the shared parse result. parseTermInfo takes the term label from the selected option.
 * parseExtra walks body rows and weekday cells, splits each cell into courses at a dashed
 * separator, rewrites each course as font-tagged HTML and reads its fields into a CourseInstance
 * and a CiSchedule. parseExtra reads the table without a null check, so it relies on isPageValid
 * having passed first.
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

public class CourseTableV1Parser extends BaseParser {
    static {
        // Creates the class logger as soon as the class is initialised.
        LoggerFactory.getLogger(CourseTableV1Parser.class);
    }

    /**
     * 检查页面是否是目标页面
     *
     * @return true: 是目标页面，false：不是目标页面
     */
    @Override
    public boolean isPageValid() {
        // jsoup returns null when no element carries this id, and that is the only case this check
        // rejects.
        Element kbtable = document.getElementById("kbtable");
        if (kbtable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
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
        // The text of the selected term option becomes the year and semester label; if the lookup
        // yields null, the text() call throws.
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
        // Starting at 1 means the first tr is never read as a course row.
        for (int i = 1; i < trs.size(); i++) {
            Elements tds = trs.get(i).getElementsByTag("td");
            if (tds == null)
                continue;
            // 从星期一到星期日
            for (int j = 2; j < tds.size(); j++) {
                // The first two cells of a row are not weekdays, so column 2 maps to weekday index
                // 0 and column 8 maps to 6.
                int weekdayIndex = j - 2;
                // Only the first div.kbcontent in the cell is read; cells without one are skipped.
                Element kbContent = tds.get(j).select("div.kbcontent").first();
                if (kbContent == null)
                    continue;
                // 跳过不含<font title="周次(节次)">的格子
                if (kbContent.select("font[title='周次(节次)']").size() <= 0)
                    continue;
                // 该格子有课的情况
                String[] anotherCourseArray = kbContent.html().split("---------------------");
                // Declared outside the loop because the update expression hands it to
                // mergeAndAdvance, which runs only after the body has assigned it.
                CourseInstance courseInstance;
                // 每门课解析完后合并到课表，并取下一个下标
                for (int k = 0; k < anotherCourseArray.length; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    String anotherCourseHtmlStr = anotherCourseArray[k];
                    String courseHtmlStr = "";
                    // Removing every <br> and then inserting one before each "<font title" leaves
                    // one piece per titled font plus any bare text. For example, "Algebra<br><font
                    // title=\"老师\">T</font>" splits into "Algebra" and the teacher font.
                    anotherCourseHtmlStr = anotherCourseHtmlStr.replaceAll("<br>", "");
                    anotherCourseHtmlStr = anotherCourseHtmlStr.replaceAll("<font title", "<br><font title");
                    String[] lineArray = anotherCourseHtmlStr.split("<br>");
                    for (int m = 0; m < lineArray.length; m++) {
                        lineArray[m] = lineArray[m].trim();
                        if (lineArray[m].length() > 0) {
                            // A piece with no titled font, such as a bare course name, is wrapped
                            // in a 课程 font so the dispatch below reads it as the name.
                            if (lineArray[m].indexOf("<font title=") < 0) {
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
                    Iterator<Element> it = ScheduleHelper.setWeekdayAndIterateTag(schedule, weekdayIndex, anotherCourseHtml,
                            "font");
                    while (it.hasNext()) {
                        Element fontEle = it.next();
                        String titleAttribute = fontEle.attr("title");
                        // Fonts are matched on their title; any title other than these four is
                        // ignored.
                        if (titleAttribute.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, courseInstance);
                        } else if (titleAttribute.equals("老师")) {
                            ScheduleTextUtils.copyTeacherName(fontEle, courseInstance, schedule);
                        } else if (titleAttribute.equals("周次(节次)")) {
                            String weekInfoText = fontEle.text().trim();
                            // The index returned after the week list is read is passed on, so the
                            // section range closed by "节]" is read from the same text.
                            int weekWord_RIndex = ScheduleHelper.setWeekIndexListAndFind(weekInfoText, ")", 0, schedule,
                                    "[", 1);
                            String cellText = weekInfoText;
                            String sectionSuffix = "节]";
                            ScheduleTextUtils.setBeginEndSectionFromText(cellText, sectionSuffix, weekWord_RIndex, schedule);
                        } else if (titleAttribute.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(fontEle, schedule);
                        }
                    }
                    // The schedule joins the course here; the loop's update step then merges the
                    // course into ctInfo.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }
    }

}
