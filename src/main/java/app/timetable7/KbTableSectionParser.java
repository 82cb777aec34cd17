/*
 * Parses the `kbtable` semester timetable, taking section numbers from the bracketed part of each
 * course's week/section text and mapping evening labels to numbers. Page check and term parsing
 * match the other `kbtable` parsers. Each cell is split into courses on the dashed separator, and
 * untitled lines become 课程 fonts. Each course's font tags fill the name, teacher, weeks, sections
 * and room of one `CourseInstance` with one schedule, which is passed on per course.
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
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;

/**
 * 学期理论课表
 */
public class KbTableSectionParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableSectionParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") != null) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教学管理系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The trimmed text of the selected `xnxq01id` entry becomes the current year and semester.
        Element currTermEle = ScheduleTextUtils.getByAttributeValue(document,
                "xnxq01id", "selected", "selected", 0);

        String currTermStr = currTermEle.text().trim();

        ctInfo.getYearSemester().parseSemesterText(currTermStr);
    }

    @Override
    public void parseExtra() {
        // 表格元素
        Element kbtable = document.getElementById("kbtable");

        // 行数据
        Elements trs = kbtable.getElementsByTag("tr");

        // 遍历行，第一行为表头，从第二行开始
        for (int i = 1; i < trs.size(); i++) {
            // 列元素
            Elements tempTds = trs.get(i).getElementsByTag("td");
            if (tempTds == null) {
                continue;
            }

            // 星期一到星期日
            for (int j = 0; j < tempTds.size(); j++) {
                // 一个课程元素
                Element kbcontent = tempTds.get(j).select("div.kbcontent")
                        .first();

                // Cells with no `div.kbcontent` are empty slots.
                if (kbcontent == null) {
                    continue;
                }

                // 课程必须具备周次(节次)
                if (kbcontent.select("font[title='周次(节次)']").size() <= 0) {
                    continue;
                }

                // 一个格子可能含有多门课
                String kbcontentStr = kbcontent.html();
                // The 21-dash separator divides courses that share a cell.
                String kbcontentStrTemp[] = kbcontentStr
                        .split("---------------------");

                // 一个格子可能含有多门课，遍历多门课程，每门解析完后合并再处理下一门
                int len = kbcontentStrTemp.length;
                CourseInstance courseInstance;
                // The update gives each built `courseInstance` and `ctInfo` to
                // `ScheduleLoopHelper` and takes back the next k. The body assigns the variable
                // before every update.
                for (int k = 0; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    // 获取每一个格子中的课程字符串:课程名称、老师等
                    String strArr[] = kbcontentStrTemp[k].split("<br>");

                    String temp = "";

                    for (int l = 0; l < strArr.length; l++) {
                        strArr[l] = strArr[l].trim();

                        if (strArr[l].length() > 0) {
                            // Only plain lines are wrapped, always as 课程. Lines already containing
                            // a titled font are appended unchanged.
                            if (strArr[l].indexOf("<font title=") < 0) {
                                temp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(temp, "<font title=\"课程\">"), strArr[l],
                                        "</font>");
                            } else {
                                temp = ParseUtils.newBuilderFrom(temp).append(strArr[l]).toString();
                            }
                        }
                    }

                    Document oneCourseHtml = Jsoup.parse(temp);

                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    // Sets the weekday from column j. No row-based section is set, because
                    // sections come from the text below.
                    Iterator fontIterator = ScheduleHelper.setWeekdayAndIterateTag(schedule, j, oneCourseHtml, "font");
                    while (fontIterator.hasNext()) {
                        Element e = (Element) fontIterator.next();

                        String title = e.attr("title");

                        if (title.equals("课程")) {
                            // 课程名称
                            ScheduleTextUtils.setCourseNameFromText(e, courseInstance);

                        } else if (title.equals("老师")) {
                            // 老师
                            ScheduleTextUtils.copyTeacherName(e, courseInstance, schedule);

                        }else if (title.equals("周次(节次)")) {
                            // 周次和节次
                            String sectionText = e.text().trim();

                            // Sets the week list from the text before ')' and returns the start
                            // index for the section part, located from '['.
                            int len1 = ScheduleHelper.setWeekIndexListAndFind(sectionText,")",0,
                                    schedule,"[",1);
                            // The section part ends just before "节]". If that marker is absent,
                            // the index is -1 and `substring` throws.
                            int len2 = sectionText.indexOf("节]");
                            sectionText = sectionText.substring(len1,len2);
                            // Evening labels become plain section numbers, e.g. "晚1-晚2" turns into
                            // "9-10" before `setBeginEndSectionIndex` reads it.
                            sectionText = sectionText.replace("晚1","9").
                                            replace("晚2","10").replace("晚3","11").replace("晚4","12");
                            schedule.setBeginEndSectionIndex(sectionText);
                        }else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(e, schedule);
                        }
                    }

                    // Attach the schedule now, since the loop update hands the course on next.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }

    }
}
