/*
 * Reads a personal timetable page whose course list under "contentDiv" carries both the course
 * details and the schedules, so all of the work happens in parseCourses. Each row gives one
 * CourseInstance with an attribute, a time remark and other remarks. Each "<br>"-separated line of
 * cell 7 becomes a CiSchedule, which is merged into that course before the course is merged into
 * ctInfo.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.TimetableHelper;

public class PersonalTimetableParser extends BaseParser {

	@Override
	public boolean isPageValid() {
		// If either table is missing, the parse result gets the failure code and a message that
		// asks the user to open the personal timetable first.
		if (document.select("table#galraTraCourseTable").first() != null
				&& document.select("#contentDiv > div > table.gridtable").first() != null)
			return true;

		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：翱翔教务 -> 个人课表，课表展示完整后再导入！";
		return false;
	}

	@Override
	public void parseTermInfo() {
		Element welcome = document.select("#Nav_bar > div.welcome_bar > div").first();
		if (welcome == null)
			return;
		// Only the last "<br>" line of the welcome block is used. Its second space-separated token
		// goes to parseSemesterText, so that line needs at least two tokens.
		String[] yearSemCell = welcome.html().split("<br>");
		String[] yearSem = yearSemCell[yearSemCell.length - 1].trim().split(" ");
		ctInfo.getYearSemester().parseSemesterText(yearSem[1]);
	}

	@Override
	public void parseCourses() {
		Iterator<Element> tbodyTrIterator = ScheduleHelper.selectInFirst(
				document, "#contentDiv > div > table.gridtable", "tbody > tr");

		while (tbodyTrIterator.hasNext()) {
			Element tr = tbodyTrIterator.next();
			Elements td = tr.select("> td");
			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());

			// Each helper takes the element returned by the one nested inside it, starting from
			// cell 1 and using cells 3, 5, 4 and 11. The trimmed text of the outermost result
			// becomes the course attribute.
			String courseAttribute = ScheduleTextUtils.setTeacherNameFromText(
					ScheduleHelper.setCreditFromText(
							ScheduleTextUtils.setCourseNameFromOwnText(
									ScheduleHelper.setCourseIdFromText(td.get(1), ci,
											td, 3),
									ci, td, 5),
							ci, td, 4),
					ci, td, 11).text().trim();
			ci.setCourseAttribute(courseAttribute);

			// The time remark is built through the append helpers from the label "起止周：", cell 8,
			// the label "；课程安排：" and cell 7.
			StringBuilder courseTime = new StringBuilder().append("").append("起止周：");
			String otherInfo = ScheduleTextUtils.appendTextAndGet(td.get(7),
					TimetableHelper.newBuilderOfTwo(
							ScheduleTextUtils.appendTextAndGet(td.get(8), courseTime),
							"；课程安排："));

			ci.getRemark().setCourseTime(otherInfo);

			// The other-info remark is built the same way from "校区：", cell 6, "；是否允许期中退课：" and
			// cell 12.
			StringBuilder campus = new StringBuilder().append("").append("校区：");
			otherInfo = ScheduleTextUtils.appendTextAndGet(td.get(12),
					TimetableHelper.newBuilderOfTwo(
							ScheduleTextUtils.appendTextAndGet(td.get(6), campus),
							"；是否允许期中退课："));
			if (otherInfo.length() > 0)
				ci.getRemark().setOtherInfo(otherInfo);

			for (String one : ScheduleHelper.splitHtml(td.get(7), "<br>")) {
				CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
				// After SplitUtil.collapse, each line must hold five space-separated fields:
				// teacher, weekday, section range, week list and room, as in "T 3 1-2 1-16 R". A
				// line with fewer fields throws.
				String[] scheduleArgs = SplitUtil.collapse(one, " ").split(" ");
				courseSchedule.setTeacherName(scheduleArgs[0]);
				courseSchedule.setWeekdayIndex(scheduleArgs[1]);
				courseSchedule.setBeginEndSectionIndex(scheduleArgs[2]);
				courseSchedule.setWeekIndexList(scheduleArgs[3]);
				courseSchedule.setClassRoomName(scheduleArgs[4]);
				ci.mergeCourseSchedule(courseSchedule);
			}

			ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);

		}

	}

	static {
		LoggerFactory.getLogger(PersonalTimetableParser.class);
	}
}
