/*
 * Reads a page with the grid "galraTraCourseTable" and a course list under "contentDiv", and
 * stores the term, the courses and their grid schedules in ctInfo. parseCourses merges one
 * CourseInstance per list row. parseExtra then splits the title of each grid cell into course/note
 * pairs and merges a CiSchedule into the course found by name, so parseCourses has to run first.
 * The lookup key is the title text before " 总学时", and each note supplies the week list, teacher
 * and room.
 */
package app.timetable5;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import app.normalize.SemesterAliases;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class LegacyTimetableParser extends BaseParser {
	public static final Logger log = LoggerFactory.getLogger(LegacyTimetableParser.class);

	@Override
	public boolean isPageValid() {
		// If either table is missing, the parse result gets the failure code and a message that
		// asks the user to open the timetable page first.
		if (document.select("table#galraTraCourseTable").first() != null
				&& document.select("div#contentDiv > div.grid > table.gridtable")
						.first() != null)
			return true;

		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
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

		// The term index counts from zero, so "1" becomes semester "2".
		int term = Integer.parseInt(termIndex2);// 0based
		String semesterName = String.valueOf(term + 1);
		ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(semesterName));

	}

	@Override
	public void parseCourses() {
		Iterator<Element> tbodyTrIterator = ScheduleHelper.selectInFirst(
				document, "div#contentDiv > div.grid > table.gridtable", "tbody > tr");

		while (tbodyTrIterator.hasNext()) {
			Element tr = tbodyTrIterator.next();
			Elements td = tr.select("> td");
			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// Each helper takes the element returned by the one nested inside it, starting from
			// cell 4 and using cells 2, 3, 5 and 6. The trimmed text of the outermost result
			// becomes the remark, which is set only when it is non-empty.
			String otherInfo = ScheduleTextUtils.setTeacherNameFromText(
					ScheduleHelper.setCreditFromText(
							ScheduleTextUtils.setCourseNameFromOwnText(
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
		ArrayList<Element> rows = TimetableHelper.selectChildElements(document,
				"table#galraTraCourseTable", "tbody > tr");
		// Each grid row counts as one section, and the weekday and section helpers below depend on
		// this count.
		ctInfo.setSectionCount(rows.size());

		for (Element row : rows) {
			for (Element it : row.select("> td.infoTitle")) {
				Integer spanLen = 1;
				if (it.hasAttr("rowspan")) {
					spanLen = ParseUtils.parseIntAttr(it, "rowspan");
				}
				Integer cellIndex = TimetableHelper
						.parseIntFrom(it.attr("id").split("_")[0], 2);
				Integer weekday = ParseUtils.divideBySectionCount(ctInfo,
						cellIndex);
				Integer beginSection = TimetableHelper.sectionIndexOffset(
						ctInfo, weekday, cellIndex);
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
					String courseTitle = courseTitles.get(i);
					// The key is the title up to " 总学时", with a trailing "(...)" removed when it
					// starts after the first character. A title without " 总学时" makes substring
					// throw.
					String courseName = courseTitle.substring(0, courseTitle.indexOf(" 总学时"));
					int lbp = courseName.lastIndexOf("(");
					if (lbp > 0) {
						courseName = courseName.substring(0, lbp);
					}
					// The key should match a course merged by parseCourses; a cell whose
					// course is not in the list is skipped.
					CourseInstance ci = ctInfo.getCourseInstanceJson()
							.getCourseInstance(courseName);
					// Grid entries with no matching list course are logged and skipped.
					if (ci == null) {
						log.warn("course not found in course list: {}", courseName);
						continue;
					}
					CiSchedule schedule = new CiSchedule(ctInfo.getCtOption());

					ScheduleHelper.setDayAndSections(weekday, schedule,
							beginSection, endSection);

					// A note such as "1-16,T R" yields weeks "1-16", teacher "T" and room "R". It
					// needs a comma and, after the comma, a space, or the array access throws.
					String[] weekAndRest = notes.get(i).split(",");
					schedule.setWeekIndexList(weekAndRest[0]);

					String[] teacherAndRoom = weekAndRest[1].split(" ");
					schedule.setTeacherName(teacherAndRoom[0]);
					schedule.setClassRoomName(teacherAndRoom[1]);

					ci.mergeCourseSchedule(schedule);
				}

			}
		}

	}

}
