/*
 * Reads a deeply nested table in which rows from index 3 are section rows and columns from index 1
 * are weekdays. Each cell's HTML is split on <br> and read in groups of four lines: name, teacher
 * text returned by ScheduleTextUtils, classroom, and a weeks-and-duration line. Each group becomes
 * a separate course that is merged into ctInfo.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * @ClassName NestedTableTimetableParser
 */
public class NestedTableTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(NestedTableTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (document.select("table > tbody > tr:nth-child(2) > td > table > tbody > tr:nth-child(2) > td > table > tbody > tr > td > div > table").first() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：学生查询中心 -> 课表查询，课表展示完整后再导入！";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.select("select[name=YearTermNO] > option[selected]").first();
		if (trElement == null) return;
		String termTemp = trElement.ownText().trim();
		ctInfo.getYearSemester().parseSemesterText(termTemp);
	}
	@Override
	public void parseExtra() {
		ArrayList<Element> trElements = TimetableHelper.selectChildElements(
				document,
				"table > tbody > tr:nth-child(2) > td > table > tbody > tr:nth-child(2) > td > table > tbody > tr > td > div > table",
				"> tbody > tr");

		// The first three rows are headers, so row i maps to section row i-3 and column j maps to
		// weekday j-1.
		for (int i = 3; i < trElements.size(); i++) {
			ArrayList<Element> tdElements = trElements.get(i).select("> td");
			for (int j = 1; j < tdElements.size(); j++) {
				// Removing this attribute turns tags such as <br style=...> into plain <br>, so
				// the split finds them.
				String[] splits = tdElements.get(j).html().replace(
						" style=\"mso-data-placement:same-cell\"", ""
				).split("<br>");
				// The loop stops when fewer than four lines remain, so a trailing partial group is
				// dropped.
				for (int t = 0; t < splits.length - 3; t += 4) {
					// 每四条信息一组
					ArrayList<String> array = new ArrayList<>();
					array.add(splits[t]);
					array.add(splits[t + 1]);
					array.add(splits[t + 2]);
					array.add(splits[t + 3]);

					int beginSectionIndex = i - 3, weekdayIndex = j - 1;

					if (array.size() >= 4) {
						CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
						CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
						ciSchedule.setWeekdayIndex(weekdayIndex);
						String teacherInfo = ScheduleTextUtils.setCourseNameAndGet(array.get(0), courseInstance, array, 1);
						ciSchedule.setTeacherName(teacherInfo.trim());
						ciSchedule.setClassRoomName(array.get(2).trim());

						// Dots become commas and the space before 单周 or 双周 is removed, leaving one
						// space between weeks and duration; e.g. "1.3 单周 2节" becomes "1,3单周 2节",
						// giving weeks "1,3单周" and duration 2.
						String weekInfo = array.get(3).trim().replaceAll("\\.", ",")
								.replace(" 单周", "单周").replace(" 双周", "双周");
						String[] weekInfoPair = weekInfo.split(" ");
						ciSchedule.setWeekIndexList(weekInfoPair[0]);
						int duration = Integer.parseInt(weekInfoPair[1].replace("节", "").trim());

						// Each section row counts for two sections; e.g. row 1 with duration 2
						// runs from section 2 to section 3.
						ciSchedule.setBeginSectionIndex(beginSectionIndex * 2);
						ciSchedule.setEndSectionIndex(ciSchedule.getBeginSectionIndex() + duration - 1);

						courseInstance.mergeCourseSchedule(ciSchedule);
						ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
					}
				}
			}
		}
	}

}
