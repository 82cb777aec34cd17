/*
 * Turns a "kbtable" timetable page into courses, taking each cell's column as its weekday.
 * parseExtra cleans each course entry in two passes. The first drops empty lines, dash separator
 * lines and lines that reappear later in the entry; the second wraps loose text into 课程 fonts.
 * Weeks come from the 周次(节次) font, while sections come from the bracketed tail of the 教室 font, and
 * a course name ending in P or O adds a remark.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Parser for a timetable grid with id "kbtable", with a class logger created when the class
 * loads. It parses each cell's fonts through setWeekdayAndIterateTag and removes repeated lines before
 * doing so.
 */
public class ManagementTimetableParser extends BaseParser {

  static {
    LoggerFactory.getLogger(ManagementTimetableParser.class);
  }

  @Override
  public boolean isPageValid() {
    // The grid's presence alone passes the check; otherwise code 100100 and a message on where to
    // navigate are stored in the parse result.
    if (this.document.getElementById("kbtable") != null) {
      return true;
    } else {
      this.ctInfo.getParseResult().code = 100100;
      this.ctInfo.getParseResult().msg =
          "无课表数据，请依次：教务管理系统 -> 学期理论课表，看到课表后再导入";
      return false;
    }
  }

  @Override
  public void parseTermInfo() {
    // Term text comes from getByAttributeValue with "xnxq01id", selected="selected" and index 0,
    // and is trimmed before being parsed into year and semester.
    String termText =
                ScheduleTextUtils.getByAttributeValue(
                    document, "xnxq01id", "selected", "selected", 0)
            .text()
            .trim();
    ctInfo.getYearSemester().parseSemesterText(termText);
  }

  @Override
  public void parseExtra() {
    Element element = this.document.getElementById("kbtable");
    ArrayList trs = element.getElementsByTag("tr");
    // Starting at 1 leaves out the first row.
    for (int i = 1, len = trs.size(); i < len; i++) {
      Element tr = (Element) trs.get(i);
      ArrayList tds = tr.getElementsByTag("td");
      if (tds != null) {
        for (int j = 0, len2 = tds.size(); j < len2; j++) {
          Element td = (Element) tds.get(j);
          Element kbcontent = td.select("div.kbcontent").first();
          if (kbcontent == null) {
            continue;
          }
          Elements fonts = kbcontent.select("font[title='周次(节次)']");
          if (fonts.size() <= 0) {
            continue;
          }

          // Entries are split on 21 dashes; any line still holding a shorter 16-dash run is
          // dropped below as separator noise.
          String[] entries = kbcontent.html().split("---------------------");
          CourseInstance courseInstance;
          // The body assigns courseInstance before every update step, so mergeAndAdvance receives
          // the course just built from entry t.
          for (int t = 0, len3 = entries.length; t < len3;
              t = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, t, 1)) {
            String html = entries[t];
            String[] splits = html.split("<br>");

            // 消除重复文本（穿插）
            html = "";
            for (int k = 0; k < splits.length; k++) {
              splits[k] = splits[k].trim();
              if (splits[k].length() <= 0) {
                continue; // 如果是空字符串，则跳过，不往下执行
              }

              // 判断是否是无意义数据：“----------------”
              String savePoint = "----------------";
              int index = splits[k].indexOf(savePoint);
              if (index >= 0) {
                // 表示找到了，这是无意义数据
                continue;
              }

              // 判断是否是重复数据
              boolean alreadyHas = false;
              // A line is skipped when an equal line follows it, so only the last copy survives:
              // ["A","B","A"] keeps "B" and then "A", giving "BA". Later lines are still untrimmed
              // at this point, so they are compared in their raw form.
              for (int l = k + 1; l < splits.length; l++) {
                if (splits[k].equals(splits[l])) {
                  alreadyHas = true;
                  break;
                }
              }
              if (alreadyHas) {
                continue;
              }
              // Kept lines are joined with no separator, so the next pass splits them again only
              // at "<font title".
              html = ParseUtils.newBuilderFrom(html).append(splits[k]).toString();
            }

            // 将非font标签包裹的信息置于font标签中
            html = html.replaceAll("<br>", "");
            // A new piece starts only at "<font title"; pieces without "<font title=", including
            // untitled fonts, are wrapped as 课程.
            html = html.replaceAll("<font title", "<br><font title");
            splits = html.split("<br>");
            html = "";
            for (int k = 0; k < splits.length; k++) {
              splits[k] = splits[k].trim();
              if (splits[k].length() > 0) {
                if (splits[k].indexOf("<font title=") < 0) {
                  StringBuilder builder = TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">");
                  html = TimetableHelper.appendTwoToString(builder, splits[k], "</font>");
                } else {
                  html = ParseUtils.newBuilderFrom(html).append(splits[k]).toString();
                }
              }
            }

            // The local document holds only the rebuilt entry; the page stays in this.document.
            Document document = Jsoup.parse(html);

            courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
            // setWeekdayAndIterateTag stores the column index as the weekday on ciSchedule and
            // returns the fonts of the rebuilt entry.
            int weekday = j; // 表示星期几
            Iterator fontMates = ScheduleHelper.setWeekdayAndIterateTag(ciSchedule, weekday, document, "font");
            while (fontMates.hasNext()) {
              Element fontMate = (Element) fontMates.next();
              String fontTitle = fontMate.attr("title");
              if (fontTitle.equals("课程")) {
                ScheduleTextUtils.setCourseNameFromText(fontMate, courseInstance);
              } else if (fontTitle.equals("老师")) {
                ScheduleTextUtils.copyTeacherName(fontMate, courseInstance, ciSchedule);
              } else if (fontTitle.equals("周次(节次)")) {
                // Only weeks are read here; this layout takes its sections from the 教室 font below.
                TimetableHelper.setWeekIndexFromElement(fontMate, ciSchedule);
              } else if (fontTitle.equals("教室")) {
                // Example: "Room1[3-4节]" sets the room to "Room1" and passes "[3-4节]" to
                // setBeginEndSectionIndex, while plain "Room1" sets only the room.
                String roomName = fontMate.text().trim();
                // Without "[" the whole text is the room name. Otherwise the part before "[" is
                // the room name; the bracket part goes to setBeginEndSectionIndex.
                int index = roomName.indexOf("[");
                if (index < 0) {
                  ciSchedule.setClassRoomName(roomName);
                } else {
                  ciSchedule.setClassRoomName(roomName.substring(0, index));
                  ciSchedule.setBeginEndSectionIndex(roomName.substring(index));
                }
              }
            }
            // 课程名末尾的P、O标记作备注
            if (courseInstance.getCourseName().endsWith("P")) {
              courseInstance.getRemark().setOtherInfo("P表示部分调课");
            }
            // A name has one last character, so at most one of the two remarks is set.
            if (courseInstance.getCourseName().endsWith("O")) {
              courseInstance.getRemark().setOtherInfo("O表示整体调课");
            }
            // The schedule joins the course with its weekday, weeks, room and any bracketed
            // sections before the update step passes the course on.
            courseInstance.mergeCourseSchedule(ciSchedule);
          }
        }
      }
    }
  }
}
