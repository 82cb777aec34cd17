/*
 * Parses a selection-result datagrid in which each row is one course. The page counts as valid
 * only when both the class assignment table and the datagrid exist. parseCourses fills a course
 * instance from the row cells, builds a remark from cells 3 and 6, and turns each line of the span
 * in cell 7 into a schedule.
 */
package parser.course.list;

import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ElectiveCourseParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(ElectiveCourseParser.class);
	}

 
	@Override
	public boolean isPageValid()
	{
		if (document.select("table#classAssignment").first() != null && document.select("td > table.datagrid").first() != null)
		{
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据。请依次：校内信息门户 -> 选课 -> 选课结果，课表展示完整后再导入！";

		return false;
	}

	@Override
	public void parseCourses()
	{
		Element divTable = document.select("td > table.datagrid").first();
		// 偶数行、奇数行合并
		ArrayList<Element> evenList = divTable.select("tr.datagrid-even");
		// Even rows are collected before odd rows, so courses are merged in that order rather than
		// in page order.
		evenList.addAll(divTable.select("tr.datagrid-odd"));


		for (Element tr : evenList)
		{
			// 课程属性
			Elements tds = tr.getElementsByTag("td");
			if (tds.size() < 8)
			{
				continue;
			}
			CourseInstance ci = new CourseInstance(ctInfo.getCtOption());
			ci.setCourseAttribute(ScheduleHelper.setCourseNameFromText(tds.get(0), ci, tds, 1).text().trim());


			Element teacherCell = ScheduleHelper.setCreditFromText(tds.get(2), ci, tds, 4);
			ParseUtils.setTeacherAndGetRemark(teacherCell, ci).setCourseTime(tds.get(7).text().trim());

			// The remark reads 周学时: plus the cell 3 text, then ；开课单位: plus the cell 6 text.
			StringBuilder rsb = new StringBuilder().append("").append("周学时: ");
			StringBuilder sb = TimetableHelper.newBuilderOfTwo(ScheduleTextUtils.appendTextAndGet(tds.get(3), rsb), "；开课单位: ");
			String remarkbuilder = ScheduleTextUtils.appendTextAndGet(tds.get(6), sb);
			ci.getRemark().setOtherInfo(remarkbuilder);
			// 课程详情
			Element detailSpan = tds.get(7).select("span").first();
			// With no span in cell 7 the array is empty, so the course is merged with no
			// schedules.
			String[] courseDetails = detailSpan == null ? new String[0] : detailSpan.html().trim().split("<br>");
			for (String coursedetail : courseDetails)
			{
				String[] detailTags = coursedetail.split(" ");

				if (detailTags.length < 2)
				{
					continue;
				}

				CiSchedule sched = new CiSchedule(ctInfo.getCtOption());
				String detail1 = detailTags[0].trim(),
				   detail2 = detailTags[1].trim();
				// loc points at the second 周 of 周周. For a token 1-16周周一1-2节, loc is 5, so the week
				// list is detail1 followed by 1-16周, the weekday is 周一 and the sections are 1-2节.
				// Without 周周, loc is 0.
				int loc = detail2.indexOf("周周") + 1;
				sched.setWeekIndexList(ParseUtils.newBuilderFrom(detail1).append(detail2.substring(0, loc)).toString());
				sched.setWeekdayIndex(detail2.substring(loc, loc + 2));
				sched.setBeginEndSectionIndex(detail2.substring(loc + 2));

				if (detailTags.length >= 3)
				{
					sched.setClassRoomName(detailTags[2]);
				}
				ci.mergeCourseSchedule(sched);
			}
			ctInfo.getCourseInstanceJson().mergeCourseInstance(ci);
		}
	}


}
