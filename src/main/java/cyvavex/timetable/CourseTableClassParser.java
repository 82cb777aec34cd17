/*
 * Reads a class-view timetable page into courses. isPageValid requires the kbtable element,
 * parseTermInfo reads the selected term text, and parseExtra walks every body row and cell of that
 * table. Each cell's div.kbcontent is split into course pieces. A piece is kept only if it has a
 * font whose title contains 班级; the second <br> part of that font becomes a new 周次(节次) font, and
 * the piece is then rebuilt as one font per field. Those fields fill a new CourseInstance and
 * CiSchedule, which are merged into ctInfo's course JSON. parseExtra reads kbtable without its own
 * null check, so it depends on the element isPageValid tests for.
 */
package cyvavex.timetable;

import org.slf4j.LoggerFactory;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * In this variant the weeks sit inside a font whose title contains "班级". Each piece is merged
 * straight into the course JSON rather than through ScheduleLoopHelper.mergeAndAdvance, and no P/O remark is added.
 */
public class CourseTableClassParser extends BaseParser
{
    static {
        LoggerFactory.getLogger(CourseTableClassParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        // Only the presence of kbtable is checked; when it is missing, the parse result code and
        // the user message are set on ctInfo and false is returned.
        Element table = document.getElementById("kbtable");
        if (table == null) {
            ctInfo.getParseResult().code = 100100;//错误码
            ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 培养管理 -> 学期理论课表，看到课表后再导入";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo()
    {
        // The term text comes from the element the helper finds for xnxq01id with
        // selected="selected"; its trimmed text is handed to the year-semester object to parse.
        Element yearSemester = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
        String xndxq = yearSemester.text().trim();
        ctInfo.getYearSemester().parseSemesterText(xndxq);
    }

    @Override
    public void parseExtra()
    {
        Element table = document.getElementById("kbtable");
        ArrayList<Element> trs = table.getElementsByTag("tr");
        // Starting at 1 skips the first tr, so that row is treated as a header; cells are then
        // taken in document order.
        for (int i=1; i<trs.size(); i++){
            Element tr = trs.get(i);
            ArrayList<Element> tds = tr.getElementsByTag("td");
            if (tds == null) {
                continue;
            }
            // day is the raw column index and is passed as the weekday unchanged, so column 0
            // gives 0.
            for (int day =0; day<tds.size(); day++){
                Element td = tds.get(day);

                Element kbcontent = td.select("div.kbcontent").first();
                if (kbcontent == null) {
                    continue;
                }
                // A run of dashes separates several courses that share one cell. As a regex the
                // hyphens are literal. Each piece is parsed as its own fragment, so its fonts do
                // not mix with those of other pieces.
                String[] sameTimeCourses = kbcontent.html().split("---------------------");
                for (String courseText : sameTimeCourses) {
                    Document parseLessen = Jsoup.parse(courseText);
                    String fontsHtml = "";
                    // title*= matches any title that contains 班级, not only an exact match.
                    Element font = parseLessen.select("font[title*=班级]").first();
                    String[] splitRet = null;
                    if (font != null) {
                        splitRet = font.html().split("<br>");
                        //字符层面修改html
                        if (splitRet.length >= 2) {
                            // Only index 1 of the split is used as week text; for a font holding
                            // a<br>b<br>c this is b. A trailing </span> is removed before the text
                            // is wrapped in the new font.
                            String weeks = splitRet[1] ;
                            weeks = weeks.replace("</span>","");
                            parseLessen.body().append("<font title=\"周次(节次)\">" + weeks + "</font><br>");
                            // The source font is removed after its week part is copied, so its
                            // remaining text does not become a field below.
                            font.remove();
                            //重新组合文本
                            String allInfo= parseLessen.body().html();
                            // All <br> are dropped, then one is put before each font opening, so
                            // the split yields one font per piece plus any loose text. Example:
                            // Math<font title="老师">X</font> becomes Math<br><font
                            // title="老师">X</font> and splits into Math and the teacher font.
                            allInfo =  allInfo.replaceAll("<br>", "");
                            allInfo = allInfo.replaceAll("<font title","<br><font title");
                            splitRet = allInfo.split("<br>");
                            for (int k=0; k< splitRet.length; k++) {
                                splitRet[k] = splitRet[k].trim();
                                if (splitRet[k].length() <= 0) {
                                    continue;
                                }
                                // Text with no font opening is taken as the course name and is
                                // wrapped, through the helpers, in a font titled 课程. Pieces that
                                // are already fonts are appended unchanged. Empty pieces, such as
                                // the one before a leading <br>, are skipped.
                                if (splitRet[k].indexOf("<font title=") < 0) {
                                    fontsHtml = TimetableHelper.appendTwoToString(
                                            TimetableHelper.newBuilderOfTwo(fontsHtml, "<font title=\"课程\">"), splitRet[k], "</font>");
                                }else{
                                    fontsHtml = ParseUtils.newBuilderFrom(fontsHtml).append(splitRet[k]).toString();
                                }
                            }
                            //处理完毕，重新解析
                            parseLessen = Jsoup.parse(fontsHtml);
                        }else {
                            // A 班级 font with fewer than two <br> parts has no week text, so the
                            // whole piece is dropped.
                            parseLessen=null;//数据非法，忽略
                        }
                    }else {
                        // Pieces without any 班级 font are dropped as well, and no course is created
                        // for them.
                        parseLessen=null;//数据非法，忽略
                    }

                    if (null != parseLessen) {
                        //课程
                        CourseInstance course = new CourseInstance(ctInfo.getCtOption());
                        //时间表
                        CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());
                        // The helper takes the schedule, the column index and the rebuilt
                        // fragment, and yields its font elements. Only the four titles below are
                        // read; fonts with any other title are ignored.
                        Iterator<Element> fonts = ScheduleHelper.setWeekdayAndIterateTag(schedule, day, parseLessen, "font");
                        while (fonts.hasNext()) {
                            Element pfont = fonts.next();
                            String title = pfont.attr("title");
                            if (title.equals("课程")) {
                                ScheduleTextUtils.setCourseNameFromText(pfont, course);

                            } else if (title.equals("老师")) {
                                ScheduleTextUtils.copyTeacherName(pfont, course, schedule);

                            } else if (title.equals("周次(节次)")) {
                                String weekText = pfont.text().trim();
                                int pos = 0;
                                // The week step returns a position, and the section step starts
                                // reading from it, so the two calls share pos and must stay in
                                // this order.
                                pos = ScheduleHelper.setWeekIndexListAndFind(weekText, ")", pos, schedule, "[", 1);
                                ScheduleTextUtils.setBeginEndSectionFromText(weekText, "节]", pos, schedule);

                            } else if (title.equals("上课地点")) {
                                // In this page the room comes from the font titled 上课地点.
                                TimetableHelper.setClassRoomFromElement(pfont, schedule);
                            }
                        }
                        // The schedule is merged into the course first, so the course handed to
                        // the JSON already carries it.
                        course.mergeCourseSchedule(schedule);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(course);
                    }
                }
            }
        }
    }
}
