/*
 * Imports a timetable in three passes over one page, all writing into ctInfo: the term data from
 * the semester calendar, the courses from the #tasklesson gridtable, and the schedule slots from
 * galraTraCourseTable. isPageValid and parseCourses both use findTaskLessonTable, and parseCourses
 * assumes validation passed because it uses the returned table without a null check. Grid entries
 * are matched to courses only by the name before the parentheses. Entries with no match are
 * skipped and leave no parse description.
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

/**
 * Courses come from the first gridtable inside #tasklesson, and the weekly grid comes from
 * galraTraCourseTable.
 */
public class TaskLessonParser extends BaseParser {
	public static final Logger logger= LoggerFactory.getLogger(TaskLessonParser.class);
	@Override
	public boolean isPageValid() {
		Element courseTable = document.getElementById("galraTraCourseTable");
		if (courseTable == null || findTaskLessonTable() == null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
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
			// Every year cell needs a hyphen so that split[1] exists. The text "X-Y" gives "X" and
			// "Y".
			String[] split = item.text().split("-");
			startYears.add(split[0]);
			endYears.add(split[1]);
		}

		// the selected year's index is stored on semesterCalendar_year
		int selectedYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
		// The selected index is a position among the td[index] cells in document order, not their
		// attribute value.
		ctInfo.getYearSemester().setCollegeYearBegin(startYears.get(selectedYearIndex));
		ctInfo.getYearSemester().setCollegeYearEnd(endYears.get(selectedYearIndex));

		String term = document.getElementById("semesterCalendar_term").attr("index");
		// The page counts terms from zero, so "0" becomes "1".
		String value = String.valueOf(Integer.parseInt(term) + 1);
		String semester = SemesterAliases.normalize(value);
		ctInfo.getYearSemester().setSemester(semester);
	}

	@Override
	public void parseCourses() {

		Element table=findTaskLessonTable();
		ArrayList<Element> tds = table.select("tr.griddata-even");
		tds.addAll(table.select("tr.griddata-odd"));
		for (Element courseRow : tds) {
			Elements dds = courseRow.getElementsByTag("td");

			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// The chain reads cells 4, 2, 3, 5 and 6 into ci, so each row needs at least seven
			// cells. The text of the element the chain finally returns is used as the remark.
			String remark=ScheduleHelper.setCourseIdFromText(ScheduleTextUtils.setTeacherNameFromText(
					ScheduleHelper.setCreditFromText(ScheduleTextUtils.setCourseNameFromOwnText(dds.get(4),
					ci, dds, 2), ci, dds, 3), ci, dds, 5), ci,
					dds, 6).text().trim();
			// A blank remark leaves the course's other info untouched.
			if(remark.length()>0){
				ci.getRemark().setOtherInfo(remark);
			}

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
				// Names and times alternate. With six title parts the pairs are (0,1), (2,3) and
				// (4,5), and an odd trailing part is ignored.
				courseNameList.add(infoArray[i++]);
				timeList.add(infoArray[i]);
			}

			for (int i = 0; i < courseNameList.size(); i++) {
				String courseMsg=SplitUtil.collapse(courseNameList.get(i), " ");

				String courseName;
				int openParenIndex2 = courseMsg.lastIndexOf('(') + 1;
				// The entry must contain '(', because a missing one gives an openParenIndex2 of 0
				// and substring(0, -1) throws.
				courseName = courseMsg.substring(0, openParenIndex2 - 1);
				int openParenIndex = courseName.lastIndexOf('(');
				// An inner bracket at a position above 0 is cut off along with everything after
				// it, so "Calculus(MA101)(T)" is looked up as "Calculus".
				if(openParenIndex>0)
					courseName=courseName.substring(0,openParenIndex);

				CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(courseName);
				if (ci == null)
					continue;
				CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
				ScheduleHelper.setDayAndSections(dayIndex, cs, beginSectionIndex, endSectionIndex);

				// The teacher text starts just past the last '(' of courseMsg. The helper also
				// receives a ')' pattern and an empty replacement.
				ScheduleTextUtils.setTeacherNameReplaced(courseMsg, openParenIndex2, "\\)", "", cs);

				// Every parenthesis is removed before the comma split, so "(1-16,R101)" sets the
				// week list "1-16" and the room "R101".
				String[] temp = timeList.get(i).replaceAll("\\(", "").replaceAll("\\)", "").split(",");

				cs.setWeekIndexList(temp[0]);
				if (temp.length > 1)
					cs.setClassRoomName(temp[1]);
				ci.mergeCourseSchedule(cs);//may be not find
			}
		}
	}

	/**
	 * Returns null when #tasklesson is absent, and otherwise the first table.gridtable inside it,
	 * which can itself be null.
	 */
	public Element findTaskLessonTable() {
		Element td = document.getElementById("tasklesson");
		if (td == null)
			return null;
		return td.select("table.gridtable").first();
	}
}
