/*
 * Reads two sources on the "my timetable" page. The first is the kcb_container grid, whose
 * td[data-week] cells hold div.mtt_arrange_item entries with a name child and a space-separated
 * schedule child. The second, when present, is a wpk-container card list whose cards label their
 * rows "上课周次" and "上课教师". Each accepted entry becomes a CourseInstance with one CiSchedule, merged
 * into ctInfo's course list. The section count is set from the grid's row count before any entry
 * is parsed.
 */
package app.parser.timetable;

import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;
import app.text.SplitUtil;

/**
 * 解析教务系统的
 * 我的课表
 */
public class KcbContainerParser extends BaseParser  {
    static { LoggerFactory.getLogger(KcbContainerParser.class); }
    @Override
    public boolean isPageValid() {
        if (document.getElementById("kcb_container") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 我的课表，看到课表后再导入";
            return false;
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        String semesterText = document.getElementById("dqxnxq2").attr("value").trim();
        ctInfo.getYearSemester().parseSemesterText(semesterText);
    }
    @Override
    public void parseExtra() {
        Element scheduleTable = document.getElementById("kcb_container");
        ArrayList<Element> trs = scheduleTable.getElementsByTag("tr");
        // One header row is excluded. For example, 13 tr elements give 12 sections.
        ctInfo.setSectionCount(trs.size() - 1);
        for (int i = 1; i < trs.size(); i++) {
            ArrayList<Element> tds = trs.get(i).select("td[data-week]");
            if (tds == null || tds.size() < 7) {
                continue;
            }
            for (int column = 0; column < tds.size(); column++) {
                Element td = tds.get(column);
                // data-week is one-based, so "1" becomes weekday index 0.
                int weekdayIndex = Integer.parseInt(td.attr("data-week")) - 1;

                Elements divs = td.select("div.mtt_arrange_item");
                for (Element div : divs) {
                    ArrayList<Element> children = div.children();
                    // Items need at least three children, because child 1 holds the name and child
                    // 2 the schedule text.
                    if (children.size() < 3) {
                        continue;
                    }
                    CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                    // Removes a leading "《【…】" prefix and a trailing "》". The greedy ".*" strips
                    // up to the last "】". For example, "《【必修】高等数学》" becomes "高等数学".
                    ci.setCourseName(children.get(1).ownText().trim()
                            .replaceFirst("^《【.*】", "").replaceFirst("》$", ""));
                    String teacherAndClassRoom = children.get(2).ownText().trim();
                    // Space-separated tokens: teacher, weeks, sections and classroom. The
                    // classroom is optional; fewer than three tokens skip the item.
                    String[] scheduleParts = SplitUtil.collapse(teacherAndClassRoom, " ").split(" ");
                    if (scheduleParts.length < 3) {
                        continue;
                    }
                    // Only grid items get a weekday and sections. Card items below get name, id,
                    // weeks and teacher only.
                    cs.setWeekdayIndex(weekdayIndex);
                    cs.setTeacherName(scheduleParts[0]);
                    cs.setWeekIndexList(scheduleParts[1]);
                    cs.setBeginEndSectionIndex(scheduleParts[2]);
                    if (scheduleParts.length > 3) {
                        cs.setClassRoomName(scheduleParts[3]);
                    }
                    ci.mergeCourseSchedule(cs);
                    ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                }
            }
        }

        // 卡片形式列出的课程：课程名与课号、上课周次、上课教师
        Element table = document.getElementsByClass("wpk-container").first();
        // Pages without a card container stop after the grid.
        if (table == null) {
            return;
        }
        Elements divs = table.select("div.kbck-card-unset");
        // Each card must pass every check in order: two name spans, a "上课周次" row, then a "上课教师"
        // row. Any failure skips the card, and nothing from it is merged.
        for (int i = 0; i < divs.size(); i++) {
            ArrayList<Element> divChildren = divs.get(i).children();
            if (divChildren.size() <= 0) {
                continue;
            }
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            CiSchedule cs = new CiSchedule(ctInfo.getCtOption());

            Elements courseNode = divChildren.get(0).getElementsByTag("span");
            if (courseNode.size() < 2) { continue; }
            // The first span is the course name and the second is the course id.
            ci.setCourseName(courseNode.get(0).ownText());
            ci.setCourseId(courseNode.get(1).ownText());

            if (divChildren.size() < 2) { continue; }
            Elements weekNode = divChildren.get(1).getElementsByTag("span");
            if (weekNode.size() < 2) { continue; }
            if (!weekNode.get(0).ownText().equals("上课周次")) { continue; }
            cs.setWeekIndexList(weekNode.get(1).ownText());

            if (divChildren.size() < 3) { continue; }
            Elements teacherNode = divChildren.get(2).getElementsByTag("span");
            if (teacherNode.size() < 2) { continue; }
            if (!teacherNode.get(0).ownText().equals("上课教师")) { continue; }
            cs.setTeacherName(teacherNode.get(1).ownText());

            ci.mergeCourseSchedule(cs);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }
}
