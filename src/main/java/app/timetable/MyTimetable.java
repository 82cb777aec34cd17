/*
 * Reads a table where each cell lists courses as groups of three <br>-separated lines, building
 * one course instance and schedule per group and merging it into ctInfo. The column gives the
 * weekday; weeks and sections come from the text. parseTermInfo splits the selected term option
 * into year range and semester.
 */
package app.timetable;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class MyTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(MyTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = document.select("table#courseSche").first();
    if (table != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseTermInfo() {
    Element dropdown = document.select("#term > option[selected=selected]").first();
    if (dropdown == null) {
      return;
    }
    // Option text is split on spaces: the first part is the year range, the second the semester.
    String[] fields = dropdown.text().trim().split(" ");
    ctInfo.getYearSemester().setYearRange(fields[0].trim());
    ctInfo.getYearSemester().setSemester(fields[1].trim());
  }

  @Override public void parseExtra() {
    ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "table#courseSche", "tbody > tr");
    // Row 0 and column 0 are skipped; column j is weekday j - 1.
    for (int i = 1; i < trs.size(); i++) {
      Element tr = trs.get(i);
      ArrayList<Element> tds = tr.select("> td");
      for (int j = 1; j < tds.size(); j++) {
        Element td = tds.get(j);
        int weekday = j - 1;
        String[] fields = ScheduleHelper.splitHtml(td, "<br>");
        final int len = fields.length;
        // Each course takes three lines: name, teacher @ room, weeks and sections
        for (int k = 0; k < len - 2; ) {
          CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
          CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
          schedule.setWeekdayIndex(weekday);
          instance.setCourseName(fields[k].trim());

          // ' @' separates the teacher from the room, and a space separates the weeks from the
          // sections.
          String[] arrangementFields = fields[k + 1].trim().split(" @");
          schedule.setTeacherName(arrangementFields[0].trim());
          schedule.setClassRoomName(arrangementFields[1].trim());

          String[] weekAndSectionFields = fields[k + 2].trim().split(" ");
          schedule.setWeekIndexList(weekAndSectionFields[0]);
          schedule.setBeginEndSectionIndex(weekAndSectionFields[1]);
          instance.mergeCourseSchedule(schedule);
          k = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, instance, k, 3);
        }

      }
    }

  }

}
