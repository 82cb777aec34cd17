/*
 * Reads the personal course-selection page into ctInfo. isPageValid checks for the bordered
 * timetable inside #r_content and otherwise records an error code and message, and parseTermInfo
 * reads the term from #userInfo. parseExtra walks the same table, where each row is one section
 * and each column from the third on is one weekday. It builds a CourseInstance for every two lines
 * of a cell.
 */
package selection;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import app.timetable.ParseUtils;
import app.course.ScheduleLoopHelper;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 个人选课查询页面的课表解析
 */
public class PersonalCourseSelectParser extends BaseParser {
    static {
        LoggerFactory.getLogger(PersonalCourseSelectParser.class);
    }

    @Override
    public boolean isPageValid() {
        final String cssQuery = "#r_content > div.b_content.clearfix > div.tb_cont > table > tbody table.table_border";
        final Element table = document.select(cssQuery).first();
        if (table != null) return true;

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：教务处网站 -> 个人选课查询，课表展示完整后再导入。";
        return false;
    }

    @Override
    public void parseTermInfo() {
        final Element termEl = document.select("#userInfo > span").first();
        if (termEl == null) return;

        String term = termEl.ownText().trim();
        // Text shorter than 13 characters, or text without a dash, is not treated as a term and
        // leaves the year/semester unset.
        if (term.length() < 13) return;
        if (term.indexOf("-") < 0) return;
        if (term.indexOf("学年") < 0) {
            // Every 第 becomes 学年第, so YYYY-YYYY第1学期 becomes YYYY-YYYY学年第1学期 before parsing.
            term = term.replace("第", "学年第");
        }
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        final Element table = document.select("#r_content > div.b_content.clearfix > div.tb_cont > table > tbody table.table_border").first();
        final ArrayList<Element> trs = table.getElementsByTag("tr");
        for (int i = 1; i < trs.size(); i++) {
            final Element tr = trs.get(i);
            // Row 1 is the first row after the header and gives section 0. Each course found in
            // the row spans only this one section.
            int section = i - 1;

            final ArrayList<Element> tds = tr.select("td");
            if (tds == null || tds.size() < 8) continue;
            for (int x = 2; x < tds.size(); x++) {
                String[] infos = ScheduleHelper.splitHtml(tds.get(x), "<br>");
                CourseInstance ci;
                // 每两行描述一门课程
                for (int y = 0; y < infos.length - 1; y = ScheduleLoopHelper.mergeAndAdvance(ctInfo, ci, y, 2)) {
                    // The loop bound keeps y+1 inside the array. ci is assigned in each pass
                    // before the loop's update hands it, together with y and the step 2, to
                    // mergeAndAdvance.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(infos[y]);
                    list.add(infos[y + 1]);

                    ci = new CourseInstance(ctInfo.getCtOption());
                    CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

                    // Column 2 maps to weekday 0.
                    ParseUtils.setWeekdaySection(schedule, x - 2, section, section);

                    String line = list.get(0).trim();
                    int end = line.indexOf("&nbsp;");
                    ci.setCourseId(line.substring(0, end));
                    int paren = line.lastIndexOf("(");
                    if (paren < 0) paren = line.lastIndexOf("（");
                    // The name is the text between the first &nbsp; and the last ( or （, and the
                    // greedy regex then drops everything through any further &nbsp;. So
                    // C01&nbsp;X&nbsp;Math(T) gives id C01, name Math and teacher T, because the
                    // last character is taken as the closing parenthesis.
                    ci.setCourseName(line.substring(end + "&nbsp;".length(), paren).replaceAll("^.*&nbsp;", ""));
                    schedule.setTeacherName(line.substring(paren + 1, line.length() - 1));

                    line = list.get(1).trim();
                    end = line.indexOf("&nbsp;");
                    // The second line splits at its first &nbsp; into the week list and the
                    // classroom.
                    schedule.setWeekIndexList(line.substring(0, end));
                    schedule.setClassRoomName(line.substring(end + "&nbsp;".length()));
                    ci.mergeCourseSchedule(schedule);
                }
            }
        }
    }
}
