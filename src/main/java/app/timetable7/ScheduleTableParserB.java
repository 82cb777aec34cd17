/*
 * Reads the timetable grid in the kbtable element into course records, cutting each cell into
 * items at its font tags rather than at separator lines. isPageValid reports whether the grid
 * exists. When it does not, isPageValid records code 100100 and a message asking the user to open
 * the term timetable before importing. parseTermInfo feeds the trimmed text of the first selected
 * option to the year-semester parser. parseExtra wraps bare text of each cell as titled fonts and
 * drops adjacent duplicates. It then groups the fonts into one list per course and builds a
 * CourseInstance from each list, which is merged into ctInfo.
 */
package app.timetable7;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.course.ScheduleLoopHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import org.slf4j.LoggerFactory;

public class ScheduleTableParserB extends BaseParser {

	static {
		LoggerFactory.getLogger(ScheduleTableParserB.class);
	}

	@Override
	public boolean isPageValid() {
		Element elTable = document.getElementById("kbtable");
		if (elTable != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
		return false;
	}

	@Override
	public void parseTermInfo() {
		// 取选中项的文本作为学年学期
		Element elParent = ScheduleTextUtils.getByAttributeValue(document, "", "selected", "selected", 0);
		String yearSemesterText = elParent.text().trim();

		ctInfo.getYearSemester().parseSemesterText(yearSemesterText);
	}

	@Override
	public void parseExtra() {
		//---------------------------------------------------------------------------
		// 从每节课程中提取课程数据
		//---------------------------------------------------------------------------
		Element elParent = document.getElementById("kbtable");
		// Index 0 is skipped below, so only the second row onward can hold courses.
		ArrayList<Element> arrRows = elParent.getElementsByTag("");
		// 跳过第一行
		for (int i = 1; i < arrRows.size(); i++) {
			Element elRow = arrRows.get(i);
			// 循环遍历所有天
			ArrayList<Element> arrCells = elRow.getElementsByTag("");
			// A row with fewer than seven cells is skipped whole, so a row that does not span a
			// full week contributes nothing.
			if (arrCells == null || arrCells.size() < 7) {
				continue; // 继续遍历其它行
			}
			// ##正常情况持下，每周最多只有7天，最少也应该有一天
			for (int j = 0; j < arrCells.size(); j++) {
				// j, the cell position, becomes the weekday index of every course taken from this
				// cell.
				Element elCell = arrCells.get(j);
				Element elContentDiv = elCell.select("div.kbcontent").first();

				if (elContentDiv == null) {
					continue; // 继续遍历其它单元格
				}
				
				// A cell lacking a font titled 周次(节次) holds no schedule and is skipped.
				if (elContentDiv.select("font[title='周次(节次)']").size() <= 0) {
					continue;
				}
				String itemSplit = "";
				String html = elContentDiv.html();
				html = html.replaceAll("", "");
				// A break is inserted before every font tag, so each tag begins a fresh segment of
				// the HTML.
				html = html.replaceAll("<font", "<br><font");
				
				String[] arrPreItems = html.split(itemSplit);
				
				// Items are neither trimmed nor filtered here: any item without a titled font is
				// wrapped as a 课程 font, and items with one pass unchanged.
				for (int m = 0; m < arrPreItems.length; m++) {
					String strItem = arrPreItems[m];
					if (strItem.indexOf("<font title=") < 0) {
						strItem = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom("<font title=\"课程\">"), strItem, "</font>");
					}
					arrPreItems[m] = strItem;
				}
				
				// split always returns at least one element, so index 0 exists; only an item equal
				// to its immediate predecessor is skipped, so items X, X, Y, X give X Y X.
				String newHtml = arrPreItems[0];
				// 跳过与前一项相同的重复项
				for (int jj = 1; jj < arrPreItems.length; jj++) {
					if (!arrPreItems[jj].equals(arrPreItems[jj - 1])) {
						newHtml = ParseUtils.newBuilderFrom(newHtml).append(arrPreItems[jj]).toString();
					}
				}

				Document singleDoc = Jsoup.parse(newHtml);
				ArrayList<Element> elFontArr = singleDoc.getElementsByTag("font");

				// 将font元素分组，每组生成一门课程
				ArrayList<ArrayList<Element>> oneDaySchedule = new ArrayList<ArrayList<Element>>();
				ArrayList<Element> fontKeySchedule = null;
				// A font whose title matches the first test opens a new group and closes the
				// previous one, and every other font joins the open group, so fonts S, a, b, S, c
				// form [S, a, b] and [S, c]; the first font must open a group, since before that
				// there is no list to add to.
				for (Element elFont: elFontArr) {
					String fontTitle = elFont.attr("title");
					if (fontTitle.equals("")) {
						if (fontKeySchedule != null) {
							oneDaySchedule.add(fontKeySchedule);
						}
						fontKeySchedule = ScheduleHelper.listOf(elFont);
					} else {
						fontKeySchedule.add(elFont);
					}
				}
				// The last group has no later opener to close it, so it is added after the loop.
				if (fontKeySchedule != null) {
					oneDaySchedule.add(fontKeySchedule);
				}

				//---------------------
				// 解析
				//---------------------
				int k = 0;
				while(k < oneDaySchedule.size()) {
					CourseInstance courseInfo = null;
					ArrayList<Element> singleSchedule = oneDaySchedule.get(k);
					courseInfo = new CourseInstance(ctInfo.getCtOption());
					CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
					// ##解析前预先加入“星期”项
					courseSchedule.setWeekdayIndex(j);
					Iterator<Element> iterator = singleSchedule.iterator();
					while (iterator.hasNext()) {
						Element elFont = iterator.next();
						String fontTitle = elFont.attr("title");
						if (fontTitle.equals("")) {
							ScheduleTextUtils.setCourseNameFromText(elFont, courseInfo);
						} else
						if (fontTitle.equals("")) {
							// Only courseSchedule is passed, so this branch cannot change
							// courseInfo.
							ParseUtils.setTeacherFromElement(elFont, courseSchedule);
						} else
						if (fontTitle.equals("")) {
							String weekSectionText = elFont.text().trim();
							// The returned index tells where the section text starts for setting
							// the first and last section.
							int sectionStart = ScheduleHelper.setWeekIndexListAndFind(weekSectionText, ")", 0, courseSchedule, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(weekSectionText, "", sectionStart, courseSchedule);
						} else
						if (fontTitle.equals("")) {
							TimetableHelper.setClassRoomFromElement(elFont, courseSchedule);
						}
					}
					//----------------------------------------------------
					// 解析完单节课顺便合并多位老师及多次上课安排等
					//----------------------------------------------------
					courseInfo.mergeCourseSchedule(courseSchedule);
					
					// The helper merges the record into ctInfo and returns the next group index; k
					// changes nowhere else, so the loop depends on that value growing.
					k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInfo, k, 1);
				} // while
				
			} // for - 单元格
		} // for - 行
	}

}
