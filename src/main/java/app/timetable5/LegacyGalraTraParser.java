/*
 * Imports a timetable page by reading the term data, a course list from griddata rows and a weekly
 * grid, and writes all of it into the shared ctInfo. Where the page holds several matching tables,
 * the last one is used, and isPageValid checks the last table.gridtable as well as the last
 * galraTraCourseTable. parseCourses fills each course from the row cells through a helper chain
 * and sets no remark. parseExtra then attaches grid entries to those merged courses by name and
 * reports any entry it cannot match.
 */
package app.timetable5;

import app.dom.ScheduleTextUtils;
import app.dom.ScheduleHelper;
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
 * Handles the grid the same way as GalraTraParser2. When the page holds several matching
 * tables, the last one is used for both validation and the grid.
 */
public class LegacyGalraTraParser extends BaseParser {
	public static final Logger logger= LoggerFactory.getLogger(LegacyGalraTraParser.class);
	@Override
	public boolean isPageValid() {
		// Both the last table.gridtable and the last galraTraCourseTable must exist. If
		// either is missing, the page counts as having no timetable.
		Elements eles=document.select("table.gridtable");
		Element courseTable = eles.last();
		Element table2=document.select("table#galraTraCourseTable").last();
		if (courseTable == null
				|| table2==null) {
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据。" +
					"您可以：教务系统 -> 课程管理 -> 我的课表，课表展示完整后再导入。";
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
			startYears.add(split[0]);
			// A cell without a hyphen has no split[1] and throws here. The text "X-Y" puts "X"
			// into startYears and "Y" into endYears.
			endYears.add(split[1]);
		}

		// the selected year's index is stored on semesterCalendar_year
		int selectedYearIndex = ScheduleHelper.parseIntAttr(document, "semesterCalendar_year", "index");
		// The selected index is a position in these lists, in document order, so it must be
		// smaller than the number of td[index] cells.
		ctInfo.getYearSemester().setCollegeYearBegin(startYears.get(selectedYearIndex));
		ctInfo.getYearSemester().setCollegeYearEnd(endYears.get(selectedYearIndex));

		String term = document.getElementById("semesterCalendar_term").attr("index");
		// The term index counts from zero and is shifted by one, so "1" becomes "2" before
		// normalization.
		String value = String.valueOf(Integer.parseInt(term) + 1);
		String semester = SemesterAliases.normalize(value);
		ctInfo.getYearSemester().setSemester(semester);
	}

	@Override
	public void parseCourses() {
		ArrayList<Element> tds = document.select("tr.griddata-even");
		// Rows are taken from the whole document, not only from the last gridtable, and all even
		// rows come before the odd rows.
		tds.addAll(document.select("tr.griddata-odd"));
		for (Element courseRow:tds) {
			Elements dds = courseRow.getElementsByTag("td");

			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// The nested helpers read cells 1, 2, 3 and 5 and fill ci along the way, so a row
			// needs at least six cells. The text of the element returned by the outermost call
			// becomes the teacher name.
			ci.setTeacherName(ScheduleTextUtils.setTeacherNameFromText(ScheduleHelper.setCreditFromText(
					ScheduleTextUtils.setCourseNameFromOwnText(dds.get(1), ci, dds, 2), ci, dds, 3), ci, dds, 5)
					.text().trim());

			ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
		}
	}

	@Override
	public void parseExtra() {
		// <table id="galraTraCourseTable">
		Element courseSchedulesTable=document.select("table#galraTraCourseTable").last();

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
			// The number before the first underscore of the cell id is the single input from which
			// both the day index and the begin section are computed.
			Integer courseInfoId = TimetableHelper.parseIntFrom(idText.split("_")[0], 2);

			Integer dayIndex = ParseUtils.divideBySectionCount(ctInfo, courseInfoId);
			Integer beginSectionIndex = TimetableHelper.sectionIndexOffset(ctInfo, dayIndex, courseInfoId);
			Integer endSectionIndex = ParseUtils.adjustIndex(rowspan, beginSectionIndex, 1);

			// the title alternates course entries and time entries
			String[] infoArray = TimetableHelper.splitAttrText(courseSchedulesTd, "title", ";", ";");
			ArrayList<String> courseNameList=new ArrayList<>();
			ArrayList<String> timeList=new ArrayList<>();

			// The loop depends on addTrimmedToList returning indexes that keep increasing. It
			// stops before the last element, so a trailing entry with no partner is skipped.
			for (int i = 0; i < infoArray.length-1; ) {
				int timeIndex=ParseUtils.addTrimmedToList(infoArray[i], courseNameList, i, 1);
				i=ParseUtils.addTrimmedToList(infoArray[timeIndex], timeList, i, 2);
			}

			for(int i=0;i<courseNameList.size();++i){
				String courseMsg=SplitUtil.collapse(courseNameList.get(i), " ");
				// The text from the last '(' onward is dropped. The entry must contain '(', or
				// substring receives -1 and throws.
				String courseText = courseMsg.substring(0, courseMsg.lastIndexOf('('));

				String teacherName;
				int index1 = courseText.lastIndexOf(' ');
				// An index1 of 0 or -1 means there is no space after the first character, so the
				// whole text is tried as a course name.
				if (index1 <= 0) {
					teacherName="未知";
				} else {
					String tempL = courseText.substring(index1 + 1);
					if(ctInfo.getCourseInstanceJson().getCourseInstance(tempL)!=null){
						// For "T1 T2 Math" with Math already merged, the teacher becomes "T1 T2"
						// and the course becomes "Math".
						teacherName=courseText.substring(0, index1);
						courseText=tempL;
					}else{
						// The last word is not a known course, so the last two words form the
						// course name. Without a second space, the teacher is "未知".
						int index2 = courseText.substring(0, index1).lastIndexOf(' ');
						teacherName = index2 < 0 ? "未知" : courseText.substring(0, index2);
						// For "T Linear Algebra" with "Algebra" unknown, the teacher is "T" and
						// the course is "Linear Algebra". An index2 of -1 keeps the whole text as
						// the course name.
						courseText = courseText.substring(index2 + 1);
					}
				}
				CourseInstance ci = ctInfo.getCourseInstanceJson().getCourseInstance(courseText);
				if (ci == null) {
					// An unmatched entry is reported with its original text in the parse
					// descriptions and produces no schedule.
					ctInfo.getParseDesc().descriptions.add(ParseUtils.newBuilderFrom("无法识别：").append(courseNameList.get(i)).toString());
					continue;
				}
				CiSchedule cs = new CiSchedule(ctInfo.getCtOption());
				cs.setTeacherName(teacherName);
				cs.setWeekdayIndex(dayIndex);
				cs.setBeginSectionIndex(beginSectionIndex);
				cs.setEndSectionIndex(endSectionIndex);

				// Stripping every parenthesis and then splitting on commas turns "(1-16,R101)"
				// into the week list "1-16" and the room "R101". Without a comma, no room is set.
				String[] temp = timeList.get(i).replaceAll("\\(", "").replaceAll("\\)", "").split(",");

				cs.setWeekIndexList(temp[0]);
				if (temp.length > 1)
					cs.setClassRoomName(temp[1]);
				ci.mergeCourseSchedule(cs);
			}
		}
	}
}
