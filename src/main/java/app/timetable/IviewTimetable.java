/*
 * Reads a grid of course blocks, and each block in a cell becomes a course instance with one
 * schedule merged into ctInfo. The column gives the weekday, while weeks, room and sections come
 * from the block's text; the row index is not used. parseTermInfo takes the year and semester from
 * fixed positions in a heading span.
 */
package app.timetable;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class IviewTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(IviewTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = document.select("div.ivu-table-body > table").first();
    if (table != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教学管理与服务平台 -> 课表，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseTermInfo() {
    Element dropdown = document.select("div.course-head > div.course-head-xqkcblist > span").first();
    if (dropdown == null) {
      return;
    }
    String text = dropdown.ownText().trim();
    // The text needs at least six characters: characters 0 to 3 are the year, used for both begin
    // and end, and characters 4 and 5 are the semester.
    ctInfo.getYearSemester().setCollegeYearBegin(text.substring(0, 4));
    ctInfo.getYearSemester().setCollegeYearEnd(ctInfo.getYearSemester().collegeYearBegin);
    ctInfo.getYearSemester().setSemester(text.substring(4, 6));
  }

  @Override public void parseExtra() {
    ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "div.ivu-table-body > table", "> tbody > tr");
    for (int i = 0; i < trs.size(); i++) {
      Element tr = trs.get(i);
      ArrayList<Element> tds = tr.select("> td");
      // Column 0 is skipped, so column j is weekday j - 1.
      for (int j = 1; j < tds.size(); j++) {
        Element td = tds.get(j);
        for (Element div : td.select("div.codedd-wrap")) {
          CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
          CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
          schedule.setWeekdayIndex(j - 1);
          // Lines are: 0 the name, 1 the teacher with one wrapping character cut from each end, 2
          // not read, 3 the bracketed arrangement.
          String[] fields = div.wholeText().trim().split("\\n");
          courseInstance.setCourseName(fields[0].trim());
          String teacherName = fields[1].trim();
          schedule.setTeacherName(teacherName.substring(1, teacherName.length() - 1));
          // Splitting on '][' turns a][b][c into a, b and c; a stray ']' left on the room part is
          // removed.
          String[] scheduleFields = fields[3].trim().split("\\]\\[");
          if (scheduleFields.length >= 3) {
            schedule.setWeekIndexList(scheduleFields[0].trim());
            schedule.setClassRoomName(scheduleFields[1].replace("]", ""));
            schedule.setBeginEndSectionIndex(scheduleFields[2].trim());
          } else {
            // The arrangement spans several lines; join them before splitting
            String bindFields = "";
            for (int k = 3; k < fields.length; k++) {
              // Lines are joined with no separator, so a bracket group broken across lines is
              // closed up again.
              bindFields += fields[k];
            }
            scheduleFields = bindFields.split("\\]\\[");
            schedule.setWeekIndexList(scheduleFields[0].trim());
            schedule.setClassRoomName(scheduleFields[1].replace("]", ""));
            schedule.setBeginEndSectionIndex(scheduleFields[2].trim());
          }
          courseInstance.mergeCourseSchedule(schedule);
          this.ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
      }

    }

  }

}
