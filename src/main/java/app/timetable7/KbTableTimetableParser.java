/*
 * Parses the `kbtable` semester timetable where each row covers two sections and each column one
 * weekday. `isPageValid` needs the `kbtable` element, and `parseTermInfo` parses the selected
 * `xnxq01id` entry. `parseExtra` splits each cell on the dashed separator into courses. It
 * rebuilds each course so every font tag starts its own piece, wraps the remaining plain text as a
 * 课程 font and reads name, teacher, weeks and room by font title.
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
 * 学期理论课表
 */
public class KbTableTimetableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") != null) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The selected `xnxq01id` entry's text gives the current term.
        Element currTermEle = ScheduleTextUtils.getByAttributeValue(document,
                "xnxq01id","selected","selected",0);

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
            // Row i maps to zero-based sections 2i-2 and 2i-1, e.g. row 2 gives 2 and 3.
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
                    // Without a week/section font the cell is skipped.
                    continue;
                }

                // 一个格子可能含有多门课
                String kbcontentStr = kbcontent.html();

                String kbcontentStrTemp[] = kbcontentStr
                        .split("---------------------");

                // 一个 格子可能含有多门课，遍历多门课程，每门解析完后合并再处理下一门
                int len = kbcontentStrTemp.length;
                CourseInstance courseInstance;
                // The update passes each built `courseInstance` with `ctInfo` to
                // `ScheduleLoopHelper` for the next k. The body assigns it before the update runs.
                for (int k = 0; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    // 获取每一个 格子中的课程字符串:课程名称、老师等
                    String strArr[] = kbcontentStrTemp[k].replaceAll("<br>", "").replaceAll("<font title", "<br><font title").split("<br>");

                    String temp = "";
                    for (int l = 0; l < strArr.length; l++) {
                        strArr[l] = strArr[l].trim();

                        if (strArr[l].length() > 0) {
                            if (strArr[l].indexOf("<font title=") < 0) {
                                temp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(temp, "<font title=\"课程\">"), strArr[l],
                                        "</font>");
                            } else {
                                temp = ParseUtils.newBuilderFrom(temp).append(strArr[l]).toString();
                            }
                        }
                    }

                    Element oneCourseHtml = Jsoup.parse(temp);
                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                    // Both row sections and the column index are applied to the schedule.
                    ParseUtils.setSectionRange(schedule, firstIndex,
                            secondIndex, j);

                    // 遍历每一个font
                    for (Element e : oneCourseHtml.getElementsByTag("font")) {
                        String title = e.attr("title");
                        if (title.equals("课程")) {
                            // 课程名称
                            ScheduleTextUtils.setCourseNameFromText(e, courseInstance);

                        } else if (title.equals("老师")) {
                            // 老师
                            ScheduleTextUtils.copyTeacherName(e, courseInstance, schedule);
                        }else if (title.equals("周次(节次)")) {
                            // 周次和节次
                            TimetableHelper.setWeekIndexFromElement(e, schedule);
                        }else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(e, schedule);
                        }
                    }

                    // The schedule joins the course before the update passes it on.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }

    }

}
