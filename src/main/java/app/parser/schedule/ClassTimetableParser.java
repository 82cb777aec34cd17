/*
 * Parses a list-style timetable in #classtable, one course and one schedule per body row, merged
 * into ctInfo. isPageValid only checks that the table exists. parseHeader turns off the teacher
 * requirement on the shared option. parseTermInfo reads the semester from a heading. parseCourses
 * maps fixed column positions onto the course, its schedule and a labelled remark.
 */
package app.parser.schedule;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.dom.ScheduleTextUtils;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 解析：列表形式的课表（#classtable）
 */
public class ClassTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ClassTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#classtable") != null) {
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：教务系统 -> 个人教务 -> 授课信息 -> 历年学期课表 -> 按列表形式查看课表，再导入！";
        return false;
    }

    @Override
    public void parseHeader() {
        // parseCourses never sets a teacher, and this option no longer demands one.
        ctInfo.getCtOption().setCsRequireTeacher(false);
    }

    @Override
    public void parseTermInfo() {
        Element heading = document.select("#page-content-template > div > div > h4:nth-child(2)").first();
        String semesterText = heading.text().trim();
        // A bracketed suffix is cut, so "T(x)" becomes "T". Because idx must be positive, a "(" at
        // index 0 is kept.
        int idx = semesterText.indexOf("(");
        if (idx > 0) {
            semesterText = semesterText.substring(0, idx);
        }
        ctInfo.getYearSemester().parseSemesterText(semesterText);
    }

    @Override
    public void parseCourses() {
        Element classtable_elem = document.selectFirst("#classtable");
        Elements rows = classtable_elem.select("tbody > tr");
        for (Element row : rows) {
            Elements tds = row.select("> td");
            CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
            Element elem = tds.get(0);
            String namestr = elem.ownText().trim();
            // Column 0 may hold "[id]name". For "[CS101]Data" the "]" is at 6, so the id is
            // "CS101" and the name is "Data". Without a "]" past index 0, the whole text becomes
            // the name.
            int idx_1 = namestr.indexOf("]");
            if (idx_1 > 0) {
                instance.setCourseId(namestr.substring(1,idx_1));
                instance.setCourseName(namestr.substring(idx_1+1));
            } else {
                instance.setCourseName(namestr);
            }
            elem = tds.get(1);
            instance.setCredit(elem.text().trim());
            elem = tds.get(9);
            StringBuilder newAttr = new StringBuilder();
            // Columns 9 and 10 go to appendTextThenGet with "." as separator, and the returned
            // element's text is appended to the same builder.
            instance.setCourseAttribute(newAttr.append(
                    ScheduleHelper.appendTextThenGet(elem, newAttr, ".", tds, 10).text().trim()).toString());
            elem = tds.get(12);
            // Column 12 and index 13 feed the week list, and the element returned supplies the
            // time text.
            elem = ScheduleHelper.setWeekIndexListFromText(elem, schedule, tds, 13);
            String timeStr = elem.text().trim();
            // The first character is the weekday and the rest are the sections, so "35-6" gives
            // "3" and "5-6". Empty or one-character text leaves those parts unset.
            if (timeStr.length() > 0) {
                schedule.setWeekdayIndex(timeStr.substring(0, 1));
            }
            if (timeStr.length() > 1) {
                schedule.setBeginEndSectionIndex(timeStr.substring(1));
            }
            elem = tds.get(14);
            String room = elem.text().trim();
            if (room.length() > 0) {
                schedule.setClassRoomName(room);
            }
            // The remark is built as labelled fields: class from column 11, head count from 7,
            // class number from 6, then hours from columns 2 to 5 joined with "-".
            newAttr = ParseUtils.newBuilderFrom("上课班级：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(11), newAttr), "；上课人数：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(7), newAttr), "；上课班级号：");
            newAttr = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(6), newAttr),
                    "；总学时-讲授-实验-上机：");
            elem = ScheduleHelper.appendOwnTextThenGet(tds.get(2), newAttr, "-", tds, 3);
            elem = ScheduleHelper.appendOwnTextThenGet(elem, newAttr, "-", tds, 4);
            elem = ScheduleHelper.appendOwnTextThenGet(elem, newAttr, "-", tds, 5);
            String otherInfo = ScheduleTextUtils.appendTextAndGet(elem, newAttr);
            instance.getRemark().setOtherInfo(otherInfo);
            instance.mergeCourseSchedule(schedule);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
    }
}
