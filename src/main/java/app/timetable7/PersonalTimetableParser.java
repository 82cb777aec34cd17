/*
 * Parses the personal timetable grid with the id timetable into courses stored through ctInfo.
 * isPageValid checks that the grid exists and records code 100100 and a message when it does not.
 * parseExtra uses the grid unguarded, so it needs that check to have passed. Each cell's
 * dash-separated entries are rebuilt as titled font elements, with student-count pieces dropped,
 * and read into a CourseInstance and a CiSchedule. Building and room fonts are combined into a
 * single room name joined by =>.
 */
package app.timetable7;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 个人课表信息页（timetable）解析
 * 教学楼和教室用 => 拼接成教室名
 */
public class PersonalTimetableParser extends BaseParser {
  static {
    // The static block creates the class logger once this
    // class has been loaded.
    LoggerFactory.getLogger(PersonalTimetableParser.class);
  }

  @Override
  public boolean isPageValid() {
    Element kbTable = document.getElementById("timetable");
    if (kbTable != null) {
      return true;
    }
    ctInfo.getParseResult().code = 100100;
    ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 个人课表信息，看到课表后再导入";
    return false;
  }

  @Override
  public void parseTermInfo() {
    Element xnxq = ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0);
    // The selected option's display text is parsed as the term.
    String text = xnxq.text().trim();
    ctInfo.getYearSemester().parseSemesterText(text);
  }

  @Override
  public void parseExtra() {
    // 课表
    Element kbTable = document.getElementById("timetable");
    Elements tr = kbTable.getElementsByTag("tr");

    // The first tr is the header and is skipped; column j later sets the weekday.
    for (int i = 1; i < tr.size(); i++) {
      Elements td = tr.get(i).getElementsByTag("td");
      if (null == td) {continue;}
      for (int j = 0; j < td.size(); j++) {
        //<div class="kbcontent">周次,老师,教室,课程名都有可能为空</div>
        Element kbcontentDiv = td.get(j).select("div.kbcontent").first();
        if (kbcontentDiv != null) {
          Elements kbcontent = kbcontentDiv.select("font[title='周次(节次)']");
          // Cells lacking a 周次(节次) font are not parsed, as they have no weeks or sections.
          if (kbcontent.size() <= 0) {
            continue;
          }

          String[] contents = kbcontentDiv.html().split("---------------------");
          CourseInstance courseInstance;
          int k = 0;
          // courseInstance is assigned in the body before this update runs; mergeAndAdvance gets
          // it with k and step 1, and returns the next index.
          for (int len = contents.length; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
            String content = contents[k];
            // Reset for every course entry, so a building or room never carries over to the next
            // course.
            String classRoomName = "";
            // A break is placed before every font tag, so the split gives one piece per font plus
            // the bare leading course name text.
            content = content.replaceAll("<br>", "").replaceAll("<font", "<br><font");
            String[] temp = content.split("<br>");
            String course = "";
            for (int m = 0; m < temp.length; m++) {
              temp[m] = temp[m].trim();
              if (temp[m].length() <= 0) {
                continue;
              }
              // 跳过学生人数
              if (temp[m].indexOf("name=\"xsks\" ") >= 0) {
                // A piece whose font is named xsks holds the student count, and it is dropped
                // before the HTML is rebuilt.
                continue;
              }
              // Text with no font tag is wrapped in a 课程 font so the title loop reads it as the
              // course name.
              if (temp[m].indexOf("<font ") < 0) {
                course = TimetableHelper.appendTwoToString(
                        TimetableHelper.newBuilderOfTwo(course, "<font title=\"课程\">"), temp[m], "</font>");
              } else {
                course = ParseUtils.newBuilderFrom(course).append(temp[m]).toString();
              }
            }

            Document doc = Jsoup.parse(course);
            courseInstance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
            // 循环调用 .getElementsByTag("font") 标签
            Iterator<Element> fonts = ScheduleHelper.setWeekdayAndIterateTag(schedule, j, doc, "font");
            while (fonts.hasNext()) {
              Element childSrc = fonts.next();
              String attr = childSrc.attr("title");
              // 课程名
              if (attr.equals("课程")) {
                ScheduleTextUtils.setCourseNameFromText(childSrc, courseInstance);
                continue;
              }
              // 老师
              if (attr.equals("教师")) {
                ScheduleTextUtils.copyTeacherName(childSrc, courseInstance, schedule);
                continue;
              }
              // 周次(节次)
              if (attr.equals("周次(节次)")) {
                //2-18[02节]
                final String text = childSrc.text().trim();
                final int weekBeginPos = ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, schedule, "[", 1);
                ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", weekBeginPos, schedule);
                continue;
              }
              if (attr.equals("教学楼")) {
                // The first of building or room simply takes its own text; a later one is combined
                // with the existing name by the helper using =>.
                classRoomName = (classRoomName.length() <= 0 ? childSrc.text().trim()
                        : ScheduleTextUtils.appendTextAndGetAll(childSrc, new StringBuilder(), "=>", classRoomName));
                continue;
              }
              if (attr.equals("教室")) {
                // When a building was read first, the room text goes after the building name and
                // =>, giving a name such as A1=>101.
                classRoomName = (classRoomName.length() <= 0 ? childSrc.text().trim()
                        : ScheduleTextUtils.appendTextAndGet(childSrc, TimetableHelper.newBuilderOfTwo(classRoomName, "=>")));
              }
            }
            // Set even when empty, so a course with no building or room font gets an empty room
            // name.
            schedule.setClassRoomName(classRoomName);
            courseInstance.mergeCourseSchedule(schedule);
          }
        }
      }
    }
  }
}
