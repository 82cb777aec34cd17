/*
 * Parses a course selection result page into ctInfo. isPageValid accepts the page only when the
 * infoTable element exists and the lastmenu element's own text contains a fixed marker; otherwise
 * it records an error code and message. parseCourses reads the header to choose one of two column
 * layouts, then groups body rows by the first cell's rowspan, so each group is one course. The
 * first row of a group supplies the course fields and remark, and every row in the group adds one
 * schedule of weeks, weekday, sections and room. parseTermInfo does nothing.
 */
package app.parser.schedule;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import app.timetable.TimetableHelper;

import org.slf4j.LoggerFactory;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CourseScheduleParser extends BaseParser {


    /**
     * Set on each parseCourses call: "Column_2" by default, "Column_6" when the header has at
     * least 18 columns and column 12 reads 周次.
     */
    public String columnLayout;

    static
    {
        LoggerFactory.getLogger(CourseScheduleParser.class);
    }

    @Override
    public boolean isPageValid()
    {
        // Both checks must pass; failing either one falls through to the error result.
        if (getInfoTable() != null)
            if (document.getElementById("lastmenu").ownText().trim().indexOf("选课结果") >= 0) {
                return true;
            }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：教务系统 -> 选课管理 -> 选课结果，再导入！";
        return false;
    }

    @Override()
    public void parseTermInfo()
    {
    }

    @Override()
    public void parseCourses()
    {
        Element infoTable = getInfoTable();
        Element hideRow = infoTable.selectFirst("thead > tr");
        Elements columns = hideRow.select("> th");
        columnLayout="Column_2";
        // The layout decides which trailing cells of each row are read as schedule fields in the
        // switch below.
        if(columns.size()>=18&&columns.get(12).ownText().trim().equals("周次")) columnLayout="Column_6";


        Elements rows = infoTable.select("tbody > tr");
        int rowIndex = 0;

        // rowIndex advances by rowspan inside the loop, so each pass consumes exactly one course's rows.
        // For example, rowspan 3 at row 0 takes rows 0 to 2, and the next course starts at row 3.
        while (rowIndex < rows.size())
        {
            //计算本次需要合并的行数（课程时间具有多个时）
            int rowspan = Integer.valueOf(rows.get(rowIndex).getElementsByTag("td").first().attr("rowspan"));
            // Holds the td lists of the rowspan rows in this group; a rowspan attribute that is
            // missing or not numeric makes Integer.valueOf throw.
            ArrayList<Elements> newRows = new ArrayList<>();
            for (int i = 0; i < rowspan; i += 1)
            {
                newRows.add(rows.get(rowIndex).getElementsByTag("td"));
                rowIndex += 1;
            }
            //建立课程信息
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			/*
			 * 第一维：序号，课程类型，课程名称……课程时间、上课地点
			 * 第二维：……课程时间……上课地点……
			 */
            Elements firstRowTdElements = newRows.get(0);
            //解析课程基本属性
            //由课程类型，课程名称的两个节点，合并课程名称、课程号、课序
            StringBuilder strBuilder = new StringBuilder();
            // Each helper takes the element returned by the previous step, so these calls must
            // keep this order.
            Element tempTd = ScheduleHelper.appendTextThenGet(firstRowTdElements.get(0), strBuilder, ".", firstRowTdElements, 4);
            tempTd = ScheduleTextUtils.setCourseIdFromBuilder(tempTd, strBuilder, courseInstance, firstRowTdElements, 1);
            tempTd = ScheduleHelper.setCourseNameFromText(tempTd, courseInstance, firstRowTdElements, 5);
            tempTd = ScheduleHelper.setCreditFromText(tempTd, courseInstance, firstRowTdElements, 6);
            // The course attribute starts from the own text of the element the last helper
            // returned.
            String courseAttr = tempTd.ownText().trim();
            //合入课序号
            String tmpStr = firstRowTdElements.get(7).ownText().trim();
            // Cell 7 is joined on with "." only when it has text; an empty cell leaves the
            // attribute as it is.
            if (tmpStr.length() > 0)
                courseAttr = TimetableHelper.concatThreeStrings(courseAttr, ".", tmpStr);
            courseInstance.setCourseAttribute(courseAttr);
            //载入老师名字
            courseInstance.setTeacherName(firstRowTdElements.get(9).text().trim());
            //捕获考试类型、修读方式、选课状态三个节点
            //合并课程备注信息

            //课程备注信息
            StringBuilder remarkBuilder = new StringBuilder().append("考试类型：");
            // The remark chains labeled segments filled from cells 8, 10 and 11, in that order.
            StringBuilder remarkBuilder2 = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendOwnTextAndGet(firstRowTdElements.get(8), remarkBuilder), "；修读方式：");
            StringBuilder remarkBuilder3 = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendOwnTextAndGet(firstRowTdElements.get(10), remarkBuilder2), "；选课状态：");
            String courseRemark = ScheduleTextUtils.appendOwnTextAndGet(firstRowTdElements.get(11), remarkBuilder3);
            courseInstance.getRemark().setOtherInfo(courseRemark);
            //计入课程信息

            ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
            //通过每行获取课程时间和上课地点（如果有）
            //第一维：序号，课程类型，课程名称……课程时间、上课地点
            //第二维：……课程时间……上课地点……
            switch (columnLayout)
            {
                // The second-to-last cell holds weeks, weekday and sections joined by ">>", and
                // the last cell holds the room. Example: "1-16>>3>>1-2" splits into three parts;
                // text with fewer parts leaves the later fields unset.
                case "Column_2":
                    for (int i = 0; i < newRows.size(); i += 1)
                    {
                        Elements timeTds = newRows.get(i);
                        //新建schedule
                        CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                        //获取上课，起始，结束周次
                        String[] timeInfo = ScheduleTextUtils.getFromEnd(timeTds, -2).text().trim().split(">>");
                        if (timeInfo.length > 0)
                            ciSchedule.setWeekIndexList(timeInfo[0]);

                        if (timeInfo.length > 1)
                            ciSchedule.setWeekdayIndex(timeInfo[1]);

                        if (timeInfo.length > 2)
                            ciSchedule.setBeginEndSectionIndex(timeInfo[2]);
                        //获取上课地点
                        ciSchedule.setClassRoomName(ScheduleTextUtils.getFromEnd(timeTds,-1).text().trim());
                        courseInstance.mergeCourseSchedule(ciSchedule);
                    }
                    break;
                // The last six cells are read separately, and the room is built from the last
                // three joined by " > ".
                case "Column_6":
                    for (int i = 0; i < newRows.size(); i += 1)
                    {
                        Elements timeTds = newRows.get(i);
                        //新建schedule
                        CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
                        //获取上课，起始，结束周次
                        ciSchedule.setWeekIndexList(ScheduleTextUtils.getFromEnd(timeTds,-6).text().trim());
                        // Indices count from the end of each row, so the same code reads every row
                        // of the group however many leading cells it has.
                        ciSchedule.setWeekdayIndex(timeTds.get(timeTds.size() - 5).text().trim());
                        ciSchedule.setBeginEndSectionIndex(timeTds.get(timeTds.size() - 4).text().trim());
                        //获取上课地点
                        ciSchedule.setClassRoomName(ScheduleTextUtils.getFromEnd(timeTds,-3).text().trim() + " > " + timeTds.get(timeTds.size() - 2).text().trim() + " > " + timeTds.get(timeTds.size() - 1).text().trim());
                        courseInstance.mergeCourseSchedule(ciSchedule);
                    }
                    break;
            }
        }
    }

    /**
     * Looked up by id on every call; it returns null when absent, which isPageValid relies on.
     */
    public Element getInfoTable() {
        return document.getElementById("infoTable");
    }


}
