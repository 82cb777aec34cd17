/*
 * Reads a course timetable from a list-style grid page. isPageValid looks for a table with class
 * jqx-grid-table whose id starts with "table", and parseTermInfo reads the term from label#dqxnxq.
 * parseCourses turns each row of at least 16 cells into a CourseInstance holding one CiSchedule
 * and merges it into ctInfo. Several helpers take the column list and the next index and return an
 * element for the following step, chaining columns 2 through 7. parseTermInfo and parseCourses
 * assume their elements exist, since first() yields null otherwise.
 */
package parser.schedule2;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.slf4j.LoggerFactory;

public class JqxGridScheduleParser extends BaseParser {
  static {
    LoggerFactory.getLogger(JqxGridScheduleParser.class);
  }

  @Override
  public boolean isPageValid() {
    Element courseTable = document.select("table.jqx-grid-table[id^=table]").first();
    if (courseTable!=null) {
      // Success still carries code 0 with a message telling the user to set the per-page size to
      // its maximum, because only the rows present on the page are read.
      ctInfo.getParseResult().code = 0;
      ctInfo.getParseResult().msg = "请将右下角「每页」调成最大值以导入所有课程！";
      return true;
    }else {
      // No grid table gives code 100100 and a message pointing the user to the list-style
      // timetable view.
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 我的课表 -> 列表样式，列表样式的课表数据，导入更精准！";
      return false;
    }
  }

  @Override
  public void parseTermInfo() {
    Element yearSemesterElement = document.select("label#dqxnxq").first();
    // Spaces are removed so the year and semester text reaches parseSemesterText as one run.
    String yearSemester = yearSemesterElement.ownText().replace(" ", "").trim();
    ctInfo.getYearSemester().parseSemesterText(yearSemester);
  }

  @Override
  public void parseCourses() {
    Element courseTable = document.select("table.jqx-grid-table[id^=table]").first();
    Elements courseRows = courseTable.getElementsByTag("tr");
    for (Element courseElement: courseRows) {
      Elements columns = courseElement.getElementsByTag("td");
      // Rows with fewer than 16 td cells, such as header rows, are skipped.
      if (columns.size()<16) {
        continue;
      }

      CourseInstance course = new CourseInstance(ctInfo.getCtOption());
      CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

      // Columns 1, 8 and 15 are read directly as name, section range and campus. The other columns
      // go through the chained helpers by the indices passed to them.
      String courseName = columns.get(1).text().trim();
      course.setCourseName(courseName);

      StringBuilder builder = new StringBuilder();
      // The same builder is handed to the next helper together with the returned element, so text
      // gathered here can feed the course id step.
      Element courseIdElement = ScheduleHelper.appendTextThenGet(columns.get(2), builder, ".", columns, 3);
      Element creditElement = ScheduleTextUtils.setCourseIdFromBuilder(courseIdElement, builder, course, columns, 5);
      Element weekElement = ScheduleHelper.setCreditFromText(creditElement, course, columns, 6);
      Element weekdayElement = ScheduleHelper.setWeekIndexListFromText(weekElement, schedule, columns, 7);
      schedule.setWeekdayIndex(weekdayElement.text().trim());
      String sectionIdx = columns.get(8).text().trim();
      schedule.setBeginEndSectionIndex(sectionIdx);
      String classRoom = ScheduleTextUtils.setTeacherNameOnSchedule(columns.get(9), schedule, columns, 10).text().trim();
      schedule.setClassRoomName(classRoom);

      StringBuilder attributeBuilder = new StringBuilder();
      String attribute = ScheduleHelper.appendTextThenGet(columns.get(11), attributeBuilder, ".", columns, 12).text().trim();
      // The final attribute is whatever the helper left in attributeBuilder followed by the
      // trimmed text of the element it returned.
      course.setCourseAttribute(attributeBuilder.append(attribute).toString());

      // The remark joins "开课单位：" plus column 4, "任务院系：" plus column 14, and the campus, separated
      // by "；". An empty campus leaves a trailing "；".
      StringBuilder bd = new StringBuilder().append("开课单位：");
      String connect = ScheduleTextUtils.appendTextAndGet(columns.get(4), bd);

      bd = ParseUtils.newBuilderFrom("任务院系：");
      connect += "；" + ScheduleTextUtils.appendTextAndGet(columns.get(14), bd);

      String campus = columns.get(15).text().trim();

      String remark = connect+"；"+campus;
      course.getRemark().setOtherInfo(remark);

      // The row's schedule is merged into its course before the course is merged into the
      // collection.
      course.mergeCourseSchedule(schedule);
      ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
    }
  }
}
