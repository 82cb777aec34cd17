/*
 * Reads a list page where each li under ul#ktlist is one course, with its name in strong and its
 * teacher in the first p. Each div.grid row after the first adds one schedule. A course is merged
 * into ctInfo only after all of its rows are added.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * @ClassName KtListTimetableParser
 */
public class KtListTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(KtListTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (document.select("ul#ktlist").first() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：华中大微校园 -> 课程表，课表展示完整后再导入！";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.select("section#kclist_section > nav").first();
		if (trElement == null) return;
		String termTemp = trElement.ownText().trim();
		// The term text is cut at " - ". Its first four characters become the year range and
		// everything from index 5 becomes the semester, so the text must contain " - " with at
		// least five characters before it.
		termTemp = termTemp.substring(0, termTemp.indexOf(" - "));
		ctInfo.getYearSemester().setYearRange(termTemp.substring(0, 4));
		ctInfo.getYearSemester().setSemester(termTemp.substring(5));
	}
	@Override
	public void parseCourses() {
		ArrayList<Element> trElements = document.select("ul#ktlist").first().select("> li");
		for (Element tdElement : trElements) {
			CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
			courseInstance.setCourseName(tdElement.select("> strong").first().ownText().trim());
			courseInstance.setTeacherName(tdElement.select("> p").first().ownText().trim().replace("任课教师：","").trim());

			ArrayList<Element> scheduleElements = tdElement.select("> div.grid");
			// Grid row 0 is the header. Each later row holds weeks, weekday, section range and
			// classroom in its first four child divs.
			for (int i = 1; i < scheduleElements.size(); i++) {
				ArrayList<Element> dataElements = scheduleElements.get(i).select("> div");
				CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
				// Every schedule copies the teacher taken at course level.
				ciSchedule.setTeacherName(courseInstance.getTeacherName());
				ciSchedule.setWeekIndexList(dataElements.get(0).ownText().trim());
				ciSchedule.setWeekdayIndex(dataElements.get(1).ownText().trim());
				ciSchedule.setBeginEndSectionIndex(dataElements.get(2).ownText().trim());
				ciSchedule.setClassRoomName(dataElements.get(3).ownText().trim());
				courseInstance.mergeCourseSchedule(ciSchedule);
			}
			ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
		}

	}

}
