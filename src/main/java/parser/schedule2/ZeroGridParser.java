/*
 * Reads the zero-grid course list. The semester is the text of the first option of myXnxqSelect.
 * Each table row with at least 15 cells becomes one course. The attribute, remark time and other
 * info come from fixed cell positions. The schedules are parsed from the title of the span in cell
 * 12, which holds one entry per semicolon. The course is merged once, after all its schedules have
 * been added.
 */
package parser.schedule2;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.text.SplitUtil;

public class ZeroGridParser extends BaseParser {
    static {
        LoggerFactory.getLogger(ZeroGridParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("table.zero-grid").first() != null) return true;
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：网上服务大厅 -> 我的课表，" +
                "看到课表后再导入";
        return false;
    }


    @Override
    public void parseTermInfo() {
        // This takes the first option, not the one marked as selected.
        String semester = document.select("select#myXnxqSelect > option").first().text().trim();
        ctInfo.getYearSemester().setSemester(semester);
    }

    @Override
    public void parseExtra() {

        Iterator<Element> iterator = ScheduleHelper.selectInFirst(document,
                "table.zero-grid",
                "tbody > tr");

        while (iterator.hasNext()) {

            Element element = iterator.next();
            Elements tds = element.getElementsByTag("td");

            // Rows with fewer than 15 cells are skipped.
            if (tds.size() < 15) continue;

            final CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Cells 0, 1, 4, 9 and 7 go through the nested helpers along with the course. The
            // trimmed text of the outermost result becomes the start of the course attribute.
            String courseAttribute = ScheduleTextUtils.setTeacherNameFromText(
                    ScheduleHelper.setCreditFromText(ScheduleHelper.setCourseNameFromText(
                            ScheduleHelper.setCourseIdFromText(tds.get(0),
                                    courseInstance, tds,1), courseInstance, tds, 4),
                    courseInstance, tds,9), courseInstance, tds, 7)
                    .text().trim();
            String scoreType = tds.get(8).text().trim();
            // A non-empty score type from cell 8 is added in parentheses; an empty one leaves the
            // attribute as it is.
            if (scoreType.length() > 0) {
                courseAttribute = ParseUtils.concatFour(courseAttribute, "(", scoreType, ")");
            }
            courseInstance.setCourseAttribute(courseAttribute);
            String startDate = tds.get(11).text().trim();
            String classTimePlace = tds.get(12).text().trim();
            // An empty start date or an empty time-and-place cell is shown as "暂无" in the remark.
            String courseTime = TimetableHelper.newBuilderOfTwo(TimetableHelper.newBuilderOfTwo("",
                    "首次上课日期：").append(startDate.length() > 0 ? startDate : "暂无" ).toString(),
                    "；上课时间地点：")
                    .append(classTimePlace.length() > 0 ? classTimePlace : "暂无")
                    .toString();
            courseInstance.getRemark().setCourseTime(courseTime);

            // The other-info text is built as a label followed by a cell: hours from cell 3,
            // campus from cell 5, department from cell 6 and student count from cell 10, in that
            // order.
            StringBuilder otherInfo = new StringBuilder("").append("课程学时：");
            StringBuilder withCampus = TimetableHelper.newBuilderOfTwo(
                    ScheduleTextUtils.appendTextAndGet(tds.get(3), otherInfo), "；校区：");
            StringBuilder withDepartment = TimetableHelper.newBuilderOfTwo(
                    ScheduleTextUtils.appendTextAndGet(tds.get(5), withCampus), "；开课单位：");
            StringBuilder withStudentCount = TimetableHelper.newBuilderOfTwo(
                    ScheduleTextUtils.appendTextAndGet(tds.get(6), withDepartment), "；上课人数：");

            courseInstance.getRemark().setOtherInfo(
                    ScheduleTextUtils.appendTextAndGet(tds.get(10), withStudentCount));

            // 接下来是比较麻烦的上课时间数组
            Element timeElement = tds.get(12).select("span").first();
            // The full schedule is in the span's title attribute, one entry per ';'; without a span
            // in cell 12 there are no entries.
            String[] timeTexts = timeElement == null ? new String[0] : timeElement.attr("title")
                    .split(";");

            for (String timeText : timeTexts) {
                // Entries shorter than 10 characters are skipped, such as the empty piece left
                // after a trailing semicolon.
                if (timeText.length() < 10) continue;

                CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());

                ciSchedule.setTeacherName(courseInstance.getTeacherName());
                timeText = SplitUtil.collapse(timeText, " ");
                // After collapse, part 0 is the weeks and part 1 is the weekday, bracketed
                // sections and room. Part 1 needs both "[" and "]": "星期一[1-2节]A101" gives "星期一",
                // "1-2节" and "A101". Any parts after it are ignored.
                String[] time_place = timeText.split(" ");
                ciSchedule.setWeekIndexList(time_place[0]);
                int firstIndexOfLeftBracket = time_place[1].indexOf("[");
                ciSchedule.setWeekdayIndex(time_place[1].substring(0, firstIndexOfLeftBracket));
                int firstIndexOfRightBracket = time_place[1].indexOf("]");
                ciSchedule.setBeginEndSectionIndex(time_place[1]
                        .substring(firstIndexOfLeftBracket + 1, firstIndexOfRightBracket));

                ciSchedule.setClassRoomName(time_place[1].substring(firstIndexOfRightBracket + 1));

                courseInstance.mergeCourseSchedule(ciSchedule);
            }

            // The course is merged even when no schedule entries were found.
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }
}
