package parser.table;

import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import app.dom.ScheduleTextUtils;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.course.ScheduleLoopHelper;

public class CenterTableParser extends BaseParser {

    @Override
    public boolean isPageValid() {
        // parseCourses and parseExtra call first() on these two selectors without a null check, so
        // both tables must be present here. If either is missing the page is rejected with code
        // 100100.
        if (this.document.select("div > center  div > table").first() == null
                || this.document.select("div > center  div > center > table").first() == null) {
            this.ctInfo.getParseResult().code = 100100;
            this.ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> （网上选课）课表查询，课表展示完整后再导入。";
            return false;
        }
        return true;
    }

    @Override
    public void parseTermInfo() {
        Element selectLast = this.document.select("div > center > table > tbody tr:nth-child(1) > td > b > font").first();
        if (selectLast == null) {
            return;
        }
        // The term text starts at the first "20" and has "课程表" removed, e.g. "2021-2022学年第1学期课程表"
        // becomes "2021-2022学年第1学期".
        String trim = selectLast.ownText().trim();
        String replace = trim.substring(trim.indexOf("20")).replace("课程表", "");
        this.ctInfo.getYearSemester().parseSemesterText(replace);
    }

    @Override
    public void parseCourses() {
        Elements elementsByTag = this.document.select("div > center  div > table").first().getElementsByTag("tr");
        // Row 0 is the header. The next row comes from mergeAndAdvance with step 1, and the loop
        // ends only once that index reaches the row count.
        int row = 1;
        while (row < elementsByTag.size()) {
            Elements elementsByTag2 = elementsByTag.get(row).getElementsByTag("td");
            CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
            courseInstance.setCourseAttribute(((Element) ScheduleHelper.setCreditFromText((Element) ScheduleHelper.setCourseNameFromText(elementsByTag2.get(0), courseInstance, elementsByTag2, 1), courseInstance, elementsByTag2, 4)).text().trim());
            courseInstance.setTeacherName(elementsByTag2.get(5).text().trim());
            // The remark is "周学时：", then cell 2, then "；总学时：", then cell 3, built in this nesting
            // order.
            courseInstance.getRemark().setOtherInfo(ScheduleTextUtils.appendTextAndGet(elementsByTag2.get(3), TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(elementsByTag2.get(2), new StringBuilder().append("").append("周学时：")), "；总学时：")));
            row = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, row, 1);
        }
    }

    @Override
    public void parseExtra() {
        Elements elementsByTag = this.document.select("div > center  div > center > table").first().getElementsByTag("tr");
        // Row 0 is the header. Only rows with at least seven valign cells are read, and the cell
        // position is used directly as the zero-based weekday.
        for (int row = 1; row < elementsByTag.size(); row++) {
            ArrayList<Element> select = elementsByTag.get(row).select("td[valign]");
            if (select != null && select.size() >= 7) {
                for (int col = 0; col < select.size(); col++) {
                    String[] parts = ScheduleHelper.splitHtml(select.get(col), "<br>");
                    int offset = 0;
                    // each course in a cell spans five lines
                    while (offset <= parts.length - 5) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(parts[offset]);
                        arrayList.add(parts[offset + 1]);
                        arrayList.add(parts[offset + 2]);
                        arrayList.add(parts[offset + 3]);
                        arrayList.add(parts[offset + 4]);
                        CourseInstance courseInstance = new CourseInstance(this.ctInfo.getCtOption());
                        CiSchedule ciSchedule = new CiSchedule(this.ctInfo.getCtOption());
                        ciSchedule.setWeekdayIndex(col);
                        String trim = ((String) ScheduleTextUtils.setCourseNameAndGet((String) arrayList.get(0), courseInstance, arrayList, 1)).trim();
                        String[] split = trim.split("-");
                        // With no dash the digits run together. Up to three digits means a
                        // one-digit start: "(34节)" gives 3 and 4. More means two digits each:
                        // "(1011节)" gives 10 and 11.
                        if (split.length < 2) {
                            String substring = trim.substring(1, trim.lastIndexOf("节"));
                            int digits = substring.length() <= 3 ? 1 : 2;
                            String substring2 = substring.substring(0, digits);
                            String substring3 = substring.substring(digits, substring.length());
                            // Sections are stored zero-based, so "(1-2节)" becomes indices 0 and 1.
                            ciSchedule.setBeginSectionIndex(Integer.parseInt(substring2) - 1);
                            ciSchedule.setEndSectionIndex(Integer.parseInt(substring3) - 1);
                        } else {
                            ciSchedule.setBeginSectionIndex(Integer.parseInt(split[0].replace("(", "")) - 1);
                            ciSchedule.setEndSectionIndex(Integer.parseInt(split[1].replace("节)", "")) - 1);
                        }
                        ciSchedule.setTeacherName(arrayList.get(2).trim());
                        ciSchedule.setClassRoomName(arrayList.get(3).trim());
                        String trim2 = arrayList.get(1).trim();
                        String trim3 = arrayList.get(4).trim();
                        // The odd/even marker sits on its own line, so it is appended to the week
                        // text before that text is parsed.
                        if (trim2.contains("单")) {
                            trim3 = ParseUtils.concat(trim3, "单");
                        }
                        if (trim2.contains("双")) {
                            trim3 = ParseUtils.concat(trim3, "双");
                        }
                        ciSchedule.setWeekIndexList(trim3);
                        courseInstance.mergeCourseSchedule(ciSchedule);
                        offset = ScheduleLoopHelper.mergeAndAdvance(this.ctInfo, courseInstance, offset, 5);
                    }
                }
            }
        }
    }

    static {
        LoggerFactory.getLogger(CenterTableParser.class);
    }
}
