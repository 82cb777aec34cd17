/*
 * Reads grouped grid rows of the user's courses and turns each row into a course instance with one
 * schedule, merged into ctInfo. Cells are chosen by position among visible cells only. The first
 * row read also fills the term through the currentTerm field, which stays set afterwards so later
 * rows skip that step.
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

public class CurrentUserTimetable extends BaseParser {
  /**
   * Null until the first row's term cell is read; once set, term parsing is skipped for the rest
   * of the page.
   */
  public String currentTerm = null;

  static {
    LoggerFactory.getLogger(CurrentUserTimetable.class);
  }

  @Override public boolean isPageValid() {
    Element divGroup = document.select("div[id^=ext-gen10-gp-XingQi-].x-grid-group").first();
    if (divGroup != null) {
      return true;
    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表查询 -> 本人课表查询，课表展示完整后再导入！";
      return false;
    }
  }

  @Override public void parseCourses() {
    ArrayList<Element> divGroups = document.select("div[id^=ext-gen10-gp-XingQi-].x-grid-group");
    // Group 0 is skipped; groups from index 1 on are read.
    for (int i = 1; i < divGroups.size(); i++) {
      Element divGroup = divGroups.get(i);
      ArrayList<Element> rows = divGroup.select("> div.x-grid-group-body > div.x-grid3-row tr");
      for (Element tr : rows) {
        // Hidden cells are excluded, so every index below counts visible cells only.
        final Elements td = tr.select("> td:not([style*=display:none])");
        CourseInstance instance = new CourseInstance(ctInfo.getCtOption());
        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
        String[] fields = ScheduleTextUtils.setTeacherNameOnSchedule(
          ScheduleHelper.setCourseNameFromText(td.get(2), instance, td, 3), schedule, td, 4)
          .text()
          .trim()
          .split(" ");
        // The text of the element returned by the helper chain was split on spaces: field 0 holds
        // the weekday and field 2 the section range.
        schedule.setWeekdayIndex(fields[0].trim());
        schedule.setBeginEndSectionIndex(fields[2]);
        TimetableHelper.setClassRoomFromElement(ScheduleHelper.setWeekIndexListFromText(td.get(5), schedule, td, 6), schedule);
        if (this.currentTerm == null) {
          // Term code: four-digit year followed by the semester
          this.currentTerm = td.get(9).text().trim();
          // A code such as 20231 gives year 2023 for both begin and end and semester 1; a code
          // shorter than four characters throws here.
          final String this_year = this.currentTerm.substring(0, 4);;
          final String semester = this.currentTerm.substring(4);
          ctInfo.getYearSemester().setCollegeYearBegin(this_year);
          ctInfo.getYearSemester().setCollegeYearEnd(this_year);
          ctInfo.getYearSemester().setSemester(semester);
        }
        instance.setCourseAttribute(td.get(10).text().trim());
        // The remark is built as the unit label, cell 11's text, the room-category label, then
        // cell 12's text.
        StringBuilder otherInfo = new StringBuilder()
          .append("")
          .append("开课单位：");
        otherInfo = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(td.get(11), otherInfo), "；教室类别：");
        instance.getRemark().setOtherInfo(ScheduleTextUtils.appendTextAndGet(td.get(12), otherInfo));
        instance.mergeCourseSchedule(schedule);
        this.ctInfo.getCourseInstanceJson().mergeCourseInstance(instance);
      }
    }

  }

}
