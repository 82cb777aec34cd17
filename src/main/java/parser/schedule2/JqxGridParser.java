/*
 * Reads the list-mode grid table whose id starts with "table". Each row with enough cells becomes
 * one course with one schedule. A page with the grid still gets code 0 and a hint to raise the
 * rows shown per page, since only the rows on the page are imported. The semester is the own text
 * of the term label. Each row is merged into the course collection as soon as it is parsed.
 */
package parser.schedule2;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JqxGridParser extends BaseParser {

    static {
        LoggerFactory.getLogger(JqxGridParser.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("table.jqx-grid-table[id^=table]").first() != null) {
            // Code 0 with a message marks the page as valid and passes the page-size hint on to
            // the user.
            ctInfo.getParseResult().code = 0;
            ctInfo.getParseResult().msg = "请将右下角「每页显示」调成最大值以方便导入所有课程！";
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 我的课表 -> 列表模式，" +
                "列表模式的课表数据，导入更精准！";
        return false;
    }

    @Override
    public void parseTermInfo() {
        // ownText leaves out the text of child elements, so only the label's direct text becomes
        // the semester.
        String yearSemester = document.select("label.jxrw-label-term").first().ownText().trim();

        ctInfo.getYearSemester().setSemester(yearSemester);
    }

    @Override
    public void parseExtra() {
        Element table = document.select("table.jqx-grid-table[id^=table]").first();
        Elements trs = table.getElementsByTag("tr");

        for (Element tr : trs) {
            Elements tds = tr.getElementsByTag("td");

            // Rows with fewer than 13 cells are skipped.
            if (tds.size() < 13) continue;

            final CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            final CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());

            StringBuilder sb = new StringBuilder();
            // Cells 1, 2, 3, 5 and 6 go through the nested helpers along with the course, the
            // schedule and a shared builder. Only the text of the outermost result is used here,
            // trimmed and set as the weekday.
            ciSchedule.setWeekdayIndex(ScheduleHelper.setWeekIndexListFromText(ScheduleHelper.setCourseNameFromText(
                    ScheduleTextUtils.setCourseIdFromBuilder(ScheduleHelper.appendTextThenGet(
                            tds.get(1), sb, ".", tds, 3), sb,
                            courseInstance, tds, 2), courseInstance, tds, 5),
                    ciSchedule, tds, 6).text().trim());
            // Cells 7 and 8 hold 1-based section numbers, and subtracting one makes them 0-based:
            // "3" becomes 2. Text that is not a number throws NumberFormatException.
            ciSchedule.setBeginSectionIndex(Integer.parseInt(tds.get(7).text().trim()) - 1);
            ciSchedule.setEndSectionIndex(Integer.parseInt(tds.get(8).text().trim()) - 1);
            ciSchedule.setClassRoomName(ScheduleTextUtils.setTeacherNameOnSchedule(tds.get(9), ciSchedule, tds, 10)
                    .text().trim());

            String company = tds.get(4).text().trim();
            // Only an exact "0" in cell 11 gives the undergraduate label; any other value gives
            // the graduate label.
            String degree = "0".equals(tds.get(11).text().trim()) ? "本科生" : "研究生";

            courseInstance.getRemark().setOtherInfo("开课单位：" + company + "；本研标志：" + degree);
            courseInstance.setCourseAttribute("修读方式：" + tds.get(12).text().trim());
            courseInstance.mergeCourseSchedule(ciSchedule);
            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        }
    }
}
