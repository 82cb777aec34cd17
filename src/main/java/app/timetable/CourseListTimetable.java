/*
 * Finds the course grid in the page and turns each cell's course units into course instances
 * merged into the shared ctInfo. Both isPageValid and parseExtra call findCourseTable, so they
 * agree on which table is read. isPageValid reports a missing grid through ctInfo's parse result
 * instead of throwing. parseExtra reads rows as section pairs and columns as weekdays, then
 * records the grid's first-row text as a parse description.
 */
package app.timetable;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseListTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(CourseListTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = findCourseTable();
    if (table != null) {
      return true;
    } else {
      // With no grid found, the parse result gets code 100100 and a message asking the user to
      // open the course timetable page and let it load fully.
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课程信息 -> 课程表，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseExtra() {
    ArrayList<Element> trs = findCourseTable().select("tbody > tr");
    // Rows 0 and 1 and column 0 are skipped; each later row covers two sections, so row 4 gives
    // section 2 and schedule sections 4 and 5.
    for (int i = 2; i < trs.size(); i++) {
      Element tr = trs.get(i);
      ArrayList<Element> tds = tr.select("> td");
      for (int j = 1; j < tds.size(); j++) {
        Element td = tds.get(j);
        int section = i - 2;
        int weekday = j - 1;
        // Data cells with units have a direct font child; cells without one are skipped.
        Element font = td.select("> font").first();
        if (font == null) {
          continue;
        }
        // Units in one cell are separated by a green hr, and each unit is split on <br> into name,
        // weeks, teacher and room; units with fewer than four lines are skipped.
        String[] fontField = font.html().split("<hr color=\"green\" size=\"1\">");
        for (String unitInstanceFullText : fontField) {
          String[] scheduleFields = unitInstanceFullText.split("<br>");
          if (scheduleFields.length < 4) {
            continue;
          }
          CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
          CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
          schedule.setWeekdayIndex(weekday);
          schedule.setBeginSectionIndex(section * 2);
          schedule.setEndSectionIndex(section * 2 + 1);
          instance.setCourseName(scheduleFields[0].trim());
          schedule.setWeekIndexList(scheduleFields[1].trim());
          schedule.setTeacherName(scheduleFields[2].trim());
          ScheduleHelper.setClassRoomAndMerge(scheduleFields[3], schedule, instance, schedule);
          this.ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }

      }
    }
    // findCourseTable only returns a table with a font inside tbody > tr > td, so row 0 exists;
    // its text, with spaces removed, follows a success prefix.
    final String richText = trs.get(0).text().replace(" ", "");
    ctInfo.getParseDesc().descriptions.add(ParseUtils.concat("成功解析：", richText));

  }

  // Last table holding a cell with at least four <br>-separated lines
  public Element findCourseTable() {
    ArrayList<Element> tables = document.select("table");
    // Scanning from the end makes the last qualifying table win; null is returned if none has such
    // a cell.
    for (int i = tables.size() - 1; i >= 0; i--) {
      Element table = tables.get(i);
      final Elements fonts = table.select("tbody > tr > td > font");
      boolean foundPatternCourseUnit = false;
      findPatternCourseUnit:
      for (Element font : fonts) {
        String html = font.html();
        String[] fields = html.split("<br>");
        if (fields.length >= 4) {
          foundPatternCourseUnit = true;
          // The labeled break leaves only the font loop, so the table check below still runs.
          break findPatternCourseUnit;
        }

      }
      if (foundPatternCourseUnit) {
        return table;
      }

    }
    return null;
  }

}
