/*
 * Reads table#xixiantable. Each row from the fourth on covers two sections, and each cell with a
 * span is a weekday. The strong title and the span's space-separated text give a course instance
 * with one schedule, merged into ctInfo. parseTermInfo reads the year range and semester from two
 * selected dropdown options.
 */
package app.timetable;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

/**
 * Parser for the page that holds table#xixiantable; the static block creates its logger
 * when the class is loaded.
 */
public class XixianTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(XixianTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = document.select("table#xixiantable").first();
    if (table != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教学管理系统 -> 课表查询，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseTermInfo() {
    Element dropdown = document.select("#TabContainer1_p2_courseshowrili1_ddlXueNian > option[selected=selected]").first();
    if (dropdown == null) {
      return;
    }
    String year = dropdown.text().trim();
    ctInfo.getYearSemester().setYearRange(year);
    // The semester is read only after a year is found; with no selected semester, only the year is
    // set.
    dropdown = document.select("#TabContainer1_p2_courseshowrili1_ddlXueqi > option[selected=selected]").first();
    if (dropdown == null) {
      return;
    }
    String semester = dropdown.text().trim();
    ctInfo.getYearSemester().setSemester(semester);
  }

  @Override public void parseExtra() {
    ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "table#xixiantable", "tbody > tr");
    for (int i = 3; i < trs.size(); i++) {
      Element tr = trs.get(i);
      // Each row covers two sections
      final int beginSectionIndex = (i - 3) * 2, endSectionIndex = beginSectionIndex + 1;
      // Only cells with a direct span are kept, so j counts those cells alone and a cell without a
      // span takes no weekday index.
      ArrayList<Element> tds = tr.select("> td:has(> span)");
      for (int j = 0; j < tds.size(); j++) {
        Element td = tds.get(j);
        Element span = td.select("> span").first();
        Element b = span.select("> strong").first();
        // A span without a strong title holds no course and is skipped.
        if (b == null) {
          continue;
        }
        CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
        instance.setCourseName(b.ownText().trim());
        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
        schedule.setWeekdayIndex(j);
        schedule.setBeginSectionIndex(beginSectionIndex);
        schedule.setEndSectionIndex(endSectionIndex);
        final String scheduleText = span.ownText().trim();
        // The span's own text, without the title, is split on spaces into weeks, teacher and room.
        String[] scheduleFields = scheduleText.split(" ");
        schedule.setWeekIndexList(scheduleFields[0].trim());
        schedule.setTeacherName(scheduleFields[1].trim());
        ScheduleHelper.setClassRoomAndMerge(scheduleFields[2], schedule, instance, schedule);
        ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
      }

    }

  }

}
