/*
 * Reads a "kbtable" timetable page and turns grid cells into courses. isPageValid checks for the
 * grid, and on failure leaves a message that names a route through WebVPN. parseTermInfo reads the
 * chosen term. parseExtra splits each cell into entries and wraps loose text into 课程 fonts, so
 * every value sits in a titled font. It then fills a CiSchedule with the column as weekday and
 * with the weeks and sections read from the 周次(节次) text.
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

public class WebVpnTimetableParser extends BaseParser {

  static {
    LoggerFactory.getLogger(WebVpnTimetableParser.class);
  }

  @Override
  public boolean isPageValid() {
    // The grid's presence alone decides the result; when absent, code 100100 and a step-by-step
    // navigation message go into the parse result.
    if (this.document.getElementById("kbtable") != null) {
      return true;
    } else {
      this.ctInfo.getParseResult().code = 100100;
      this.ctInfo.getParseResult().msg =
          "无课表数据，请依次：WebVPN -> 教务系统 -> 培养管理 -> " +
              "学期个人课表，看到课表后再导入";
      return false;
    }
  }

  @Override
  public void parseTermInfo() {
    // getByAttributeValue with "xnxq01id", selected="selected" and index 0 yields the term label,
    // which is trimmed and parsed into year and semester.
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
    // Data rows start at index 1, so the first row is never parsed.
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
          // Cells with no 周次(节次) font are skipped, because weeks and sections here come only from
          // that font.
          Elements fonts = kbcontent.select("font[title='周次(节次)']");
          if (fonts.size() <= 0) {
            continue;
          }

          // Courses sharing a cell are divided by 21 dashes, and each piece yields one
          // CourseInstance.
          String[] entries = kbcontent.html().split("---------------------");
          CourseInstance courseInstance;
          // The update step runs after the body has assigned courseInstance, so mergeAndAdvance
          // always receives the course built from entry t.
          for (int t = 0, len3 = entries.length; t < len3;
              t = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, t, 1)) {
            String html = entries[t];
            // 将非穿插文本分隔，形成<br>处于顶层的格式
            html = html.replaceAll("<br>", "");
            // Every "<font" now starts a piece, and only pieces containing "<font " stay as they
            // are; for example "Math<font title=\"教室\">R</font>" becomes a 课程 font for "Math"
            // followed by the 教室 font.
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

            // The parsed entry shadows the page field here; the page remains this.document.
            Document document = Jsoup.parse(html);

            courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
            // The column index j serves directly as the weekday passed to setWeekdayAndIterateTag.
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
                // The value returned by setWeekIndexListAndFind, which stores the weeks using the
                // ")" and "[" markers, is passed with "节]" to setBeginEndSectionFromText to set
                // the sections.
                ScheduleTextUtils.setBeginEndSectionFromText(
                    fontText, "节]",
                    ScheduleHelper.setWeekIndexListAndFind(fontText, ")", 0, ciSchedule, "[", 1),
                    ciSchedule);
              } else if (fontTitle.equals("教室")) {
                TimetableHelper.setClassRoomFromElement(fontMate, ciSchedule);
              }
            }
            // Fonts with other titles are skipped, and the schedule joins the course before the
            // loop's update step passes it on.
            courseInstance.mergeCourseSchedule(ciSchedule);
          }
        }
      }
    }
  }
}
