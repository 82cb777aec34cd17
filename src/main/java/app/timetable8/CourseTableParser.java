/*
 * Reads an HTML course arrangement page into the shared ctInfo: isPageValid checks for the table
 * under div.content and records error 100100 with a user message if it is absent, parseTermInfo
 * feeds the header text to the semester parser, and parseCourses turns each table row into a
 * CourseInstance. Each row's time/place cell is split through CourseTimeAddrList into one
 * CiSchedule per distinct time, and ScheduleLoopHelper merges the finished course and advances the
 * row index.
 */
package app.timetable8;

import app.dom.ScheduleTextUtils;
import app.course.ScheduleLoopHelper;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.dom.ScheduleTextUtils;

public class CourseTableParser extends BaseParser {

    static {
        LoggerFactory.getLogger(CourseTableParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element table = document.select("div.content > table").first();
        if (null == table) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！请依次：教务系统 -> 教学安排 -> 教学安排表，看到课表后再导入";
            return false;
        }
        return true;
    }
    @Override
    public void parseTermInfo() {
        Element elePageHeader = document.select("div.content > div.title > font").first();
        if ( null == elePageHeader ){
            return ;
        }
        String txtTerm = elePageHeader.ownText().trim();
        String txtTerm2 = ScheduleTextUtils.substringTrimEnd(txtTerm, 1, 1);
        ctInfo.getYearSemester().parseSemesterText(txtTerm2);
    }

    /**
     * 一个课程可能有多个地方上课，因此逐个课程解析；同一课程的多个上课时间、地点，合并到该课程中。
     */
    @Override
    public void parseCourses() {
        ArrayList<Element> courseInfoNodes = TimetableHelper.selectChildElements(
            document, "div.content > table", "tbody > tr");
        int idxLession = 0;
        while (idxLession < courseInfoNodes.size()) {
            Element courseItemNode = courseInfoNodes.get(idxLession);
            Elements lessionInfoNodes = courseItemNode.select("td");
            CiSchedule courseSchedule = null;
            CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
            // Cell 0 must read like "[CS101] Algebra": the id is taken between index 1 and the
            // first "]" and the name after it, giving "CS101" and "Algebra"; text without "]"
            // makes substring throw.
            String txtRealInfo = lessionInfoNodes.get(0).ownText().trim();
            int idxFlag = txtRealInfo.indexOf("]");
            courseInstance.setCourseId(txtRealInfo.substring(1, idxFlag).trim());
            courseInstance.setCourseName(txtRealInfo.substring(idxFlag + 1).trim());

            // Cells used per row: 0 id and name, 1 total hours, 2 credit, 3 class number, 4 passed
            // to the credit helper, 5 time and place, 6 and 7 attribute, 8 exemption flag; a row
            // with fewer than nine cells throws on get.
            Element ownTextHolder2 = ScheduleTextUtils.setCreditFromOwnText(lessionInfoNodes.get(2), courseInstance, lessionInfoNodes, 4);

            // The teacher name is the own text of whatever element the credit helper returns.
            courseInstance.setTeacherName(ownTextHolder2.ownText().trim());
            String txt1 = ScheduleTextUtils.appendOwnTextAndGet(lessionInfoNodes.get(6), new StringBuilder().append(""));
            txt1 = ParseUtils.newBuilderFrom(ParseUtils.concat(txt1, ".")).append(lessionInfoNodes.get(7).ownText().trim()).toString();
            courseInstance.setCourseAttribute(txt1);

            String txtCourseTimeAddr = lessionInfoNodes.get(5).ownText().trim();
            // The raw, unsplit time/place text is kept in the remark before it is broken into
            // schedules below.
            courseInstance.getRemark().setCourseTime(txtCourseTimeAddr);


            // 特别信息，放在Remark。 形如：总学时：…；上课班号：…；是否免听：…
            StringBuilder stringBuilder = new StringBuilder().append("");
            stringBuilder.append("总学时：");
            String txtPart = ScheduleTextUtils.appendOwnTextAndGet(lessionInfoNodes.get(1), stringBuilder);
            stringBuilder = TimetableHelper.newBuilderOfTwo(txtPart, "；上课班号：");
            txtPart = ScheduleTextUtils.appendOwnTextAndGet(lessionInfoNodes.get(3), stringBuilder);
            stringBuilder = TimetableHelper.newBuilderOfTwo(txtPart, "；是否免听：");
            txtPart = ScheduleTextUtils.appendOwnTextAndGet(lessionInfoNodes.get(8), stringBuilder);
            courseInstance.getRemark().setOtherInfo(txtPart);

            // 时间、地点信息的组装。本教务系统，对于相同课程，但有几个不同的时间、地点，是放在一个。
            // 所以导致需要解析自行拆分。
            CourseTimeAddrList lstCourseTimeAddr = new CourseTimeAddrList(txtCourseTimeAddr);
            // Values are copied out of a HashMap, so schedules are merged in no fixed order; each
            // distinct time yields one CiSchedule carrying the course's teacher and the already
            // joined room names.
            for (CourseTimeAddr iterTimeAddr : new ArrayList<>(lstCourseTimeAddr.mapCourseTimeAddr.values())) {
                courseSchedule = new CiSchedule(ctInfo.getCtOption());
                courseSchedule.setTeacherName(courseInstance.getTeacherName());
                courseSchedule.setWeekIndexList(iterTimeAddr.weekNoRange);
                courseSchedule.setWeekdayIndex(iterTimeAddr.weekdayName);
                courseSchedule.setBeginEndSectionIndex(iterTimeAddr.sectionRange);
                courseSchedule.setClassRoomName(iterTimeAddr.classRoomName);
                courseInstance.mergeCourseSchedule(courseSchedule);
            }
            // 下一项循环
            idxLession = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, idxLession, 1);
        }
    }
}
