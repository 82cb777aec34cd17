/*
 * Reads the timetable grid in the kbtable element into course records and, unlike a plain name and
 * teacher layout, also recognizes bare text in parentheses as a course attribute. isPageValid
 * reports whether the grid exists. When it does not, isPageValid records code 100100 and a message
 * asking the user to open the term timetable before importing. parseTermInfo feeds the trimmed
 * text of the first selected option to the year-semester parser. parseExtra cuts each qualifying
 * cell into course blocks at dashed separator lines and rebuilds each block as titled font tags.
 * It routes the tags to name, attribute, teacher, week/section and room helpers, then adjusts the
 * name and remark before merging the record into ctInfo.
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

public class ScheduleTableParserC extends BaseParser {
	
	static {
		LoggerFactory.getLogger(ScheduleTableParserC.class);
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
		// Index 0 is skipped below, so a course can only be read once the grid has at least two
		// rows.
		ArrayList<Element> arrRows = elParent.getElementsByTag("");
		// 跳过第一行
		for (int i = 1; i < arrRows.size(); i++) {
			Element elRow = arrRows.get(i);
			// 循环遍历所有天
			ArrayList<Element> arrCells = elRow.getElementsByTag("");
			// A row with fewer than seven cells is skipped, so only rows spanning a full week are
			// read.
			if (arrCells == null || arrCells.size() < 7) {
				continue; // 继续遍历其它行
			}
			// ##正常情况持下，每周最多只有7天，最少也应该有一天
			for (int j = 0; j < arrCells.size(); j++) {
				// j, the cell position, becomes the weekday index of every course in this cell.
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
				// block, since split drops trailing empty strings.
				String[] oneDaySchedule = html.split(keySplit1);

				int k = 0;
				while(k < oneDaySchedule.length) {
					CourseInstance courseInfo = null;
					String singleSchedule = oneDaySchedule[k];
					String itemSplit = "";
					String newHtml = "";
					String[] origItems = singleSchedule.split(itemSplit);
					for (int m = 0; m < origItems.length; m++) {
						origItems[m] = origItems[m].trim();
						// Blank items are dropped here, which is what lets the next branch read
						// charAt(0) without running past the end.
						if (origItems[m].length() <= 0) {
							continue; // 继续循环
						} else
						if (origItems[m].indexOf("<font title=") < 0) {
							// 属性与课程的区分
							if (origItems[m].charAt(0) == '(' ) {
								if (origItems[m].endsWith(")")) {
									origItems[m] = ScheduleTextUtils.substringBetween(origItems[m], 1, origItems[m], 1);
								}
								newHtml = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(newHtml, "<font title=\"属性\">"), origItems[m], "</font>");
							} else {
								// Other bare text is wrapped as a 课程 font, so Math becomes <font
								// title="课程">Math</font>.
								newHtml = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(newHtml, "<font title=\"课程\">"), origItems[m], "</font>");
							}
						} else {
							// Items that already carry a titled font are appended unchanged,
							// keeping their order.
							newHtml = ParseUtils.newBuilderFrom(newHtml).append(origItems[m]).toString();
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
							// The attribute is stored on courseInfo, where the suffix checks below
							// read it back.
							ScheduleTextUtils.setCourseAttribute(elFont, courseInfo);
						} else
						if (fontTitle.equals("")) {
							ScheduleTextUtils.copyTeacherName(elFont, courseInfo, courseSchedule);
						} else
						if (fontTitle.equals("")) {
							String weekSectionText = elFont.text().trim();
							// The returned index tells where the section text starts, so the first
							// and last section can be read from it.
							int sectionStart = ScheduleHelper.setWeekIndexListAndFind(weekSectionText, ")", 0, courseSchedule, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(weekSectionText, "", sectionStart, courseSchedule);
						} else
						if (fontTitle.equals("")) {
							TimetableHelper.setClassRoomFromElement(elFont, courseSchedule);
						} 
					}
					
					// Runs after every tag is read because it compares the final name and
					// attribute; the name is extended only when it lacks the tested suffix while
					// the attribute ends with its own tested suffix.
					if (!(courseInfo.getCourseName().endsWith("")) 
						&& courseInfo.getCourseAttribute().endsWith("")) {
						ScheduleHelper.appendCourseName(courseInfo, new StringBuilder(), "");
					}
					if (courseInfo.getCourseName().endsWith("")) {
						courseInfo.getRemark().setOtherInfo("");
					}
					// The same pattern repeats: each name extension is followed by a remark check
					// on the resulting name, so the remark sees any text just appended.
					if (!(courseInfo.getCourseName().endsWith("")) 
							&& courseInfo.getCourseAttribute().endsWith("")) {
							ScheduleHelper.appendCourseName(courseInfo, new StringBuilder(), "");
						}
					if (courseInfo.getCourseName().endsWith("")) {
						courseInfo.getRemark().setOtherInfo("");
					}
					//----------------------------------------------------
					// 解析完单节课顺便合并多位老师及多次上课安排等
					//----------------------------------------------------
					courseInfo.mergeCourseSchedule(courseSchedule);
					// The helper merges the record into ctInfo and returns the next block index,
					// the only place k changes.
					k = ScheduleLoopHelper.mergeAndAdvance(ctInfo, courseInfo, k, 1);
				} // while
				
			} // for - 单元格
		} // for - 行
	}

}
