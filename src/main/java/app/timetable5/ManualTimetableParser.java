/*
 * Reads a page with the grid "galraTraCourseTable" and the course list under "tasklesson", and
 * fills ctInfo with the term, the courses and their schedules. The term comes from a header's
 * text, and each list row becomes a CourseInstance. parseExtra splits the title of each grid cell
 * into course/note pairs whose ids select the course that receives a CiSchedule built from the
 * cell's position and note.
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
import app.parse.BaseParser;
import app.text.SplitUtil;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

/**
 * Reads a page with the grid table "galraTraCourseTable" and the "tasklesson" course list.
 * parseCourses must run before parseExtra, which looks courses up by id.
 */
public class ManualTimetableParser extends BaseParser {

	@Override
	public boolean isPageValid() {
		// If either table is missing, the parse result gets the failure code and a message that
		// asks the user to open the timetable page first.
		if (document.select("table#galraTraCourseTable").first() != null
				&& document.select("div#tasklesson > div.grid > table.gridtable")
						.first() != null)
			return true;

		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
		return false;
	}

	@Override
	public void parseTermInfo() {
		// Without the header the term is left unset; otherwise its whole trimmed text goes to
		// parseSemesterText.
		Element header = document.select("div#ExportA > h3").first();
		if (header == null)
			return;
		ctInfo.getYearSemester().parseSemesterText(header.text().trim());
	}

	@Override
	public void parseCourses() {
		Iterator<Element> tbodyTrIterator = ScheduleHelper.selectInFirst(
				document, "div#tasklesson > div.grid > table.gridtable", "tbody > tr");

		while (tbodyTrIterator.hasNext()) {
			Element tr = tbodyTrIterator.next();
			Elements td = tr.select("> td");
			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			// Each helper takes the element returned by the one nested inside it, starting from
			// cell 4 and using cells 2, 3, 5 and 6. The trimmed text of the outermost result
			// becomes the remark only when it is non-empty.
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
		// Each grid row counts as one section; the weekday and section helpers below read this
		// count.
		ctInfo.setSectionCount(rows.size());

		for (Element row : rows) {
			for (Element it : row.select("> td.infoTitle")) {
				// A cell without rowspan covers one section; endSection is derived from this span
				// and beginSection.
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
					String courseTitleWithId = SplitUtil.collapse(courseTitles.get(i), " ");
					// lp points just past the last "(", and the id is the text before it, cut
					// again at an earlier "(" after the first character, so "X(Y)(Z)" gives "X".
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
					// The text from lp onward is passed with a ")" pattern to set the teacher
					// name.
					ScheduleTextUtils.setTeacherNameReplaced(courseTitleWithId, lp, "\\)",
							"", courseSchedule);
					String toEval = notes.get(i);
					// One pair of outer parentheses is stripped from the note before it is split.
					if (toEval.startsWith("(") && toEval.endsWith(")")) {
						toEval = ScheduleTextUtils.substringTrimEnd(toEval, 1, 1);
					}
					// The first comma-separated part, with spaces turned into commas, is the week
					// list, so "1-8 10,R" gives "1-8,10" and room "R". With no comma, no room is
					// set.
					String[] weekAndRoom = toEval.split(",");
					courseSchedule.setWeekIndexList(weekAndRoom[0].replace(" ", ","));
					if (weekAndRoom.length > 1)
						courseSchedule.setClassRoomName(weekAndRoom[1]);

					instance.mergeCourseSchedule(courseSchedule);
				}

			}
		}

	}

	static {
		LoggerFactory.getLogger(ManualTimetableParser.class);
	}
}
