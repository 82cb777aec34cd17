/*
 * Parses the list-form current-semester table, found as the first table.displayTag with more than
 * twelve th cells. Rows are grouped by the first cell's rowspan, which defaults to one, and rows
 * without td cells are skipped. Each group's first row supplies the course fields and remark, and
 * each row in the group adds a schedule read from its trailing cells. After all rows are read,
 * schedules whose week hint says odd, even or all weeks get a concrete range sized from the
 * largest week index merged. That pass therefore runs after the explicit week lists are in place.
 */
package app.parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.text.SectionNumberParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析：本学期课表信息列表
 */
public class ListTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ListTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (findCourseTable() != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：登录教务系统 -> 选课管理 -> 本学期课表，再导入！";
        return false;
    }

    @Override
    public void parseCourses() {
        Element table = findCourseTable();
        Elements rows = table.select("tbody > tr");
        for (int idx = 0; idx < rows.size();) {
            Elements tds = rows.get(idx).getElementsByTag("td");
            // Rows with no td cells are skipped one at a time, so the rowspan read below always
            // has a cell.
            if (tds.size() < 1) {
                idx++;
                continue;
            }
            Element tdFirst = tds.first();
            String strattr = tdFirst.attr("rowspan");
            // A missing or empty rowspan counts as one row.
            int rowspan = 1;
            if (strattr != null && strattr.length() > 0) {
                rowspan = Integer.valueOf(strattr).intValue();
            }
            ArrayList<Elements> rowsTree = new ArrayList();
            for (int i=0; i < rowspan; i++) {
                rowsTree.add(rows.get(idx).getElementsByTag("td"));
                idx++; //rows index counter
            }
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            tds = rowsTree.get(0);
            StringBuilder newAttr = new StringBuilder();
            // Column 0 is not read; course fields start at column 1.
            Element td = tds.get(1);
            td = ScheduleHelper.appendTextThenGet(td, newAttr, ".", tds, 3);
            td = ScheduleTextUtils.setCourseIdFromBuilder(td, newAttr, instance, tds, 2);
            td = ScheduleHelper.setCourseNameFromText(td, instance, tds, 4);
            td = ScheduleTextUtils.setCreditFromOwnText(td, instance, tds, 5);
            instance.setCourseAttribute(td.ownText().trim());
            instance.setTeacherName(tds.get(7).text().trim());
            newAttr = new StringBuilder().append("考试类型：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(6), newAttr), "；修读方式：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(9), newAttr), "；选课状态：");
            String otherInfo = ScheduleTextUtils.appendTextAndGet(tds.get(10), newAttr);
            instance.getRemark().setOtherInfo(otherInfo);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);

            for (int i = 0; i < rowsTree.size(); i++) {
                tds = rowsTree.get(i);
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                String extraPart = ScheduleTextUtils.getFromEnd(tds, -3).text().trim();
                String linkNamePart;
                linkNamePart = ScheduleTextUtils.getFromEnd(tds, -2).text().trim();
                String room = ScheduleTextUtils.getFromEnd(tds, -1).text().trim();
                // A room is set only when non-empty. The link part is appended after ".", and the
                // extra part only when a link part exists. So R, L, E gives "R.L.E", while an
                // empty L gives just "R".
                if (room.length() > 0) {
                    if (linkNamePart.length() > 0) {
                        room = TimetableHelper.concatThreeStrings(room, ".", linkNamePart);
                        if (extraPart.length() > 0) {
                            room = TimetableHelper.concatThreeStrings(room, ".", extraPart);
                        }
                    }
                    schedule.setClassRoomName(room);
                }
                String secText = ScheduleTextUtils.getFromEnd(tds, -5).text();
                // 带“大”字的节次按两节换算
                boolean isLarge = secText.contains("大");
                String sstr = secText.replace("大", "").trim();
                if (sstr.length() > 0) {
                    // The start section becomes 0-based and is doubled for "大" sections, so digits
                    // 3 give 2, or 4 when large. With a count of 2 from the next cell, the end is
                    // 2 + 4 - 1 = 5.
                    int sectionA = Integer.parseInt(SectionNumberParser.toDigits(sstr)) - 1;
                    if (isLarge) {
                        sectionA *= 2;
                    }
                    int sectionN = Integer.parseInt(ScheduleTextUtils.getFromEnd(tds, -4).text().trim());
                    schedule.setBeginSectionIndex(sectionA);
                    schedule.setEndSectionIndex(sectionN + sectionA - 1);
                }
                String newWeekday = ScheduleTextUtils.getFromEnd(tds, -6).text().trim(); //星期
                if (newWeekday.length() > 0) {
                    // Weekday text is 1-based, so "3" gives index 2.
                    schedule.setWeekdayIndex(Integer.parseInt(newWeekday) - 1);
                }
                String weekNo = ScheduleTextUtils.getFromEnd(tds, -7).text().trim(); // 周次
                if (weekNo.length() > 0) {
                    schedule.setWeekNoRangeHint(weekNo);
                    // Odd, even and all-week texts cannot be turned into a list yet. They stay
                    // only as the hint and are resolved after the loop.
                    if (weekNo.indexOf("奇数周") >= 0 || weekNo.indexOf("偶数周") >= 0 || weekNo.indexOf("全周") >= 0) {
                        //不能转换为周次列表
                    } else {
                        schedule.setWeekIndexList(schedule.getWeekNoRangeHint());
                    }
                }
                instance.mergeCourseSchedule(schedule);
            }
        }

        // The largest merged week index sets the range, and any value below 15 is raised to 17.
        int maxWeekIndex = ctInfo.getCourseInstanceJson().getMaxWeekIndex();
        if (maxWeekIndex < 15) {
            maxWeekIndex = 17;
        }
        for (CourseInstance instance : ctInfo.getCourseInstanceJson().getCourseInstanceList()) {
            for (CiSchedule schedule : instance.getScheduleList()) {
                // With maxWeekIndex 17, weekstr is "1-18", giving "奇1-18" for odd hints, "偶1-18"
                // for even hints and "1-18" for all weeks.
                String weekstr =ParseUtils. newBuilderFrom("1-")
                        .append(maxWeekIndex + 1).toString();
                if (schedule.getWeekNoRangeHint().indexOf("奇数周") >= 0) {
                    schedule.setWeekIndexList("奇" + weekstr);
                } else
                if (schedule.getWeekNoRangeHint().indexOf("偶数周") >= 0) {
                    schedule.setWeekIndexList("偶" + weekstr);
                } else
                if (schedule.getWeekNoRangeHint().indexOf("全周") >= 0) {
                    schedule.setWeekIndexList(weekstr);
                }
            }
        }
    }

    // 取 th 多于 12 个的课表表格
    public Element findCourseTable() {
        // This returns null when no displayTag table has more than twelve th cells, which
        // isPageValid treats as no data.
        Elements tables = document.select("table.displayTag");
        for (Element table : tables) {
            Elements cols = table.select("th");
            if (cols.size() > 12) {
                return table;
            }
        }
        return null;
    }
}
