/*
 * Reads the "kbtable" timetable where courses in a cell are separated only by line breaks. Each
 * cell is split at <br>, and bare lines are labelled as course names. Adjacent duplicate lines are
 * removed, and the parsed font elements are grouped so each 课程 font starts a new course. Each
 * group fills a CourseInstance and a CiSchedule, gets a rescheduling remark when its name ends in
 * "P" or "O", and is merged into ctInfo by mergeAndAdvance. isPageValid and parseTermInfo work as
 * in the other parsers, and parseExtra assumes the table exists.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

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

public class CourseTableV5Parser extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableV5Parser.class);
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
            ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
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
            // Rows with fewer than seven cells are skipped; in the rest, column j becomes weekday
            // index j.
            if (tds == null || tds.size() < 7)
                continue;
            // 从星期一到星期日
            for (int j = 0; j < tds.size(); j++) {
                int weekdayIndex = j;
                Element kbContent = tds.get(j).select("div.kbcontent").first();
                if (kbContent == null)
                    continue;
                // 跳过不含<font title="周次(节次)">的格子
                if (kbContent.select("font[title='周次(节次)']").size() <= 0)
                    continue;
                // 该格子有课的情况
                String[] anotherCourseArray = kbContent.html().split("<br>");
                for (int k = 0; k < anotherCourseArray.length; k++) {
                    if (anotherCourseArray[k].indexOf("<font title=") < 0) {
                        // 出现题目只有课程名称的情况
                        anotherCourseArray[k] = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom("<font title=\"课程\">"), anotherCourseArray[k], "</font>");
                    }
                }
                // 合并anotherCourseArray，跳过与上一行相同的行
                String anotherCourseHtmlStr = anotherCourseArray[0];
                for (int k = 1; k < anotherCourseArray.length; k++) {
                    if (!anotherCourseArray[k].equals(anotherCourseArray[k - 1]))
                        anotherCourseHtmlStr = ParseUtils.newBuilderFrom(anotherCourseHtmlStr).append(anotherCourseArray[k]).toString();
                }
                //  解析anotherCourseHtmlStr
                Document anotherCourseHtml = Jsoup.parse(anotherCourseHtmlStr);
                Elements fontEles = anotherCourseHtml.getElementsByTag("font");
                ArrayList<ArrayList<Element>> fontArray = new ArrayList<ArrayList<Element>>();
                ArrayList<Element> fontG = null;
                // Each 课程 font opens a new group and the fonts after it join that group; fonts
                // before the first 课程 are dropped. For example, 课程 X, 老师, 周次, 课程 Y, 周次 gives [[X,
                // 老师, 周次], [Y, 周次]].
                for (Element fontE : fontEles) {
                    if (fontE.attr("title").equals("课程")) {
                        // 标志一门课的开始
                        if (fontG != null)
                            fontArray.add(fontG);
                        fontG = ScheduleHelper.listOf(fontE);
                    } else if (fontG != null) {
                        fontG.add(fontE);
                    }
                }
                // The last group has no following 课程 to close it, so it is added here.
                if (fontG != null)
                    fontArray.add(fontG);
                CourseInstance courseInstance;
                // 每门课解析完后合并到课表，并取下一个下标
                for (int k_ = 0; k_ < fontArray.size(); k_ = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k_, 1)) {
                    ArrayList<Element> fonts = fontArray.get(k_);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    schedule.setWeekdayIndex(weekdayIndex);
                    for (Element fontEle : fonts) {
                        String titleAttribute = fontEle.attr("title");
                        if (titleAttribute.equals("课程")) {
                            ScheduleTextUtils.setCourseNameFromText(fontEle, courseInstance);
                        } else if (titleAttribute.equals("老师")) {
                            // The teacher is set on the schedule only, through ParseUtils, rather
                            // than being copied onto the course as well.
                            ParseUtils.setTeacherFromElement(fontEle, schedule);
                        } else if (titleAttribute.equals("周次(节次)")) {
                            String weekInfoText = fontEle.text().trim();
                            int weekWord_RIndex = ScheduleHelper.setWeekIndexListAndFind(weekInfoText, ")", 0, schedule, "[", 1);
                            ScheduleTextUtils.setBeginEndSectionFromText(weekInfoText, "节]", weekWord_RIndex, schedule);
                        } else if (titleAttribute.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(fontEle, schedule);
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
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
