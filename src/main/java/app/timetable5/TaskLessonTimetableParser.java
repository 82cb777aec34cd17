/*
 * Reads a page with the grid "galraTraCourseTable" and a course table inside the "tasklesson"
 * element, and fills ctInfo with the term, the courses and their schedules. getTaskLessonTable
 * locates the course table for both isPageValid and parseCourses. parseCourses merges one
 * CourseInstance per data row. parseExtra then pairs the title entries of each grid cell with
 * their notes and merges a CiSchedule into the course found by id. parseCourses uses the table
 * without a null check, so it relies on isPageValid having returned true, and it must run before
 * parseExtra.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class TaskLessonTimetableParser extends BaseParser {
	public static final Logger log = LoggerFactory.getLogger(TaskLessonTimetableParser.class);

	@Override
	public boolean isPageValid() {
		// Both the grid and the course table must exist; otherwise the failure code and a message
		// asking the user to query the timetable first are stored.
		if (document.getElementById("galraTraCourseTable") != null
				&& getTaskLessonTable() != null)
			return true;

		// 提示用户先查看，在导入
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请登录教务系统查询到课表后，再导入！";
		return false;
	}

	@Override
	public void parseTermInfo() {
		Element yearSel = document.getElementById("semesterCalendar_yearTb");
		if (yearSel == null) {
			log.warn("can not find semesterCalendar_yearTb");
			return;
		}
		ArrayList<String> startYearList = new ArrayList<String>();
		ArrayList<String> endYearList = new ArrayList<String>();

		// Each indexed cell is split on "-", so "2019-2020" adds "2019" to the start list and
		// "2020" to the end list; a cell without "-" throws here.
		for (Element it : yearSel.select("td[index]")) {
			String[] year = it.text().split("-");
			startYearList.add(year[0]);endYearList.add(year[1]);
		}
		// The index attribute of the selected year picks one pair from both lists and must be
		// below their size.
		int index = ScheduleHelper.parseIntAttr(document,
				"semesterCalendar_year", "index");
		ctInfo.getYearSemester().setCollegeYearBegin(startYearList.get(index));
		ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(index));

		String termIndex2 = document.getElementById("semesterCalendar_term")
				.attr("index");

		// The term index counts from zero, so "0" becomes semester "1".
		int term = Integer.parseInt(termIndex2);// 0based
		String semesterName = String.valueOf(term + 1);
		ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(semesterName));

	}

	@Override
	public void parseCourses() {
		Element table = getTaskLessonTable();

		// All even rows are collected first and the odd rows are appended, so rows are visited in
		// that order rather than page order.
		ArrayList<Element> tbodyTrIterator = table.select("tr.griddata-even");
		tbodyTrIterator.addAll(table.select("tr.griddata-odd"));
		for (Element tr : tbodyTrIterator) {
			Elements td = tr.getElementsByTag("td");
			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// Each helper takes the element returned by the one nested inside it, starting from
			// cell 4 and using cells 2, 3, 5 and 6. The trimmed text of the outermost result
			// becomes the remark only when it is non-empty.
			String otherInfo = ScheduleTextUtils.setTeacherNameFromText(
					ScheduleHelper.setCreditFromText(
							ScheduleHelper.setCourseNameFromText(
									ScheduleHelper.setCourseIdFromText(td.get(4), ci,
											td, 2),
									ci, td, 3),
							ci, td, 5),
					ci, td, 6).text().trim();

			if (otherInfo.length() > 0) {
				ci.getRemark().setOtherInfo(otherInfo);
			}
			ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);

		}

	}

	@Override
	public void parseExtra() {
		// The helper sets the section count from the grid and returns its infoTitle cells. When no
		// cells are returned, nothing is scheduled.
		ArrayList<Element> tds = TimetableHelper.setSectionCountAndSelectByClass(
				document.getElementById("galraTraCourseTable"), "tbody tr", ctInfo,
				"infoTitle");
		if (tds == null || tds.size() == 0) {
			log.warn("can not find td-infoTitle");
			return;
		}

		for (Element it : tds) {
			// A cell without rowspan covers one section; endSection is derived from this span and
			// beginSection.
			Integer spanLen = 1;
			if (it.hasAttr("rowspan")) {
				spanLen = ParseUtils.parseIntAttr(it, "rowspan");
			}
			Integer cellIndex = TimetableHelper
					.parseIntFrom(it.attr("id").split("_")[0], 2);
			Integer weekday = ParseUtils.divideBySectionCount(ctInfo,
					cellIndex);
			Integer beginSection = TimetableHelper
					.sectionIndexOffset(ctInfo, weekday, cellIndex);
			Integer endSection = ParseUtils.adjustIndex(spanLen,
					beginSection, 1);
			String[] titleParts = TimetableHelper.splitAttrText(it, "title", ";",
					";");
			ArrayList<String> courseTitles = new ArrayList<String>();
			ArrayList<String> notes = new ArrayList<String>();
			// Title parts pair up as title, note; an odd trailing part is dropped.
			for (int i = 0; i < titleParts.length - 1; i += 2) {
				courseTitles.add(titleParts[i]);
				notes.add(titleParts[i + 1]);
			}

			for (int i = 0; i < courseTitles.size(); i++) {
				String courseTitleWithId = SplitUtil
						.collapse(courseTitles.get(i), " ");
				// lp points just past the last "(", and the id is the text before it, cut again at
				// an earlier "(" after the first character, so "X(Y)(Z)" gives "X".
				int lp = courseTitleWithId.lastIndexOf("(") + 1;
				String courseId = courseTitleWithId.substring(0, lp - 1);
				int lbp = courseId.lastIndexOf("(");
				if (lbp > 0) {
					courseId = courseId.substring(0, lbp);
				}
				// The id is looked up among the courses merged by parseCourses; an entry
				// naming no such course is skipped.
				CourseInstance instance = ctInfo.getCourseInstanceJson()
						.getCourseInstance(courseId);
				if (instance == null) {
					continue;
				}
				CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());

				ScheduleHelper.setDayAndSections(weekday, courseSchedule,
						beginSection, endSection);
				// The text from lp onward is passed with a ")" pattern to set the teacher name.
				ScheduleTextUtils.setTeacherNameReplaced(courseTitleWithId, lp, "\\)", "",
						courseSchedule);

				// Every parenthesis is removed before splitting, so "(1-16,R)" gives weeks "1-16"
				// and room "R". Spaces in the week list are kept.
				String[] weekAndRoom = notes.get(i)
						.replaceAll("\\(", "")
						.replaceAll("\\)", "")
						.split(",");
				courseSchedule.setWeekIndexList(weekAndRoom[0]);
				if (weekAndRoom.length > 1)
					courseSchedule.setClassRoomName(weekAndRoom[1]);

				instance.mergeCourseSchedule(courseSchedule);
			}

		}

	}

	/**
	 * Returns the first gridtable inside the element with id "tasklesson", or null when that
	 * element or table is absent; isPageValid treats null as an invalid page.
	 */
	public Element getTaskLessonTable() {
		Element table;
		Element taskLesson = document.getElementById("tasklesson");
		if (taskLesson == null)
			return null;
		table = taskLesson.select("table.gridtable").first();
		return table;
	}
}
