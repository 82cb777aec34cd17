/*
 * Reads a student timetable whose cells hold nested tables. parseExtra works in two passes: it
 * first copies each row's cells into an HtmlCourseTable, then walks that table's content and
 * reparses each sizeable cell to get course units, using each unit's rowspan as its section
 * length. Each unit becomes a course instance with one schedule merged into ctInfo. parseTermInfo
 * turns the selected term option into text for parseSemesterText.
 */
package app.timetable;

import app.dom.ScheduleTextUtils;
import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class StudentTimetable extends BaseParser {

  static {
    LoggerFactory.getLogger(StudentTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element table = document.select("div.main > table > tbody > tr > td > table").first();
    if (table != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：专业管理系统 -> 学生课表，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseTermInfo() {
    Element dropdown = document.select("#yearSemester > option[selected=selected]").first();
    if (dropdown == null) {
      return;
    }
    // Commas become 学年 before the text goes to parseSemesterText.
    String term = dropdown.ownText().trim().replace(",", "学年");
    ctInfo.getYearSemester().parseSemesterText(term);
  }

  @Override public void parseExtra() {
    HtmlCourseTable cTable = new HtmlCourseTable(16, 10);
    ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "div.main > table > tbody > tr > td > table", "> tbody > tr");
    // The first two rows are skipped, and row i fills table row i - 2; only cells with child
    // elements are collected, and the helper returns the next j.
    for (int i = 2; i < trs.size(); i++) {
      Element tr = trs.get(i);
      ArrayList<Element> tds = tr.select("> td:has(*)");
      ArrayList<String> values = new ArrayList<>();
      for (int j = 0; j < tds.size(); ) {
        Element td = tds.get(j);
        j = ScheduleTextUtils.addOuterHtml(td, values, j, 1);
      }
      cTable.fillRow(i - 2, values);
    }
    String[][] table = cTable.tableContent;
    for (int i = 0; i < table.length; i++) {
      String[] row = table[i];
      for (int j = 0; j < row.length; j++) {
        String fields = table[i][j];
        if (fields == null) {
          continue;
        }
        fields = fields.trim();
        // Null cells and cells of 40 characters or fewer hold no course unit and are skipped.
        if (fields.length() <= 40) {
          continue;
        }
        // Each cell holds a nested table of course units
        Document doc = Jsoup.parse("<table>" + fields + "</table>");
        ArrayList<Element> nestedTableElms = doc.select("td > table > tbody > tr > td");
        if (nestedTableElms.size() <= 0) {
          continue;
        }
        for (Element nestedTableElm : nestedTableElms) {
          int rowspan = 1;
          if (nestedTableElm.hasAttr("rowspan")) {
            // rowspan sets the section span, so at i = 2 a rowspan of 2 gives sections 2 to 3.
            rowspan = Integer.parseInt(nestedTableElm.attr("rowspan"));
          }
          String nested = nestedTableElm.selectFirst("> p").html().trim();
          if (nested.length() < 10) {
            // A paragraph shorter than ten characters ends the scan of this cell, so any later
            // units in it are not read.
            break;
          }
          CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
          CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
          ParseUtils.setSectionRange(schedule, i, rowspan + i - 1, j);
          String[] scheduleFields = nested.split("<br>");
          if (scheduleFields.length < 2) {
            continue;
          }
          // Name and weeks are required; room and teacher are set only when those lines are
          // present.
          instance.setCourseName(scheduleFields[0].trim());
          schedule.setWeekIndexList(scheduleFields[1].trim());
          if (scheduleFields.length > 2) {
            schedule.setClassRoomName(scheduleFields[2].trim());
          }
          if (scheduleFields.length > 3) {
            schedule.setTeacherName(scheduleFields[3].trim());
          }
          instance.mergeCourseSchedule(schedule);
          this.ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
        }
      }
    }

  }


}
