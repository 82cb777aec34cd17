/*
 * Copies each table row's cells into an HtmlCourseTable grid of 16 by 32 through fillRow, then
 * reads every filled grid cell. Column index j is used directly as the weekday. A cell is split
 * into courses on blank lines and into lines on <br>. The first line gives the name, the next
 * gives weeks before its last "周" and sections after it, and an optional third line gives
 * classroom and teacher.
 */
package app.timetable;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.normalize.HtmlCourseTable;
import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;
import org.slf4j.LoggerFactory;

/**
 * @ClassName PersonalTimetableParser
 */
public class PersonalTimetableParser extends BaseParser {
	static {
		LoggerFactory.getLogger(PersonalTimetableParser.class);
	}

	@Override
	public boolean isPageValid() {
		if (document.select("div > table > tbody > tr > td > table").last() != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请访问：研究生选课系统 -> 个人课表，课表展示完整后再导入！";
		return false;
	}
	@Override
	public void parseTermInfo() {
		Element trElement = document.selectFirst("select[name=XQDM] > option[selected]");
		if (trElement == null) return;
		// All spaces are removed from the term text before it is parsed.
		String termTemp = trElement.text().replaceAll(" ", "").trim();
		ctInfo.getYearSemester().parseSemesterText(termTemp);
	}
	@Override
	public void parseExtra() {
		ArrayList<Element> trElements =
				document.select("div > table > tbody > tr > td > table").last().select("tbody > tr");
		
		HtmlCourseTable content = new HtmlCourseTable(16, 32);

		// 将每一行填入
		for (int i = 1; i < trElements.size(); i++) {
			// Row 0 is the header and is skipped, so table row i fills grid row i-1.
			ArrayList<Element> tdElements = trElements.get(i).select("td");
			ArrayList<String> tempArray = new ArrayList<>();
			for (int j = 0; j < tdElements.size(); j++) {
				Element tdElement = tdElements.get(j);
				// In the first two columns, cells with b children are the week and section labels
				// and are left out of the row.
				ArrayList<Element> bElements = tdElement.select("> b");
				// 前面的教学周、教学节信息会被选择，需要排除
				if (j < 2 && bElements.size() > 0) continue;
				tempArray.add(tdElement.outerHtml().trim());
			}

			content.fillRow(i-1, tempArray);
		}

		// 解析课表内容
		for (int i = 0; i < content.tableContent.length; i++)
			for (int j = 0; j < content.tableContent[i].length; j++) {
				if (content.tableContent[i][j] == null) continue;
				// After trimming, forty characters or fewer is treated as an empty cell.
				String cellHtml = content.tableContent[i][j].trim();
				// 小于特定的长度时，表示这个位置没有课程，可以直接跳过
				if (cellHtml.length() <= 40) continue;
				// 由上面的 outerHtml()，导致外围被包上 td 标签，这里去掉
				cellHtml = "<table>" + cellHtml + "</table>";
				// outerHtml kept the td wrapper, and a lone td needs a surrounding table to
				// survive Jsoup parsing; its inner HTML is then taken.
				cellHtml = Jsoup.parse(cellHtml).getElementsByTag("td").first().html().trim();
				if (cellHtml.length() < 10) continue;

				// 同一格内的多门课程以空行分隔
				String[] courses = cellHtml.split("<br><br>");
				for (String course : courses) {
					course = course.trim();

					String[] splits = course.split("<br>");
					ArrayList<String> array = new ArrayList<>();
					for (String s : splits) {
						s = s.trim();
						if (s.length() > 0) array.add(s);
					}
					// 不少于两条，才可以生成新课表
					if (array.size() >= 2) {
						// At least two non-empty lines are needed to supply both the name and the
						// weeks-and-sections line.
						CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
						CiSchedule ciSchedule = new CiSchedule(ctInfo.getCtOption());
						ciSchedule.setWeekdayIndex(j);

						// 课程名称
						String line = ScheduleTextUtils.setCourseNameAndGet(array.get(0), courseInstance, array, 1).trim();
						int pos = line.lastIndexOf("周");
						// A line without "周" yields no schedule, and that course is dropped.
						if (pos < 0) continue;
						// 周次
						ciSchedule.setWeekIndexList(line.substring(0, pos));
						// 节次
						ciSchedule.setBeginEndSectionIndex(line.substring(pos+1));

						// 教室名称，老师姓名
						if (array.size() > 2) {
							line = array.get(2).trim();
							// The line is split on single spaces: two or more parts give classroom
							// and then teacher, and otherwise the whole line is the teacher.
							String[] lineParts = line.split(" ");
							if (lineParts.length >= 2) {
								ciSchedule.setClassRoomName(lineParts[0].trim());
								ciSchedule.setTeacherName(lineParts[1].trim());
							} else {
								ciSchedule.setTeacherName(line);
							}
						}


						courseInstance.mergeCourseSchedule(ciSchedule);
						ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
					}

				}
			}
	}

}
