/*
 * Reads the kbtable grid much like the attribute variant, but every loose text piece of a course
 * block becomes a course font and none become attribute fonts. Before a block is split, a <br> is
 * inserted ahead of every <font opening tag, and pieces containing font id= are dropped.
 * isPageValid guards for the table and parseTermInfo reads the selected term. parseExtra builds
 * one CourseInstance per block, merges its CiSchedule into it and passes it to
 * ScheduleLoopHelper.mergeAndAdvance, which returns the next block index.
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
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class CourseFontParser extends BaseParser {
  static {
    LoggerFactory.getLogger(CourseFontParser.class);
  }

  @Override
  public boolean isPageValid() {
    // Missing kbtable means no timetable; code 100100 and a message pointing the user to the
    // semester theory timetable page.
    if (document.getElementById("kbtable") == null) {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
      return false;
    }
    return true;
  }

  @Override
  public void parseTermInfo() {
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
    // The first row is skipped; unlike the attribute variant, this has no minimum cell count, so
    // any row's cells are read.
    for (int i = 1; i < trTdList.size(); i++) {
      ArrayList<org.jsoup.nodes.Element> tdList = trTdList.get(i).getElementsByTag("");
      if (tdList == null) {
        continue;
      }
      for (int j = 0; j < tdList.size(); j++) {
        org.jsoup.nodes.Element td = tdList.get(j);
        org.jsoup.nodes.Element kbcontent = td.select("div.kbcontent").first();
        if (kbcontent == null) {
          continue;
        }
        // Only cells carrying the week (section) font are parsed; the rest are ignored.
        if (kbcontent.select("font[title='周次(节次)']").size() > 0) {
          String[] courseStrings = kbcontent.html().split("---------------------");

          // k is advanced only by the value mergeAndAdvance returns.
          for (int k = 0; k < courseStrings.length; ) {
            String courseInfoStr = "";
            // Every font opening tag gets a <br> in front of it, whether or not it has a title.
            String courseString = courseStrings[k].replaceAll("", "").replaceAll("<font", "<br><font");
            String[] courseInfoList = courseString.split("");
            for (int l = 0; l < courseInfoList.length; l++) {
              courseInfoList[l] = courseInfoList[l].trim();
              if (courseInfoList[l].length() > 0) {
                // Pieces carrying a font id are skipped outright, so nothing inside them reaches
                // the rebuilt block.
                if (courseInfoList[l].indexOf("font id=") >= 0) {
                  continue;
                }
                // Example: a piece Physics becomes a font titled as course with Physics as text,
                // while a piece already holding a titled font is appended as is.
                if (courseInfoList[l].indexOf("<font title=") < 0) {
                  courseInfoStr =
                      TimetableHelper.appendTwoToString(
                          TimetableHelper.newBuilderOfTwo(courseInfoStr, "<font title=\"课程\">"),
                          courseInfoList[l],
                          "</font>");
                } else {
                  courseInfoStr =
                      ParseUtils.newBuilderFrom(courseInfoStr).append(courseInfoList[l]).toString();
                }
              }
            }

            org.jsoup.nodes.Document courseInfoDocument = Jsoup.parse(courseInfoStr);
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            CiSchedule entry = new CiSchedule(ctInfo.getCtOption());

            Iterator<org.jsoup.nodes.Element> iterator =
                ScheduleHelper.setWeekdayAndIterateTag(entry, j, courseInfoDocument, "font");
            while (iterator.hasNext()) {
              org.jsoup.nodes.Element fontNode = iterator.next();
              // The title alone chooses the setter; a font whose title matches no branch is
              // ignored.
              String fontTitle = fontNode.attr("title");
              if (fontTitle.equals("")) {
                ScheduleTextUtils.setCourseNameFromText(fontNode, courseInstance);
              } else if (fontTitle.equals("")) {
                ScheduleTextUtils.copyTeacherName(fontNode, courseInstance, entry);
              } else if (fontTitle.equals("")) {
                // The setWeekIndexListAndFind argument runs first, so its writes to entry come
                // before setBeginEndSectionFromText uses that entry.
                String courseWeekBeginEnd = fontNode.text().trim();
                ScheduleTextUtils.setBeginEndSectionFromText(
                    courseWeekBeginEnd,
                    "",
                    ScheduleHelper.setWeekIndexListAndFind(courseWeekBeginEnd, ")", 0, entry, "[", 1),
                    entry);
              } else if (fontTitle.equals("")) {
                TimetableHelper.setClassRoomFromElement(fontNode, entry);
              }
            }
            if (courseInstance.getCourseName().endsWith("")) {
              courseInstance.getRemark().setOtherInfo("");
            }
            if (courseInstance.getCourseName().endsWith("")) {
              courseInstance.getRemark().setOtherInfo("");
            }
            // The entry has to be merged into the course first, because mergeAndAdvance receives
            // only the course.
            courseInstance.mergeCourseSchedule(entry);
            k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1);
          }
        }
      }
    }
  }
}
