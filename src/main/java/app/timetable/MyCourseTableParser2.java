/*
 * Imports a course-list table in which each row is one course. The page is valid only if that
 * table exists, and the term comes from a select box. Each row with at least 13 cells becomes a
 * course instance. Cell 0 is the id, cell 1 the name and teacher, cells 9 to 11 the remark, and
 * the span in cell 10 holds one meeting per <br>-separated part. Each meeting becomes a schedule
 * that copies the course's teacher. Every course is then merged into ctInfo's course JSON.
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

public class MyCourseTableParser2 extends BaseParser {

    static {
        LoggerFactory.getLogger(MyCourseTableParser2.class);
    }

    @Override
    public boolean isPageValid() {
        Element element = this.document.select(
                "div#xsjxrwDiv > table"
        ).first();
        if (element == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：办事大厅 -> 我的课表，课表展示完整后再导入！";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        // Without the term select the term is left unset.
        Element selectEle = this.document.select("select#myXnxqSelect").first();
        if (selectEle == null) {
            return;
        }

        // The selected option is used as the term, or the first one when none is marked selected.
        Element yearTermEle = selectEle.select("> option[selected]").first();
        if (yearTermEle == null) {
            // If the select has no options at all, yearTermEle stays null and the next line throws
            // NullPointerException.
            yearTermEle = selectEle.select("> option").first();
        }
        String yearTerm = yearTermEle.ownText().trim().replace(" ", "");
        ctInfo.getYearSemester().parseSemesterText(yearTerm);
    }

    @Override
    public void parseCourses() {
        Iterator<Element> itr = ScheduleHelper.selectInFirst(document, "div#xsjxrwDiv > table", "tbody > tr");
        while (itr.hasNext()) {
            Element item = itr.next();
            Elements tds = item.select("> td");
            // Rows with fewer than 13 cells are skipped, since cells up to index 11 are read by
            // position below.
            if (tds.size() < 13) {
                continue;
            }

            // CT
            CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
            ci.setCourseId(tds.get(0).ownText().trim());

            // 课程名称+老师
            Element teacherElement = ScheduleTextUtils.setCourseNameFromOwnText(tds.get(1), ci, tds, 7);
            ci.setTeacherName(teacherElement.ownText().trim());
            Element timePlaceCell = tds.get(10);
            Element timePlaceSpan = timePlaceCell.select("> span").first();

            // ！补充备注
            StringBuilder allSb = new StringBuilder().append("").append("首次上课日期：");
            // The remark is assembled from a fixed label, the own text of cell 9, a second label
            // and the full text of cell 10, and the resulting string is stored as the remark's
            // course time.
            allSb = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendOwnTextAndGet(tds.get(9), allSb), "；上课时间地点：");
            String remarkCourseTime = ScheduleTextUtils.appendTextAndGet(timePlaceCell, allSb);
            ci.getRemark().setCourseTime(remarkCourseTime);
            String otherInfo = tds.get(11).ownText().trim();
            ci.getRemark().setOtherInfo(otherInfo);

            String html = timePlaceSpan.html();
            // Each part is expected as weeks, '周 ', weekday, '[sections]', room; '1-16周
            // 星期一[1-2节]A101' yields weeks '1-16', weekday '星期一', sections '[1-2节' and room 'A101'.
            // A part without '周 ' makes indexOf return -1 and the substring throws.
            String[] split = html.split("<br>");
            for (String courseTime : split) {
                CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                // 老师名称
                schedule.setTeacherName(ci.getTeacherName());

                // 周次
                int weekEndIndex = courseTime.indexOf("周 ");
                String substring = courseTime.substring(0, weekEndIndex);
                schedule.setWeekIndexList(substring);

                // 周几
                courseTime = courseTime.substring(weekEndIndex + 2);
                weekEndIndex = courseTime.indexOf("[");
                String dayIndex = courseTime.substring(0, weekEndIndex);
                schedule.setWeekdayIndex(dayIndex);

                // 节
                courseTime = courseTime.substring(weekEndIndex);
                weekEndIndex = courseTime.indexOf("]");
                // The section text passed on keeps its opening bracket and drops the closing one.
                schedule.setBeginEndSectionIndex(courseTime.substring(0, weekEndIndex));

                // 教室
                schedule.setClassRoomName(courseTime.substring(weekEndIndex + 1));

                // 合并
                ci.mergeCourseSchedule(schedule);
            }

            // 合并
            ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
        }
    }
}
