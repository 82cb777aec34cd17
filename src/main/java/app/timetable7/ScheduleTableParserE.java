/*
 * Reads the timetable grid in the kbtable element into course records. isPageValid reports whether
 * the grid exists. When it does not, isPageValid records code 100100 and a message asking the user
 * to open the term timetable before importing. parseTermInfo feeds the trimmed text of the first
 * selected option to the year-semester parser. parseExtra cuts each qualifying cell into course
 * blocks at dashed separator lines, breaks every block apart before each font tag and discards
 * items holding a font with an id. It rebuilds the rest as titled font tags that are routed to
 * helpers by title.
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

public class ScheduleTableParserE extends BaseParser {

	static {
		LoggerFactory.getLogger(ScheduleTableParserE.class);
	}

	@Override
	public boolean isPageValid() {
		Element elTable = document.getElementById("kbtable");
		if (elTable != null) {
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 学期理论课表，看到课表后再导入";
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
		// Index 0 is skipped below, so a course can only be read once the grid has at least two
		// rows.
		ArrayList<Element> arrRows = elParent.getElementsByTag("");
		// 跳过第一行
		for (int i = 1; i < arrRows.size(); i++) {
			Element elRow = arrRows.get(i);
			// 循环遍历所有天
			ArrayList<Element> arrCells = elRow.getElementsByTag("");
			// Only a missing cell list skips the row; rows with any number of cells are read.
			if (arrCells == null) {
				continue; // 继续遍历其它行
			}
			// ##正常情况持下，每周最多只有7天，最少也应该有一天
			for (int j = 0; j < arrCells.size(); j++) {
				// j, the cell position, becomes the weekday index of every course found here.
				Element elCell = arrCells.get(j);
				Element elContentDiv = elCell.select("div.kbcontent").first();

				if (elContentDiv == null) {
					continue; // 继续遍历其它单元格
				}
				
				// font title='周次(节次)'
				if (elContentDiv.select("font[title='周次(节次)']").size() <= 0) {
					continue;
				}
				String keySplit1 = "---------------------";
				String html = elContentDiv.html();
				// Each dashed line ends one course block; a trailing separator adds no empty
				// block, because split drops trailing empty strings.
				String[] oneDaySchedule = html.split(keySplit1);

				int k = 0;
				while(k < oneDaySchedule.length) {
					CourseInstance courseInfo = null;
					String singleSchedule = oneDaySchedule[k];
					String itemSplit = "";
					String html2 = singleSchedule;
					String newHtml = "";
					html2 = html2.replaceAll("", "");
					// A break goes before both titled fonts and id fonts, so each such tag begins
					// its own segment within the block.
					html2 = html2.replaceAll("<font title", "<br><font title");
					html2 = html2.replaceAll("<font id", "<br><font id");

					String[] arrPreItems = html2.split(itemSplit);
					for (int m = 0; m < arrPreItems.length; m++) {
						arrPreItems[m] = arrPreItems[m].trim();
						// Blank items are dropped after trimming.
						if (arrPreItems[m].length() <= 0) {
							continue; // 继续循环
						} else 
						if (arrPreItems[m].indexOf("font id=") >= 0) {
							continue;
						} else
						if (arrPreItems[m].indexOf("<font title=") < 0) {
							// Remaining bare text is wrapped, so Math becomes <font
							// title="课程">Math</font>; items with a titled font are appended
							// unchanged.
							newHtml = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(newHtml, "<font title=\"课程\">"), arrPreItems[m], "</font>");
						} else {
							newHtml = ParseUtils.newBuilderFrom(newHtml).append(arrPreItems[m]).toString();
						}
					}

					Document singleDoc = Jsoup.parse(newHtml);
					//-----------------------------------------------
					// 开始单节课的解析（一节课）
					//-----------------------------------------------
					courseInfo = new CourseInstance(ctInfo.getCtOption());
					CiSchedule courseSchedule = new CiSchedule(ctInfo.getCtOption());
					// ##解析前预先加入“星期”项
					Iterator<Element> iterator = ScheduleHelper.setWeekdayAndIterateTag(courseSchedule, j, singleDoc, "font");
					while (iterator.hasNext()) {
						Element elFont = iterator.next();
						String fontTitle = elFont.attr("title");
						if (fontTitle.equals("")) {
							ScheduleTextUtils.setCourseNameFromText(elFont, courseInfo);
						} else
						if (fontTitle.equals("")) {
							ScheduleTextUtils.copyTeacherName(elFont, courseInfo, courseSchedule);
						} else
						if (fontTitle.equals("")) {
							String weekSectionText = elFont.text().trim();
							// The returned index tells where the section text starts and is passed
							// on to set the first and last section.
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
					
					// The helper merges the record into ctInfo and returns the next block index,
					// which is the only way k advances.
					k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInfo, k, 1);
				} // while
				
			} // for - 单元格
		} // for - 行
	}

}
