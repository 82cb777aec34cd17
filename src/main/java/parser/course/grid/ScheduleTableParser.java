/*
 * Turns a week grid page into course instances. Each data row of #table is one section and each
 * cell after the first is one weekday. Every div.courseInfo in a cell becomes one single-section
 * schedule, filled from its span children according to their class.
 */
package parser.course.grid;

import app.parse.BaseParser;
import app.timetable.ParseUtils;
import app.timetable.TimetableHelper;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class ScheduleTableParser extends BaseParser
{
	static
	{
		LoggerFactory.getLogger(ScheduleTableParser.class);
	}

	@Override
	public boolean isPageValid()
	{
		// Without the grid, the result gets code 100100 and a hint message, and false is returned.
		if (document.select("#table").first() == null)
		{
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据！您可以：学生信息系统 -> 学期总课程表（学期课表），课表展示完整后再导入。";
			return false;
		}
		return true;
	}

	@Override
	public void parseTermInfo()
	{
		Element el = document.select("#mini-5 > div.mini-listbox-border > div.mini-listbox-view > div > table > tbody > tr:nth-child(1) > td:nth-child(2)").first();
		// A missing semester cell leaves the year-semester untouched instead of failing.
		if (el == null)
		{
			return;
		}
		ctInfo.getYearSemester().parseSemesterText(el.ownText().trim());
	}


	@Override
	public void parseExtra()
	{

		ArrayList<Element> list = TimetableHelper.selectChildElements(document, "#table", "tr");
		for (int i = 1; i < list.size(); i++)
		{
			Element trTag = list.get(i);
			// Row 1 is the first data row and gives zero-based section 0; row 4 gives section 3.
			int datagridindex = i - 1;

			ArrayList<Element> tdlist = trTag.select("td");
			// Rows under eight cells cannot hold a label cell plus seven weekday cells, so they
			// are skipped.
			if (tdlist == null || tdlist.size() < 8)
			{
				continue;
			}
			for (int k = 1; k < tdlist.size(); k++)
			{
				Element tdTag = tdlist.get(k);
				int dayofweek = k - 1;


				ArrayList<Element> coursetables = tdTag.select("div.courseInfo");
				for (Element coursetable : coursetables)
				{
					CourseInstance courseInstance = new CourseInstance(ctInfo.getCtOption());
					CiSchedule sched = new CiSchedule(ctInfo.getCtOption());
					// Begin and end are both the row's section, e.g. cell k=3 in row i=5 gives
					// weekday 2, section 4.
					ParseUtils.setWeekdaySection(sched, dayofweek, datagridindex, datagridindex);

					ArrayList<Element> coursetableAtrrs = coursetable.select("> span");
					for (Element coursetableAtrr : coursetableAtrrs)
					{
						// A span without a class attribute defaults to the course name; spans with
						// any other class are ignored.
						String coursetableAtrrTag = "courseName";
						if (coursetableAtrr.hasAttr("class"))
						{
							coursetableAtrrTag = coursetableAtrr.className().trim();
						}

						if (coursetableAtrrTag.equals("courseName"))
						{
							courseInstance.setCourseName(coursetableAtrr.ownText().trim());
						}
						else if (coursetableAtrrTag.equals("teachCls"))
						{
							courseInstance.getRemark().setOtherInfo(ParseUtils.newBuilderFrom("班级：").append(coursetableAtrr.ownText().trim()).toString());
						}
						else if (coursetableAtrrTag.equals("weekDetail"))
						{
							TimetableHelper.setWeekIndexFromElement(coursetableAtrr, sched);
						}
						else if (coursetableAtrrTag.equals("place"))
						{
							TimetableHelper.setClassRoomFromElement(coursetableAtrr, sched);
						}
						else if (coursetableAtrrTag.equals("teacher"))
						{
							ParseUtils.setTeacherFromElement(coursetableAtrr, sched);
						}

					}
					courseInstance.mergeCourseSchedule(sched);
					ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
				}

			}
		}
	}


}
