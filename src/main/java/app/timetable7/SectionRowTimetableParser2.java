/*
 * Reads a "kbtable" grid whose rows are labelled by a th cell naming their sections. parseExtra
 * keeps only rows whose label contains "第" and that have at least seven td cells. From the numbers
 * in the label it derives a zero-based section range and applies it, with the column index, to
 * each course entry in that row's cells. Each entry's <br>-separated lines, minus any 上课节次： line,
 * become titled fonts that fill the course name, teacher, weeks and room.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.List;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.text.SectionNumberParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SectionRowTimetableParser2 extends BaseParser {

  static {
    LoggerFactory.getLogger(SectionRowTimetableParser2.class);
  }

  @Override
  public boolean isPageValid() {
    // Validity rests only on the grid being present; otherwise code 100100 and a message naming
    // the pages to open are stored.
    if (this.document.getElementById("kbtable") != null) {
      return true;
    } else {
      this.ctInfo.getParseResult().code = 100100;
      this.ctInfo.getParseResult().msg =
          "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
      return false;
    }
  }

  @Override
  public void parseTermInfo() {
    // The trimmed text found by getByAttributeValue for "xnxq01id" with selected="selected" at
    // index 0 is parsed as the year and semester.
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
    for (int i = 1, len = trs.size(); i < len; i++) {
      Element tr = (Element) trs.get(i);
      // Rows without a th cell, such as a remarks row, are skipped. Rows whose label lacks "第"
      // are not section rows.
      if (tr.getElementsByTag("th").isEmpty()) continue;
      String sectionString = tr.getElementsByTag("th").first().ownText().trim();

      if (sectionString.indexOf("第") < 0) {
        continue; // 表示不是该解析的大节
      }

      ArrayList tds = tr.getElementsByTag("td");
      // Rows with fewer than seven td cells are left out before their label is turned into
      // numbers.
      if (tds == null || tds.size() < 7) {
        continue;
      }
      List<Integer> numbers = SectionNumberParser.parseNumbers(sectionString);
      // The label's numbers are made zero-based: if parseNumbers returns [3, 4], startSection is
      // 2, and endSection, taken from the item listItemFromEnd picks with -1, is 3.
      int startSection = numbers.get(0) - 1;
      int endSection = TimetableHelper.listItemFromEnd(numbers, -1) - 1;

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

        // This layout separates courses in a cell with 16 dashes rather than the 21 used by the
        // other grid parsers.
        String[] entries = kbcontent.html().split("----------------");
        CourseInstance courseInstance;
        // courseInstance is assigned in the body before each update step passes it to
        // mergeAndAdvance.
        for (int t = 0, len3 = entries.length; t < len3;
            t = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, t, 1)) {
          String html = entries[t];
          // Lines are split only on <br>; no break is inserted before fonts, so text and a font on
          // the same line stay one piece.
          String[] splits = html.split("<br>");
          html = "";
          for (int k = 0; k < splits.length; k++) {
            splits[k] = splits[k].trim();
            // 跳过“上课节次：”这类多余的数据
            if (splits[k].length() > 0 && splits[k].indexOf("上课节次：") < 0) {
              // A piece holding "<font title=" is copied as it is; any other text is wrapped as a
              // 课程 font.
              if (splits[k].indexOf("<font title=") < 0) {
                StringBuilder builder = TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">");
                html = TimetableHelper.appendTwoToString(builder, splits[k], "</font>");
              } else {
                html = ParseUtils.newBuilderFrom(html).append(splits[k]).toString();
              }
            }
          }

          // Holds only the rebuilt entry and hides this.document inside the loop.
          Element document = Jsoup.parse(html);

          courseInstance = new CourseInstance(this.ctInfo.getCtOption());
          CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
          // Every entry in a row gets the same section range, with j passed alongside it as the
          // column.
          ParseUtils.setSectionRange(ciSchedule, startSection, endSection, j);
          Elements fontMates = document.getElementsByTag("font");
          for (Element fontMate : fontMates) {
            String fontTitle = fontMate.attr("title");
            if (fontTitle.equals("课程")) {
              ScheduleTextUtils.setCourseNameFromText(fontMate, courseInstance);
            } else if (fontTitle.equals("老师")) {
              ScheduleTextUtils.copyTeacherName(fontMate, courseInstance, ciSchedule);
            } else if (fontTitle.equals("周次(节次)")) {
              // Only the weeks come from this font, since the row label already fixed the
              // sections.
              TimetableHelper.setWeekIndexFromElement(fontMate, ciSchedule);
            } else if (fontTitle.equals("教室")) {
              TimetableHelper.setClassRoomFromElement(fontMate, ciSchedule);
            }
          }
          // Fonts with other titles are ignored, and the schedule joins the course before
          // mergeAndAdvance receives it.
          courseInstance.mergeCourseSchedule(ciSchedule);
        }
      }
    }
  }
}
