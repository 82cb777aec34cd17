/*
 * Reads a paged personal-timetable report. isPageValid checks that the report table exists and
 * reads the "current/total" page indicator. It then sets a message telling the user either to
 * switch to the next page or that parsing is complete. parseTermInfo passes the first 15
 * characters of the first row's text to parseSemesterText. parseExtra splits every cell on <br>.
 * Lines accumulate into a course name until a line containing "周  星期"; that line plus the next
 * gives weeks, weekday, sections, classroom and an optional teacher.
 */
package app.parser.timetable;

import app.parse.BaseParser;
import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;
import app.text.SplitUtil;

/**
 * 解析校园系统的
 * 个人课表查询
 */
public class PersonalReportParser extends BaseParser  {
    static { LoggerFactory.getLogger(PersonalReportParser.class); }
    /**
     * 总页数，默认为 1页
     */
    public int totalPages;
    /**
     * 当前页
     */
    public int currentPage;
    /**
     * Both default to 1. Without a page indicator, currentPage is not less than totalPages, so the
     * "all parsed" message is set.
     */
    public PersonalReportParser() {
        this.totalPages = 1;
        this.currentPage = 1;
    }
    @Override
    public boolean isPageValid() {
        if (document.select("table#report_tSxsgrkbcx").first() == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请依次：校园系统 -> 课表查询服务 -> 个人课表查询";
            return false;
        }

        Element firstPages = document.select("body > table > tbody > tr > td > div").first();
        if (firstPages != null) {
            String[] split = ScheduleHelper.splitOwnText(firstPages, "\\/");
            // The run of digits starting at index 1 of each part split on "/" is read as the page number.
            currentPage = Integer.parseInt(split[0].substring(1).replaceAll("(?s)\\D.*$", ""));
            totalPages = Integer.parseInt(split[1].substring(1).replaceAll("(?s)\\D.*$", ""));
        }
        // For example, parts "第2页" and "共5页" give 2 and 5. Since 2 < 5, the message reads
        // "已解析第2页，请切换到下一页继续解析".
        if (currentPage < totalPages) {
            ctInfo.getParseResult().msg = ParseUtils.appendIntAndGetString(ParseUtils.newBuilderFrom("已解析第"), currentPage, "页，请切换到下一页继续解析");
        } else {
            ctInfo.getParseResult().msg = "已全部解析完毕";
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        Element refresh = document.select("#report_tSxsgrkbcx > tbody > tr:nth-child(1) > td").first();
        if (refresh == null) { return; }
        // Only the first 15 characters of the first row's own text are used as the semester text.
        ctInfo.getYearSemester().parseSemesterText(refresh.ownText().trim().substring(0, 15));
    }
    @Override
    public void parseExtra() {
        Iterator<Element> trs = ScheduleHelper.selectInFirst(document, "table#report_tSxsgrkbcx", "tbody > tr");
        while (trs.hasNext()) {
            Elements tds = trs.next().select("> td");
            for (Element td : tds) {
                String[] allLine = td.html().split("<br>");
                // Cells with fewer than three lines are skipped, since they cannot hold a name
                // line plus a two-line time entry.
                if (allLine.length < 3) {
                    continue;
                }
                // Reset for every cell, so name fragments never carry across cells.
                String className = "";
                // Stops before the last line so that the k++ below always finds a following line
                // to consume.
                for (int k = 0; k < allLine.length - 1; k++) {
                    String line = allLine[k].replace("&nbsp;", " ");
                    // "&nbsp;" was turned into spaces above, which is why the marker contains two
                    // spaces.
                    int twoCourseIndex = line.indexOf("周  星期");
                    if (twoCourseIndex > 0) {
                        StringBuilder ss = ParseUtils.newBuilderFrom(line);
                        // Consumes the next line as well and appends it with no separator, so the
                        // loop resumes after both lines.
                        k++;
                        String all = ss.append(allLine[k].replace("&nbsp;", " ")).toString();
                        CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                        CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
                        ci.setCourseName(className);
                        // Runs of spaces are collapsed before splitting. Token 0 is the weeks, 1
                        // the weekday, 2 the sections, 3 the classroom, and an optional token 4
                        // the teacher.
                        String[] parseCourse = SplitUtil.collapse(all, " ").split(" ");
                        cs.setWeekIndexList(parseCourse[0]);
                        cs.setWeekdayIndex(parseCourse[1]);
                        cs.setBeginEndSectionIndex(parseCourse[2]);
                        cs.setClassRoomName(parseCourse[3]);
                        if (parseCourse.length > 4) {
                            cs.setTeacherName(parseCourse[4]);
                        }
                        ci.mergeCourseSchedule(cs);
                        ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
                        // Cleared so the next course's name starts empty.
                        className = "";
                        continue;
                    }
                    // Non-time lines have all spaces removed and are appended, so a name wrapped
                    // over several lines is joined into one.
                    className = ParseUtils.newBuilderFrom(className).append(line.replace(" ", "")).toString();
                }
            }
        }
    }
}
