/*
 * Reads a timetable page that holds both the grid "galraTraCourseTable" and a course list table
 * under "contentDiv", and stores the results in the shared ctInfo. isPageValid checks that both
 * tables exist, and parseTermInfo takes the year and term from the semester calendar. parseCourses
 * turns each list row into a CourseInstance and merges it into ctInfo. parseExtra walks the grid
 * cells and attaches a CiSchedule to the course that each cell names. parseExtra finds courses by
 * id among those already merged, so parseCourses has to run before it, or every grid entry is
 * skipped.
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
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

public class GridTimetableParser2 extends BaseParser {
		public static final Logger log = LoggerFactory.getLogger(GridTimetableParser2.class);

		@Override
		public boolean isPageValid() {
			// If either table is missing, the parse result gets the failure code and a message
			// that asks the user to open the timetable page first.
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
			// The index attribute of the selected year picks the matching pair from both lists, so
			// it must be below their size.
			int index = ScheduleHelper.parseIntAttr(document,
					"semesterCalendar_year", "index");
			ctInfo.getYearSemester().setCollegeYearBegin(startYearList.get(index));
			ctInfo.getYearSemester().setCollegeYearEnd(endYearList.get(index));

			String termIndex = document.getElementById("semesterCalendar_term")
					.attr("index");

			// The term index counts from zero, so index "0" becomes semester "1" before
			// normalization.
			int term = Integer.parseInt(termIndex);// 0based
			String semester = String.valueOf(term + 1);

			ctInfo.getYearSemester().setSemester(SemesterAliases.normalize(semester));

		}

		@Override
		public void parseCourses() {
			Iterator<Element> tbodyTrIterator = ScheduleHelper.selectInFirst(
					document, "div#contentDiv > div.grid > table.gridtable",
					"tbody > tr");

			while (tbodyTrIterator.hasNext()) {
				Element tr = tbodyTrIterator.next();
				Elements td = tr.select("> td");
				CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
				// The helpers are nested: each one receives the element returned by the one inside
				// it, together with the row's cells. The trimmed text of the outermost result
				// becomes the course attribute.
				String courseAttribute = ScheduleTextUtils.setCourseNameFromOwnText(
						ScheduleHelper.setCourseIdFromText(td.get(1), ci, td, 3),
						ci, td, 4).text().trim();
				ci.setCourseAttribute(courseAttribute);

				ci.setCredit(td.get(5).text().trim());

				String otherInfo = ParseUtils.newBuilderFrom("起始周：")
						.append(td.get(6).ownText().trim()).toString();
				ci.getRemark().setCourseTime(otherInfo);

				// The element returned by this helper supplies the week-range hint.
				String weekNoRangeHint = ScheduleTextUtils
						.setTeacherNameFromText(td.get(7), ci, td, 6).text()
						.trim();
				ci.setWeekNoRangeHint(weekNoRangeHint);
				// The last cell is stored as an extra remark only when it has text.
				otherInfo = td.get(8).text().trim();
				if (otherInfo.length() > 0)
					ci.getRemark().setOtherInfo(otherInfo);

				ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);

			}

		}

		@Override
		public void parseExtra() {
			ArrayList<Element> rows = TimetableHelper.selectChildElements(document,
					"table#galraTraCourseTable", "tbody > tr");
			// Each grid row counts as one section; the helpers below read this count from ctInfo
			// to turn a cell index into a weekday and a first section.
			ctInfo.setSectionCount(rows.size());

			for (Element row : rows) {
				for (Element it : row.select("> td.infoTitle")) {
					// A cell without rowspan covers one section; endSection is derived from this
					// span and beginSection.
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
					String[] titleParts = TimetableHelper.splitAttrText(it, "title",
							";", ";");
					ArrayList<String> courseTitles = new ArrayList<String>();
					ArrayList<String> notes = new ArrayList<String>();
					// Parts normally alternate title, note, and a part holding "实践周：" after a pair
					// is skipped. For [A, a, 实践周：x, B, b], i goes 0, 2, 3, 5, which gives titles
					// A, B and notes a, b. A trailing unpaired part is ignored.
					for (int i = 0; i < titleParts.length - 1;) { // 非均匀的，请留意
						courseTitles.add(titleParts[i]);
						notes.add(titleParts[i + 1]);
						i += 2;
						if (i < titleParts.length)
							if (titleParts[i].indexOf("实践周：") >= 0)
								i++;
					}

					for (int i = 0; i < courseTitles.size(); i++) {
						String courseTitleWithId = SplitUtil
								.collapse(courseTitles.get(i), " ");
						// lp points just past the last "(", so the id is everything before it. If
						// another "(" remains after the first character, the id is cut there too,
						// so "X(Y)(Z)" gives "X".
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

						ScheduleHelper.setDayAndSections(weekday,
								courseSchedule, beginSection, endSection);
						// The text from lp onward is passed with a ")" pattern to set the teacher
						// name.
						ScheduleTextUtils.setTeacherNameReplaced(courseTitleWithId, lp,
								"\\)", "", courseSchedule);
						String toEval = notes.get(i);
						// One pair of outer parentheses is stripped from the note before it is
						// split.
						if (toEval.startsWith("(") && toEval.endsWith(")")) {
							toEval = ScheduleTextUtils.substringTrimEnd(toEval, 1, 1);
						}
						// The part before the first comma is the week list, with spaces turned
						// into commas, so "1-8 10,R" gives weeks "1-8,10" and room "R". A note
						// without a comma sets no room.
						String[] weekAndRoom = toEval.split(",");
						courseSchedule
								.setWeekIndexList(weekAndRoom[0].replace(" ", ","));
						if (weekAndRoom.length > 1)
							courseSchedule.setClassRoomName(weekAndRoom[1]);

						instance.mergeCourseSchedule(courseSchedule);
					}

				}
			}

		}

	}
