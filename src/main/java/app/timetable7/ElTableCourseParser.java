/*
 * Reads courses from the table with class el-table__body. isPageValid requires that table;
 * otherwise it records an error code and a message telling the user where to open the timetable.
 * parseExtra relies on that check having passed and walks every row and cell. Each nested course
 * div with at least five child field divs becomes one course with one schedule, merged straight
 * into the course list held by ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import app.parse.BaseParser;
import app.dom.ScheduleTextUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 课表解析器.
 */
public class ElTableCourseParser extends BaseParser {

	static {
		org.slf4j.LoggerFactory.getLogger(ElTableCourseParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element table = document.select("table.el-table__body").first();
		if (table != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请：登录教务系 -> 我的选课 -> 课表查看，看到课表后再导入";
		return false;
	}

	@Override
	public void parseExtra() {
		Elements divList = null;
		Elements fieldDivs = null;
		Element element = null;
		ArrayList<Element> trList = document.select("table.el-table__body").first().getElementsByTag("tr");
		ArrayList<Element> tdList = null;
		CourseInstance ci;
		CiSchedule cs;
		String ciText = "";
		for (int row = 0; row < trList.size(); row++) {
			tdList = trList.get(row).getElementsByTag("td");
			for (int col = 0; col < tdList.size(); col++) {
				element = tdList.get(col);
				divList = element.select("div.cell > div.cell > div");
				for (Element el : divList) {
					fieldDivs = el.select("div > div");
					// Blocks with fewer than five field divs lack the weekday, section and week
					// field at index 4, so they are skipped.
					if (fieldDivs.size() < 5) {
						continue;
					}
					ci = new CourseInstance(ctInfo.getCtOption());
					cs = new CiSchedule(ctInfo.getCtOption());

					element = fieldDivs.get(1);
					element = ScheduleTextUtils.setCreditFromOwnText(element, ci, fieldDivs, 2);
					ciText = element.ownText().trim();
					cs.setTeacherName(ciText);

					element = fieldDivs.get(4);//第5个div: 星期 + 节次 + 周次
					// Removing 单双 first keeps the fixed offsets below valid. For text beginning
					// "30304", the weekday is "3", the sections are "03" + "-" + "04" = "03-04",
					// and everything from index 5 becomes the week list.
					ciText = element.ownText().trim().replace("单双", "");
					cs.setWeekdayIndex(ciText.substring(0, 1));
					cs.setBeginEndSectionIndex(ciText.substring(1, 3) + "-" + ciText.substring(3, 5));
					cs.setWeekIndexList(ciText.substring(5));
					// The classroom div is optional; without a sixth div the schedule gets no room
					// name.
					if (fieldDivs.size() > 5) {
						element = fieldDivs.get(5);
						ciText = element.ownText().trim();
						cs.setClassRoomName(ciText);
					}
					ci.mergeCourseSchedule(cs);
					ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
				}
			}
		}
	}
}
