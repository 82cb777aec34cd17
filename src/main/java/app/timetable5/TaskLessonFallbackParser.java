/*
 * Imports a timetable whose course list sits in the first gridtable under #tasklesson and whose
 * weekly grid is galraTraCourseTable, and stores both in the shared ctInfo. isPageValid requires
 * both tables, and parseCourses needs that check to have passed because it calls select on the
 * #tasklesson table directly. parseExtra matches each grid entry to a merged course by name first,
 * then by the course id taken from an inner pair of parentheses. Entries that match neither are
 * dropped and leave no parse description.
 */
package app.timetable5;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.text.SplitUtil;

public class TaskLessonFallbackParser extends BaseParser {
	public static final Logger logger= LoggerFactory.getLogger(TaskLessonFallbackParser.class);
	@Override
	public boolean isPageValid() {
		Element table1 = document.getElementById("galraTraCourseTable");
		if (table1 == null || document.select("#tasklesson table.gridtable").first()==null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
			return false;
		}
		return true;
	}

	@Override
	public void parseTermInfo() {
		// each td[index] of semesterCalendar_yearTb holds a "startYear-endYear" range
		Element yearTb=document.getElementById("semesterCalendar_yearTb");
		if (yearTb == null) {
			logger.warn("can not find semesterCalendar_yearTb");
			return;
		}

		ArrayList<String> startYears = new ArrayList<>();
		ArrayList<String> endYears = new ArrayList<>();
		for (Element item : yearTb.select("td[index]")) {
			// Each year cell must hold a hyphen. The text "X-Y" yields the start "X" and the end
			// "Y".
			String[] split = item.text().split("-");
			startYears.add(split[0]);
			endYears.add(split[1]);
		}

		// the selected year's index is stored on semesterCalendar_year
		int selectedYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
		// The stored index selects by position among the td[index] cells in document order, not by
		// their attribute values.
		ctInfo.getYearSemester().setCollegeYearBegin(startYears.get(selectedYearIndex));
		ctInfo.getYearSemester().setCollegeYearEnd(endYears.get(selectedYearIndex));

		String term = document.getElementById("semesterCalendar_term").attr("index");
		// Term indexes count from zero here, so one is added before SemesterAliases normalizes the
		// value.
		String value = String.valueOf(Integer.parseInt(term) + 1);
		String semester = SemesterAliases.normalize(value);
		ctInfo.getYearSemester().setSemester(semester);
	}

	@Override
	public void parseCourses() {

		Element table=document.select("#tasklesson table.gridtable").first();
		ArrayList<Element> tds = table.select("tr.griddata-even");
		tds.addAll(table.select("tr.griddata-odd"));
		for (int j = 0; j < tds.size(); j++) {
			Elements dds = tds.get(j).getElementsByTag("td");
			// Rows with fewer than six cells are skipped, because the helper chain reads up to
			// cell 5.
			if(dds.size()<6)
				continue;

			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// Cells 5, 2, 3 and 4 feed the helper chain. The text of the element the chain returns
			// is stored as the week range hint.
			ci.setWeekNoRangeHint(ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCreditFromText(
					ScheduleTextUtils.setCourseNameFromOwnText(dds.get(5), ci, dds, 2), ci, dds, 3), ci, dds, 4)
					.text().trim());

			// Cell 7 exists only when a row has more than seven cells. In that case the remark
			// also gets the course code from cell 1, as "课程代码: " followed by that text.
			if (dds.size() > 7)
				ParseUtils.setTeacherAndGetRemark(dds.get(7), ci)
						.setOtherInfo(ParseUtils.newBuilderFrom("课程代码: ").append(dds.get(1).text().trim()).toString());

			ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
		}
	}

	@Override
	public void parseExtra() {
		// <table id="galraTraCourseTable">
		Element courseSchedulesTable=document.getElementById("galraTraCourseTable");

		//extract courseSchedulesTable
		ArrayList<Element> infoTds = TimetableHelper.setSectionCountAndSelectByClass(courseSchedulesTable, "tbody tr"
				, ctInfo, "infoTitle");

		if (infoTds == null || infoTds.size() == 0) {
			logger.warn("can not find td-infoTitle");
			return;
		}
		for (Element courseSchedulesTd:infoTds) {
			Integer rowspan=1;
			if(courseSchedulesTd.hasAttr("rowspan"))
				rowspan= ParseUtils.parseIntAttr(courseSchedulesTd, "rowspan");
			String idText = courseSchedulesTd.attr("id");
			Integer courseInfoId = TimetableHelper.parseIntFrom(idText.split("_")[0], 2);

			Integer dayIndex = ParseUtils.divideBySectionCount(ctInfo, courseInfoId);
			Integer beginSectionIndex = TimetableHelper.sectionIndexOffset(ctInfo, dayIndex, courseInfoId);
			Integer endSectionIndex = ParseUtils.adjustIndex(rowspan, beginSectionIndex, 1);

			// the title alternates course entries and time entries
			String[] infoArray = TimetableHelper.splitAttrText(courseSchedulesTd, "title", ";", ";");
			ArrayList<String> courseNameList=new ArrayList<>();
			ArrayList<String> timeList=new ArrayList<>();

			for (int i = 0; i < infoArray.length-1; i++) {
				// Entries pair up as (name, time) because i is bumped inside the body and again by
				// the header. A title with five parts gives the pairs (0,1) and (2,3), and part 4
				// is ignored.
				courseNameList.add(infoArray[i++]);
				timeList.add(infoArray[i]);
			}

			for (int i = 0; i < courseNameList.size(); i++) {
				String courseMsg=SplitUtil.collapse(courseNameList.get(i), " ");

				String courseName;
				String courseId = "";
				int openParenIndex2 = courseMsg.lastIndexOf('(') + 1;
				// Everything before the last '(' is the name part. Without any '(',
				// openParenIndex2 is 0 and substring(0, -1) throws.
				courseName = courseMsg.substring(0, openParenIndex2 - 1);
				int openParenIndex = courseName.lastIndexOf('(');
				if(openParenIndex>0){
					// For "Calculus(MA101)(T)", the name part is "Calculus(MA101)", which gives
					// the id "MA101" and the name "Calculus". A '(' at position 0 is not treated
					// as the start of an id.
					courseId = courseName.substring(openParenIndex+1).replace(")", "").trim();
					courseName=courseName.substring(0,openParenIndex);
				}

				// fall back to the course id when the name is not known
				CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
				if(ci==null)
					ci=ctInfo.getCourseInstanceJson().getCourseInstanceById(courseId);

				CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
				ScheduleHelper.setDayAndSections(dayIndex, cs, beginSectionIndex, endSectionIndex);

				// The teacher text starts just past the last '(' of courseMsg. The helper also
				// receives a ')' pattern and an empty replacement.
				ScheduleTextUtils.setTeacherNameReplaced(courseMsg, openParenIndex2, "\\)", "", cs);

				String courseWeeks=timeList.get(i);
				// Only a value enclosed at both ends loses its outer brackets. Parentheses
				// elsewhere in the text are kept.
				if(courseWeeks.startsWith("(")&&courseWeeks.endsWith(")"))
					courseWeeks=ScheduleTextUtils.substringTrimEnd(courseWeeks, 1, 1);

				String[] temp = courseWeeks.split(",");

				cs.setWeekIndexList(temp[0]);
				if (temp.length > 1)
					cs.setClassRoomName(temp[1]);
				// A schedule whose course was not found is built but then discarded.
				if (ci != null)
					ci.mergeCourseSchedule(cs);//may be not find
			}
		}
	}
}
