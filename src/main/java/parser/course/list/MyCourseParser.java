/*
 * Parses a list-style timetable whose cells carry their weekday and section in the id attribute.
 * Each span inside a cell is one course in that single section, written as a name, a detail line
 * and an optional remark separated by <br>. The detail line yields the weeks, the room and the
 * teacher.
 */
package parser.course.list;

import app.normalize.WeekdayAliases;
import app.parse.BaseParser;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class MyCourseParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(MyCourseParser.class);
	}

	@Override
	public boolean isPageValid()
	{
		if (document.select("div.article table.border-table").first() == null)
		{
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据！您可以：校内信息门户 -> 我的课表，课表展示完整后再导入。";
			return false;
		}
		return true;
	}

	@Override
	public void parseExtra()
	{

		// Only the first matching table is read, and the header row at index 0 is skipped.
		ArrayList<Element> tbodytrlist = document.select("div.article table.border-table").first().select("tbody > tr");

		for (int i = 1; i < tbodytrlist.size(); i++)
		{
			ArrayList<Element> tdlist = tbodytrlist.get(i).select("td.td-compact");
			if (tdlist == null || tdlist.size() < 7)
			{
				continue;
			}

			for (int k = 0; k < tdlist.size(); k++)
			{
				Element td = tdlist.get(k);
				ArrayList<Element> spanlist = td.select("> div > span");

				String tdid = td.attr("id").trim();
				// The first three id characters map to a weekday and the rest is a one-based
				// section, so an id ending in 3 gives section 2.
				int day = WeekdayAliases.toDayIndex(tdid.substring(0, 3));
				int section = Integer.parseInt(tdid.substring(3)) - 1;

				for (Element span : spanlist)
				{
					CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
					CiSchedule sched = new CiSchedule(ctInfo.getCtOption());

					sched.setBeginSectionIndex(section);
					sched.setEndSectionIndex(section);// 当前格子只一个section
					sched.setWeekdayIndex(day);

					String[] tags = span.html().trim().split("<br>");
					if (tags.length < 2)// 不完整的课程
					{
						continue;
					}

					courseInstance.setCourseName(tags[0].trim());
					String fulldetail = tags[1].trim();

					int[] loc = new int[2];

					loc[0] = fulldetail.indexOf("教师：");
					if (loc[0] < 0)
					{
						// Without the 教师： marker the span is skipped.
						continue;
					}
					// The first five characters are dropped as a prefix. What remains before 教师：
					// is the weeks, then the room after the last space, e.g. 1-16周 A101.
					String detail = fulldetail.substring(5, loc[0]).trim();
					loc[1] = detail.lastIndexOf(" ");
					if (loc[1] < 0)
					{
						sched.setWeekIndexList(detail);
					}
					else
					{
						sched.setWeekIndexList(detail.substring(0, loc[1]));
						sched.setClassRoomName(detail.substring(loc[1] + 1));
					}

					int teacherEndPosi = fulldetail.indexOf(" 备注：");
					if (teacherEndPosi < 0)
					{
						// Teacher text starts three characters after the marker, which is the
						// marker's length, and stops at " 备注：" when present, otherwise at the end
						// of the line.
						sched.setTeacherName(fulldetail.substring(loc[0] + 3));
					}
					else
					{
						sched.setTeacherName(fulldetail.substring(loc[0] + 3, teacherEndPosi));
					}

					if (tags.length >= 3)
					{
						courseInstance.getRemark().setOtherInfo(tags[2]); // 备注
					}
					courseInstance.mergeCourseSchedule(sched);
					ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
				}
			}
		}
	}


}
