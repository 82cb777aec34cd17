/*
 * Parses a term timetable grid with the id kbtable into courses recorded through the shared
 * ctInfo. isPageValid only checks that the grid exists; when it is missing, it leaves code 100100
 * and a guidance message. parseTermInfo reads the term from the selected option's visible text.
 * parseExtra reads the grid without a null check, so it needs a page on which isPageValid returned
 * true. Each grid cell may hold several courses separated by dashes; each one is rebuilt as
 * font-tagged HTML and parsed with Jsoup, and its title-labelled fields fill one CourseInstance
 * and one CiSchedule.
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
 * 学期个人课表（kbtable）解析
 * 学期取选中项的文本
 */
public class KbTableTextParser extends BaseParser {
    static {
      // The static block creates the class logger once this
      // class has been loaded.
      LoggerFactory.getLogger(KbTableTextParser.class);
    }
    /**
     * 先判断是否页面有效
     */
    @Override
    public boolean isPageValid() {
        Element kbTable = document.getElementById("kbtable");
        if (kbTable != null) {
            return true;
        }
        // The failure reason is left in ctInfo's parse result before returning false.
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：WebVPN -> 教务系统 -> 培养管理 -> 学期个人课表，看到课表后再导入";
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
        // The display text, for example 2015-2016学年第1学期, is what parseSemesterText receives.
        String text = xnxq.text().trim();
        ctInfo.getYearSemester().parseSemesterText(text);
    }

    @Override
    public void parseExtra() {
        // 课表
        Element kbTable = document.getElementById("kbtable");
        Elements tr = kbTable.getElementsByTag("tr");

        // Starts at 1 so the first tr, the header row, is never read as courses.
        for (int i = 1; i < tr.size(); i++) {
            Elements td = tr.get(i).getElementsByTag("td");
            if (null == td) {continue;}
            // The column index j becomes the weekday in setWeekdayAndIterateTag, so a cell's
            // position in its row decides the day.
            for (int j = 0; j < td.size(); j++) {
                //<div class="kbcontent">周次,老师,教室,课程名都有可能为空</div>
                Element kbcontentDiv = td.get(j).select("div.kbcontent").first();
                if (kbcontentDiv != null) {
                    Elements kbcontent = kbcontentDiv.select("font[title='周次(节次)']");
                    // A cell with no font titled 周次(节次) is skipped whole, because its entries
                    // could not be placed in weeks and sections.
                    if (kbcontent.size() <= 0) {
                        continue;
                    }

                    // Several courses in one cell are separated by a run of dashes; each piece
                    // becomes one CourseInstance.
                    String[] contents = kbcontentDiv.html().split("---------------------");
                    CourseInstance courseInstance;
                    int k = 0;
                    // The update step runs only after the body has assigned courseInstance, so
                    // mergeAndAdvance gets the instance just built plus k and a step of 1, and its
                    // return value is the next k.
                    for (int len = contents.length; k < len; k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, k, 1)) {
                        String content = contents[k];
                        // Existing breaks are dropped and one is put before every font tag, so
                        // splitting on br yields the bare leading text and one piece per font
                        // element; for example, text Math followed by a teacher font splits into
                        // Math and that font.
                        content = content.replaceAll("<br>", "")
                                .replaceAll("<font", "<br><font");
                        String[] temp = content.split("<br>");
                        String course = "";
                        for (int m = 0; m < temp.length; m++) {
                            temp[m] = temp[m].trim();
                            if (temp[m].length() <= 0) {continue;}
                            // A piece with no font tag is taken as the course name and wrapped in
                            // a font titled 课程, so the title loop below reads it like any other
                            // field.
                            if (temp[m].indexOf("<font ")< 0) {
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
                            // Fonts whose title matches none of the four labels are ignored.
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
                                // For text such as 2-18[02节], setWeekIndexListAndFind is given the
                                // markers ) and [, and the position it returns is where
                                // setBeginEndSectionFromText starts reading the section range
                                // closed by 节].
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
                        // The schedule is attached here, before the update step passes
                        // courseInstance to mergeAndAdvance.
                        courseInstance.mergeCourseSchedule(schedule);
                    }
                }
            }
        }
    }
}
