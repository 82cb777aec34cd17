/*
 * Reads the kbtable grid without splitting cells at a dash separator. Instead, a cell's whole HTML
 * is cut into pieces, loose pieces are wrapped as course fonts, and consecutive identical pieces
 * are collapsed. The reparsed fonts are then grouped so that each font with the group-start title
 * opens a new course. Each group fills one CourseInstance and CiSchedule, with the column index as
 * weekday, and is handed to ScheduleLoopHelper.mergeAndAdvance, whose return value advances the
 * group index.
 */
package app.timetable7;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import org.slf4j.LoggerFactory;
import app.course.ScheduleLoopHelper;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class CourseGroupParser extends BaseParser {
  static {
    LoggerFactory.getLogger(CourseGroupParser.class);
  }

  @Override
  public boolean isPageValid() {
    if (document.getElementById("kbtable") == null) {
      // No kbtable gives code 100100 and a message to open the semester theory timetable before
      // importing.
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
      return false;
    }
    return true;
  }

  @Override
  public void parseTermInfo() {
    // The trimmed text of the first element whose selected attribute is selected becomes the year
    // and semester.
    String yearAndSemester =
        ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0)
            .text()
            .trim();
    ctInfo.getYearSemester().parseSemesterText(yearAndSemester);
  }

  @Override
  public void parseExtra() {
    Element kbtable = document.getElementById("kbtable");
    ArrayList<org.jsoup.nodes.Element> trTdList = kbtable.getElementsByTag("");
    for (int i = 1; i < trTdList.size(); i++) {
      ArrayList<org.jsoup.nodes.Element> tdList = trTdList.get(i).getElementsByTag("");
      // Row 0 is skipped, and so is any row with fewer than seven cells.
      if (tdList == null || tdList.size() < 7) {
        continue;
      }
      for (int j = 0; j < tdList.size(); j++) {
        org.jsoup.nodes.Element td = tdList.get(j);
        org.jsoup.nodes.Element kbcontent = td.select("div.kbcontent").first();
        if (kbcontent == null) {
          continue;
        }

        if (kbcontent.select("font[title='周次(节次)']").size() > 0) {
          String[] courseInfoList = kbcontent.html().split("");
          // Unlike the sibling parsers, pieces are neither trimmed nor checked for emptiness
          // before being wrapped.
          for (int k = 0; k < courseInfoList.length; k++) {
            if (courseInfoList[k].indexOf("<font title=") < 0) { // 课程
              courseInfoList[k] =
                  TimetableHelper.appendTwoToString(
                      ParseUtils.newBuilderFrom("<font title=\"课程\">"), courseInfoList[k], "</font>");
            }
          }
          // Each piece is compared with the piece right before it, not with what was already kept.
          // For example, [A, A, B] gives A+B, while [A, B, A] gives A+B+A.
          String courseInfoStr = courseInfoList[0];
          for (int k = 1; k < courseInfoList.length; k++) {
            if (!courseInfoList[k].equals(courseInfoList[k - 1])) {
              courseInfoStr =
                  ParseUtils.newBuilderFrom(courseInfoStr).append(courseInfoList[k]).toString();
            }
          }

          org.jsoup.nodes.Document courseInfoDocument = Jsoup.parse(courseInfoStr);
          // The fonts come out in document order, which the grouping below depends on.
          ArrayList<org.jsoup.nodes.Element> fontList = courseInfoDocument.getElementsByTag("font");

          // Each matching title starts a new group of font nodes
          ArrayList<ArrayList<org.jsoup.nodes.Element>> fontListGroup = new ArrayList<>();
          {
            ArrayList<org.jsoup.nodes.Element> tmpList = null;
            for (org.jsoup.nodes.Element fontItem : fontList) {
              if (fontItem.attr("title").equals("")) {
                if (tmpList != null) {
                  fontListGroup.add(tmpList);
                }
                tmpList = ScheduleHelper.listOf(fontItem);
              } else {
                tmpList.add(fontItem);
              }
            }
            // The last group is never followed by a starting font, so it is added here after the
            // loop.
            if (tmpList != null) {
              fontListGroup.add(tmpList);
            }
          }

          // l is advanced only by mergeAndAdvance's return value.
          for (int l = 0; l < fontListGroup.size(); ) {
            ArrayList<org.jsoup.nodes.Element> tmpFontList = fontListGroup.get(l);
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule entry = new CiSchedule(ctInfo.getCtOption());
            // The weekday is the cell's position j in its row.
            entry.setWeekdayIndex(j);

            for (org.jsoup.nodes.Element fontItem : tmpFontList) {
              String fontTitle = fontItem.attr("title");
              if (fontTitle.equals("")) {
                ScheduleTextUtils.setCourseNameFromText(fontItem, courseInstance);
              } else if (fontTitle.equals("")) {
                // The teacher is set only on entry here, whereas the sibling parsers'
                // copyTeacherName also receives the course.
                ParseUtils.setTeacherFromElement(fontItem, entry);
              } else if (fontTitle.equals("")) {
                String courseWeekBeginEnd = fontItem.text().trim();
                ScheduleTextUtils.setBeginEndSectionFromText(
                    courseWeekBeginEnd,
                    "",
                    ScheduleHelper.setWeekIndexListAndFind(courseWeekBeginEnd, ")", 0, entry, "[", 1),
                    entry);
              } else if (fontTitle.equals("")) {
                TimetableHelper.setClassRoomFromElement(fontItem, entry);
              }
            }

            if (courseInstance.getCourseName().endsWith("")) {
              courseInstance.getRemark().setOtherInfo("");
            }
            if (courseInstance.getCourseName().endsWith("")) {
              courseInstance.getRemark().setOtherInfo("");
            }
            // The course takes in the entry before the hand-off, because mergeAndAdvance receives
            // only the course.
            courseInstance.mergeCourseSchedule(entry);
            l = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, l, 1);
          }
        }
      }
    }
  }
}
