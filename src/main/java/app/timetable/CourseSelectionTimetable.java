/*
 * Reads a course-selection page: the term from a dropdown, course details from the table#GVxkall
 * list, and weekly placements from the table#GVxkkb grid, all merged into ctInfo's course
 * instances. Grid entries carry course name, room and weeks but no teacher, and parseHeader turns
 * off the option that requires a teacher on a schedule. isPageValid checks only the grid, while
 * parseTermInfo and parseCourses return quietly when their elements are missing.
 */
package app.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseSelectionTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(CourseSelectionTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = document.select("table#GVxkkb").first();
    if (table != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 学分制选课课表，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseTermInfo() {
    Element dropdown = document.select("#DDxq > option[selected=selected]").first();
    if (dropdown == null) {
      return;
    }
    // The selected option's own text is split on '-' into two-digit years and a semester, and '20'
    // is prefixed to each year, so fields 19, 20 and 1 give 2019, 2020 and 1.
    String[] fields = ScheduleHelper.splitOwnText(dropdown, "-");
    ctInfo.getYearSemester().setCollegeYearBegin(ParseUtils.newBuilderFrom("20").append(fields[0].trim()).toString());
    ctInfo.getYearSemester().setCollegeYearEnd(ParseUtils.newBuilderFrom("20").append(fields[1].trim()).toString());
    ctInfo.getYearSemester().setSemester(fields[2].trim());
  }

  @Override public void parseCourses() {
    Element table = document.select("table#GVxkall").first();
    if (table == null) {
      return;
    }
    // Only rows with class dg1-item are read. Cell 0 gives the course id, the nested helpers get
    // cell 1 and the indexes 4 and 5, and the own text of the element the outer call returns
    // becomes the teacher; cell 6 is the course attribute.
    ArrayList<Element> trs = table.select("> tbody > tr.dg1-item");
    for (Element tr : trs) {
      Elements td = tr.select("> td");
      CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
      instance.setCourseId(td.get(0).ownText().trim());
      instance.setTeacherName(ScheduleTextUtils.setCreditFromOwnText(
        ScheduleTextUtils.setCourseNameFromOwnText(td.get(1), instance, td, 4),
        instance, td, 5).ownText().trim());
      instance.setCourseAttribute(td.get(6).ownText().trim());
      this.ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
    }
  }

  @Override public void parseExtra() {
    ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "table#GVxkkb", "> tbody > tr.dg1-item");
    for (int i = 0; i < trs.size(); i++) {
      Element tr = trs.get(i);
      ArrayList<Element> tds = tr.select("> td");
      // Column 0 is skipped; row i is section i for both begin and end, and column j is weekday j
      // - 1.
      for (int j = 1; j < tds.size(); j++) {
        Element td = tds.get(j);
        final String text = td.text().trim();
        final String[] courseUnits = text.split("/");
        for (String courseUnit : courseUnits) {
          int weekday = j - 1;
          int section = i;
          // Removing the space after 单 and 双 keeps each marker attached to its week token, so the
          // split on spaces yields name, room and weeks; units with fewer than three fields are
          // skipped.
          courseUnit = courseUnit.replace("单 ", "单").replace("双 ", "双");
          String[] fields = courseUnit.split(" ");
          if (fields.length < 3) {
            continue;
          }
          CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
          CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
          ParseUtils.setWeekdaySection(schedule, weekday, section, section);
          instance.setCourseName(fields[0].trim());
          schedule.setClassRoomName(fields[1].trim());
          schedule.setWeekIndexList(fields[2].trim());
          instance.mergeCourseSchedule(schedule);
          this.ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
      }

    }

  }

  @Override public void parseHeader() {
    // Grid entries give no teacher, so schedules are accepted without one.
    ctInfo.getCtOption().setCsRequireTeacher(false);
  }

}
