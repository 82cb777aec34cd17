/*
 * Reads a timetable page in three stages that all write into the parser's shared ctInfo: the term
 * from the semester calendar widgets, one course per griddata row, and then the weekly grid, whose
 * entries are tied back to those courses by name. isPageValid gates the run by requiring
 * galraTraCourseTable, and on failure it leaves code 100100 and a user message in the parse
 * result. parseCourses must run before parseExtra, because grid entries are matched only against
 * courses already merged into the course JSON. Entries that match nothing are recorded in the
 * parse descriptions rather than dropped silently.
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
 * Parses a page with course rows in tr.griddata-even/odd and the weekly grid in
 * galraTraCourseTable. Grid entries attach only to courses already merged by parseCourses;
 * any other entry is reported as unrecognized.
 */
public class GalraTraParser2 extends BaseParser {
	public static final Logger logger= LoggerFactory.getLogger(GalraTraParser2.class);
	@Override
	public boolean isPageValid() {
		Element courseTable = document.getElementById("galraTraCourseTable");
		if (courseTable == null) {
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
			String[] split = item.text().split("-");
			// Each cell must contain a hyphen, because text without one splits into a single
			// element and split[1] throws. For the text "X-Y", the start list gets "X" and the end
			// list gets "Y".
			startYears.add(split[0]);
			endYears.add(split[1]);
		}

		// the selected year's index is stored on semesterCalendar_year
		int selectedYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
		// selectedYearIndex is used as a position in these lists, which follow the document order
		// of the td[index] cells rather than their index attribute values. It must be smaller than
		// the number of cells.
		ctInfo.getYearSemester().setCollegeYearBegin(startYears.get(selectedYearIndex));
		ctInfo.getYearSemester().setCollegeYearEnd(endYears.get(selectedYearIndex));

		String term = document.getElementById("semesterCalendar_term").attr("index");
		// The term attribute counts from zero, so "0" becomes "1" before SemesterAliases maps it
		// to the stored semester form.
		String value = String.valueOf(Integer.parseInt(term) + 1);
		String semester = SemesterAliases.normalize(value);
		ctInfo.getYearSemester().setSemester(semester);
	}

	@Override
	public void parseCourses() {
		ArrayList<Element> courseTrs = document.select("tr.griddata-even");
		// All even rows are gathered before the odd rows, so courses are merged in that order
		// rather than in page order.
		courseTrs.addAll(document.select("tr.griddata-odd"));
		for (Element courseTr : courseTrs) {
			Elements courseTds = courseTr.getElementsByTag("td");

			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// Cells are read by fixed position up to index 10, so every row needs at least 11 td
			// cells or get throws.
			ci.setCourseName(ScheduleTextUtils.setCourseNameFromOwnText(courseTds.get(1), ci, courseTds, 3).text().trim());
			ci.setCourseAttribute("开课院系：" + courseTds.get(6).text().trim());
			ci.setTeacherName(ScheduleTextUtils.setTeacherNameFromText(courseTds.get(4), ci, courseTds, 5).text().trim());

			StringBuilder remark=new StringBuilder().append("").append("考核方式：");
			StringBuilder remark1=TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(courseTds.get(7), remark),
					"；修读类别：");
			StringBuilder remark2=TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(courseTds.get(8), remark1),
					"；授课语言：");
			// The remark is built as labelled fields: the assessment method from cell 7, the study
			// category from cell 8 and the teaching language from cell 9, separated by full-width
			// semicolons.
			String otherInfo=ScheduleTextUtils.appendTextAndGet(courseTds.get(9), remark2);
			String temp=courseTds.get(10).text().trim();
			// Cell 10 is appended only when it is not blank, so an empty last column adds no
			// trailing separator.
			if(temp.length()>0){
				otherInfo=TimetableHelper.concatThreeStrings(otherInfo, "；", temp);
			}

			ci.getRemark().setOtherInfo(otherInfo);
			// Merging into the shared course JSON is what lets parseExtra find this course by
			// name.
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
			// A cell without a rowspan covers one section, and a rowspan of n widens the range
			// that starts at beginSectionIndex.
			Integer rowspan=1;
			if(courseSchedulesTd.hasAttr("rowspan"))
				rowspan= ParseUtils.parseIntAttr(courseSchedulesTd, "rowspan");
			String idText = courseSchedulesTd.attr("id");
			// The number before the first underscore of the cell id is the single input from which
			// the day index and the begin section are both computed.
			Integer courseInfoId = TimetableHelper.parseIntFrom(idText.split("_")[0], 2);

			Integer dayIndex = ParseUtils.divideBySectionCount(ctInfo, courseInfoId);
			Integer beginSectionIndex = TimetableHelper.sectionIndexOffset(ctInfo, dayIndex, courseInfoId);
			Integer endSectionIndex = ParseUtils.adjustIndex(rowspan, beginSectionIndex, 1);

			// the title alternates course entries and time entries
			String[] infoArray = TimetableHelper.splitAttrText(courseSchedulesTd, "title", ";", ";");
			ArrayList<String> courseNameList=new ArrayList<>();
			ArrayList<String> timeList=new ArrayList<>();

			// The loop advances only through the index that addTrimmedToList returns, so that
			// value must move past i or the loop never ends. The bound stops before the last
			// element, so an unpaired trailing entry is never read.
			for (int i = 0; i < infoArray.length-1; ) {
				int timeIndex=ParseUtils.addTrimmedToList(infoArray[i], courseNameList, i, 1);
				i=ParseUtils.addTrimmedToList(infoArray[timeIndex], timeList, i, 2);
			}

			for(int i=0;i<courseNameList.size();++i){
				String courseMsg=SplitUtil.collapse(courseNameList.get(i), " ");
				// Everything from the last '(' onward is cut off. An entry without '(' makes
				// lastIndexOf return -1, and substring throws.
				String courseText = courseMsg.substring(0, courseMsg.lastIndexOf('('));

				String teacherName;
				int index1 = courseText.lastIndexOf(' ');
				// When there is no space, or the only space is at position 0, the whole text is
				// tried as the course name and the teacher is unknown.
				if (index1 <= 0) {
					teacherName="未知";
				} else {
					String tempL = courseText.substring(index1 + 1);
					// A known last word means a one-word course name. For "T1 T2 Math" with Math
					// already merged, the teacher becomes "T1 T2" and the course becomes "Math".
					if(ctInfo.getCourseInstanceJson().getCourseInstance(tempL)!=null){
						teacherName=courseText.substring(0, index1);
						courseText=tempL;
					}else{
						// The last word is not a known course, so the last two words become the
						// course name and everything before them the teacher. With no second
						// space the teacher becomes "未知".
						int index2 = courseText.substring(0, index1).lastIndexOf(' ');
						// For "T Linear Algebra", index2 points just before "Linear", which gives
						// the teacher "T" and the course "Linear Algebra".
						teacherName = index2 < 0 ? "未知" : courseText.substring(0, index2);
						courseText = courseText.substring(index2 + 1);
					}
				}
				CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(courseText);
				if (ci == null) {
					// The original entry text is kept, so the description shows exactly which grid
					// entry was skipped.
					ctInfo.getParseDesc().descriptions.add(ParseUtils.newBuilderFrom("无法识别：").append(courseNameList.get(i)).toString());
					continue;
				}
				CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
				cs.setTeacherName(teacherName);
				cs.setWeekdayIndex(dayIndex);
				cs.setBeginSectionIndex(beginSectionIndex);
				cs.setEndSectionIndex(endSectionIndex);

				// Every parenthesis is removed before splitting on commas, so "(1-16,R101)" gives
				// the week list "1-16" and the room "R101". Any third part is ignored.
				String[] temp = timeList.get(i).replaceAll("\\(", "").replaceAll("\\)", "").split(",");

				cs.setWeekIndexList(temp[0]);
				if (temp.length > 1)
					cs.setClassRoomName(temp[1]);
				ci.mergeCourseSchedule(cs);
			}
		}
	}
}
