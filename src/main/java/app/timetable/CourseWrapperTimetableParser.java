/*
 * Reads a timetable grid in which each "> ul" under the course wrapper is a row of sections and
 * each "> li" in that row is a weekday column. parseExtra splits each cell's HTML on a dashed
 * separator and passes each course block to parseCourseCell. parseCourseCell takes the weeks,
 * course name and section range from the first line that contains ")周". It then reads "key: value"
 * lines for course type, credit, classroom and remark text, and merges the result into the shared
 * ctInfo.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.normalize.WeekdayAliases;
import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * @ClassName CourseWrapperTimetableParser
 */
public class CourseWrapperTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(CourseWrapperTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		// The page is valid only when the grid container exists; otherwise a failure code and an
		// instruction message for the user are stored on ctInfo's parse result.
		if (document.select("#courseWrapper > div.Courses-content").first() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 课表查询 -> 学期课表查询，课表展示完整后再导入！";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.select("span.ivu-select-selected-value").first();
		if (trElement == null) return;
		String termTemp = trElement.ownText().trim();
		ctInfo.getYearSemester().parseSemesterText(termTemp);
	}
	@Override
	public void parseExtra() {
		Element rootElement = document.select("#courseWrapper > div.Courses-content").first();
		ArrayList<Element> sectionElements = rootElement.select("> ul");

		for (Element sectionElement : sectionElements) {
			// The row's class name holds a 1-based row number after its first underscore, and each
			// row covers two sections; e.g. class "x_3" gives begin (3-1)*2 = 4 and end 5.
			int beginSectionIndex = (Integer.parseInt(
					sectionElement.className().split("_")[1]
			) - 1) * 2, endSectionIndex = beginSectionIndex + 1;
			ArrayList<Element> dayElements = sectionElement.select("> li");

			for (int dayIndex = 0; dayIndex < dayElements.size(); dayIndex++) {
				Element dayElement = dayElements.get(dayIndex);
				ArrayList<Element> courseElements = dayElement.select("> span.course-hasContent");

				// Some cells hold course text directly rather than inside span.course-hasContent
				// children, so the whole cell's HTML is used instead.
				if (courseElements.size() <= 0) {
					String[] courseStrArray = dayElement.html().split("--------------------");
					for (String courseStr : courseStrArray) {
						parseCourseCell(courseStr, beginSectionIndex, endSectionIndex, dayIndex);
					}
				} else {
					for (Element courseElement : courseElements) {
						String[] courseStrArray = courseElement.html().split("--------------------");
						for (String courseStr : courseStrArray) {
							parseCourseCell(courseStr, beginSectionIndex, endSectionIndex, dayIndex);
						}
					}
				}
			}
		}
	}

	@Override
	public void parseHeader() {
		ctInfo.getCtOption().setCsRequireTeacher(false);
	}

	public final void parseCourseCell(String courseStr, int beginSectionIndex, int endSectionIndex, int dayIndex) {
		// Fragments shorter than ten characters, such as the empty leftovers of the split, produce
		// no course.
		if (courseStr.length() < 10) return;
		CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
		CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
		ciSchedule.setWeekdayIndex(dayIndex);
		String[] courseStrSplit = courseStr.split("<br>");

		// 读取课程、节次、周次信息
		for (int i = 0; i < courseStrSplit.length; i++) {
			String temp = courseStrSplit[i].trim();
			int pos = temp.indexOf(")周");
			// A line counts only when ")周" appears after position zero, and the break at the end
			// of this loop means only the first such line is used.
			if (pos <= 0) continue;

			// 周次
			ciSchedule.setWeekIndexList(temp.substring(0, temp.indexOf(")周")));

			// 课程名
			pos = temp.indexOf("周-");
			if (pos < 0) pos = temp.indexOf(")-");
			// The course name starts two characters after "周-", or after ")-" when "周-" is absent.
			courseInstance.setCourseName(temp.substring(pos+2).trim());

			// 节次
			pos = temp.indexOf("(组");
			if (pos < 0) {
				// 未单独指定节次时，使用所在行的节次
				ciSchedule.setBeginSectionIndex(beginSectionIndex);
				ciSchedule.setEndSectionIndex(endSectionIndex);
			} else {
				// The group text runs from just after "(" through "节" and is split on full-width
				// semicolons. Each part drops its first two characters, and the next two
				// characters name a weekday.
				String[] tempSplit = temp.substring(pos+1, temp.indexOf("节)")+1).split("；");
				for (String s : tempSplit) {
					s = s.trim();
					s = s.substring(2);
					int cur = WeekdayAliases.toDayIndex(s.substring(0, 2));
					// Only parts whose weekday matches this column's dayIndex set the section
					// range, so a group that lists several days is applied once per matching
					// column.
					if (cur == dayIndex) {
						// 当前天数就是上面的 dayIndex，可以导入
						ciSchedule.setBeginEndSectionIndex(s.substring(2));
					}
				}
			}
			break;
		}



		// 读取其它信息
		String tempString = "";
		for (int i = 0; i < courseStrSplit.length; i++) {
			String temp = courseStrSplit[i].trim();
			int pos = temp.indexOf(":");
			if (pos < 0) continue;
			String key = temp.substring(0, pos).trim();
			String value = temp.substring(pos+1).trim();
			switch (key) {
				case "课程类型":
					// 课程的详细类型
					courseInstance.setCourseAttribute(value);
					break;
				case "学分":
					courseInstance.setCredit(value);
					break;
				case "教室":
					ciSchedule.setClassRoomName(value);
					break;
				case "授课类型":
				case "是否主干":
				case "考核方式":
					// These three keys are collected as "key: value；" pairs, which become the
					// remark's other-info text.
					tempString += key + ": " + value + "；";
					break;
			}
		}

		// 其它信息采用拼接到备注的方式
		courseInstance.getRemark().setOtherInfo(tempString);

		courseInstance.mergeCourseSchedule(ciSchedule);
		ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);

	}
}
