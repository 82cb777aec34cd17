/*
 * Parses the term theory timetable grid kbtable into courses held in ctInfo, reading the term from
 * the selected option's value attribute. isPageValid requires only the grid element; when it is
 * absent, it records code 100100 and instructions for reaching the right page. parseExtra uses the
 * grid without checking for null, so it needs isPageValid to have returned true. For each cell,
 * the dash-separated course entries are turned into titled font elements and read into a
 * CourseInstance and a CiSchedule. A course name ending in P or O gets a remark describing a
 * partial or full schedule change.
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
 * 学期理论课表（kbtable）解析
 * 学期取选中项的 value，课程名以 P/O 结尾时补上调课备注
 */
public class KbTableValueRemarkParser extends BaseParser {
    static {
      // The static block creates the class logger once this
      // class has been loaded.
      LoggerFactory.getLogger(KbTableValueRemarkParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element kbTable = document.getElementById("kbtable");
        if (kbTable != null) {
            return true;
        }
        // The code and message are written to ctInfo's parse result before false is returned.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }

    @Override
    public void parseTermInfo() {
        //<select name="xnxq01id" id="xnxq01id" class="input_select" onchange="loadClassLoading();changeSelectXnxq()" style="width:200px;">
        //                                <option value=""></option>
        //                                <option  value="2015-2016-1" selected>2015-2016学年第1学期</option>   <==============就是这个
        //                                <option  value="2015-2016-2">2015-2016学年第2学期</option>
        //                                </select>
        Element xnxq = ScheduleTextUtils.getByAttributeValue(this.document, "xnxq01id", "selected", "selected", 0);
        // The selected option's value, such as 2015-2016-1, is what parseSemesterText gets.
        String text = xnxq.attr("value").trim();
        ctInfo.getYearSemester().parseSemesterText(text);
    }

    @Override
    public void parseExtra() {
        // 课表
        Element kbTable = document.getElementById("kbtable");
        Elements tr = kbTable.getElementsByTag("tr");

        // Skips the first tr, which is the header.
        for (int i = 1; i < tr.size(); i++) {
            Elements td = tr.get(i).getElementsByTag("td");
            if (null == td) {continue;}
            // The cell's column index j is what later sets the weekday.
            for (int j = 0; j < td.size(); j++) {
                //<div class="kbcontent">周次,老师,教室,课程名都有可能为空</div>
                Element kbcontentDiv = td.get(j).select("div.kbcontent").first();
                if (kbcontentDiv != null) {
                    Elements kbcontent = kbcontentDiv.select("font[title='周次(节次)']");
                    // A cell without a 周次(节次) font is ignored, since weeks and sections are needed
                    // to place a course.
                    if (kbcontent.size() <= 0) {
                        continue;
                    }

                    // Splits the cell's HTML on the dash run between courses; one CourseInstance
                    // is built per piece.
                    String[] contents = kbcontentDiv.html().split("---------------------");
                    CourseInstance courseInstance;
                    int k = 0;
                    // By the time the update runs, the body has assigned courseInstance, so
                    // mergeAndAdvance gets it with k and step 1, and its result is the next k.
                    for (int len = contents.length; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                        String content = contents[k];
                        // Old breaks are removed and one is placed before each titled font, so the
                        // split yields separate field pieces plus the bare course name text.
                        content = content.replaceAll("<br>", "")
                                .replaceAll("<font title", "<br><font title");
                        String[] temp = content.split("<br>");
                        String course = "";
                        for (int m = 0; m < temp.length; m++) {
                            temp[m] = temp[m].trim();
                            if (temp[m].length() <= 0) {continue;}
                            // Untitled text is wrapped in a font titled 课程 so the name is found by
                            // the same title loop as the other fields.
                            if (temp[m].indexOf("<font title=")< 0) {
                                course = TimetableHelper.appendTwoToString(
                                        TimetableHelper.newBuilderOfTwo(course, "<font title=\"课程\">"), temp[m], "</font>");
                            } else {
                                course = ParseUtils.newBuilderFrom(course)
                                        .append(temp[m]).toString();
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
                            if (attr.equals("老师")) {
                                ScheduleTextUtils.copyTeacherName(childSrc, courseInstance, schedule);
                                continue;
                            }
                            // 周次(节次)
                            if (attr.equals("周次(节次)")) {
                                final String text = childSrc.text().trim();
                                // The week list is read from text such as 2-18[02节] using the
                                // markers ) and [, and the position found is where the section
                                // range closed by 节] is read from.
                                final int weekBeginPos = ScheduleHelper.setWeekIndexListAndFind(text, ")", 0, schedule, "[", 1);
                                ScheduleTextUtils.setBeginEndSectionFromText(text, "节]", weekBeginPos, schedule);
                                continue;
                            }
                            // 教室
                            if (attr.equals("教室")) {
                                TimetableHelper.setClassRoomFromElement(childSrc, schedule);
                                continue;
                            }
                        }

                        // 补上备注信息
                        if (courseInstance.getCourseName().endsWith("P")) {
                            // The course name keeps its trailing P; only the remark records what
                            // it means.
                            courseInstance.getRemark().setOtherInfo("P表示部分调课");
                        }
                        // Since a name ends in one letter only, no more than one note is set.
                        if (courseInstance.getCourseName().endsWith("O")) {
                            courseInstance.getRemark().setOtherInfo("O表示整体调课");
                        }
                        // The schedule is merged last, so the remark is set before mergeAndAdvance
                        // takes the instance in the update step.
                        courseInstance.mergeCourseSchedule(schedule);
                    }
                }
            }
        }
    }
}
