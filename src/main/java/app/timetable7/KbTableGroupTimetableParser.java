/*
 * Parses a semester timetable whose `kbtable` cells hold `div.kbcontent` blocks of titled font
 * tags, including a group-name field. `isPageValid` requires the `kbtable` element.
 * `parseTermInfo` feeds the text of the selected `xnxq01id` entry to `parseSemesterText`.
 * `parseExtra` splits each cell on a dashed separator into one string per course, wraps untitled
 * lines as titled font tags, reparses them with Jsoup and maps each title to a course or schedule
 * field. Each table row after the header stands for two sections, and the column index is passed
 * as the weekday.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;

/**
 * 学期理论课表（带分组）
 */
public class KbTableGroupTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableGroupTimetableParser.class);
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
        // The entry for `xnxq01id` marked `selected` names the current term; its trimmed text is
        // parsed into year and semester.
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

            // 计算节次
            int secondIndex = i * 2 - 1;
            int firstIndex = secondIndex - 1;

            // 星期一到星期日
            for (int j = 0; j < tempTds.size(); j++) {
                // 一个课程元素
                Element kbcontent = tempTds.get(j).select("div.kbcontent")
                        .first();
                if (kbcontent == null) {
                    continue;
                }

                // 课程必须具备周次(节次)
                if (kbcontent.select("font[title='周次(节次)']").size() <= 0) {
                    continue;
                }

                // 一个格子可能含有多门课
                String kbcontentStr = kbcontent.html();
                // Each piece between separator runs of 21 dashes is one course, so a cell can
                // yield several courses.
                String kbcontentStrTemp[] = kbcontentStr
                        .split("---------------------");

                // 一个格子可能含有多门课，遍历多门课程，每门解析完后合并再处理下一门
                int len = kbcontentStrTemp.length;
                CourseInstance courseInstance;
                // The update step runs after each body and hands that body's `courseInstance` with
                // `ctInfo` to `ScheduleLoopHelper`, which returns the next k. The body always
                // assigns `courseInstance` first, so the update never sees it unassigned.
                for (int k = 0; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    // 获取每一个格子中的课程字符串:课程名称、老师等
                    String strArr[] = kbcontentStrTemp[k].split("<br>");

                    String temp = "";
                    for (int l = 0; l < strArr.length; l++) {
                        // 获取每一个格子中的课程字符串:课程名称、老师等
                        strArr[l] = strArr[l].trim();

                        if (strArr[l].length() > 0) {
                            // Plain text made only of lowercase letters, digits and hyphens, e.g.
                            // "abc-12", is tagged 编号. Any other plain text is tagged 课程.
                            if (strArr[l].indexOf("<font title=") < 0) {
                                if (strArr[l].matches("([a-z]|[0-9]|\\-)*")) {
                                    // 编号
                                    temp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(temp, "<font title=\"编号\">"), strArr[l],
                                            "</font>");
                                } else {
                                    temp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(temp, "<font title=\"课程\">"), strArr[l],
                                            "</font>");
                                }
                            } else {
                                // Lines already holding a titled font tag are kept as they are.
                                temp = ParseUtils.newBuilderFrom(temp).append(strArr[l]).toString();
                            }
                        }
                    }

                    // Reparsing lets every field, wrapped or original, be read uniformly as a font
                    // element.
                    Element oneCourseHtml = Jsoup.parse(temp);

                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // The row's two section indexes and the column index j are applied together.
                    ParseUtils.setSectionRange(schedule, firstIndex,
                            secondIndex, j);

                    // 遍历每一个font
                    for (Element e : oneCourseHtml.getElementsByTag("font")) {
                        // Titles not listed below are ignored.
                        String title = e.attr("title");
                        String text = e.text().trim();
                        if (title.equals("编号")) {
                            // 课程编号
                            courseInstance.setCourseId(text);
                        } else if (title.equals("课程")) {
                            // 课程名称
                            ScheduleTextUtils.setCourseNameFromText(e, courseInstance);
                        } else if (title.equals("老师")) {
                            // 老师
                            ScheduleTextUtils.copyTeacherName(e, courseInstance, schedule);
                        }else if (title.equals("周次(节次)")) {
                            // 周次和节次
                            TimetableHelper.setWeekIndexFromElement(e, schedule);
                        }else if (title.equals("教室")) {
                            // 教室名称
                            TimetableHelper.setClassRoomFromElement(e, schedule);
                        }else if (title.equals("分组名称")) {
                            // 分组名称
                            ScheduleTextUtils.setCourseAttribute(e, courseInstance);
                        }
                    }

                    // The schedule must be attached here, because the loop update passes the
                    // course on right after this line.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }

    }

}
