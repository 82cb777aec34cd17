/*
 * Parses a timetable page into course instances, grouping a cell's content by course instead of
 * splitting it on a separator line. isPageValid requires the kbtable element and otherwise stores
 * code 100100 and a message. parseTermInfo passes the visible text of the selected xnxq01id
 * element to the year-semester parser. parseExtra wraps bare text pieces of each div.kbcontent in
 * 课程 fonts and joins the pieces, dropping consecutive duplicates. It then starts a new group at
 * every 课程 font, and each group yields one CourseInstance and CiSchedule that are handed on
 * through ScheduleLoopHelper.mergeAndAdvance.
 */
package cyvavex.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * 课表解析 - 针对登录教务系统后的“学期理论课表” <br>
 * 
 */
public class LoginTimetableParser extends BaseParser {

	static{
		// The class logger is created when the class loads.
		LoggerFactory.getLogger(LoginTimetableParser.class);
	}
	
	@Override
	public boolean isPageValid() {
		// A page without kbtable fails validation with code 100100 and a message naming the page
		// to open.
		if(document.getElementById("kbtable")==null){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
			return false;
		}
		return true;
	}
	
	@Override
	public void parseTermInfo(){
		Element xnxqElement = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		// The option's visible text, not its value attribute, is parsed here.
		String yearAndSemester = xnxqElement.text().trim();
		ctInfo.getYearSemester().parseSemesterText(yearAndSemester);
	}
	
	@Override
	public void parseExtra() {
		Element table = document.getElementById("kbtable");
		Elements trList = table.getElementsByTag("tr");
		// Row 0 is skipped as a header.
		for(int i=1; i<trList.size(); i++){
			Element tr = trList.get(i);
			Elements tdList = tr.getElementsByTag("td");
			// Rows with fewer than seven td cells are skipped, so only full week rows are read.
			if(tdList==null || tdList.size()<7) continue;
						
			for(int j=0; j<tdList.size(); j++){
				Element td = tdList.get(j);
				/* 检测是否有课，无则跳过 */
				Element kbcontent = td.select("div.kbcontent").first();
				if(kbcontent==null) continue;
				Elements zcElements = kbcontent.select("font[title='周次(节次)']");
				// Cells without div.kbcontent or without a 周次(节次) font contain no course.
				if(zcElements.size()<=0) continue;

				/* 以<br>分解kbcontent，不带font标签的内容视为课程 */
				String[] contentPieces = kbcontent.html().split("<br>");
				for(int k=0; k<contentPieces.length; k++){
					// Every non-blank piece without a font tag is wrapped as a "课程" font, untrimmed.
					if(contentPieces[k].indexOf("<font title=")<0 && !contentPieces[k].trim().isEmpty()){
						contentPieces[k] = TimetableHelper.appendTwoToString(ParseUtils.newBuilderFrom("<font title=\"课程\">"), contentPieces[k], "</font>");
					}
				}
				/* 组装font标签的HTML，跳过与前一项相同的内容 */
				String lastFontHTML = contentPieces[0];
				for(int k=1; k<contentPieces.length; k++){
					if(!contentPieces[k].equals(contentPieces[k-1])){
						lastFontHTML = ParseUtils.newBuilderFrom(lastFontHTML).append(contentPieces[k]).toString();
					}
				}
				
				/* 以课程为起点，把font按课程分组 */
				Elements fontList = Jsoup.parse(lastFontHTML).getElementsByTag("font");
				ArrayList<ArrayList<Element>> groups = new ArrayList<>();
				ArrayList<Element> group = null;
				// A 课程 font closes the open group and starts a new one, and any other font joins
				// the open group. Fonts [课程 X, 老师 T, 课程 Y] give the groups [X, T] and [Y].
				for(Element fontElement : fontList){
					if(fontElement.attr("title").equals("课程")){
						if(group!=null){
							groups.add(group);
						}
						group = ScheduleHelper.listOf(fontElement);
						continue;
					}
					group.add(fontElement);
				}
				// The last group is added after the loop, since no later 课程 font closes it.
				if(group!=null){
					groups.add(group);
				}
				
				CourseInstance newCI;
				// Each step passes the course built in the body to mergeAndAdvance, which returns
				// the next index.
				for(int g=0; g<groups.size(); g=ScheduleLoopHelper.mergeAndAdvance(ctInfo, newCI, g, 1)){
					ArrayList<Element> courseFonts = groups.get(g);
					newCI = new CourseInstance(ctInfo.getCtOption());
					CiSchedule newCS = new CiSchedule(ctInfo.getCtOption());
					// The weekday index is the column index j itself, with no shift.
					newCS.setWeekdayIndex(j);
					for(Element fontElement : courseFonts){
						String fontTitle = fontElement.attr("title");
						if(fontTitle.equals("课程")){
							ScheduleTextUtils.setCourseNameFromText(fontElement, newCI);
						}
						else if(fontTitle.equals("老师")){
							ParseUtils.setTeacherFromElement(fontElement, newCS);
						}
						else if(fontTitle.equals("周次(节次)")){
							String zcsj = fontElement.text().trim();
							// setBeginEndSectionFromText continues from the position setWeekIndexListAndFind returns, so the
							// weeks are read before the sections.
							int bitIndex = ScheduleHelper.setWeekIndexListAndFind(zcsj, ")", 0, newCS, "[", 1);
							ScheduleTextUtils.setBeginEndSectionFromText(zcsj, "节]", bitIndex, newCS);
						}
						else if(fontTitle.equals("教室")){
							// ownText takes only the font's direct text, leaving out the text of
							// any child elements.
							newCS.setClassRoomName(fontElement.ownText().trim());
						}
					}
					// The schedule is merged before the P/O remark check, and both happen before
					// mergeAndAdvance receives newCI in the loop update.
					newCI.mergeCourseSchedule(newCS);
					if(newCI.getCourseName().endsWith("P"))
						newCI.getRemark().setOtherInfo("P表示部分调课");
					if(newCI.getCourseName().endsWith("O"))
						newCI.getRemark().setOtherInfo("O表示整体调课");
				}
			}
		}
	}
}
