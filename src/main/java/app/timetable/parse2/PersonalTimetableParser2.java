/*
 * Parses a personal timetable grid (#Table1) in which each centred cell can hold several courses
 * separated by blank lines. parseHeader marks classrooms as optional for these schedules.
 * parseExtra derives the default section range from the row index and the cell's rowspan. It
 * splits each cell's HTML into entries and each entry into non-empty lines. It then reads one of
 * two line layouts, chosen by the content of the second line. Each entry becomes its own course
 * instance with a single schedule, merged into ctInfo.
 */
package app.timetable.parse2;

import app.dom.ScheduleTextUtils;
import app.timetable.TimetableHelper;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PersonalTimetableParser2 extends BaseParser {

    static {
        LoggerFactory.getLogger(PersonalTimetableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        // Only the presence of #Table1 is checked.
        if (document.selectFirst("#Table1") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请访问：教务管理系统 -> 信息查询 -> 学生个人课表，再导入！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        Element tmp = document.selectFirst("#xnd > option[selected=selected]");
        if (tmp != null) {
            ctInfo.getYearSemester().setYearRange(tmp.ownText());
        }
        tmp = document.selectFirst("#xqd > option[selected=selected]");
        if (tmp != null) {
            ctInfo.getYearSemester().setSemester(tmp.ownText());
        }
    }

    @Override
    public void parseHeader() {
        // Some layouts carry no classroom line, so schedules without one must still be accepted.
        ctInfo.getCtOption().setCsRequireClassRoom(false); // 某些格式的课表，无上课教室
    }

    @Override
    public void parseExtra() {
        Element table = document.selectFirst("#Table1");
        // tr：表格标题行,星期几,上午下午晚上;  td:星期几下面的那些 格子
        Elements trs = table.select("tbody > tr");
        // Row 2 corresponds to section 0, so bs below is simply i - 2.
        for (int i = 2; i < trs.size(); i++) {
            // Only centred cells are course cells; j is the cell's position among them and is used
            // as a weekday fallback.
            Elements tds = trs.get(i).select("td[align=Center]");
            for (int j = 0; j < tds.size(); j++) {
                Element td = tds.get(j);
                String htm = td.html();
                // Cells with fewer than 10 characters of HTML, such as a bare "&nbsp;", are
                // treated as empty.
                if (htm.length() < 10) {
                    continue;
                }
                // rowspan gives the number of sections the cell covers: rowspan 3 on row 4 gives
                // sections 2 to 4.
                String rowspanStr = td.attr("rowspan").trim();
                int rowspan;
                if (rowspanStr.length() > 0) {
                    rowspan = Integer.parseInt(rowspanStr);
                } else {
                    rowspan = 2; // rowspan 为空时按两节课处理
                }

                // Splitting on the literal markup depends on jsoup serialising line breaks exactly
                // as "<br>".
                String[] multiSchedule = htm.split("<br><br>");
                for (String schedule : multiSchedule) {
                    String[] infoLines = schedule.trim().split("<br>");
                    ArrayList<String> arr = new ArrayList<>();
                    for (String s : infoLines) {
                        s = s.trim();
                        if (s.length() > 0) {
                            arr.add(s);
                        }
                    }
                    // An entry needs at least three non-empty lines (name, time and a third line)
                    // to count as a course.
                    if (arr.size() < 3) { // 排除空课表
                        continue;
                    }
                    int bs = i - 2;
                    int es = bs + rowspan - 1;

                    // Layout A is used when the second line contains 周, 第 and "{"; any other entry
                    // is read with layout B.
                    if (arr.get(1).indexOf("周") >= 0 && arr.get(1).indexOf("第") >= 0 && arr.get(1).indexOf("{") >= 0) {
                        CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                        // 课程名称，返回下一行
                        String timeText = ScheduleTextUtils.setCourseNameAndGet(arr.get(0), ci, arr, 1);
                        // 星期
                        String weekdayText = timeText.substring(0, 2);
                        if (weekdayText.length() >= 2) {
                            cs.setWeekdayIndex(weekdayText); // 周一[02-05节]  {6-16周(双周)}
                        } else {
                            cs.setWeekdayIndex(j);
                        }
                        // 节次
                        int braceIndex = timeText.indexOf("{");
                        // The text between the weekday and "{", here "[02-05节]  ", gives the
                        // sections; without it the row-derived bs and es are used.
                        if (braceIndex > 2) {
                            cs.setBeginEndSectionIndex(timeText.substring(2, braceIndex));
                        } else {
                            cs.setBeginSectionIndex(bs);
                            cs.setEndSectionIndex(es);
                        }
                        // 周次
                        if (braceIndex >= 0) {
                            // Everything after "{" is kept, including any closing brace.
                            String weekText = timeText.substring(braceIndex + 1); // 如：6-16周(双周)|附加信息
                            int barIndex = weekText.indexOf("|");
                            // For "4-19周|单周2" the weeks are "4-19周" and the extra part "|单周2"
                            // loses its digits, giving "4-19周|单周"; text with no "|" after its
                            // first character is left unchanged.
                            if (barIndex > 0) {
                                String weeks = weekText.substring(0, barIndex);
                                String extraInfo = weekText.substring(barIndex); // | 之后为附加信息
                                extraInfo = extraInfo.replaceAll("[0-9]+", ""); // 去除掉附加信息中的数字
                                weekText = weeks + extraInfo; // 把附加信息再拼回来
                            }
                            cs.setWeekIndexList(weekText);
                        }
                        // 老师
                        if (arr.size() > 2) {
                            cs.setTeacherName(arr.get(2).trim());
                        }
                        // 教室
                        if (arr.size() > 3) {
                            cs.setClassRoomName(arr.get(3).trim());
                        }
                        ci.mergeCourseSchedule(cs);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                    } else {
                        CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

                        // 课程名称，返回下一行
                        String str = ScheduleTextUtils.setCourseNameAndGet(arr.get(0), ci, arr, 1);
                        // In layout B the line the helper returns is stored as the course
                        // attribute, the third line holds the time, and the teacher and classroom
                        // shift to the fourth and fifth lines.
                        ci.setCourseAttribute(str.trim());

                        // 节次、周次
                        str = arr.get(2);
                        // {之前是 周几[节次]
                        int ind = TimetableHelper.parseWeekdayAndIndexOf(str, 0, 2, cs, "{");
                        // Here the week text starts after "{", so the brace is excluded, unlike in
                        // layout A.
                        cs.setBeginEndSectionIndex(str.substring(2, ind));
                        cs.setWeekIndexList(str.substring(ind + 1));

                        // 老师
                        if (arr.size() > 3) {
                            cs.setTeacherName(arr.get(3).trim());
                        }
                        // 教室
                        if (arr.size() > 4) {
                            cs.setClassRoomName(arr.get(4).trim());
                        }
                        ci.mergeCourseSchedule(cs);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                    }
                }
            }
        }
    }
}
