/*
 * Validates a collapsed course-list page without parsing it. A missing collapse block fails with
 * code 100100, while a present one sets code 0 with a message asking the user to open the
 * timetable view and expand every course first.
 */
package timetable.weekbox;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

public class CollapsedTimetableChecker extends BaseParser {

    static {
        LoggerFactory.getLogger(CollapsedTimetableChecker.class);
    }

    @Override
    public boolean isPageValid() {
        Element resultList = document.getElementsByClass("result-list-item").first();
        // Only the first result-list item is searched; a page without any item is treated the same
        // as one without a collapse block.
        Element collapseRawSegment = resultList == null ? null : resultList.getElementsByClass("ant-collapse").first();
        if (collapseRawSegment == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据。请登录教务「03 选课系统」，点击上方的「查看课表」后，再导入！";
            return false;
        }

        ctInfo.getParseResult().code = 0;
        ctInfo.getParseResult().msg = "请点击上方的「查看课表」，看到课表并展开所有课程后，再导入！";
        return true;
    }
}
