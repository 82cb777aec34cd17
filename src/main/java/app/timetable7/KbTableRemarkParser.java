/*
 * Parses the `kbtable` semester timetable, reading section numbers from each course's week/section
 * text instead of from its row. `isPageValid` and `parseTermInfo` behave as in the other `kbtable`
 * parsers. `parseExtra` splits each cell into courses on the dashed separator, wraps untitled
 * lines as 课程 fonts and walks the font tags of each reparsed course. A course name ending in P or
 * O gets a remark explaining that marker.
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
 * 学期理论课表（remark）
 */
public class KbTableRemarkParser extends BaseParser {

    static {
        LoggerFactory.getLogger(KbTableRemarkParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("kbtable") != null) {
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // The selected `xnxq01id` entry's trimmed text is parsed as the current year and semester.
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

                // Cells without a `div.kbcontent` block hold no course.
                if (kbcontent == null) {
                    continue;
                }

                // 课程必须具备周次(节次)
                if (kbcontent.select("font[title='周次(节次)']").size() <= 0) {
                    continue;
                }

                // 一个格子可能含有多门课
                String kbcontentStr = kbcontent.html();
                // Each dashed-separator piece is one course in the same cell.
                String kbcontentStrTemp[] = kbcontentStr
                        .split("---------------------");

                // 一个格子可能含有多门课，遍历多门课程，每门解析完后合并再处理下一门
                int len = kbcontentStrTemp.length;
                CourseInstance courseInstance;
                // Each finished `courseInstance` goes to `ScheduleLoopHelper` with `ctInfo`, which
                // returns the next index. It is always assigned in the body before this update
                // runs.
                for (int k = 0; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                    // 获取每一个格子中的课程字符串:课程名称、老师等
                    String strArr[] = kbcontentStrTemp[k].split("<br>");

                    String temp = "";

                    for (int l = 0; l < strArr.length; l++) {
                        strArr[l] = strArr[l].trim();

                        if (strArr[l].length() > 0) {
                            // Every untitled non-empty line becomes a 课程 font. There is no 编号 case
                            // here, so id-like text is treated as part of the course name.
                            if (strArr[l].indexOf("<font title=") < 0) {
                                temp = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(temp, "<font title=\"课程\">"), strArr[l],
                                        "</font>");
                            } else {
                                temp = ParseUtils.newBuilderFrom(temp).append(strArr[l]).toString();
                            }
                        }
                    }

                    // Reparsing turns the wrapped and original fonts into elements for the walk
                    // below.
                    Document oneCourseHtml = Jsoup.parse(temp);

                    courseInstance = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    // The column index j is set as the weekday, and iteration covers the
                    // document's font tags. Rows set no section here, unlike the row-based
                    // parsers.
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
                            String text = e.text().trim();
                            // The week list is read up to ')', and the call returns a position
                            // found from '['. The section range is then read from that position up
                            // to "节]".
                            ScheduleTextUtils.setBeginEndSectionFromText(text,"节]", ScheduleHelper.setWeekIndexListAndFind(text,")",0,
                                    schedule,"[",1), schedule);
                        }else if (title.equals("教室")) {
                            TimetableHelper.setClassRoomFromElement(e, schedule);
                        }
                    }

                    // Both suffix checks run. A name ends with at most one of them, so at most one
                    // remark is set.
                    if(courseInstance.getCourseName().endsWith("P")){
                        courseInstance.getRemark().setOtherInfo("P表示部分调课");
                    }

                    if(courseInstance.getCourseName().endsWith("O")){
                        courseInstance.getRemark().setOtherInfo("O表示整体调课");
                    }


                    // The schedule is attached before the loop update passes the course on.
                    courseInstance.mergeCourseSchedule(schedule);
                }
            }
        }

    }
}
