/*
 * Reads the graduate timetable grid #time into ctInfo. Each row holds two sections and each column
 * after the first is one weekday. parseTermInfo takes the selected term option, and parseExtra
 * builds one CourseInstance per filled cell.
 */
package timetable;

import app.timetable.TimetableHelper;
import app.timetable.ParseUtils;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleHelper;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 研究生课表解析
 */
public class GraduateTimetableParser extends BaseParser {
    static {
        LoggerFactory.getLogger(GraduateTimetableParser.class);
    }

    @Override
    public boolean isPageValid() {
        final Element el = document.select("#time").first();
        if (el != null) return true;

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！您可以：研究生教育信息管理平台 -> 个人课表，课表展示完整后再导入。";
        return false;
    }

    @Override
    public void parseTermInfo() {
        final Element termEl = document.select("#selTerm > option[selected]").first();
        if (termEl == null) return;

        String term = termEl.ownText().trim();
        int end = term.indexOf("学期");
        // The text is cut just after 学期. If 学期 is missing, indexOf gives -1 and only the first
        // character remains.
        term = term.substring(0, end + 2);
        ctInfo.getYearSemester().parseSemesterText(term);
    }

    @Override
    public void parseExtra() {
        final ArrayList<Element> trs = TimetableHelper.selectChildElements(document, "#time", "> tbody > tr");
        for (int i = 0; i < trs.size(); i++) {
            // Row i covers sections 2i and 2i+1, so row 2 holds sections 4 and 5.
            int beginSection = i * 2;
            int endSection = beginSection + 1;

            final ArrayList<Element> tds = trs.get(i).select("> td");

            //x=0 是上午12节等文字描述，可以忽略。
            for (int x = 1; x < tds.size(); x++) {
                final Element td = tds.get(x);
                // Column 1 is weekday 0.
                int weekday = x - 1;
                String[] infos = ScheduleHelper.splitHtml(td, "<br>");
                if (infos.length < 5) continue;//none courses
                CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
                CiSchedule sche = new CiSchedule(ctInfo.getCtOption());

                ParseUtils.setWeekdaySection(sche, weekday, beginSection, endSection);
                ci.setCourseName(infos[1].trim());
                sche.setTeacherName(infos[2].trim());
                sche.setClassRoomName(infos[3].trim());
                sche.setWeekIndexList(infos[4].trim());
                ci.mergeCourseSchedule(sche);
                ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
            }
        }
    }
}
