/*
 * Parses the personal timetable page into course instances. isPageValid looks for table#kbtable
 * and stores code 100100 with a message when it is missing. parseTermInfo passes the selected
 * xnxq01id element's text to the year-semester parser, and parseHeader turns off the teacher
 * requirement on the shared option. parseExtra reads only visible div.kbcontent blocks and splits
 * each into entries on the dashed line. It re-tags each entry so that every font starts a new
 * piece, then fills a CourseInstance and CiSchedule from the course, week and room fonts. No
 * branch reads a teacher font.
 */
package cyvavex.timetable;

import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.course.ScheduleLoopHelper;
import org.slf4j.LoggerFactory;

/**
 * 课表解析 - 针对“个人课表信息” <br>
 */
public class PersonalTimetableParser extends BaseParser {

	static{
		// The class logger is created when the class loads.
		LoggerFactory.getLogger(PersonalTimetableParser.class);
	}
	
	@Override
	public boolean isPageValid() {
		//无课表数据时返回错误码100100
		if(document.select("table#kbtable").first()==null){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据，请依次：教务系统 -> 个人课表信息，看到课表后再导入";
			return false;
		}
		return true;
	}
	
	@Override
	public void parseTermInfo(){
		Element xnxqElement = ScheduleTextUtils.getByAttributeValue(document, "xnxq01id", "selected", "selected", 0);
		String yearAndSemester = xnxqElement.text().trim();
		ctInfo.getYearSemester().parseSemesterText(yearAndSemester);
	}
		
	@Override
	public void parseExtra() {
		Element table = document.select("table#kbtable").first();
		Elements trList = table.getElementsByTag("tr");
		// Row 0 is skipped as a header.
		for(int i=1; i<trList.size(); i++){
			Element tr = trList.get(i);
			Elements tdList = tr.getElementsByTag("td");
			if(tdList==null) continue;
						
			for(int j=0; j<tdList.size(); j++){
				Element td = tdList.get(j);
				/* 检测是否有课，无则跳过 */
				Element kbcontent = td.select("div.kbcontent:not([style*=none])").first();
				if(kbcontent==null) continue;
				Elements zcElements = kbcontent.select("font[title='周次(节次)']");
				if(zcElements.size()<=0) continue;
				
				/* 采用分解式解析kbcontent */
				String contentHTML = kbcontent.html();
				// Each dashed-line separated entry becomes one course.
				String[] contents = contentHTML.split("---------------------");
				CourseInstance newCI;
				for(int iContent=0, hContent=contents.length; iContent<hContent; iContent=ScheduleLoopHelper.mergeAndAdvance(ctInfo, newCI, iContent, 1)){
					String content = contents[iContent];
					String lastFontHTML = "";
					
					/* 将每一条内容，以<font作为抬头分开字符串 */
					content = content.replaceAll("<br>", "");
					content = content.replaceAll("<font", "<br><font");
					
					String[] contentPieces = content.split("<br>");
					/* 组装font标签的HTML */
					for(int k=0; k<contentPieces.length; k++){
						contentPieces[k] = contentPieces[k].trim();
						if(contentPieces[k].length()<=0) continue;					
						
						// A piece without "<font " is the course text and is wrapped in a 课程 font.
						if(contentPieces[k].indexOf("<font ")<0){
							lastFontHTML = TimetableHelper.appendTwoToString(TimetableHelper.newBuilderOfTwo(lastFontHTML, "<font title=\"课程\">"), contentPieces[k], "</font>");
						}
						else{
							lastFontHTML = ParseUtils.newBuilderFrom(lastFontHTML).append(contentPieces[k]).toString();
						}
					}
					
					/* 解析fontHTML */
					Document contentDoc = Jsoup.parse(lastFontHTML);
					newCI = new CourseInstance(ctInfo.getCtOption());
					CiSchedule newCS = new CiSchedule(ctInfo.getCtOption());
					// The weekday is the column index j, unshifted.
					Iterator iterator = ScheduleHelper.setWeekdayAndIterateTag(newCS, j, contentDoc, "font");
					while(iterator.hasNext()){
						Element fontElement = (Element)iterator.next();
						String fontTitle = fontElement.attr("title");
						if(fontTitle.equals("课程")){
							ScheduleTextUtils.setCourseNameFromText(fontElement, newCI);
						}
						else if(fontTitle.equals("周次(节次)")){
							TimetableHelper.setWeekIndexFromElement(fontElement, newCS);
						}
						else if(fontTitle.equals("教室")){
							//教室名后紧跟“[节次]”
							String cr = fontElement.text().trim();
							// Without "[" the whole text is the room. Otherwise the text before "["
							// is the room, and the rest is passed on as the section range.
							int bindex = cr.indexOf("[");
							if(bindex<0){
								newCS.setClassRoomName(cr);
							}
							else{
								newCS.setClassRoomName(cr.substring(0, bindex));
								// The section text keeps its leading bracket: for 'A101[x]' the
								// room is 'A101' and '[x]' is passed to setBeginEndSectionIndex.
								newCS.setBeginEndSectionIndex(cr.substring(bindex));
							}
						}
					}
					newCI.mergeCourseSchedule(newCS);
				}
				
			}
		}
	}
	
	/**
	 * 不要求导入教师<br>
	 */
	@Override
	public void parseHeader(){
		// The flag is set on the option object that parseExtra passes to every new CourseInstance
		// and CiSchedule.
		ctInfo.getCtOption().setCsRequireTeacher(false);
	}
}
