/*
 * Recognises the flat timetable under the second tab, which is not parsed: isPageValid returns
 * true with code 100004 and a message pointing to the grid view only when that tab is active and
 * #weeksDiv exists; otherwise it reports 100100 and returns false.
 */
package schedule.parser;

import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;

/**
 * 检测平铺式课表，提示改用穿越式课表。
 */
public class FlatScheduleParser extends BaseParser {
	static {
		LoggerFactory.getLogger(FlatScheduleParser.class);
	}

	@Override
	public boolean isPageValid() {
		Element tabElement = document.select("a#tab2").first();
		if (tabElement == null||!tabElement.parent().hasClass("active")){
			ctInfo.getParseResult().code = 100100;
			ctInfo.getParseResult().msg = "无课表数据！您可以：数字化校园 -> 学生信息系统 -> 我的课表 -> 穿越式课表，课表展示完整后再导入。";
			return false;
		}
		if (document.select("#weeksDiv").first() != null) {
			ctInfo.getParseResult().code = 100004;
			ctInfo.getParseResult().msg = "暂不支持「平铺式课表」的解析！轻触「穿越式课表」，一定要等一会（因为贵校教务系统响应太慢），待课表展示完整后再导入！";
			return true;
		}
		ctInfo.getParseResult().code = 100100;
		ctInfo.getParseResult().msg = "无课表数据！您可以：数字化校园 -> 学生信息系统 -> 我的课表 -> 穿越式课表，课表展示完整后再导入。";
		return false;
	}
}
