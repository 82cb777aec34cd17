/*
 * Validates a page by its "lessons" element, takes the year range and semester from the selected
 * term item, and builds one CourseInstance per "tr.infoRow" row. Cells 2 to 12 supply the name,
 * id, credit, attribute, teacher, unit, hours, time text and selection note. The time cell is
 * split on <br>, and each line becomes a CiSchedule merged into the course. Lines that lack a
 * needed marker are still merged, carrying a parse description instead of the missing fields.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;

public class LessonTableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(LessonTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.getElementById("lessons") == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表显示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element ele = document.select("div.selectize-input").first();
        ele = ele.select("div.item").first();
        String info = ele.ownText();
        // The text before the first "年" becomes the year range, and the piece after it becomes the
        // semester.
        String[] temp = info.split("年");
        ctInfo.getYearSemester().setYearRange(temp[0]);
        ctInfo.getYearSemester().setYearRange(temp[0]);
        ctInfo.getYearSemester().setSemester(temp[1]);
    }

    @Override
    public void parseCourses() {
        Element ele = document.getElementById("lessons");
        Iterator<Element> iter = ele.select("tr.infoRow").iterator();
        while (iter.hasNext()) {
            Element tr = iter.next();
            Elements items = tr.getElementsByTag("td");
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            // The nested helpers are given cell indices 3, 4 and 6, and the element returned by
            // the outermost helper supplies the course attribute.
            Element elTemp = ScheduleTextUtils.setCreditFromOwnText(
                    ScheduleHelper.setCourseIdFromText(
                            ScheduleTextUtils.setCourseNameFromOwnText(items.get(2), courseInstance, items, 3),
                            courseInstance, items, 4),
                    courseInstance, items, 6);
            String st = elTemp.ownText().trim();
            courseInstance.setCourseAttribute(st);


            elTemp = items.get(8);
            st = elTemp.ownText().trim();
            courseInstance.setTeacherName(st);

            // The whole text of cell 9 is kept as the course time, before the same cell is split
            // into schedules below.
            courseInstance.getRemark().setCourseTime(items.get(9).text().trim());

            // Following the argument order, this chain builds "授课教师：" plus cell 8, "；开课单位：" plus
            // cell 7, and "；已排学时：" plus cell 10.
            StringBuilder teacherPart = new StringBuilder().append("授课教师：");
            StringBuilder unitPart = TimetableHelper.newBuilderOfTwo(
                    ScheduleTextUtils.appendOwnTextAndGet(items.get(8), teacherPart), "；开课单位：");
            StringBuilder hoursPart = TimetableHelper.newBuilderOfTwo(
                    ScheduleTextUtils.appendOwnTextAndGet(items.get(7), unitPart), "；已排学时：");
            String otherInfo = ScheduleTextUtils.appendOwnTextAndGet(items.get(10), hoursPart);
            String selectionNote = items.get(12).ownText().trim();
            // The selection note is appended only when cell 12 has non-blank own text.
            if (selectionNote.length() > 0) {
                otherInfo = TimetableHelper.concatThreeStrings(otherInfo, "；选课备注：", selectionNote);

            }

            courseInstance.getRemark().setOtherInfo(otherInfo);

            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);

            // When cell 9 wraps its content in a link, the link element is split instead of the
            // cell.
            Element _retime = items.get(9);
            if (_retime.getElementsByTag("a").first() != null) {
                _retime = _retime.getElementsByTag("a").first();
            }

            // Each line reads: weeks周 room:weekday(sections)teacher
            String[] timeStrs = ScheduleHelper.splitHtml(_retime, "<br>");
            // Worked line: "1-16周 A101:3(1-2)T" gives weeks "1-16", room "A101", weekday 3 (stored
            // as index 2), sections "1-2" and teacher "T".
            for (String timeStr : timeStrs) {
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                schedule.setTeacherName(courseInstance.getTeacherName());

                int posWeek = timeStr.indexOf("周");
                // A position of 0 or less means the marker is absent or at the very start. The
                // partial schedule is merged with a description, and the loop moves to the next
                // line.
                if (posWeek <= 0) {
                    schedule.getParseDesc().descriptions.add(ParseUtils.concat("未排周次，或周次格式非法：", timeStr));
                    courseInstance.mergeCourseSchedule(schedule);
                    continue;
                }
                schedule.setWeekIndexList(timeStr.substring(0, posWeek));

                // The room is the text between "周" and the first ":".
                int posRoom = timeStr.indexOf(":");
                if (posRoom <= 0) {
                    schedule.getParseDesc().descriptions.add(ParseUtils.concat("未安排教室，或教室格式非法：", timeStr));
                    courseInstance.mergeCourseSchedule(schedule);
                    continue;
                }
                schedule.setClassRoomName(timeStr.substring(posWeek + 1, posRoom).trim());

                // The last "(" is used, so the weekday is the text between the colon and that
                // parenthesis.
                int posSection = timeStr.lastIndexOf("(");
                if (posSection <= 0) {
                    schedule.getParseDesc().descriptions.add(ParseUtils.concat("未安排节次，或节次格式非法：", timeStr));
                    courseInstance.mergeCourseSchedule(schedule);
                    continue;
                }

                int w = Integer.valueOf(timeStr.substring(posRoom + 1, posSection));
                // The weekday in the text is 1-based, and subtracting 1 gives the 0-based index
                // used by CiSchedule.
                schedule.setWeekdayIndex(w - 1);

                int posEndSection = timeStr.lastIndexOf(")");
                if (posEndSection <= 0) {
                    schedule.getParseDesc().descriptions.add(ParseUtils.concat("未安排节次，或节次格式非法：", timeStr));
                    courseInstance.mergeCourseSchedule(schedule);
                    continue;
                }

                schedule.setBeginEndSectionIndex(timeStr.substring(posSection + 1, posEndSection).trim());

                // The teacher named after ")" replaces the course teacher set at the start of this
                // loop.
                schedule.setTeacherName(timeStr.substring(posEndSection + 1).trim());

                courseInstance.mergeCourseSchedule(schedule);
            }
        }
    }

}
