/*
 * Reads a timetable page whose grid has id "kbtable": isPageValid checks for the grid and records
 * an error code and guidance message when it is absent, parseTermInfo reads the chosen term, and
 * parseExtra turns grid cells into course records. In parseExtra each cell is cut into entries,
 * and each entry's HTML is rewritten so every piece of text sits in its own titled font tag. The
 * fonts are then dispatched by title into a CourseInstance and a CiSchedule. The weekday comes
 * from the cell's column, while weeks and sections are read from the text of the 周次(节次) font.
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

public class CultivationTimetableParser extends BaseParser {

  static {
    LoggerFactory.getLogger(CultivationTimetableParser.class);
  }

  @Override
  public boolean isPageValid() {
    // Only the presence of the grid decides validity; when it is missing, the parse result carries
    // code 100100 and a message telling the user which pages to open before importing.
    if (this.document.getElementById("kbtable") != null) {
      return true;
    } else {
      this.ctInfo.getParseResult().code = 100100;
      this.ctInfo.getParseResult().msg =
          "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
      return false;
    }
  }

  @Override
  public void parseTermInfo() {
    // The text of the element getByAttributeValue finds for "xnxq01id" with selected="selected" at
    // index 0 is trimmed and handed to parseSemesterText, which fills the year and semester.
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
    // Starting at index 1 leaves the first row out of parsing.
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
          // Cells without a 周次(节次) font are skipped, since this layout reads both weeks and
          // sections from that font.
          Elements fonts = kbcontent.select("font[title='周次(节次)']");
          if (fonts.size() <= 0) {
            continue;
          }

          // One cell can hold several courses divided by a run of 21 dashes, and each piece
          // becomes its own CourseInstance.
          String[] entries = kbcontent.html().split("---------------------");
          CourseInstance courseInstance;
          // The update step runs only after the body, so courseInstance is always assigned by the
          // time mergeAndAdvance receives it with the current index.
          for (int t = 0, len3 = entries.length; t < len3;
              t = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, t, 1)) {
            String html = entries[t];
            // 将非穿插文本分隔，形成<br>处于顶层的格式
            html = html.replaceAll("<br>", "");
            // Example: "Math<br><font title=\"老师\">T</font>" loses its br, gains one before the
            // font, and splits into "Math" and the font; the bare "Math" is wrapped as a 课程 font,
            // so the entry ends up as two titled fonts.
            html = html.replaceAll("<font", "<br><font");
            String[] splits = html.split("<br>");
            html = "";
            for (int k = 0; k < splits.length; k++) {
              splits[k] = splits[k].trim();
              if (splits[k].length() > 0) {
                if (splits[k].indexOf("<font ") < 0) {
                  StringBuilder builder = TimetableHelper.newBuilderOfTwo(html, "<font title=\"课程\">");
                  html = TimetableHelper.appendTwoToString(builder, splits[k], "</font>");
                } else {
                  html = ParseUtils.newBuilderFrom(html).append(splits[k]).toString();
                }
              }
            }

            // This local document holds only the rebuilt entry and hides the page field inside the
            // loop; the page is still reachable as this.document.
            Document document = Jsoup.parse(html);

            courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
            // The column index j is used directly as the weekday.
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
                String fontText = fontMate.text().trim();
                // setWeekIndexListAndFind stores the weeks read with the ")" and "[" markers on
                // ciSchedule, and its return value is passed with the "节]" marker to
                // setBeginEndSectionFromText, which sets the first and last section.
                ScheduleTextUtils.setBeginEndSectionFromText(
                    fontText, "节]",
                    ScheduleHelper.setWeekIndexListAndFind(fontText, ")", 0, ciSchedule, "[", 1),
                    ciSchedule);
              } else if (fontTitle.equals("教室")) {
                TimetableHelper.setClassRoomFromElement(fontMate, ciSchedule);
              }
            }
            // Fonts with any other title are ignored; the filled schedule joins the course here,
            // before the loop's update step passes the course to mergeAndAdvance.
            courseInstance.mergeCourseSchedule(ciSchedule);
          }
        }
      }
    }
  }
}
