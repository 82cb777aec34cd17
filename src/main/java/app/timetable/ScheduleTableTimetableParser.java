/*
 * Reads div#divScheduleTable, where each cell id ends in a column code: 1 marks the section column
 * and 2 to 8 mark weekdays. The section cell sets beginSectionIndex for the rest of its row, so it
 * must come before the day cells. Day cells are split on <br>: exactly three lines form one
 * course, and more lines are read in pairs of a name line and a teacher-room-weeks line. A leading
 * "**" marks even weeks and "*" marks odd weeks, and rowspan sets the section length.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

import app.dom.ScheduleHelper;
import app.parse.BaseParser;
import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * @ClassName ScheduleTableTimetableParser
 */
public class ScheduleTableTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(ScheduleTableTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (document.select("div#divScheduleTable > table").first() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 行课 -> 我的学期课表，课表展示完整后再导入。";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.select("div#divScheduleTitle span").first();
		if (trElement == null) return;
		String termTemp = trElement.ownText().trim();
		// The title wording is changed to 学年 and the 学生课表 suffix is removed before parsing.
		termTemp = termTemp.replace("学年度", "学年")
				.replace("学生课表", "");
		ctInfo.getYearSemester().parseSemesterText(termTemp);
	}
	@Override
	public void parseExtra() {
		ArrayList<Element> trElements = TimetableHelper.selectChildElements(document, "div#divScheduleTable > table", "tbody > tr");

		for (int i = 0; i < trElements.size(); i++) {
			Element tdElement = trElements.get(i);
			ArrayList<Element> tdElements = tdElement.select("td");
			if (tdElements == null || tdElements.size() < 1) continue;
			// This value resets for each row and stays 0 if the row has no section cell containing
			// "(".
			int beginSectionIndex = 0;

			for (Element cell : tdElements) {
				String id = cell.attr("id").trim();
				// Only the id's last character is read, so column codes are single digits.
				int columnCode = Integer.parseInt(id.substring(id.length() - 1));
				if (columnCode <= 0) continue;

				// 节次列，包含节次信息
				if (columnCode == 1) {
					String temp = cell.ownText().trim();
					// The number before "(" is the 1-based section; e.g. "3(" gives index 2.
					int pos = temp.indexOf("(");
					if (pos >= 0)
						beginSectionIndex = Integer.parseInt(temp.substring(0, pos)) - 1;
				} else {
					// 其余的, 2-8
					int dayOfWeek = columnCode - 2;

					// Column code 2 maps to weekday 0 and code 8 to weekday 6. When there is no
					// span child, the cell itself is split.
					Element spanElement = cell.select(">span").first();
					if (spanElement == null) {
						spanElement = cell;
					}
					String[] splits = ScheduleHelper.splitHtml(spanElement, "<br>");

					if (splits.length < 3) continue;
					// 单个课程的信息
					if (splits.length == 3) {
						CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
						CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
						String tempName = splits[0].trim(), weekType = "双周";

						// 单周、双周课程名称的不同：** 双周 * 单周
						if (tempName.startsWith("*")) {
							// "**" is checked first because it also starts with "*".
							if (tempName.startsWith("**")) {
								tempName = tempName.substring(2);
								weekType = "双周";
							} else {
								tempName = tempName.substring(1);
								weekType = "单周";
							}
						} else {
							weekType = "";
						}
						courseInstance.setCourseName(tempName);

						// 老师姓名
						tempName = splits[1].trim();
						int pos = tempName.indexOf("[");
						// The teacher is the text before "[" when "[" is past position zero.
						if (pos > 0) tempName = tempName.substring(0, pos);
						ciSchedule.setTeacherName(tempName);


						// 教室名称
						tempName = splits[2].trim();
						pos = tempName.indexOf("[");
						if (pos < 0) {
							pos = tempName.indexOf("(");
						}
						// The room is the text before the first "[", or before "(" when there is
						// no "[". The week list is the text from "(" onward with the week type
						// appended; e.g. "A101(1-8周)" under "*" gives room "A101" and weeks
						// "(1-8周)单周".
						ciSchedule.setClassRoomName(tempName.substring(0, pos));

						// 周次、单双
						tempName = splits[2].trim();
						ciSchedule.setWeekIndexList(
								tempName.substring(tempName.indexOf("(")) + weekType);

						// rowspan must be present and numeric; e.g. rowspan 2 starting at section
						// 4 ends at section 5.
						int currentSpan = Integer.parseInt(cell.attr("rowspan").trim());
						ciSchedule.setBeginSectionIndex(beginSectionIndex);
						ciSchedule.setEndSectionIndex(beginSectionIndex + currentSpan - 1);
						ciSchedule.setWeekdayIndex(dayOfWeek);

						courseInstance.mergeCourseSchedule(ciSchedule);
						ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
					} else {
						CourseInstance courseInstance;
						// Each course uses two lines, a name line and a teacher-room-weeks line,
						// so the helper is given a step of 2.
						for (int t = 0; t < splits.length; t = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInstance, t, 2)) {
							courseInstance = new CourseInstance(ctInfo.getCtOption());
							CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
							String tempName = splits[t].trim(), weekType = "";

							// 单周、双周课程名称的不同：** 双周 * 单周
							if (tempName.startsWith("*")) {
								if (tempName.startsWith("**")) {
									tempName = tempName.substring(2);
									weekType = "双周";
								} else {
									tempName = tempName.substring(1);
									weekType = "单周";
								}
							}
							courseInstance.setCourseName(tempName);

							// 老师姓名
							tempName = splits[t + 1].trim();
							int pos = tempName.indexOf("[");
							if (pos > 0) tempName = tempName.substring(0, pos);
							ciSchedule.setTeacherName(tempName);

							// The room is taken from the part after the second "[" when there are
							// at least three parts, otherwise after the first. For example,
							// "Li[T][B201](1-16周)" gives "B201](1-16周)", which is then cut to
							// "B201".
							tempName = splits[t + 1].trim();
							// 教室名称
							String[] roomParts = tempName.split("\\[");
							// A line without "[" holds no classroom.
							tempName = roomParts.length > 1 ? roomParts[Math.min(2, roomParts.length - 1)] : "";
							pos = tempName.indexOf("]");
							int weekPos = tempName.indexOf("(");
							// The room text is cut at whichever of "]" and "(" comes first.
							if (weekPos >= 0 && (pos < 0 || weekPos < pos)) pos = weekPos;
							if (pos >= 0) tempName = tempName.substring(0, pos);
							ciSchedule.setClassRoomName(tempName.trim());

							// 周次
							tempName = splits[t + 1].trim();
							pos = tempName.indexOf("(");
							// The week type is placed in front of the text starting at the first
							// "(".
							ciSchedule.setWeekIndexList(new StringBuilder(weekType).append(tempName.substring(pos)).toString());

							int currentSpan = Integer.parseInt(cell.attr("rowspan").trim());
							ciSchedule.setBeginSectionIndex(beginSectionIndex);
							ciSchedule.setEndSectionIndex(beginSectionIndex + currentSpan - 1);
							ciSchedule.setWeekdayIndex(dayOfWeek);

							courseInstance.mergeCourseSchedule(ciSchedule);
						}
					}
				}
			}

		}
	}

}
