/*
 * Reads a "kbtable" timetable grid in which each data row stands for two sections and each column
 * for a day. isPageValid checks for the grid, and parseTermInfo reads the chosen term. parseExtra
 * walks the cells and splits each one into course entries. It wraps loose text into 课程 fonts. It
 * then sets a CiSchedule's section range from the row and column before reading the teacher, weeks
 * and room from the titled fonts.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GridTimetableParser extends BaseParser {

  static {
    LoggerFactory.getLogger(GridTimetableParser.class);
  }

  @Override
  public boolean isPageValid() {
    // A missing grid fails the check; the parse result then gets code 100100 and a message naming
    // the pages to open first.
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
    // The trimmed text of the element matched for "xnxq01id" with selected="selected", index 0, is
    // the term label that parseSemesterText turns into year and semester.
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
    // Row 0 is never read; data rows begin at index 1.
    for (int i = 1, len = trs.size(); i < len; i++) {
      Element tr = (Element) trs.get(i);
      ArrayList tds = tr.getElementsByTag("td");
      if (tds == null) {
        continue;
      }
      // 每行对应两节课
      int endSection = i * 2 - 1;
      int startSection = endSection - 1;
      for (int j = 0, len2 = tds.size(); j < len2; j++) {
        Element td = (Element) tds.get(j);
        Element kbcontent = td.select("div.kbcontent").first();
        if (kbcontent == null) {
          continue;
        }
        // A cell lacking a 周次(节次) font holds no course and is skipped.
        Elements fonts = kbcontent.select("font[title='周次(节次)']");
        if (fonts.size() <= 0) {
          continue;
        }

        String[] entries = kbcontent.html().split("---------------------");
        CourseInstance courseInstance;
        for (int t = 0, len3 = entries.length; t < len3;
            t = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, t, 1)) {
          String html = entries[t];
          // 将非穿插文本分隔，形成<br>处于顶层的格式
          html = html.replaceAll("<br>", "");
          // Only "<font title" starts a new piece here, and a piece counts as a font only if it
          // contains "<font title="; any other text, including a font without a title, is wrapped
          // as 课程.
          html = html.replaceAll("<font title", "<br><font title");
          String[] splits = html.split("<br>");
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

          // Holds just the rebuilt entry and shadows the page field for the rest of the loop body.
          Element document = Jsoup.parse(html);

          courseInstance = new CourseInstance(this.ctInfo.getCtOption());
          CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
          // The row's two sections and the column index j are set together, so the 周次(节次) font
          // below only has to supply the weeks.
          ParseUtils.setSectionRange(ciSchedule, startSection, endSection, j);
          Elements fontMates = document.getElementsByTag("font");
          for (Element fontMate : fontMates) {
            String fontTitle = fontMate.attr("title");
            if (fontTitle.equals("课程")) {
              ScheduleTextUtils.setCourseNameFromText(fontMate, courseInstance);
            } else if (fontTitle.equals("老师")) {
              ScheduleTextUtils.copyTeacherName(fontMate, courseInstance, ciSchedule);
            } else if (fontTitle.equals("周次(节次)")) {
              TimetableHelper.setWeekIndexFromElement(fontMate, ciSchedule);
            } else if (fontTitle.equals("教室")) {
              TimetableHelper.setClassRoomFromElement(fontMate, ciSchedule);
            }
          }
          // Fonts with other titles are skipped, and the schedule joins the course before the
          // update step hands the course to mergeAndAdvance.
          courseInstance.mergeCourseSchedule(ciSchedule);
        }
      }
    }
  }
}
